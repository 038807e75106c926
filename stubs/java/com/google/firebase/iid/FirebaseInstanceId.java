// Stand-in for Firebase's FirebaseInstanceId (needs Google's servers): one random token per
// install, kept in the app's SharedPreferences across runs.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.sollazo.baselibrary.MyApplication;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = MyApplication.getContext().getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Firebase fetches its token from its servers asynchronously; here it is a local
            // random UUID.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }
}
