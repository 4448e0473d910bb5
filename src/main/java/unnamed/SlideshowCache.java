package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SlideshowCache extends ViewModel {
    public SlideshowCache() {
         new MutableLiveData<>().setValue("This is slideshow fragment");
    }
}
