/*
 * Carries the upload state of one picked image: its Uri, a file id, uploading, uploaded and error
 * flags, a current and previous upload percent, and whether it is the main image. It is a plain
 * mutable holder with no logic of its own; setters change single fields and a Parcel round-trip
 * copies every field.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

	private Uri uri;
	private String fileId;
	private boolean uploading;
	private boolean uploaded;
	private boolean error;
	private int currentUploadPercent;
	/**
	 * Kept next to currentUploadPercent so a caller can see how far progress moved between
	 * updates; no setter shifts the old value in, so both must be set explicitly.
	 */
	private int previousUploadPercent;
	private boolean main;

	public int getCurrentUploadPercent() {
		return currentUploadPercent;
	}

	public String getFileId() {
		return fileId;
	}

	public int getPreviousUploadPercent() {
		return previousUploadPercent;
	}

	public Uri getUri() {
		return uri;
	}

	public boolean hasError() {
		return error;
	}

	public boolean isMain() {
		return main;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public boolean isUploading() {
		return uploading;
	}

	public void setCurrentUploadPercent(int currentUploadPercent) {
		this.currentUploadPercent = currentUploadPercent;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setHasError(boolean hasError) {
		this.error = hasError;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	public void setPreviousUploadPercent(int previousUploadPercent) {
		this.previousUploadPercent = previousUploadPercent;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

	public void setUploading(boolean uploading) {
		this.uploading = uploading;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(uri, flags);
		dest.writeString(fileId);
		// Booleans cross the Parcel as single bytes, 1 for true and 0 for false, and any non-zero
		// byte reads back as true.
		dest.writeByte((byte) (uploading ? 1 : 0));
		dest.writeByte((byte) (uploaded ? 1 : 0));
		dest.writeByte((byte) (error ? 1 : 0));
		dest.writeInt(currentUploadPercent);
		dest.writeInt(previousUploadPercent);
		dest.writeByte((byte) (main ? 1 : 0));
	}

	public Photo() {

	}

	public Photo(Parcel in) {
		// Fields are read in exactly the order writeToParcel wrote them; reordering either side
		// corrupts every later field. Uri's class loader lets the parcelled Uri be recreated.
		uri = in.readParcelable(Uri.class.getClassLoader());
		fileId = in.readString();
		uploading = in.readByte() != 0;
		uploaded = in.readByte() != 0;
		error = in.readByte() != 0;
		currentUploadPercent = in.readInt();
		previousUploadPercent = in.readInt();
		main = in.readByte() != 0;
	}

	public static Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
		@Override
		public Photo createFromParcel(Parcel source) {
			return new Photo(source);
		}

		@Override
		public Photo[] newArray(int size) {
			return new Photo[size];
		}
	};
}
