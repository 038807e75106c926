// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzac {
    public static Provider<com.google.b.a.a.a.a.zzf.zza> zza(zzaa p0, Provider<io.grpc.Channel> p1, Provider<io.grpc.Metadata> p2) {
        return com.google.b.a.a.a.a.zzf.zza::new;
    }
}
