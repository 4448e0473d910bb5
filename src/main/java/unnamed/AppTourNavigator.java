package unnamed;

/**
 * What the app tour screen does for its view model: open a link.
 */
public interface AppTourNavigator {
    void openUrl(String url);
}
