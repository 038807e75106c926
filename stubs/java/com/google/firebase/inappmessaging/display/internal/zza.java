// Stand-in for the in-app messaging display layout helper: lays a view out at its measured size.
package com.google.firebase.inappmessaging.display.internal;

import android.view.View;

public class zza {
    public static void zza(View view, int left, int top) {
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }
}
