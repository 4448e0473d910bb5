/*
 * Contract for writing an object's state into an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateSaver {

    void saveState(Bundle bundle);
}
