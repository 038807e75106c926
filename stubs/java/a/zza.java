// Stand-in for the marker interface the library's protobuf messages implement.
package a;

public final class zza {
    public interface zzb extends com.google.protobuf.MessageLiteOrBuilder {
    }
}
