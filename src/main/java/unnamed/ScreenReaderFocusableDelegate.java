/*
 * Exposes a view's screen-reader-focusable flag as a Boolean property kept under
 * tag_screen_reader_focusable, read and written through ViewAccessibility.Api28Impl.
 */
package unnamed;

import android.view.View;

import org.syrivio.salahtime.R;

public final class ScreenReaderFocusableDelegate extends ViewAccessibility.ViewProperty {
    @Override
    public final Object getTagValue(View v) {
        return ViewAccessibility.Api28Impl.isScreenReaderFocusable(v);
    }

    @Override
    public final boolean isDifferent(Object bool, Object bool2) {
        // Two values count as different when booleanEquals reports them unequal.
        boolean same = booleanEquals((Boolean) bool, (Boolean) bool2);
        return !same;
    }

    @Override
    public final void setTagValue(View v, Object bool) {
        ViewAccessibility.Api28Impl.setScreenReaderFocusable(v, (Boolean) bool);
    }

    public ScreenReaderFocusableDelegate() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }
}
