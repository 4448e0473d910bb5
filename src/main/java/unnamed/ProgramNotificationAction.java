package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrivio.salahtime.ui.programs.ProgramFragment;

/**
 * Runs when the push about a newly saved program has been sent (or could not be): the program is
 * saved either way, so the list is read again to show it.
 */
public final class ProgramNotificationAction implements Function1<Boolean, Unit> {
    public final ProgramFragment fragment;

    public ProgramNotificationAction(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean sent) {
        if (fragment.isAdded()) {
            fragment.loadPrograms();
        }
        return Unit.INSTANCE;
    }
}
