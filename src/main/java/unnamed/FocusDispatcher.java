package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import org.syrivio.salahtime.ui.juma.JumaFragment;

/**
 * Focus listener of the Friday form's date field (kind 2): when the field gains focus a date picker
 * opens on today, and the chosen day is written as dd-MM-yyyy, the form the submit check reads.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final JumaFragment fragment;
    public final int kind;

    public FocusDispatcher(JumaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(view.getContext(), (picker, year, month, day) -> fragment.binding.dateInput.setText(
                String.format(Locale.US, "%02d-%02d-%d", day, month + 1, year)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
