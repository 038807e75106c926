// Stand-in for a missing class of the in-app messaging library (analytics events).
package com.google.firebase.inappmessaging.a.b;

public class zzb implements zza {
}
