package com.google.firebase.inappmessaging.display.internal.layout.a;

import android.view.View;
import android.widget.ScrollView;

/**
 * Simple wrapper for a View that includes both a boolean flag and an offset value.
 */
public final class zzc {
    private int offset;

    private View view;

    private boolean expanded;

    public zzc(View view, boolean expanded) {
        this.view = view;
        this.expanded = expanded;
    }

    public void zza(int leftRight, int bottom) {
        com.google.firebase.inappmessaging.display.internal.zza.zza(view, leftRight, bottom);
    }

    public View zza() {
        return view;
    }

    public boolean zzb() {
        return expanded;
    }

    /**
     * This is the height the view takes in layout, and it is 0 when the view is GONE.
     */
    public int zzc() {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }

        // A scroll view's height is its content's height plus its own vertical padding
        if (view instanceof ScrollView) {
            ScrollView sView = (ScrollView) view;
            // The scroll view must have a child at index 0. With 8 px top and bottom padding and a
            // 200 px child, the result is 216.
            return sView.getPaddingBottom() + sView.getPaddingTop() + sView.getChildAt(0).getMeasuredHeight();
        }

        return view.getMeasuredHeight();
    }

    public int zzd() {
        return offset;
    }

    /**
     * Only the offset is stored. The first argument is not kept.
     */
    public void zzb(int x, int offset) {
        this.offset = offset;
    }
}
