/*
 * Sets the error on a feedback field. It clears the error when MasjidName is empty, and otherwise
 * shows an error until the field's text reaches 10 characters.
 */
package org.syrivio.salahtime.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.textfield.TextInputEditText;

public class DataBindingAdapter {
    private static final String TAG = "DataBindingAdapter";

    public static void feedbackValidate(TextInputEditText editText, String MasjidName, String MasjidDesc) {
        Log.d(TAG, "feedbackValidate: "+MasjidName);
        if(TextUtils.isEmpty(MasjidName)) {
            editText.setError(null);
        }else
        if(editText.getText().toString().length() < 10) {
            editText.setError("Feedback must be 10+ character ");
        }
        else {
            editText.setError(null);
        }
    }
}
