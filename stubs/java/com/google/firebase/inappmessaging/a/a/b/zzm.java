// Stand-in for a missing Dagger module of the in-app messaging library; it holds the Application.
package com.google.firebase.inappmessaging.a.a.b;

import android.app.Application;

public class zzm {
    private final Application zza;

    public zzm(Application application) {
        this.zza = application;
    }

    public Application zza() {
        return zza;
    }
}
