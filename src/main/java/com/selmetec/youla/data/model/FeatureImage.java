/*
 * Holds one image with its id and url (filled by Gson or fromJson), an optional local file path,
 * upload state (uploading flag, progress, error flag), source and block mode codes, and a list of
 * FeatureImageTag. Instances travel between Android components as Parcelables, and writeToParcel
 * and the private Parcel constructor must keep the same field order. equals and hashCode compare
 * field values, while hashCodeObject gives the identity hash for telling apart instances with
 * equal values. copy duplicates every field, and merge overwrites only network, link and id from
 * another instance.
 */
package com.selmetec.youla.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class FeatureImage implements Parcelable{

    public static final String EXTRA_KEY="feature_image_key";
    /**
     * Codes stored in source; a new instance starts at NOT_DEFINED (-1) until setSource is called.
     */
    public class SOURCE {
        public static final int NOT_DEFINED=-1;
        public static final int GALLERY =0;
        public static final int CAMERA =1;
    }

    /**
     * Codes for blockMode, which Gson fills from "block_mode"; when the key is absent the field
     * keeps 0, which is BLOCK_MODE_NONE.
     */
    public class BLOCK_MODE {
        public static final int BLOCK_MODE_NONE = 0;
        public static final int BLOCK_MODE_BLOCKED = 1;
        public static final int BLOCK_MODE_APPROVED = 2;
    }

    @SerializedName("block_mode")
    public int blockMode;

    /**
     * Starts true, and fromJson sets it back to true, so only a setter-free path such as merge or
     * unparceling can make it false.
     */
    public boolean network = true;
    public FeatureImage() {
    }



    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @SerializedName("url")
    public String link;
    private String localFilePath;
    @SerializedName("id")
    public String id;
    private String uniqueId;
    private int source =SOURCE.NOT_DEFINED;
    private boolean isUploading=false;
    private int progress =0;
    private boolean isError =false;
    private String hash;

    @SerializedName("tags")
    public List<FeatureImageTag> tags;

    /**
     * Returns Object's identity-based hash, which stays fixed while fields change, unlike hashCode
     * below, which follows the field values.
     */
    public int hashCodeObject(){
        return super.hashCode();
    }

    public String getUniqueId() {
        // Falls back to id when no uniqueId was set, so images loaded from JSON still have a key;
        // for example, with id "abc" and uniqueId null, the result is "abc".
        return uniqueId == null ? id : uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBlockMode() {
        return blockMode;
    }

    /**
     * Copies every field, but tags is the same list reference, so adding to or removing from the
     * copy's tags also changes the original.
     */
    public FeatureImage copy() {
        FeatureImage m = new FeatureImage();
        m.blockMode = this.blockMode;
        m.isError = this.isError;
        m.network = this.network;
        m.link = this.link;
        m.localFilePath = this.localFilePath;
        m.id = this.id;
        m.uniqueId = this.uniqueId;
        m.source = this.source;
        m.isUploading = this.isUploading;
        m.progress = this.progress;
        m.hash = this.hash;
        m.tags = this.tags;

        return m;
    }

    /**
     * Reads only id and url; org.json's optString returns "" for a missing key, so an absent "id"
     * gives an empty id, not null. All other fields keep their current values.
     */
    public void fromJson(JSONObject json) {
        network=true;
        id = json.optString("id");
        link = json.optString("url");
    }

    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Compares all twelve fields, including transient upload state, so the same image at progress
     * 40 and at progress 50 is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureImage that = (FeatureImage) o;
        if (network != that.network) return false;
        if (source != that.source) return false;
        if (isUploading != that.isUploading) return false;
        if (progress != that.progress) return false;
        if (isError != that.isError) return false;
        if (blockMode != that.blockMode) return false;
        if (!Objects.equals(link, that.link)) return false;
        if (!Objects.equals(localFilePath, that.localFilePath)) return false;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(uniqueId, that.uniqueId)) return false;
        if (!Objects.equals(hash, that.hash)) return false;
        return Objects.equals(tags, that.tags);
    }

    /**
     * Mixes the same fields as equals; because progress, isUploading and others are mutable,
     * changing them moves the hash, so an instance must not change while stored in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        int result = (network ? 1 : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (localFilePath != null ? localFilePath.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (uniqueId != null ? uniqueId.hashCode() : 0);
        result = 31 * result + source;
        result = 31 * result + (isUploading ? 1 : 0);
        result = 31 * result + progress;
        result = 31 * result + blockMode;
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    /**
     * Takes only the network, link and id values, leaving local path, upload state, uniqueId, hash
     * and tags as they were.
     */
    public void merge(FeatureImage image) {
        this.network = image.network;
        this.link = image.link;
        this.id = image.id;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the private Parcel constructor; isError is not
     * written, so it comes back false after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.network ? 1 : 0);
        dest.writeString(this.link);
        dest.writeString(this.localFilePath);
        dest.writeString(this.id);
        dest.writeString(this.uniqueId);
        dest.writeInt(this.source);
        dest.writeInt(this.isUploading ? 1 : 0);
        dest.writeInt(this.progress);
        dest.writeString(this.hash);
        dest.writeInt(this.blockMode);
        // A null list and an empty list are both written as a count of 0.
        if (this.tags != null && !this.tags.isEmpty()) {
            dest.writeInt(this.tags.size());

            for(FeatureImageTag t : this.tags) {
                dest.writeParcelable(t, flags);
            }
        } else {
            dest.writeInt(0);
        }

    }

    /**
     * Sets the field defaults first and then overwrites them in the exact order writeToParcel
     * used.
     */
    private FeatureImage(Parcel in) {
        this.network = true;
        this.source = -1;
        this.isUploading = false;
        this.progress = 0;
        this.isError = false;
        this.network = in.readInt() != 0;
        this.link = in.readString();
        this.localFilePath = in.readString();
        this.id = in.readString();
        this.uniqueId = in.readString();
        this.source = in.readInt();
        this.isUploading = in.readInt() != 0;
        this.progress = in.readInt();
        this.hash = in.readString();
        this.blockMode = in.readInt();
        // A count of 0 leaves tags null, so an image parceled with an empty tag list comes back
        // with null tags.
        int tagCount = in.readInt();
        if(tagCount > 0) {
            this.tags = new ArrayList<>();

            for(int i = 0; i < tagCount; ++i) {
                this.tags.add((FeatureImageTag)in.readParcelable(FeatureImageTag.class.getClassLoader()));
            }
        }

    }

    public static final Creator<FeatureImage> CREATOR = new Creator<FeatureImage>() {
        @Override
        public FeatureImage createFromParcel(Parcel source) {
            return new FeatureImage(source);
        }

        @Override
        public FeatureImage[] newArray(int size) {
            return new FeatureImage[size];
        }
    };
}
