// Stand-in for Firebase's FirebaseAnalytics. The served client needs Google's servers and a
// project configuration the app lacks, so this one records each event (standin.StandIns.EVENTS)
// and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import standin.StandIns;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (StandIns.class) {
            StandIns.EVENTS.add(new Object[]{name, params == null ? new Bundle() : new Bundle(params)});
        }
    }

    public static class Event {
        public static final String SELECT_ITEM = "select_item";
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
    }
}
