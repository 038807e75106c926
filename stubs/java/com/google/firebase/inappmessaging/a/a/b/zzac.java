// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzac {
    public static javax.inject.Provider<com.google.b.a.a.a.a.zzf.zza> zza(com.google.firebase.inappmessaging.a.a.b.zzaa p0, javax.inject.Provider<io.grpc.Channel> p1, javax.inject.Provider<io.grpc.Metadata> p2) {
        return com.google.b.a.a.a.a.zzf.zza::new;
    }
}
