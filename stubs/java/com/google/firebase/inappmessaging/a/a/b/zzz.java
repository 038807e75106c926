// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (the server host).
package com.google.firebase.inappmessaging.a.a.b;

import javax.inject.Provider;

public final class zzz {
    public static Provider<String> zza(zzx p0) {
        return () -> "localhost";
    }
}
