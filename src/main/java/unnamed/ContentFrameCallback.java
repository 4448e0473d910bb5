/*
 * Stores a ContentHost in a final field, for use as a ContentFrameLayout attach listener.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameCallback implements ContentFrameLayout.OnAttachListener {
   public final ContentHost host;

   public ContentFrameCallback(ContentHost host) {
      this.host = host;
   }
}
