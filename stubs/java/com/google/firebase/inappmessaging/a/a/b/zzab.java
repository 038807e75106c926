// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

public final class zzab {
    public static javax.inject.Provider<io.grpc.Metadata> zza(com.google.firebase.inappmessaging.a.a.b.zzaa p0) {
        return io.grpc.Metadata::new;
    }
}
