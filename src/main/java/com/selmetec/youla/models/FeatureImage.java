/*
 * Image model with two kinds of state. The fields marked Expose (url, id, block_mode, tags) map to
 * JSON. The others track local state: where the image came from, upload progress, the error flag
 * and a hash. An image can be inserted as a row through a ContentResolver, written to and read
 * from a Parcel, filled from an org.json object, or given another image's network flag, link and
 * id through merge. equals and hashCode compare most of this state, not just the id.
 */
package com.selmetec.youla.models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class FeatureImage implements Parcelable {
    /**
     * Defaults to true; fromJson sets it to true again. save stores it as is_network.
     */
    public boolean network = true;
    public static final String EXTRA_KEY = "feature_image_key";
    @Expose
    @SerializedName("url")
    public String link;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("block_mode")
    public int blockMode;

    @Expose
    @SerializedName("tags")
    public List<FeatureImageTag> tags;

    /**
     * Holds one of the SOURCE constants and stays NOT_DEFINED until setSource is called.
     */
    private int source = SOURCE.NOT_DEFINED;

    /**
     * isUploading and progress are parceled, but isError is not. All three take part in equals and
     * hashCode.
     */
    private boolean isUploading = false;
    private int progress        = 0;
    private boolean isError = false;
    /**
     * Values for blockMode as received under block_mode.
     */
    public class BLOCK_MODE {
        public static final int BLOCK_MODE_NONE     = 0;
        public static final int BLOCK_MODE_BLOCKED  = 1;
        public static final int BLOCK_MODE_APPROVED = 2;
    }

    /**
     * Not a JSON field. It is parceled and compared in equals.
     */
    private String hash;
    public class SOURCE {
        public static final int NOT_DEFINED = -1;
        public static final int GALLERY = 0;
        public static final int CAMERA  = 1;
    }

    public FeatureImage() {}

    /**
     * Field order must match writeToParcel exactly. isError is not in the parcel, so it comes back
     * as false.
     */
    protected FeatureImage(Parcel in) {
        network = in.readInt() != 0;
        link = in.readString();
        id = in.readString();
        source = in.readInt();
        isUploading = in.readInt() != 0;
        progress = in.readInt();
        hash = in.readString();
        blockMode = in.readInt();

        // Null tags and empty tags are both written as a count of 0. A count of 0 leaves tags
        // null, so an empty list comes back as null.
        int tagsListSize = in.readInt();
        if (tagsListSize > 0) {
            tags = new ArrayList<>();
            for (int i = 0; i < tagsListSize; i++) {
                // Uses FeatureImageTag's class loader so readParcelable can resolve the class name
                // that writeParcelable put before each tag.
                tags.add(in.<FeatureImageTag>readParcelable(FeatureImageTag.class.getClassLoader()));
            }
        }
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getBlockMode() {
        return blockMode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * org.json optString returns "" for a missing key, so id and link become "" rather than null.
     * Source, progress, tags and hash are left as they were.
     */
    public void fromJson(JSONObject object) {
        network = true;
        id = object.optString("id");
        link = object.optString("url");
    }

    /**
     * Every instance returns the same image table URI.
     */
    public Uri getUri() {
        return YContentProvider.buildUri(Image.URI.IMAGE);
    }

    /**
     * Inserts this image as one row of the image table: args are the related object's type, its
     * id and an additional related id. Returns the image id.
     */
    public String save(ContentResolver resolver, Integer position, String... args) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("url", link);
        cv.put("is_network", network);
        // position may be null; ContentValues stores a null value for the key.
        cv.put("local_order", position);
        cv.put("progress", progress);
        // args entries are optional. A column with no matching entry is not put at all, so the row
        // gets whatever value the provider gives absent columns.
        if (args != null && args.length > 0) cv.put("related_obj_type", args[0]);
        if (args != null && args.length > 1) cv.put("related_obj_id", args[1]);
        if (args != null && args.length > 2) cv.put("additional_related_obj_id", args[2]);
        // The URI returned by insert is ignored. The method returns the id field as it stands,
        // which may be null.
        resolver.insert(getUri(), cv);
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(network ? 1 : 0);
        dest.writeString(link);
        dest.writeString(id);
        dest.writeInt(source);
        dest.writeInt(isUploading ? 1 : 0);
        dest.writeInt(progress);
        dest.writeString(hash);
        dest.writeInt(blockMode);

        // The tag count goes first so the Parcel constructor knows how many readParcelable calls
        // to make.
        if (tags == null || tags.isEmpty()) {
            dest.writeInt(0);
        }
        else {
            dest.writeInt(tags.size());
            for (FeatureImageTag tag : tags) {
                dest.writeParcelable(tag, flags);
            }
        }
    }

    public static final Creator<FeatureImage> CREATOR = new Creator<FeatureImage>() {
        @Override
        public FeatureImage createFromParcel(Parcel in) {
            return new FeatureImage(in);
        }

        @Override
        public FeatureImage[] newArray(int size) {
            return new FeatureImage[size];
        }
    };

    /**
     * Copies only network, link and id. Source, upload state, progress, error flag, hash,
     * blockMode and tags keep their current values.
     */
    public void merge(FeatureImage img) {
        network = img.network;
        link = img.link;
        id = img.id;
    }

    /**
     * Compares every field except blockMode. Two images with the same id and link are unequal if,
     * for example, their progress differs (30 versus 100).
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
        if (link != null ? !link.equals(that.link) : that.link != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;

        return tags != null ? tags.equals(that.tags) : that.tags == null;

    }

    /**
     * Uses the same fields as equals, so equal images get equal hashes. Because these fields have
     * setters, the hash changes when, for example, progress changes.
     */
    @Override
    public int hashCode() {
        int result = (network ? 1 : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + source;
        result = 31 * result + (isUploading ? 1 : 0);
        result = 31 * result + progress;
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    /**
     * Returns Object's identity hash. It ignores every field, so it tells apart instances that
     * equals treats as equal.
     */
    public int hashCodeObject() {
        return super.hashCode();
    }

}
