// Stand-in for the in-app messaging app component interface.
package com.google.firebase.inappmessaging.a.a.a;

public interface zza {
    com.google.firebase.inappmessaging.FirebaseInAppMessaging zza();
}
