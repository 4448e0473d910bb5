/*
 * Captures up to three values and, when run, performs the action chosen by kind on them. The
 * actions cover EmojiCompat metadata loading, a statement callback, chaining a task produced by a
 * callable, listener event delivery, writing mutations locally, a server count query, allocating a
 * target in the local cache, handling a background intent, and relaying a call's response or
 * failure. Each branch casts first, second and third to the types it needs, so a caller must pass
 * them in that branch's order. Kind values above 8 or below 0 use the failure relay.
 */
package unnamed;

import android.content.Intent;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/** Runs one of several callbacks, selected by {@link #kind}, on up to three captured values. */
public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DispatchRunnable(Object first, Object second, Object third, int kind)
   {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            // The captured values are the loader, the callback and a thread pool; the pool is
            // stored on the metadata loader while holding its d lock and is also handed to the
            // completion callback.
            EmojiCompatInitializer.b loader = (EmojiCompatInitializer.b) first;
            androidx.emoji2.text.c.h callback = (androidx.emoji2.text.c.h) second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
            Objects.requireNonNull(loader);

            try {
               androidx.emoji2.text.c.c_2 config = androidx.emoji2.text.a.a(loader.a);
               // A missing config is thrown inside the try, so it takes the same catch path as
               // every other failure.
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               androidx.emoji2.text.f.b metadataLoader = (androidx.emoji2.text.f.b) config.a;
               synchronized (metadataLoader.d) {
                  metadataLoader.f_2 = executor;
               }
               config.a.a(new androidx.emoji2.text.d(callback, executor));
            } catch (Throwable e) {
               callback.a(e);
               executor.shutdown();
            }
            return;
         }
         case 1: {
            InterceptedStatement statement = (InterceptedStatement) first;
            String sql = (String) second;
            List inputArguments = (List) third;
            Intrinsics.checkNotNullParameter(statement, "this$0");
            Intrinsics.checkNotNullParameter(sql, "$sql");
            Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
            // Runs the statement's callback once the captured values pass the Kotlin null checks.
            statement.callback.invoke();
            return;
         }
         case 2: {
            Callable callable = (Callable) first;
            Executor executor = (Executor) second;
            TaskSource taskSource = (TaskSource) third;
            ExecutorService continuationExecutor = TaskUtils.continuationExecutor;

            // The callable must return a PendingTask, whose outcome the continuation forwards into
            // taskSource on executor. Any exception from call(), including a failed cast, fails
            // taskSource instead.
            try {
               ((PendingTask) callable.call()).continueWith(executor, new ForwardingContinuation(taskSource, 1));
            } catch (Exception e) {
               taskSource.setException(e);
            }
            return;
         }
         case 3: {
            AsyncListener listener = (AsyncListener) first;
            Object value = second;
            FirebaseFirestoreException error = (FirebaseFirestoreException) third;
            // A muted listener drops the event; value and error are delivered only while muted is
            // false.
            if (!listener.muted) {
               listener.delegate.onEvent(value, error);
            }
            return;
         }
         case 4: {
            ClientCore client = (ClientCore) first;
            List mutations = (List) second;
            TaskSource result = (TaskSource) third;
            SyncCoordinator coordinator = client.syncCoordinator;
            coordinator.checkCallback("writeMutations");
            LocalCache localCache = coordinator.localCache;
            Objects.requireNonNull(localCache);
            TimePoint localWriteTime = TimePoint.now();
            // Keys are collected in a set, so several mutations to the same key count once.
            HashSet keys = new HashSet<>();
            for (WriteOperation mutation : (List<WriteOperation>) mutations) {
               keys.add(mutation.key);
            }

            // The whole write runs as one persistence transaction with a single local write time;
            // its outcome supplies the batch id and the resulting changes.
            LocalWriteOutcome outcome = (LocalWriteOutcome) localCache.persistence.runTransaction(
                  "Locally write mutations", new LocalWriteTask(localCache, keys, mutations, localWriteTime));
            int batchId = outcome.batchId;
            // Callbacks are kept per user, keyed by batch id.
            Map callbacks = (Map) coordinator.userCallbacks.get(coordinator.currentUser);
            // The first write for the current user creates that user's batch map.
            if (callbacks == null) {
               callbacks = new HashMap<>();
               coordinator.userCallbacks.put(coordinator.currentUser, callbacks);
            }

            // result is not completed in this branch; it is kept under its batch id for the
            // current user.
            callbacks.put(batchId, result);
            // Local changes are emitted before the writes are flushed to the remote side.
            coordinator.emitChanges(outcome.changes, null);
            coordinator.remote.flushWrites();
            return;
         }
         case 5: {
            ClientCore client = (ClientCore) first;
            QuerySpec query = (QuerySpec) second;
            TaskSource result = (TaskSource) third;
            RemoteChannel remote = client.syncCoordinator.remote;
            PendingTask task;
            // When offline, the task fails at once with UNAVAILABLE and no request is built.
            if (remote.online) {
               // Builds a count aggregation request for the query and sends it to the server.
               ServerGateway gateway = remote.gateway;
               TargetMessage.QueryTarget target = gateway.serializer.encodeQueryTarget(query.toTarget());
               LiteMessage.Builder queryBuilder = AggregationQuery.newBuilder();
               StructuredQueryMessage structuredQuery = target.getStructuredQuery();
               // Each direct change to a builder's instance is preceded by copyOnWrite on that
               // builder.
               queryBuilder.copyOnWrite();
               AggregationQuery.setStructuredQuery((AggregationQuery) queryBuilder.instance, structuredQuery);
               LiteMessage.Builder aggregationBuilder = AggregationQuery.Aggregation.newBuilder();
               AggregationQuery.Aggregation.Count count = AggregationQuery.Aggregation.Count.getDefaultInstance();
               aggregationBuilder.copyOnWrite();
               AggregationQuery.Aggregation.setCount((AggregationQuery.Aggregation) aggregationBuilder.instance, count);
               aggregationBuilder.copyOnWrite();
               // The single count aggregation gets the default alias.
               AggregationQuery.Aggregation.setDefaultAlias((AggregationQuery.Aggregation) aggregationBuilder.instance);
               queryBuilder.copyOnWrite();
               AggregationQuery.addAggregation((AggregationQuery) queryBuilder.instance,
                     (AggregationQuery.Aggregation) aggregationBuilder.build());
               LiteMessage.Builder requestBuilder = AggregationRequest.newBuilder();
               String parent = target.getParent();
               requestBuilder.copyOnWrite();
               AggregationRequest.setParent((AggregationRequest) requestBuilder.instance, parent);
               requestBuilder.copyOnWrite();
               AggregationRequest.setAggregationQuery((AggregationRequest) requestBuilder.instance,
                     (AggregationQuery) queryBuilder.build());
               CallChannel channel = gateway.channel;
               RpcMethod method = RpcMethods.runAggregationQueryMethod;
               // Double-checked locking: the method descriptor is built once under the RpcMethods
               // class lock and cached in a static field, so later calls skip the lock.
               if (method == null) {
                  synchronized (RpcMethods.class) {
                     method = RpcMethods.runAggregationQueryMethod;
                     if (method == null) {
                        RpcMethod.Builder methodBuilder = RpcMethod.newBuilder();
                        // Declared server-streaming, with request and response marshallers built
                        // from the default message instances.
                        methodBuilder.type = RpcMethod.MethodType.SERVER_STREAMING;
                        methodBuilder.fullMethodName = RpcMethod.fullName("google.firestore.v1.Firestore", "RunAggregationQuery");
                        methodBuilder.sampledToLocalTracing = true;
                        AggregationRequest requestPrototype = AggregationRequest.getDefaultInstance();
                        ExtensionSet extensions = ProtoMarshallers.extensionRegistry;
                        methodBuilder.requestMarshaller = new ProtoMarshallers.MessageMarshaller<>(requestPrototype);
                        AggregationResponse responsePrototype = AggregationResponse.getDefaultInstance();
                        methodBuilder.responseMarshaller = new ProtoMarshallers.MessageMarshaller<>(responsePrototype);
                        method = RpcMethods.runAggregationQueryMethod = methodBuilder.build();
                     }
                  }
               }

               AggregationRequest request = (AggregationRequest) requestBuilder.build();
               Objects.requireNonNull(channel);
               TaskSource source = new TaskSource<>();
               ChannelHolder holder = channel.channelHolder;
               // The holder's task is continued on the holder's queue, completion is handled on
               // the channel's worker queue with source and request, and task is source's task
               // transformed on the gateway's worker queue.
               holder.task.continueWithTask(holder.queue.executor, new DispatchContinuation(holder, method, 7))
                     .addOnCompleteListener(channel.workerQueue.executor,
                           new DispatchCompleteListener(channel, source, request, 2));
               task = source.task.continueWith(gateway.workerQueue.executor, new DispatchTransform(gateway, 18));
            } else {
               task = TaskFactory.forException(new FirebaseFirestoreException("Failed to get result from server.",
                     FirebaseFirestoreException.Code.UNAVAILABLE));
            }

            // Both paths meet here: success of task is relayed into result on the callback
            // executor, and failure is relayed into result as well.
            DispatchSuccessListener onSuccess = new DispatchSuccessListener(result, 0);
            TaskState state = (TaskState) task;
            state.addOnSuccessListener(DefaultExecutors.callbackExecutor, onSuccess);
            state.addOnFailureListener(new DispatchFailureListener(result, 0));
            return;
         }
         case 6: {
            LocalCache localCache = (LocalCache) first;
            LocalCache.TargetHolder holder = (LocalCache.TargetHolder) second;
            CoreTarget target = (CoreTarget) third;
            // The new id and the TargetInfo are written into holder so the caller can read both
            // after the run; the info records the current reference sequence number and the LISTEN
            // purpose.
            int targetId = holder.targetId = localCache.targetIdGenerator.nextId();
            TargetInfo targetInfo = holder.targetInfo = new TargetInfo(target, targetId,
                  localCache.persistence.getReferenceDelegate().currentSequenceNumber(), TargetPurpose.LISTEN);
            localCache.targetCache.add(targetInfo);
            return;
         }
         case 7: {
            BackgroundIntentService service = (BackgroundIntentService) first;
            Intent intent = (Intent) second;
            TaskSource done = (TaskSource) third;
            int classInitMarker = BackgroundIntentService.classInitMarker;
            Objects.requireNonNull(service);

            try {
               service.handleIntent(intent);
            } finally {
               // done completes with null even when handleIntent throws, so anything waiting on it
               // is released while the exception still leaves run.
               done.setResult(null);
            }
            return;
         }
         case 8: {
            ExecutorCallFactory.BoundCall.RelayCallback relay = (ExecutorCallFactory.BoundCall.RelayCallback) first;
            CallListener callback = (CallListener) second;
            CallResponse response = (CallResponse) third;
            // A call that was cancelled before delivery reports an IOException with the message
            // Canceled instead of the response.
            if (relay.this$0.delegate.isCanceled()) {
               callback.onFailure(relay.this$0, new IOException("Canceled"));
            } else {
               callback.onResponse(relay.this$0, response);
            }
            return;
         }
         default: {
            ExecutorCallFactory.BoundCall.RelayCallback relay = (ExecutorCallFactory.BoundCall.RelayCallback) first;
            CallListener callback = (CallListener) second;
            Throwable error = (Throwable) third;
            // Forwards the captured error to the callback unchanged.
            callback.onFailure(relay.this$0, error);
            return;
         }
      }
   }
}
