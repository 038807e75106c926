// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value (a channel with no transport).
package com.google.firebase.inappmessaging.a.a.b;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import javax.inject.Provider;

public final class zzy {
    public static Provider<io.grpc.Channel> zza(zzx p0, Provider<String> p1) {
        return () -> new Channel() {
            @Override
            public <Q, R> ClientCall<Q, R> newCall(MethodDescriptor<Q, R> method, CallOptions options) {
                // gRPC channels normally return a ClientCall; this one always throws.
                throw new UnsupportedOperationException();
            }

            @Override
            public String authority() {
                return p1.get();
            }
        };
    }
}
