// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (a channel with no transport).
package com.google.firebase.inappmessaging.a.a.b;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

public final class zzy {
    public static javax.inject.Provider<io.grpc.Channel> zza(com.google.firebase.inappmessaging.a.a.b.zzx p0, javax.inject.Provider<String> p1) {
        return () -> new Channel() {
            @Override
            public <Q, R> ClientCall<Q, R> newCall(MethodDescriptor<Q, R> method, CallOptions options) {
                throw new UnsupportedOperationException();
            }

            @Override
            public String authority() {
                return p1.get();
            }
        };
    }
}
