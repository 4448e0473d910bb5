/*
 * Editable factory that wraps new text in a WatchedSpannable when the platform's DynamicLayout
 * ChangeWatcher class can be loaded, and otherwise defers to the standard factory.
 */
package unnamed;

import android.text.Editable;

public final class DynamicEditableFactory extends Editable.Factory {
    public static volatile DynamicEditableFactory instance = null;
    public static final Object LOCK = new Object();
    public static Class<?> changeWatcherClass;

    public DynamicEditableFactory() {
        try {
            // Passing false loads the class without running its static initializer; any failure
            // leaves the field null.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, DynamicEditableFactory.class.getClassLoader());
        } catch (Throwable e) {
            // Without the watcher class the default factory is used
        }
    }

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class<?> watcherClass = changeWatcherClass;
        return watcherClass != null ? new WatchedSpannable(watcherClass, charSequence) : super.newEditable(charSequence);
    }
}
