package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the app tour screen. The layout's button opens the tour through the navigator the
 * screen sets.
 */
public class AppTourViewModel extends ViewModel {
    public AppTourNavigator navigator;
}
