// Stand-in for Cloud Firestore (needs Google's servers): documents are kept in memory, by path.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The document stored at "collection/id", or null. */
    public Map<String, Object> getDocument(String documentPath) {
        return documents.get(documentPath);
    }
}
