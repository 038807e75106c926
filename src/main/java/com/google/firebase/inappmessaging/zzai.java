/*
 * Protocol-buffer lite message of two UTF-8 strings, fields 1 and 2, with no nested messages.
 * writeTo and the cached getSerializedSize skip an empty string, so a default instance serializes
 * to nothing, and dynamicMethod covers construction, visitor merge, stream parsing and parser
 * lookup. The frozen default instance from zzc() is the fallback that zzaf and zzah return for
 * their unset zzai fields, and the parser from zzd() is what those messages use to read them.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("all") final public class zzai
        extends GeneratedMessageLite<zzai, zzai.zza> implements a.zza.zzb {
    /**
     * Both strings start empty because writeTo, getSerializedSize and VISIT call isEmpty on them
     * without a null check.
     */
    private zzai() {
        zza = "";
        zzb = "";
    }
    private String zza;
    /**
     * Never returns null: the constructor sets an empty string and parsing only stores strings
     * that were read.
     */
    public final String zza() {
        return zza;
    }

    private String zzb;
    public final String zzb() {
        return zzb;
    }

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty strings are skipped, so the encoding only has entries for non-empty fields.
        if (!zza.isEmpty()) {
            output.writeString(1, zza);
        }
        if (!zzb.isEmpty()) {
            output.writeString(2, zzb);
        }
    }

    public final int getSerializedSize() {
        // A stored value other than -1 is returned without recomputing, so the fields must not
        // change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Uses the same checks as writeTo so the computed size matches the written bytes.
        if (!zza.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, zza);
        }
        if (!zzb.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, zzb);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder seeded with the default instance, relying on base Builder methods since it declares
     * none.
     */
    public static final class zza extends
            GeneratedMessageLite.Builder<
                    zzai, zza> implements a.zza.zzb {
        private zza() {
            super(zzai.zzc);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new zzai();
            }
            // No field is checked, so the non-null default instance is returned in every case.
            case IS_INITIALIZED: {
                return zzc;
            }
            // Two plain strings need no freezing.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new zza();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                zzai other = (zzai) arg1;
                // In a merge, other's string wins only when non-empty, so merging in a default
                // instance changes nothing.
                zza = visitor
                        .visitString(!zza.isEmpty(), zza,
                                !other.zza.isEmpty(), other.zza);
                zzb = visitor
                        .visitString(!zzb.isEmpty(), zzb,
                                !other.zzb.isEmpty(), other.zzb);
                return this;
            }
            case MERGE_FROM_STREAM: {
                // This message has no nested messages, so the extension registry in arg1 is never
                // read.
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input; unknown fields are skipped.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default:
                                if (!input.skipField(tag)) done = true;
                                break;
                            // Tag 10 is field 1 (1 << 3 | 2) and tag 18 is field 2 (2 << 3 | 2); a
                            // repeated field replaces the earlier value.
                            case 10:
                                zza = input.readStringRequireUtf8();

                                break;
                            case 18:
                                zzb = input.readStringRequireUtf8();
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown in a RuntimeException with this partly parsed
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException with
                        // the same message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e
                                .getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // The parse loop above falls into this case, so MERGE_FROM_STREAM returns the default
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return zzc;
            }
            case GET_PARSER:
                // Double-checked lazy creation; volatile ensures the parser built under the lock
                // is seen by threads that skip it.
                if (zzd == null) {
                    synchronized (zzai.class) {
                        if (zzd == null) {
                            zzd = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
                        }
                    }
                }
                return zzd;
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<zzai> zzd;

    /**
     * Initialized before the static block, which freezes it.
     */
    private static final zzai zzc = new zzai();
    public static zzai zzc() {
        return zzc;
    }

    /**
     * Returned through the base class and dynamicMethod's GET_PARSER case; zzaf and zzah pass this
     * parser to readMessage.
     */
    public static Parser<zzai> zzd() {
        return zzc.getParserForType();
    }

    static {
        zzc.makeImmutable();
    }
}
