package com.google.firebase.inappmessaging.display.internal.layout.a;

import android.view.View;
import android.widget.ScrollView;

/**
 * Simple wrapper for a View that includes both a boolean flag and an offset value.
 */
public final class zzc {
    private int zzc;

    private View zza_3;

    private boolean zzb;

    public zzc(View view, boolean expanded) {
        this.zza_3 = view;
        this.zzb = expanded;
    }

    public void zza(int leftRight, int bottom) {
        com.google.firebase.inappmessaging.display.internal.zza.zza(zza_3, leftRight, bottom);
    }

    public View zza() {
        return zza_3;
    }

    public boolean zzb() {
        return zzb;
    }

    /**
     * This is the height the view takes in layout, and it is 0 when the view is GONE.
     */
    public int zzc() {
        if (zza_3.getVisibility() == View.GONE) {
            return 0;
        }

        // A scroll view's height is its content's height plus its own vertical padding
        if (zza_3 instanceof ScrollView) {
            ScrollView sView = (ScrollView) zza_3;
            // The scroll view must have a child at index 0. With 8 px top and bottom padding and a
            // 200 px child, the result is 216.
            return sView.getPaddingBottom() + sView.getPaddingTop() + sView.getChildAt(0).getMeasuredHeight();
        }

        return zza_3.getMeasuredHeight();
    }

    public int zzd() {
        return zzc;
    }

    /**
     * Only the offset is stored. The first argument is not kept.
     */
    public void zzb(int x, int offset) {
        this.zzc = offset;
    }
}
