/*
 * Click handler that advances one position: it adds one to the value from picker.z0().T0() and,
 * when that is in range, passes monthAdapter's result for it to picker.B0.
 */
package unnamed;

import android.view.View;

public final class NextMonthClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.g monthAdapter;
    public final com.google.android.material.datepicker.c picker;

    public NextMonthClickListener(com.google.android.material.datepicker.c picker, com.google.android.material.datepicker.g monthAdapter) {
        this.picker = picker;
        this.monthAdapter = monthAdapter;
    }

    @Override
    public final void onClick(View view) {
        int nextMonthPosition = this.picker.z0().T0() + 1;
        // Positions not below the adapter's k() are ignored, so the click then does nothing.
        if (nextMonthPosition < this.picker.z0.getAdapter().k()) {
            this.picker.B0(this.monthAdapter.s(nextMonthPosition));
        }
    }
}
