package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the programs screen; the list lives in the screen's adapter.
 */
public class ProgramViewModel extends ViewModel {
}
