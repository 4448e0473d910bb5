/*
 * Wraps a Firestore Query and runs it as an aggregate. The work is queued on the client's async
 * queue against an inner task source, and a forwarder relays that task's completion into the outer
 * task the caller gets back. Equality and hashing delegate to the wrapped query, so two wrappers
 * over equal queries are equal.
 */
package unnamed;

import com.google.firebase.firestore.Query;

public final class AggregateQuery {
    public final Query firestore;

    public AggregateQuery(Query query) {
        this.firestore = query;
    }

    public final Task aggregate() {
        Preconditions.checkNotNull(1, "AggregateSource must not be null");
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        FirestoreClient firestoreClient = this.firestore.firestore.client;
        CoreQuery coreQuery = this.firestore.query;
        firestoreClient.verifyNotTerminated();
        TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
        firestoreClient.asyncQueue.enqueue(new DispatchRunnable(firestoreClient, coreQuery, taskCompletionSource2, 5));
        // The direct executor runs the forwarder on whichever thread completes the inner task, and
        // the outer task is returned before any result exists.
        taskCompletionSource2.task.addOnCompleteListener(TaskExecutors.DIRECT, new ResultForwarder(this, taskCompletionSource, 3));
        return taskCompletionSource.task;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AggregateQuery)) {
            return false;
        }
        return this.firestore.equals(((AggregateQuery) obj).firestore);
    }

    @Override
    public final int hashCode() {
        return this.firestore.hashCode();
    }
}
