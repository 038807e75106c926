/*
 * Protocol-buffer lite message with two optional fields: a nested zzai message as field 1 and a
 * UTF-8 string as field 2. Bytes are produced by writeTo and sized by a memoized
 * getSerializedSize, and both test the fields in the same order and skip unset ones. Parsing,
 * merging, builder creation and parser lookup all go through dynamicMethod, which the
 * GeneratedMessageLite base calls with a MethodToInvoke value. One frozen default instance, built
 * at class load, backs the builder, the parser and the getter that would otherwise return null.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("ALL") final public class zzaf
        extends GeneratedMessageLite<zzaf, zzaf.zza> implements a.zza.zzb {
    /**
     * The string starts empty, not null, because writeTo, getSerializedSize and VISIT all call
     * isEmpty on it; the message field stays null to mean unset.
     */
    private zzaf() {
        zzb = "";
    }

    private zzai zza;
    /**
     * Presence test for field 1, needed because zzb() never returns null and so cannot tell an
     * unset field from one set to its default.
     */
    public final boolean zza() {
        return zza != null;
    }
    /**
     * Falls back to the shared zzai default instance, so callers can read nested values without a
     * null check.
     */
    public final zzai zzb() {
        return zza == null ? zzai.zzc() : zza;
    }

    private String zzb;
    public final String zzc() {
        return zzb;
    }

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending number order; a null message or empty string writes
        // nothing, so a default instance serializes to zero bytes.
        if (zza != null) {
            output.writeMessage(1, zzb());
        }
        if (!zzb.isEmpty()) {
            output.writeString(2, zzb);
        }
    }

    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once stored, the value is returned unchanged, so
        // it is only right while the fields no longer change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Must use exactly the same conditions as writeTo, or a buffer sized from this value would
        // not match the bytes written.
        if (zza != null) {
            size += CodedOutputStream.computeMessageSize(1, zzb());
        }
        if (!zzb.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, zzb);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder that starts from the default instance; it declares no setters of its own, so work
     * goes through the base Builder's copy and merge methods.
     */
    public static final class zza extends
            GeneratedMessageLite.Builder<
                    zzaf, zza> implements a.zza.zzb {
        private zza() {
            super(zzaf.zzc);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new zzaf();
            }
            // Returns the non-null default instance whatever the argument, since no field here is
            // checked for being set.
            case IS_INITIALIZED: {
                return zzc;
            }
            // No field is a repeated or map collection, so there is nothing to freeze here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new zza();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                zzaf other = (zzaf) arg1;
                zza = visitor
                        .visitMessage(zza, other.zza);
                // For a merge, a string counts as present only when non-empty, so an empty string
                // in other never overwrites a value held here.
                zzb = visitor
                        .visitString(!zzb.isEmpty(), zzb,
                                !other.zzb.isEmpty(), other.zzb);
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
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default:
                                if (!input.skipField(tag)) done = true;
                                break;
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2 = 10). If field 1 is
                            // already set, the new bytes are merged into a builder of the old
                            // value rather than replacing it, so repeated occurrences combine.
                            case 10:
                                zzai.zza subBuilder = null;
                                if (zza != null) {
                                    subBuilder = zza.toBuilder();
                                }
                                zza = input.readMessage(
                                        zzai.zzd(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(zza);
                                    zza = subBuilder.buildPartial();
                                }
                                break;
                            // Tag 18 is field 2 (2 << 3 | 2 = 18); a later occurrence replaces the
                            // earlier string, and bytes that are not valid UTF-8 raise
                            // InvalidProtocolBufferException.
                            case 18:
                                zzb = input.readStringRequireUtf8();

                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping the exception, with
                        // this partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same text, so callers see one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e
                                .getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own; when its loop ends, control falls into
            // this case and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return zzc;
            }
            case GET_PARSER:
                // Double-checked creation: volatile makes the parser built inside the lock visible
                // to threads that skip the lock, and the second null check stops two threads from
                // each building one.
                if (zzd == null) {
                    synchronized (zzaf.class) {
                        if (zzd == null) {
                            zzd = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
                        }
                    }
                }
                return zzd;
        }
        // Reached by any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<zzaf> zzd;

    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * freezes it.
     */
    private static final zzaf zzc = new zzaf();
    public static zzaf zzd() {
        return zzc;
    }

    /**
     * Goes through the base class, which asks dynamicMethod for GET_PARSER and so shares the
     * lazily built zzd.
     */
    public static Parser<zzaf> zze() {
        return zzc.getParserForType();
    }

    static {
        zzc.makeImmutable();
    }
}
