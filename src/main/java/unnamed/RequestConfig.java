/*
 * Holds a connection, an entry list, options and a tag in final fields set by the constructor. The
 * nested Builder only carries mutable starting values: a null connection, null options and an
 * empty entries list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfig {
    public static final int DEFAULT_CODE;
    public final t82 connection;
    public final List<cx0> entries;
    public final rg0 options;
    public final String tag;

    static {
        DEFAULT_CODE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public RequestConfig(t82 connection, List<cx0> entries, rg0 options, String tag) {
        this.connection = connection;
        this.entries = entries;
        this.options = options;
        this.tag = tag;
    }

    public static final class Builder {
        public t82 connection = null;
        public ArrayList entries = new ArrayList<>();
        public rg0 options = null;
        public String tag = "";
    }

}
