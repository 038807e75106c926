// Stand-in for Cloud Firestore's DocumentReference: set() replaces the document in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<Void> set(Map<String, Object> data) {
        // Only copies into memory; Firestore's Task waits for its backend.
        db.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }
}
