// Stand-in for the in-app messaging display root layout: a tap that no child takes (outside the
// clickable content) goes to the listener given to zza.
package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FiamRelativeLayout extends RelativeLayout {
    public FiamRelativeLayout(Context context) {
        super(context);
    }

    public FiamRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void zza(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
