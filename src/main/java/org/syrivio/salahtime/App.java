/*
 * Keeps the running App in the static field instance, set in the constructor so it exists before
 * onCreate runs, and hands out its application context through Companion.getAppContext, which
 * throws via Intrinsics.checkNotNull if no App has been built yet. onCreate passes this App to
 * AppPreference.Companion.getInstance after the base setup.
 */
package org.syrivio.salahtime;

import android.app.Application;
import android.content.Context;

import org.syrivio.salahtime.utils.AppPreference;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    public static App instance;
    public static final Companion INSTANCE = new Companion();

    public App() {
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppPreference.Companion.getInstance(this);
    }

    public static final class Companion {
        public final Context getAppContext() {
            Context context = instance;
            Intrinsics.checkNotNull(context);
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
            return applicationContext;
        }
    }
}
