package unnamed;

public final class SlideshowCache extends CloseableCache {
    public SlideshowCache() {
         new ObservableValue<>().setValue("This is slideshow fragment");
    }
}
