/*
 * Violation describing an attempt to get a fragment's target fragment; its message embeds the
 * fragment's string form.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetFragmentUsageViolation extends FragmentUsageViolation {

    public TargetFragmentUsageViolation(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
