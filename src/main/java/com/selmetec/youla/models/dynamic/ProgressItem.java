/*
 * Tracks a progress value together with the value it had before the last update, so both can be
 * read after a change. The no-argument constructor gives every such item the fixed id PROGRESS_ID.
 * It never asks for validation, and both floats are parceled after the base fields.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

public class ProgressItem extends AbsDynamicItem {
    /**
     * The no-argument constructor assigns this fixed id, so every item built that way shares it.
     */
    public final static long PROGRESS_ID = -1;
    private float progress;
    private float previousProgress;

    public ProgressItem() {
        super(R.layout.progress_item);
        setId(PROGRESS_ID);
    }

    protected ProgressItem(Parcel in) {
        super(in);
        // These reads follow super(in) in the same order that writeToParcel writes them.
        progress = in.readFloat();
        previousProgress = in.readFloat();
    }

    public static final Parcelable.Creator<ProgressItem> CREATOR = new Parcelable.Creator<ProgressItem>() {
        @Override
        public ProgressItem createFromParcel(Parcel in) {
            return new ProgressItem(in);
        }

        @Override
        public ProgressItem[] newArray(int size) {
            return new ProgressItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(progress);
        dest.writeFloat(previousProgress);
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Moves the current value into previousProgress before storing the new one. Calling with
        // 0.3 and then 0.7 leaves previousProgress at 0.3 and progress at 0.7.
        this.previousProgress = this.progress;
        this.progress = progress;
    }

    public float getPreviousProgress() {
        return previousProgress;
    }

    /**
     * A call made after setProgress replaces the value that setProgress just moved over.
     */
    public void setPreviousProgress(float previousProgress) {
        this.previousProgress = previousProgress;
    }
}
