// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (the server host).
package com.google.firebase.inappmessaging.a.a.b;

public final class zzz {
    public static javax.inject.Provider<String> zza(com.google.firebase.inappmessaging.a.a.b.zzx p0) {
        return () -> "localhost";
    }
}
