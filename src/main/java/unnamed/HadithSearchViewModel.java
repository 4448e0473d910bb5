/*
 * A ViewModel whose constructor sets a fixed text on a LiveData it does not keep.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HadithSearchViewModel extends ViewModel {
    public HadithSearchViewModel() {
         new MutableLiveData<>().setValue("This is slideshow fragment");
    }
}
