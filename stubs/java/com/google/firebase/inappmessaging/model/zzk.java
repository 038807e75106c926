// Stand-in for a missing Dagger factory of the in-app messaging library; it returns its value.
package com.google.firebase.inappmessaging.model;

import javax.inject.Provider;

public final class zzk {
    public static Provider<Object> zza() {
        return Object::new;
    }
}
