/*
 * Both constructors hand BaseProvider a new object from SessionFactory.create().
 */
package unnamed;

public final class DefaultSessionProvider extends BaseProvider implements ProviderContract {

    public DefaultSessionProvider() {
        super(SessionFactory.create());
    }

    public DefaultSessionProvider(Config config) {
        super(SessionFactory.create());
    }

}
