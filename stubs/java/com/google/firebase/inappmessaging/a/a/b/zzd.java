// Stand-in for a missing Dagger module of the in-app messaging library.
package com.google.firebase.inappmessaging.a.a.b;

public class zzd {
}
