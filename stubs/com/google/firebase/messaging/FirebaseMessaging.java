// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. The served client needs Google's
// servers and a project configuration the app lacks, so this one keeps the topics subscribed
// (standin.StandIns.TOPICS) and gives one token per install; nothing is sent. Topic names are
// checked as FCM checks them; tasks complete on the main looper.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

import standin.StandIns;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                if (StandIns.token == null) {
                    StandIns.token = UUID.randomUUID().toString().replace("-", "") + ":APA91b"
                            + UUID.randomUUID().toString().replace("-", "");
                }
                return StandIns.token;
            }
        });
    }

    public Task<Void> subscribeToTopic(String topic) {
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                StandIns.TOPICS.add(normalizeTopic(topic));
            }
            return null;
        });
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return StandIns.complete(() -> {
            synchronized (StandIns.class) {
                StandIns.TOPICS.remove(normalizeTopic(topic));
            }
            return null;
        });
    }

    private static String normalizeTopic(String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        return topic;
    }
}
