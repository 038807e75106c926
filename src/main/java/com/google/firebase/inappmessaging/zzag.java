/*
 * Protocol-buffer lite message holding a UTF-8 string as field 1 and an optional nested zzad
 * message as field 2. writeTo and the cached getSerializedSize walk the fields in the same order
 * and skip an empty string or a null message. dynamicMethod carries the rest of the message
 * lifecycle: new instances, builders, visitor-based merge, stream parsing and the lazily created
 * parser. A single default instance, frozen in the static block, is the starting point for
 * builders and parsers.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("all") final public class zzag
        extends GeneratedMessageLite<zzag, zzag.zza> implements a.zza.zzb {
    /**
     * The string must never be null: every path that reads it calls isEmpty first, and the stream
     * parser only ever stores non-null strings into it.
     */
    private zzag() {
        zza = "";
    }
    private String zza;
    public final String zza() {
        return zza;
    }

    private zzad zzb;
    /**
     * Tells a set field 2 from an unset one; zzc() alone cannot, since it substitutes a default.
     */
    public final boolean zzb() {
        return zzb != null;
    }
    /**
     * Returns zzad.zzb() when the field is unset; that value also serves as zzad's default
     * instance, going by this fallback role.
     */
    public final zzad zzc() {
        return zzb == null ? zzad.zzb() : zzb;
    }

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is treated as unset and is not written, so an explicitly empty value
        // does not survive a round trip as a set field.
        if (!zza.isEmpty()) {
            output.writeString(1, zza);
        }
        if (zzb != null) {
            output.writeMessage(2, zzc());
        }
    }

    public final int getSerializedSize() {
        // Cached in the base-class field; -1 means not yet computed, and any later change to the
        // fields would leave a stale size here.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Same checks and order as writeTo, so the size always matches the bytes written.
        if (!zza.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, zza);
        }
        if (zzb != null) {
            size += CodedOutputStream.computeMessageSize(2, zzc());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder seeded with the default instance; it has no setters of its own and relies on the
     * base Builder.
     */
    public static final class zza extends
            GeneratedMessageLite.Builder<
                    zzag, zza> implements a.zza.zzb {
        private zza() {
            super(zzag.zzc);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new zzag();
            }
            // The non-null default instance is returned for every check, since no field is tested
            // here.
            case IS_INITIALIZED: {
                return zzc;
            }
            // Neither field is a collection, so freezing needs no work.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new zza();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                zzag other = (zzag) arg1;
                // A merge copies other's string only when it is non-empty; for zzb the visitor
                // combines the two messages according to its own rule.
                zza = visitor
                        .visitString(!zza.isEmpty(), zza,
                                !other.zza.isEmpty(), other.zza);
                zzb = visitor
                        .visitMessage(zzb, other.zzb);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input; unknown fields are skipped.
                        int tag = input.readTag();
                        // Tag 10 is field 1 (1 << 3 | 2) and tag 18 is field 2 (2 << 3 | 2); a tag
                        // that skipField cannot skip, such as an end-group tag, also stops the
                        // loop.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default:
                                if (!input.skipField(tag)) done = true;
                                break;
                            case 10:
                                zza = input.readStringRequireUtf8();

                                break;
                            // When field 2 arrives again, the new bytes are merged into the old
                            // value through a builder and buildPartial, so earlier sub-fields are
                            // kept unless overwritten.
                            case 18:
                                zzad.zza subBuilder = null;
                                if (zzb != null) {
                                    subBuilder = zzb.toBuilder();
                                }
                                zzb = input.readMessage(
                                        zzad.zzc(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(zzb);
                                    zzb = subBuilder.buildPartial();
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partly parsed message attached, so a
                        // caller can inspect what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are rewrapped as InvalidProtocolBufferException with
                        // the same message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e
                                .getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // After parsing, MERGE_FROM_STREAM falls into this case and returns the default
            // instance.
            case GET_DEFAULT_INSTANCE: {
                return zzc;
            }
            case GET_PARSER:
                // Built at most once; the volatile read avoids locking after the first call and
                // the inner null check prevents a second parser under contention.
                if (zzd == null) {
                    synchronized (zzag.class) {
                        if (zzd == null) {
                            zzd = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
                        }
                    }
                }
                return zzd;
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<zzag> zzd;

    /**
     * Must be created before the static block below, which Java guarantees by running static
     * initializers in order.
     */
    private static final zzag zzc = new zzag();
    public static zzag zzd() {
        return zzc;
    }

    /**
     * The parser comes from the base class via dynamicMethod's GET_PARSER case, so it is the same
     * zzd object on every call.
     */
    public static Parser<zzag> zze() {
        return zzc.getParserForType();
    }

    static {
        zzc.makeImmutable();
    }
}
