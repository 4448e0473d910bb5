package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the attendance screen. The screen keeps its state in its own fields, so this holds
 * nothing.
 */
public class AttendanceViewModel extends ViewModel {
}
