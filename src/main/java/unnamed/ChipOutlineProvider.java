/*
 * Gives a chip view the outline of the chip's drawable, read from field v on every call. While
 * that drawable is null, the outline's alpha is set to 0, making it fully transparent.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = this.chip.v;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
