// Stand-in for a missing Dagger module of the in-app messaging library.
package b.a.a;

public class zza {
}
