/*
 * Carries one bundle (ids, title, description, images, tracking pixel URLs, an optional action
 * JSON and a query id) between components through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. The action JSON travels as its string form and is
 * parsed again on read. equals and hashCode compare every field, using the JSON's string form, so
 * two bundles with the same content are equal.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleEntity extends YBaseEntity  implements Parcelable{
    public static final Creator<BundleEntity> CREATOR = new Creator<BundleEntity>() {
        @Override
        public BundleEntity createFromParcel(Parcel in) {
            return new BundleEntity(in);
        }

        @Override
        public BundleEntity[] newArray(int size) {
            return new BundleEntity[size];
        }
    };
    /**
     * The key under which a bundle is put into extras, built from the simple class name so that it
     * reads "BundleEntity_extra_key".
     */
    public static final String EXTRA_KEY = BundleEntity.class.getSimpleName() + "_extra_key";
    private int eventId;
    private String id;
    private String name;
    private String description;
    private List<String> images = null;
    private String bundleQid = null;
    private JSONObject actionJson;
    /**
     * Final and never null: the constructors and setPixelUrls copy into it rather than replace it,
     * so a list obtained from getPixelUrls stays live.
     */
    private final List<String> pixelUrls = new ArrayList<>();

    public BundleEntity() {
    }

    protected BundleEntity(Parcel in) {
        eventId = in.readInt();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        images = in.createStringArrayList();
        // A null or empty string means the writer had no action JSON, and actionJson then stays
        // null.
        String jsonStr = in.readString();
        if(!TextUtils.isEmpty(jsonStr)){
            try{
                actionJson = new JSONObject(jsonStr);
            }catch(JSONException e){
                // malformed action json is left unset
            }
        }
        ArrayList<String> list = in.createStringArrayList();
        if(list != null) {
            pixelUrls.addAll(list);
        }
        // Read last because writeToParcel writes it last, after the pixel list.
        bundleQid = in.readString();
    }

    /**
     * pixelList must not be null, since addAll throws on null; images and actionJson are stored as
     * the given references, not copies.
     */
    public BundleEntity(String id, int eventId, String title, String description, String bundleQid, List<String> images, List<String> pixelList, JSONObject actionJson) {
        this.eventId = eventId;
        this.id = id;
        this.name = title;
        this.description = description;
        this.bundleQid = bundleQid;
        this.images = images;
        this.pixelUrls.addAll(pixelList);
        this.actionJson = actionJson;
    }

    public String getBundleQid() {
        return bundleQid;
    }

    public int getEventId() {
        return eventId;
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first image URL, or an empty string when images is null or empty, so callers
     * need no null check.
     */
    public String getFirstImageUrl(){
        String url = "";
        if(images != null && images.size() > 0){
            url = images.get(0);
        }
        return url;
    }

    public JSONObject getActionJson() {
        return actionJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getPixelUrls(){
        return pixelUrls;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * pixelUrls is final, so the given URLs replace its contents.
     */
    public void setPixelUrls(List<String> pixelUrls) {
        this.pixelUrls.clear();
        this.pixelUrls.addAll(pixelUrls);
    }

    public void setActionJson(JSONObject actionJson) {
        this.actionJson = actionJson;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Both this method and getCv return null, so the base entity gets no provider URI and no
     * ContentValues for a bundle.
     */
    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public ContentValues getCv(Integer integer) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(eventId);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeStringList(images);
        // A missing action JSON is written as a null string, which the Parcel constructor treats
        // as empty and skips.
        parcel.writeString(actionJson == null ? null : actionJson.toString());
        parcel.writeStringList(pixelUrls);
        parcel.writeString(bundleQid);
    }

    /**
     * Percent-encodes the id as UTF-8 for use in a URL, for example "a b/c" becomes "a+b%2Fc"; if
     * the encoding exception is thrown, the raw id is returned.
     */
    public String getEncodedId() {
        String id = this.id;
        try {
            id = URLEncoder.encode(id, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * True only when an action JSON exists and has at least one key, so an empty object {} counts
     * as no deep link.
     */
    public boolean isDeepLinkBundle(){
        return actionJson != null && actionJson.length() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BundleEntity.class != o.getClass()) return false;

        BundleEntity that = (BundleEntity) o;

        if (eventId != that.eventId) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (images != null ? !images.equals(that.images) : that.images != null) return false;
        if (!pixelUrls.equals(that.pixelUrls)) return false;
        // JSONObject has no value equality, so the two objects are compared by their string forms;
        // null equals only null.
        if (actionJson != null ? that.actionJson == null || !TextUtils.equals(actionJson.toString(), that.actionJson.toString()) : that.actionJson != null)
            return false;
        return bundleQid != null ? bundleQid.equals(that.bundleQid) : that.bundleQid == null;

    }

    @Override
    public int hashCode() {
        int result = eventId;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + pixelUrls.hashCode();
        // Hashes the same JSON string form that equals compares, which keeps equal bundles on
        // equal hash codes.
        result = 31 * result + (actionJson != null ? String.valueOf(actionJson.toString()).hashCode() : 0);
        result = 31 * result + (bundleQid != null ? bundleQid.hashCode() : 0);
        return result;
    }
}
