// Stand-in for the base of the in-app messaging display bindings (zzf): the config, inflater and
// message, and the background colour from a hex string.
package com.google.firebase.inappmessaging.display.internal.a;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.firebase.inappmessaging.display.internal.zzi;
import com.google.firebase.inappmessaging.model.InAppMessage;

public abstract class zzc {
    protected final InAppMessage zza;
    protected final zzi zzb;
    protected final LayoutInflater zzc;

    protected zzc(zzi config, LayoutInflater inflater, InAppMessage message) {
        this.zzb = config;
        this.zzc = inflater;
        this.zza = message;
    }

    public abstract ViewTreeObserver.OnGlobalLayoutListener zza(View.OnClickListener onScreenClick, View.OnClickListener scrimClick);

    public abstract ImageView zzb();

    public abstract ViewGroup zzc();

    public abstract View zzd();

    public abstract zzi zza();

    protected void zza(View view, String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            view.setBackgroundColor(Color.parseColor(hexColor));
        }
    }
}
