/*
 * Callback contract that takes a State together with a boolean flag.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(State state, boolean flag);
}
