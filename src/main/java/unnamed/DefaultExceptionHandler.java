/*
 * Both constructors hand ValueListMessage's default instance to the superclass. The second one
 * takes a vz2 argument and ignores it.
 */
package unnamed;

public final class DefaultExceptionHandler extends kq3 implements ft3 {
    public DefaultExceptionHandler() {
        super(ValueListMessage.defaultInstance());
    }

    public DefaultExceptionHandler(final vz2 ignored) {
        super(ValueListMessage.defaultInstance());
    }
}
