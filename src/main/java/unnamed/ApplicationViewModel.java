/*
 * View model that only passes the Application through to its ResultViewModel superclass.
 */
package unnamed;

import android.app.Application;

public final class ApplicationViewModel extends ResultViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
