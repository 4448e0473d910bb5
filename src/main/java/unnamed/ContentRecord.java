/*
 * Holds a parcelable record of three strings, a Location, three TimeValues, three longs and a
 * flag, and writes them to a Parcel as one header-wrapped block of numbered fields. start,
 * interval and extra are final, so only the other fields can be reassigned after construction. A
 * record is built either from all eleven values or from another record. Both constructors store
 * references, so the Location and TimeValue objects are shared with their source.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ContentRecord extends ParcelableBase {
    public static final Parcelable.Creator<ContentRecord> CREATOR = new ContentRecordCreator();

    public String label;

    public String subtitle;

    public Location location;

    public long timestamp;

    public boolean enabled;

    public String tag;

    public final TimeValue start;

    public long duration;

    public TimeValue end;

    public final long interval;

    public final TimeValue extra;

    /**
     * Throws NullPointerException with the message "null reference" when other is null, before any
     * field is assigned.
     */
    public ContentRecord(ContentRecord other) {
        Objects.requireNonNull(other, "null reference");
        this.label = other.label;
        this.subtitle = other.subtitle;
        this.location = other.location;
        this.timestamp = other.timestamp;
        this.enabled = other.enabled;
        this.tag = other.tag;
        this.start = other.start;
        this.duration = other.duration;
        this.end = other.end;
        this.interval = other.interval;
        this.extra = other.extra;
    }

    public ContentRecord(
            String label,
            String subtitle,
            Location location,
            long timestamp,
            boolean enabled,
            String tag,
            TimeValue start,
            long duration,
            TimeValue end,
            long interval,
            TimeValue extra) {
        super();
        this.label = label;
        this.subtitle = subtitle;
        this.location = location;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.tag = tag;
        this.start = start;
        this.duration = duration;
        this.end = end;
        this.interval = interval;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns a position that finishHeader needs to close the block, so every
        // field write must sit between these two calls.
        int position = ParcelWriter.beginHeader(out, 20293);
        // Field ids run from 2 to 12 in declaration order, and a reader of this Parcel must use
        // the same ids, so renumbering breaks records already written.
        ParcelWriter.writeString(out, 2, this.label);
        ParcelWriter.writeString(out, 3, this.subtitle);
        ParcelWriter.writeParcelable(out, 4, this.location, flags);
        ParcelWriter.writeLong(out, 5, this.timestamp);
        ParcelWriter.writeBoolean(out, 6, this.enabled);
        ParcelWriter.writeString(out, 7, this.tag);
        ParcelWriter.writeParcelable(out, 8, this.start, flags);
        ParcelWriter.writeLong(out, 9, this.duration);
        ParcelWriter.writeParcelable(out, 10, this.end, flags);
        ParcelWriter.writeLong(out, 11, this.interval);
        ParcelWriter.writeParcelable(out, 12, this.extra, flags);
        ParcelWriter.finishHeader(out, position);
    }

}
