/*
 * Builds one object from source with creator, appends it to list, and returns position + count, so
 * 4 and 1 give 5.
 */
package a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreatorListAdder {
    public static int addParcelable(Parcelable.Creator creator, Parcel source, ArrayList list, int position, int count) {
        list.add(creator.createFromParcel(source));
        return position + count;
    }
}
