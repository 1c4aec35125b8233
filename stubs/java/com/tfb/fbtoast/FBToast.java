// Stand-in for FBToast (not served by the registry), written for this app: shows a plain Toast.
package com.tfb.fbtoast;

import android.content.Context;
import android.widget.Toast;

public class FBToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static void successToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
