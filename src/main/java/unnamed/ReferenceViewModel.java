package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model the topic detail screen asks its ViewModelProvider for; the screen keeps its state in its own
 * fields, so this holds nothing.
 */
public final class ReferenceViewModel extends ViewModel {
}
