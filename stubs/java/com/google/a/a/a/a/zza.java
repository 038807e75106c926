// Stand-in for a missing value type of the in-app messaging library.
package com.google.a.a.a.a;

public class zza {
}
