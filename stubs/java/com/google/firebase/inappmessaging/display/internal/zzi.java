// Stand-in for the in-app messaging display config: the image's maximum height and width in px.
package com.google.firebase.inappmessaging.display.internal;

public class zzi {
    private final int zza;
    private final int zzb;

    public zzi(int maxImageHeight, int maxImageWidth) {
        this.zza = maxImageHeight;
        this.zzb = maxImageWidth;
    }

    public int zzj() {
        return zza;
    }

    public int zzk() {
        return zzb;
    }
}
