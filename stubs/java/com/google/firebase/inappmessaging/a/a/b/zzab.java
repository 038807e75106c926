// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzab {
    public static Provider<io.grpc.Metadata> zza(zzaa p0) {
        return io.grpc.Metadata::new;
    }
}
