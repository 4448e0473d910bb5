// Stand-in for Firebase's AggregateQuery (the Firestore SDK is not served): counts the documents a
// query of the in-memory store finds.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class AggregateQuery {
    private final Query query;

    AggregateQuery(Query query) {
        this.query = query;
    }

    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        return FirebaseFirestore.run(() -> new AggregateQuerySnapshot(query.evaluate().size()));
    }
}
