// Stand-in for the in-app messaging trigger listener: it is handed the triggered message.
package com.google.firebase.inappmessaging;

public interface InAppMessageTriggerListener {
    void zza(com.google.b.a.a.a.zza.zzb message);
}
