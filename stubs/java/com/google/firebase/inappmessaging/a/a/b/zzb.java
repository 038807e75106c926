// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzb {
    public static Provider<Object> zza(com.google.b.a.a.a.zza p0, Provider<com.google.firebase.inappmessaging.a.zza> p1) {
        return Object::new;
    }
}
