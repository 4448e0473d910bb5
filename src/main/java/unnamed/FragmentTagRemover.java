/*
 * Reacts to fragment detach events for a DialogTracker, using its pending tags and its observer.
 */
package unnamed;

public final class FragmentTagRemover implements FragmentListener {

    public final DialogTracker owner;

    public FragmentTagRemover(DialogTracker owner) {
        this.owner = owner;
    }

    // Starts observing the fragment if its tag was still pending.
    @Override
    public final void onFragmentDetached(FragmentStore fm, androidx.fragment.app.j f) {
        DialogTracker tracker = this.owner;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        // remove returns true only if the tag was present, so each pending entry attaches the
        // observer once.
        if (CollectionCasts.asMutableCollection(tracker.pendingTags).remove(f.P)) {
            f.g0.a(tracker.observer);
        }
    }
}
