// Stand-in for a missing value type of the in-app messaging library.
package com.google.b.a.a.a.a;

public class zzf {
    public static class zza {
    }
}
