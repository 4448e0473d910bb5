/*
 * Keeps the supported image MIME types in insertion order. It also reports whether a b40 value's b
 * field is 90 or 270.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ExifUtils {

    public static final LinkedHashSet<String> supportedMimeTypes;

    static {
        String[] mimeTypes = {"image/jpeg", "image/webp", "image/heic", "image/heif"};
        LinkedHashSet<String> set = new LinkedHashSet<>(qm1.M(4));
        u8.Z0(mimeTypes, set);
        supportedMimeTypes = set;
    }

    public static final boolean isSidewaysRotation(b40 exif) {
        int n = exif.b;
        return (n == 90) || (n == 270);
    }
}
