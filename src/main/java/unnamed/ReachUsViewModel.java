package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the reach-us screen; the screen keeps no state of its own.
 */
public class ReachUsViewModel extends ViewModel {
}
