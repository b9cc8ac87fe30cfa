/*
 * Writes the list's size as one int into target, then returns an iterator over that same list.
 */
package a;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

public final class ListIteratorWriter {
    public static Iterator writeSizeAndGetIterator(List list, Parcel target) {
        target.writeInt(list.size());
        return list.iterator();
    }
}
