/*
 * Both constructors hand BaseProvider a new object made by SettingsFactory.create().
 */
package unnamed;

public final class DefaultSettingsProvider extends BaseProvider implements ProviderContract {

    public DefaultSettingsProvider() {
        super(SettingsFactory.create());
    }

    public DefaultSettingsProvider(Config config) {
        super(SettingsFactory.create());
    }

}
