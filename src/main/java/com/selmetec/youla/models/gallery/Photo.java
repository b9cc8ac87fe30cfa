/*
 * Holds one gallery photo's local Uri, server file id and upload state (uploading, uploaded,
 * error, current and previous percent, main flag) and carries it across Android Parcels. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds photos through that constructor, so adding or moving a field means changing both lists
 * the same way. Booleans travel as single bytes: 1 for true, 0 for false.
 */
package com.selmetec.youla.models.gallery;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
	private Uri uri;
	private String fileId;
	private boolean isUploading;
	private boolean isUploaded;
	private boolean hasError;
	/**
	 * Upload progress is held as a plain int that the setters store unchanged, with no range check
	 * here.
	 */
	private int currentUploadPercent;
	/**
	 * Kept next to the current percent so both values survive parcelling.
	 */
	private int previousUploadPercent;
	private boolean isMain;

	public Photo() { }

	public Photo(Parcel in) {
		uri = in.readParcelable(Uri.class.getClassLoader());
		fileId = in.readString();
		// Any non-zero byte reads back as true, which matches the 1 or 0 written for booleans.
		isUploading = in.readByte() != 0;
		isUploaded = in.readByte() != 0;
		hasError = in.readByte() != 0;
		currentUploadPercent = in.readInt();
		previousUploadPercent = in.readInt();
		isMain = in.readByte() != 0;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public boolean isUploading() {
		return isUploading;
	}

	public void setUploading(boolean uploading) {
		isUploading = uploading;
	}

	public int getPreviousUploadPercent() {
		return previousUploadPercent;
	}

	public void setPreviousUploadPercent(int previousUploadPercent) {
		this.previousUploadPercent = previousUploadPercent;
	}

	public int getCurrentUploadPercent() {
		return currentUploadPercent;
	}

	public void setCurrentUploadPercent(int currentUploadPercent) {
		this.currentUploadPercent = currentUploadPercent;
	}

	public boolean isUploaded() {
		return isUploaded;
	}

	public void setUploaded(boolean uploaded) {
		isUploaded = uploaded;
	}

	public boolean hasError() {
		return hasError;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public boolean isMain() {
		return isMain;
	}

	public void setMain(boolean main) {
		isMain = main;
	}

	@Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor or other special Parcel
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes must match the reads in the Parcel constructor. A mismatch
		// shifts every later field.
		dest.writeParcelable(uri, flags);
		dest.writeString(fileId);
		dest.writeByte((byte) (isUploading ? 1 : 0));
		dest.writeByte((byte) (isUploaded ? 1 : 0));
		dest.writeByte((byte) (hasError ? 1 : 0));
		dest.writeInt(currentUploadPercent);
		dest.writeInt(previousUploadPercent);
		dest.writeByte((byte) (isMain ? 1 : 0));
    }

    public static Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            // Parcelable array factory: returns an array of the requested size with null elements.
            return new Photo[size];
        }
    };
}
