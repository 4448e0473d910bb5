package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueRecordCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        String string = null;
        String string2 = null;
        Long l = null;
        String string3 = null;
        Long l2 = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char)n2) {
                default: {
                    ParcelReader.skipUnknownField(parcel, n2);
                    break;
                }
                case '\u0006': {
                    l2 = ParcelReader.readLongObject(parcel, n2);
                    break;
                }
                case '\u0005': {
                    string3 = ParcelReader.readString(parcel, n2);
                    break;
                }
                case '\u0004': {
                    l = ParcelReader.readLongObject(parcel, n2);
                    break;
                }
                case '\u0003': {
                    string2 = ParcelReader.readString(parcel, n2);
                    break;
                }
                case '\u0002': {
                    string = ParcelReader.readString(parcel, n2);
                }
            }
        }
        ParcelReader.skipToEnd(parcel, n);
        return new ValueRecord(string, string2, l, string3, l2);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ValueRecord[n];
    }
}
