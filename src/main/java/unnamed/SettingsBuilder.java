/*
 * Both constructors pass the result of h34.x() to the superclass constructor.
 */
package unnamed;

public final class SettingsBuilder extends dx2 implements ky2 {

    public SettingsBuilder() {
        super(h34.x());
    }

    public SettingsBuilder(nx3 options) {
        super(h34.x());
    }
}
