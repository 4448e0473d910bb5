package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the tap counter: the number of taps so far, raised by one per tap.
 */
public class TapCountViewModel extends ViewModel {
    public final MutableLiveData<Integer> tapCount = new MutableLiveData<>(0);

    public void tap() {
        Integer count = tapCount.getValue();
        tapCount.setValue(count == null ? 1 : count + 1);
    }
}
