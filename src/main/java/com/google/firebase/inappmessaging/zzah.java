/*
 * Protocol-buffer lite message with six optional fields: two nested zzai messages (fields 1 and
 * 2), a string (field 3), a zzaf message (field 4), a zzad message (field 5) and a second string
 * (field 6). Each message field has a boolean presence method paired with a getter that returns
 * the nested type's default instance when unset, and each string starts empty and is read
 * directly. writeTo and the memoized getSerializedSize visit the six fields in number order with
 * the same skip rules, while dynamicMethod handles construction, visitor merge, stream parsing and
 * the lazily built parser. Parsing delegates nested fields to the zzai, zzaf and zzad parsers, so
 * this message is the top of the tree formed by the other message types here.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

@SuppressWarnings("all") final public class zzah
        extends GeneratedMessageLite<zzah, zzah.zza> implements a.zza.zzb {
    /**
     * Both strings start empty because every reader calls isEmpty on them; the four message fields
     * stay null to mark them unset.
     */
    private zzah() {
        zzc = "";
        zzf = "";
    }
    private zzai zza;
    /**
     * Presence test for field 1; zzc, zzf and zzh below do the same for fields 2, 4 and 5.
     */
    public final boolean zza() {
        return zza != null;
    }
    /**
     * Field 1 and field 2 share the type zzai, so both getters fall back to the same zzai default
     * instance.
     */
    public final zzai zzb() {
        return zza == null ? zzai.zzc() : zza;
    }

    private zzai zzb;
    public final boolean zzc() {
        return zzb != null;
    }
    public final zzai zzd() {
        return zzb == null ? zzai.zzc() : zzb;
    }

    private String zzc;
    public final String zze() {
        return zzc;
    }

    private zzaf zzd;
    public final boolean zzf() {
        return zzd != null;
    }
    /**
     * Unset field 4 reads as the zzaf default instance, which writes no bytes and has no nested
     * value.
     */
    public final zzaf zzg() {
        return zzd == null ? zzaf.zzd() : zzd;
    }

    private zzad zze;
    public final boolean zzh() {
        return zze != null;
    }
    /**
     * Unset field 5 reads as the value of zzad.zzb(), the same fallback zzag uses for its zzad
     * field.
     */
    public final zzad zzi() {
        return zze == null ? zzad.zzb() : zze;
    }

    private String zzf;
    public final String zzj() {
        return zzf;
    }

    /**
     * Writes fields 1 to 6 in order; a null message or empty string is skipped, so a message with
     * nothing set writes no bytes.
     */
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (zza != null) {
            output.writeMessage(1, zzb());
        }
        if (zzb != null) {
            output.writeMessage(2, zzd());
        }
        if (!zzc.isEmpty()) {
            output.writeString(3, zzc);
        }
        if (zzd != null) {
            output.writeMessage(4, zzg());
        }
        if (zze != null) {
            output.writeMessage(5, zzi());
        }
        if (!zzf.isEmpty()) {
            output.writeString(6, zzf);
        }
    }

    public final int getSerializedSize() {
        // Returns the cached size when it is not -1; the sum is computed once, so the fields must
        // not change afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each term mirrors one writeTo branch; for example, with only field 3 set to a 5-byte
        // string the size is 1 tag byte + 1 length byte + 5 = 7.
        size = 0;
        if (zza != null) {
            size += CodedOutputStream.computeMessageSize(1, zzb());
        }
        if (zzb != null) {
            size += CodedOutputStream.computeMessageSize(2, zzd());
        }
        if (!zzc.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, zzc);
        }
        if (zzd != null) {
            size += CodedOutputStream.computeMessageSize(4, zzg());
        }
        if (zze != null) {
            size += CodedOutputStream.computeMessageSize(5, zzi());
        }
        if (!zzf.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, zzf);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder over the default instance zzg; no setters are declared here, so it uses the base
     * Builder's operations.
     */
    public static final class zza extends
            GeneratedMessageLite.Builder<
                    zzah, zza> implements a.zza.zzb {
        private zza() {
            super(zzah.zzg);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new zzah();
            }
            // The non-null default instance is returned no matter what, since none of the six
            // fields is checked.
            case IS_INITIALIZED: {
                return zzg;
            }
            // None of the six fields is a collection, so making the instance immutable needs no
            // work here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new zza();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                zzah other = (zzah) arg1;
                // Each field goes through the visitor in field order; for the strings a merge
                // takes other's value only when it is non-empty, and for messages the visitor
                // applies its own combining rule.
                zza = visitor
                        .visitMessage(zza, other.zza);
                zzb = visitor
                        .visitMessage(zzb, other.zzb);
                zzc = visitor
                        .visitString(!zzc.isEmpty(), zzc,
                                !other.zzc.isEmpty(), other.zzc);
                zzd = visitor
                        .visitMessage(zzd, other.zzd);
                zze = visitor
                        .visitMessage(zze, other.zze);
                zzf = visitor
                        .visitString(!zzf.isEmpty(), zzf,
                                !other.zzf.isEmpty(), other.zzf);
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
                        // Tags are field << 3 | 2 for these length-delimited fields: 10, 18, 26,
                        // 34, 42 and 50 for fields 1 to 6.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default:
                                if (!input.skipField(tag)) done = true;
                                break;
                            // If field 1 was already read, the new bytes are merged into a builder
                            // of the old value so earlier sub-fields survive; field 2 uses the
                            // same steps.
                            case 10:
                                zzai.zza field1Builder = null;
                                if (zza != null) {
                                    field1Builder = zza.toBuilder();
                                }
                                zza = input.readMessage(
                                        zzai.zzd(), extensionRegistry);
                                if (field1Builder != null) {
                                    field1Builder.mergeFrom(zza);
                                    zza = field1Builder.buildPartial();
                                }
                                break;
                            case 18:
                                zzai.zza field2Builder = null;
                                if (zzb != null) {
                                    field2Builder = zzb.toBuilder();
                                }
                                // Field 2 is parsed with the same zzai parser as field 1, but into
                                // its own field and its own builder.
                                zzb = input.readMessage(
                                        zzai.zzd(), extensionRegistry);
                                if (field2Builder != null) {
                                    field2Builder.mergeFrom(zzb);
                                    zzb = field2Builder.buildPartial();
                                }
                                break;
                            // Field 3; a repeat overwrites the earlier string, and invalid UTF-8
                            // throws InvalidProtocolBufferException.
                            case 26:
                                zzc = input.readStringRequireUtf8();

                                break;
                            // Field 4 uses zzaf's parser from zzaf.zze(), with the same
                            // merge-if-present steps as the other message fields.
                            case 34:
                                zzaf.zza subBuilder = null;
                                if (zzd != null) {
                                    subBuilder = zzd.toBuilder();
                                }
                                zzd = input.readMessage(
                                        zzaf.zze(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(zzd);
                                    zzd = subBuilder.buildPartial();
                                }
                                break;
                            // Field 5 is read with zzad.zzc() as its parser and merged into any
                            // earlier value.
                            case 42:
                                zzad.zza field5Builder = null;
                                if (zze != null) {
                                    field5Builder = zze.toBuilder();
                                }
                                zze = input.readMessage(
                                        zzad.zzc(), extensionRegistry);
                                if (field5Builder != null) {
                                    field5Builder.mergeFrom(zze);
                                    zze = field5Builder.buildPartial();
                                }
                                break;
                            // Field 6 is the last case, so no break is needed before the switch
                            // ends.
                            case 50:
                                zzf = input.readStringRequireUtf8();
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop wrapped in a RuntimeException that carries
                        // this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are turned into InvalidProtocolBufferException with the
                        // same text before wrapping.
                        throw new RuntimeException(new InvalidProtocolBufferException(e
                                .getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // When the parse loop ends, MERGE_FROM_STREAM falls into this case and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return zzg;
            }
            case GET_PARSER:
                // Lazy, double-checked parser creation; volatile zzh makes the parser built under
                // the lock visible to threads that never enter it.
                if (zzh == null) {
                    synchronized (zzah.class) {
                        if (zzh == null) {
                            zzh = new GeneratedMessageLite.DefaultInstanceBasedParser(zzg);
                        }
                    }
                }
                return zzh;
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<zzah> zzh;

    /**
     * Declared before the static block so it exists when that block freezes it.
     */
    private static final zzah zzg = new zzah();
    public static zzah zzk() {
        return zzg;
    }

    /**
     * Goes through the base class to dynamicMethod's GET_PARSER case, so every call shares one
     * parser.
     */
    public static Parser<zzah> zzl() {
        return zzg.getParserForType();
    }

    static {
        zzg.makeImmutable();
    }
}
