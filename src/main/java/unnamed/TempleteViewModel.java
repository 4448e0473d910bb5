package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the template screen. The form keeps its state in its views, so this holds nothing.
 */
public class TempleteViewModel extends ViewModel {
}
