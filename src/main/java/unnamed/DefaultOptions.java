/*
 * Builder seeded from the default OptionsMessage; both constructors start the same way, and the
 * tag argument is ignored.
 */
package unnamed;

public final class DefaultOptions extends LiteBuilder implements LiteMessageView {
    public DefaultOptions() {
        super(OptionsMessage.getDefaultInstance());
    }

    public DefaultOptions(ConstructorTag tag) {
        super(OptionsMessage.getDefaultInstance());
    }
}
