/*
 * Reads one Parcelable from source using cls's class loader, adds it to list, and returns n0 +
 * delta.
 */
package a;

import android.os.Parcel;

import java.util.ArrayList;

public final class ParcelableReader {
    public static int readParcelable(Class cls, Parcel source, ArrayList list, int n0, int delta) {
        list.add(source.readParcelable(cls.getClassLoader()));
        return n0 + delta;
    }
}
