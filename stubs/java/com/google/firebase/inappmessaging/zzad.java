// Stand-in for an in-app messaging protobuf-lite message that zzag and zzah nest; it has no fields.
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("all") final public class zzad
        extends GeneratedMessageLite<zzad, zzad.zza> implements a.zza.zzb {
    private zzad() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    public final int getSerializedSize() {
        return 0;
    }

    public static final class zza extends GeneratedMessageLite.Builder<zzad, zza> implements a.zza.zzb {
        private zza() {
            super(zzad.zzc);
        }
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new zzad();
            case IS_INITIALIZED:
                return zzc;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new zza();
            case VISIT:
                return this;
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    int tag;
                    while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
                    }
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE:
                return zzc;
            case GET_PARSER:
                if (zzd == null) {
                    synchronized (zzad.class) {
                        if (zzd == null) {
                            zzd = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
                        }
                    }
                }
                return zzd;
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<zzad> zzd;

    private static final zzad zzc = new zzad();

    public static zzad zzb() {
        return zzc;
    }

    public static Parser<zzad> zzc() {
        return (Parser) zzc.getParserForType();
    }

    static {
        zzc.makeImmutable();
    }
}
