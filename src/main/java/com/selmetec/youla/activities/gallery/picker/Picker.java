/*
 * Launches PickerActivity with settings collected by the Builder. build stores the listener in the
 * PickerManager singleton, and startActivity passes the picked-photo count and replace flag as
 * intent extras that PickerActivity.initData reads back. build must run before the activity
 * starts, since PickerActivity finishes at once when the manager has no listener.
 */
package com.selmetec.youla.activities.gallery.picker;

import android.content.Context;
import android.content.Intent;

public final class Picker {

    public final Context context;
    public final int mPickedPhotosCount;
    public final boolean mReplacePhoto;

    private Picker(Builder builder) {
        this.context = builder.mContext;
        this.mPickedPhotosCount = builder.mPickedPhotoCount;
        this.mReplacePhoto = builder.mReplacePhoto;
    }

    public void startActivity() {
        Intent intent = new Intent(context, PickerActivity.class);
        // These keys must match the ones read in PickerActivity.initData.
        intent.putExtra("pickedPhotosCount", mPickedPhotosCount);
        intent.putExtra("replacePhoto", mReplacePhoto);
        context.startActivity(intent);
    }

    public static class Builder {

        private final Context mContext;
        private final PickListener mPickListener;
        private int mPickedPhotoCount;
        private boolean mReplacePhoto;

        public Builder(Context context, PickListener pickListener) {
            mContext = context;
            mPickListener = pickListener;
        }

        public Builder pickedPhotoCount(int pickedPhotoCount) {
            mPickedPhotoCount = pickedPhotoCount;
            return this;
        }

        public Builder replacePhoto(boolean replacePhoto) {
            mReplacePhoto = replacePhoto;
            return this;
        }

        public Picker build() {
            // The listener goes to the singleton, not the Picker, because the activity only
            // reaches it through PickerManager.
            PickerManager.getInstance().setPickListener(mPickListener);
            return new Picker(this);
        }
    }
}
