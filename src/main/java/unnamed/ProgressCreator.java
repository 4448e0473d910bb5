/*
 * Rebuilds an h72 from a Parcel by reading tagged fields up to the end position given by hu1.r.
 * Field 1 gives an int, field 2 a list of r31, and other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProgressCreator implements Parcelable.Creator {
    @Override
    public h72 createFromParcel(Parcel parcel) {
        int r = hu1.r(parcel);
        int i = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field.
            int i2 = readInt & 65535;
            if (i2 == 1) {
                i = hu1.m(parcel, readInt);
            } else if (i2 != 2) {
                hu1.q(parcel, readInt);
            } else {
                list = hu1.h(parcel, readInt, r31.CREATOR);
            }
        }
        hu1.i(parcel, r);
        return new h72(i, list);
    }

    @Override
    public h72[] newArray(int i) {
        return new h72[i];
    }
}
