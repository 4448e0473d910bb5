/*
 * Fixed base behaviour for responses: f returns a constant, g returns false, z returns a new empty
 * list, and v and x always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResponse implements d00, wl2 {

    @Override
    public final int f() {
        return 666;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final boolean v() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean x(yx yxVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<qk> z() {
        return new ArrayList<>(0);
    }

}
