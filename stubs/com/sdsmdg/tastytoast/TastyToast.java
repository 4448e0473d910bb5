// Stand-in for TastyToast (com.sdsmdg:tastytoast is not served): makeText shows a plain Toast with
// the text; the type (success, warning, error, info, ...) only chose the library's icon and colour.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_LONG = 1;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
