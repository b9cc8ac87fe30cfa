/*
 * Models an order dispute that is filled from JSON through Gson field mapping, from a database
 * cursor or from a Parcel, and turns itself back into JSON request bodies. getBody sends the full
 * claim: order id, reason code, resolution, compensation, comment and the ids of usable images.
 * getResolutionBody sends only the resolution part. writeToParcel and Dispute(Parcel) must keep
 * one field order, and the cursor constructor fills only a summary of id, creation date and last
 * resolution text.
 */
package com.selmetec.youla.data.model.order;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.utils.CursorsKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dispute implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("date_created")
    private long dateCreated;
    @SerializedName("order_id")
    private String orderId;
    private DisputeReason reason;
    private int resolution;
    private int compensation;
    @SerializedName("chat_id")
    private String chatId;
    private String comment;
    @SerializedName("images")
    private List<FeatureImage> images;
    @SerializedName("last_history_item")
    private DisputeHistory lastDisputFact;
    private String email;
    @SerializedName("history")
    private List<DisputeHistory> history;

    /**
     * Relative Uri with no scheme or host, parsed once when the class is loaded.
     */
    public static final class URI {
        public static final Uri DISPUTE_SETTINGS = Uri.parse("/dispute/settings");
    }

    /**
     * Column names read by Dispute(Cursor); the cursor passed in must expose columns with exactly
     * these names.
     */
    public static final class FIELDS {
        public static final String DISPUTE_ID = "dispute_id";
        public static final String DISPUTE_DATE_CREATED = "dispute_date_created";
        public static final String DISPUTE_LAST_RESOLUTION = "dispute_last_resolution";
    }

    public static final String EXTRA_KEY = "dispute_extra_key";
    public static final String ACTION_KEY = "action_key";

    /**
     * The reason must be set before this is called, because its code is read without a check;
     * hasReason reports whether it is set. A null orderId or comment leaves that key out, since
     * JSONObject.put with a null value removes the mapping.
     */
    public String getBody() {
        JSONObject dispute = new JSONObject();

        try {
            dispute.put("order_id", this.orderId);
            dispute.put("reason", this.reason.getCode());
            dispute.put("resolution", this.resolution);
            dispute.put("compensation", this.compensation);
            dispute.put("comment", this.comment);

            // The array is created even when images is null, so the body always carries an
            // "images" key, possibly as an empty array.
            final JSONArray imgs = new JSONArray();
            if (this.images != null) {

                FeatureImage item;

                for (int i = 0; i < images.size(); i++) {
                    item = images.get(i);

                    // An image counts only if its link and id are both non-empty and it is not in
                    // an error state. For example, three images where one has an empty link and
                    // one is in error yield an array holding one id.
                    if (item != null
                            && !TextUtils.isEmpty(item.link)
                            && !TextUtils.isEmpty(item.id) && !item.isError()) {
                        imgs.put(item.getId());
                    }
                }


            }

            dispute.put("images", imgs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dispute.toString();
    }

    public String getChatId() {
        return chatId;
    }

    public String getComment() {
        return comment;
    }

    public int getCompensation() {
        return compensation;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getEmail() {
        return email;
    }

    public List<DisputeHistory> getHistory() {
        return history;
    }

    public String getId() {
        return id;
    }

    public List<FeatureImage> getImages() {
        return images;
    }

    public DisputeHistory getLastDisputeFact() {
        return lastDisputFact;
    }

    public String getOrderId() {
        return orderId;
    }

    public DisputeReason getReason() {
        return reason;
    }

    public int getResolution() {
        return resolution;
    }

    /**
     * Only the three resolution fields are sent, with no id, order id or reason; a null comment
     * leaves the "comment" key out.
     */
    public String getResolutionBody() {
        JSONObject dispute = new JSONObject();

        try {
            dispute.put("resolution", this.resolution);
            dispute.put("compensation", this.compensation);
            dispute.put("comment", this.comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dispute.toString();
    }

    /**
     * This is a looser test than the filter in getBody, because it needs only a non-null id. An
     * image with an id but an empty link or an error state makes this true, while getBody leaves
     * that image out of its array.
     */
    public boolean hasImages() {
        if (images == null) {
            return false;
        }
        for (FeatureImage img : images) {
            if (img != null && img.id != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReason() {
        return this.reason != null;
    }

    /**
     * Zero, the value a new instance starts with, and negative values both count as no resolution.
     */
    public boolean hasResolution() {
        return this.resolution > 0;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompensation(int compensation) {
        this.compensation = compensation;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHistory(List<DisputeHistory> history) {
        this.history = history;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<FeatureImage> images) {
        this.images = images;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(DisputeReason reason) {
        this.reason = reason;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public Dispute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.dateCreated);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.reason, flags);
        dest.writeInt(this.resolution);
        dest.writeInt(this.compensation);
        dest.writeString(this.chatId);
        dest.writeString(this.comment);
        dest.writeTypedList(this.images);
        dest.writeString(this.chatId);
        dest.writeParcelable(this.lastDisputFact, flags);
        dest.writeString(this.email);
        dest.writeTypedList(this.history);
    }

    public Dispute(Parcel in) {
        this.id = in.readString();
        this.dateCreated = in.readLong();
        this.orderId = in.readString();
        this.reason = in.readParcelable(DisputeReason.class.getClassLoader());
        this.resolution = in.readInt();
        this.compensation = in.readInt();
        this.chatId = in.readString();
        this.comment = in.readString();
        this.images = in.createTypedArrayList(FeatureImage.CREATOR);
        // This second read mirrors the second write and overwrites the chatId read above.
        this.chatId = in.readString();
        this.lastDisputFact = in.readParcelable(DisputeHistory.class.getClassLoader());
        this.email = in.readString();
        this.history = in.createTypedArrayList(DisputeHistory.CREATOR);
    }

    /**
     * Required by the Parcelable framework to rebuild a Dispute from a Parcel or to size arrays of
     * them.
     */
    public static final Parcelable.Creator<Dispute> CREATOR
            = new Parcelable.Creator<Dispute>() {
        @Override
        public Dispute createFromParcel(Parcel source) {
            return new Dispute(source);
        }

        @Override
        public Dispute[] newArray(int size) {
            return new Dispute[size];
        }
    };

    /**
     * Builds a summary only: id, creation date and last resolution text are set. The reason stays
     * null, so getBody needs setReason first. Lists stay null and numbers stay zero.
     */
    public Dispute(Cursor cursor) {
        this.id = CursorsKt.getString(cursor, FIELDS.DISPUTE_ID);
        this.dateCreated = CursorsKt.getLong(cursor, FIELDS.DISPUTE_DATE_CREATED);

        // Wrapping the text in a new DisputeHistory means getLastDisputeFact is never null for a
        // cursor-built dispute.
        this.lastDisputFact = new DisputeHistory();
        this.lastDisputFact.setResolutionText(CursorsKt.getString(cursor, FIELDS.DISPUTE_LAST_RESOLUTION));
    }
}
