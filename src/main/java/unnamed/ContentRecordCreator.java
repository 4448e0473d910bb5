/*
 * Serves as ContentRecord's CREATOR; newArray allocates a ContentRecord array of the requested
 * length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentRecordCreator implements Parcelable.Creator<ContentRecord> {
    @Override
    public final ContentRecord createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ContentRecord[] newArray(int size) {
        return new ContentRecord[size];
    }
}
