package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model the add-topic screen asks its ViewModelProvider for; the screen keeps its state in its own
 * fields, so this holds nothing.
 */
public final class AddTopicViewModel extends ViewModel {
}
