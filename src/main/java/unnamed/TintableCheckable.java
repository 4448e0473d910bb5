/*
 * Contract for views whose button tint list and tint mode can be set, and whose tint list can be
 * read back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableCheckable {
  ColorStateList getSupportButtonTintList();

  void setSupportButtonTintList(ColorStateList colorStateList);

  void setSupportButtonTintMode(PorterDuff.Mode mode);
}
