/*
 * Holds an editable product listing and moves it between several forms: a JSON request body
 * (toJson, which calls getDeliveryPostJSON), an Android Parcel, a flat JSON string kept in
 * SharedPreferences, and new instances built from a ProductEntity or a ProductPublishInfo. For
 * SharedPreferences, save writes the output of convertProductToSpJSON, and restore reads it back
 * through parseProductFromJSON and restoreLocation. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order and with the same types. The SharedPreferences writer
 * and reader must agree on key names. Most state sits in public mutable fields shared by all these
 * paths, and delivery and attributes start out null after the default constructor.
 */
package com.selmetec.youla.models;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.domain.model.field.FieldItemValue;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class FeatureProduct implements Parcelable {
    public final static String EXTRA_KEY = "product_extra_key";

    /**
     * Suffix of the SharedPreferences key used by save and restore; changing it means data saved
     * under the old key is no longer found.
     */
    public final static String PS_NAME = "current_product";

    public String id;
    public String  header;
    public double cost;
    public String description;
    private String shortUrl;
    public ExtendedLocation location;
    public Category category;
    public List<FeatureImage> featureImages;
    /**
     * Set to true only by fromProductEntity; fromProductPublishInfo and the default constructor
     * leave it false. The Parcel and SharedPreferences forms both carry it across.
     */
    public boolean isRealId = false;
    public boolean isSold = false;
    public String oldDescription;
    public boolean isLocationChanged;
    public int status;
    public List<Delivery> delivery;
    public boolean paymentAvailable;
    public boolean deliveryAvailable;
    private List<ProductAttribute> attributes;
    public List<PromotionEntity> promotions;
    public boolean canBuy;
    public String suggestId;
    public boolean isArchived;
    public boolean isBlocked;
    /**
     * Gates getDeliveryPostJSON: while it is false, the array returned is empty even if delivery
     * has entries. It is not part of the SharedPreferences form, so a restored product has it
     * false.
     */
    private boolean deliveryCategory;

    /**
     * Starts featureImages empty so parseProductFromJSON can append to it directly; delivery,
     * attributes and promotions stay null.
     */
    public FeatureProduct() {
        this.featureImages = new ArrayList<FeatureImage>();
    }

    /**
     * Must read in exactly writeToParcel's order and types, so a new field has to be added at the
     * same position in both. A list that was written as null comes back null from
     * createTypedArrayList.
     */
    protected FeatureProduct(Parcel in) {
        this.isRealId = in.readInt() != 0;
        this.id = in.readString();
        this.header = in.readString();
        this.cost = in.readDouble();
        this.description = in.readString();
        this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.featureImages = in.createTypedArrayList(FeatureImage.CREATOR);
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.isSold = in.readInt() != 0;
        this.oldDescription = in.readString();
        this.isLocationChanged = in.readInt() != 0;
        this.status = in.readInt();
        this.shortUrl = in.readString();
        this.delivery = in.createTypedArrayList(Delivery.CREATOR);
        this.paymentAvailable = in.readInt() != 0;
        this.deliveryAvailable = in.readInt() != 0;
        this.canBuy = in.readInt() != 0;
        this.suggestId = in.readString();
        this.deliveryCategory = in.readInt() != 0;
        this.attributes = in.createTypedArrayList(ProductAttribute.CREATOR);
        this.promotions = in.createTypedArrayList(PromotionEntity.CREATOR);
        this.isArchived = in.readInt() != 0;
        this.isBlocked = in.readInt() != 0;
    }

    /**
     * Parcelable hook used to unmarshal instances; it delegates to the Parcel constructor.
     */
    public static final Creator<FeatureProduct> CREATOR = new Creator<FeatureProduct>() {
        @Override
        public FeatureProduct createFromParcel(Parcel in) {
            return new FeatureProduct(in);
        }

        @Override
        public FeatureProduct[] newArray(int size) {
            return new FeatureProduct[size];
        }
    };

    /**
     * True for a vacancy category (checked on the last category that has children) or a property
     * category (checked by slug), and false when category is null. toJson passes this flag to the
     * location serializer.
     */
    private boolean isFullLocationPriority() {
        return category != null && (CategoryUtils.isVacancyCategory(category.getLastCategoryWithChilds().id) || CategoryUtils.isPropertyCategory(category.slug));
    }

    /**
     * Builds the request body. With saveAlbum true, only images whose network flag is set and
     * whose link is non-empty are sent; with false, every image id is sent. is_sold is always
     * written as false, whatever isSold holds.
     */
    public JSONObject toJson(boolean saveAlbum) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", header);
        jsonObject.put("description", description);
        jsonObject.put("price", cost);
        jsonObject.put("location", ExtendedLocationKt.toJson(location, isFullLocationPriority()));
        JSONArray images = new JSONArray();
        for(FeatureImage feature : featureImages) {
            if (saveAlbum) {
                if (feature != null && feature.network && !TextUtils.isEmpty(feature.getLink())) {
                    images.put(feature.id);
                }
            } else {
                images.put(feature.id);
            }
        }
        jsonObject.put("images", images);
        jsonObject.put("is_sold", false);

        // Category is sent as two ids, the last category with children and the deepest child;
        // neither key is written when category is null.
        if(category != null) {
            jsonObject.put("category", category.getLastCategoryWithChilds().id);
            jsonObject.put("subcategory", category.getLastChildCategory().id);
        }
        // The key is added whenever the list is non-empty, even when getDeliveryPostJSON then
        // returns an empty array because deliveryCategory is false or the first entry fails
        // validation.
        if(delivery != null
                && delivery.size() > 0) {
            jsonObject.put("delivery", getDeliveryPostJSON());
        }
        if(!TypeFormatter.isEmpty(suggestId)) {
            jsonObject.put("suggest_id", suggestId);
        }
        if(attributes != null
                && attributes.size() > 0) {
            jsonObject.put("attributes", ProductAttribute.toJson(attributes));
        }
        return jsonObject;
    }

    /**
     * Returns at most one element. Only delivery.get(0) is used, and only when deliveryCategory is
     * set and that entry's fields validate; otherwise the array is empty. The element has type
     * bb_pickup and a fields array of slug/input_value pairs.
     */
    public JSONArray getDeliveryPostJSON() throws Exception {
        JSONArray delivery_array = new JSONArray();
        if(delivery != null
                && delivery.size() > 0
                && deliveryCategory) {
            Delivery deliv = delivery.get(0);

            if(deliv.isValidFields()) {
                JSONObject delivery_params = new JSONObject();
                delivery_params.put("type", "bb_pickup");
                List<FieldEntity> fields = deliv.getFields();
                JSONArray fields_array = new JSONArray();
                if(fields != null) {
                    // Fields without a value are skipped, so three fields with one null value give
                    // two entries.
                    for(FieldEntity f : fields) {
                        if(f.getValue() != null) {
                            JSONObject fieldJson = new JSONObject();
                            fieldJson.put("slug", f.getSlug());
                            fieldJson.put("input_value", f.getValue());
                            fields_array.put(fieldJson);
                        }
                    }
                }
                delivery_params.put("fields", fields_array);
                delivery_array.put(delivery_params);
            }
        }

        return delivery_array;
    }

    /**
     * Copies a ProductEntity into a new object with isRealId true. delivery, canBuy,
     * paymentAvailable, status and suggestId are not set and keep their defaults. featureImages
     * and promotions take whatever the entity returns, while attributes is copied into a new list,
     * which is empty when the entity has none.
     */
    public static FeatureProduct fromProductEntity(ProductEntity product) {
        FeatureProduct result = new FeatureProduct();
        result.isRealId = true;
        result.id = product.getId();
        result.cost = product.getPrice();
        result.description = product.getDescription();
        result.header = product.getName();
        result.location = product.getLocation();
        result.isSold = product.isSold();
        result.featureImages = product.getImageList();
        result.category = product.getRootCategory();
        result.deliveryAvailable = product.isDeliveryAvailable();
        result.promotions = product.getPromotions();
        result.attributes = new ArrayList<>();
        if (product.getAttributes() != null) {
            result.attributes.addAll(product.getAttributes());
        }
        result.isArchived = product.isArchived();
        result.isBlocked = product.isBlocked();
        return result;
    }

    /**
     * Builds a product with an id from TypeFormatter.getRandomString(10), isRealId left false and
     * a null location. The top-level category is found with blockingGet, which blocks the calling
     * thread until the lookup ends; a null parent aborts with an exception. Each field value
     * becomes a ProductAttribute, keyed by its map key, that holds that single value.
     */
    public static FeatureProduct fromProductPublishInfo(ProductPublishInfo info, CategoryInteractor categoryInteractor) throws Exception {
        FeatureProduct result = new FeatureProduct();
        result.id = TypeFormatter.getRandomString(10);
        result.cost = info.getPrice();
        result.description = info.getDescription();
        result.header = info.getName();
        result.location = null;
        result.isSold = false;
        result.featureImages = info.getImages();
        // Only the id is set on this temporary Category; it serves as the lookup key for
        // getTopParent.
        Category category = new Category();
        category.id = String.valueOf(info.getSubcategoryId());
        Category parent = categoryInteractor.getTopParent(category).blockingGet();
        if (parent == null) {
            throw new Exception("Unknown parent category");
        }
        result.category = parent;
        result.deliveryAvailable = false;
        result.attributes = new ArrayList<>();
        final Map<String, FieldItemValue> fieldValues = info.getFieldValues();
        for (Map.Entry<String, FieldItemValue> entry : fieldValues.entrySet()) {
            ProductAttribute productAttribute = new ProductAttribute(entry.getKey());
            productAttribute.addValue(new AttributeValue(entry.getValue().getId(), entry.getValue().getValue()));
            result.attributes.add(productAttribute);
        }
        result.isArchived = false;
        result.isBlocked = false;
        return result;
    }

    /**
     * Reverses convertProductToSpJSON. Any JSONException gives null, including a missing
     * isLocationChanged, status, payment_available, delivery_available, can_buy, is_archived or
     * is_blocked. When nothing was saved, restore passes an empty string, which
     * fails to parse and also gives null.
     */
    public static FeatureProduct parseProductFromJSON(String productString){
        FeatureProduct product;
        try {
            Gson gson = new Gson();
            JSONObject productJson = new JSONObject(productString);
            product = new FeatureProduct();
            product.isRealId = productJson.optBoolean("isRealId");
            // optString turns a missing key into an empty string. Because org.json drops keys that
            // are put with null, an id or header that was null when saved comes back as an empty
            // string.
            product.id = productJson.optString("id");
            product.header = productJson.optString("header");
            // A missing cost gives NaN from optDouble.
            product.cost = productJson.optDouble("cost");
            product.description = productJson.optString("description");
            // Category was stored as Gson text. A null category was saved as the text null, which
            // Gson reads back as null.
            String categoryJson = productJson.optString("category", null);
            if(categoryJson != null) {
                java.lang.reflect.Type type = new TypeToken<Category>(){}.getType();
                product.category = gson.fromJson(categoryJson, type);
            }
            // Location comes back null unless both coordinates were saved, and the writer saves
            // them only for a non-null, non-empty location.
            product.location = restoreLocation(productJson);
            JSONArray featureImagesJson = productJson.optJSONArray("featureImages");
            for(int k = 0; k < featureImagesJson.length(); ++k) {
                JSONObject featureJson = featureImagesJson.optJSONObject(k);
                FeatureImage feature = new FeatureImage();

                feature.network = featureJson.optBoolean("network");
                feature.link = featureJson.optString("link");
                feature.id = featureJson.optString("id");

                // source is required: a single image without it fails the whole parse, which then
                // returns null.
                feature.setSource(featureJson.getInt("source"));

                product.featureImages.add(feature);
            }
            product.isSold = productJson.optBoolean("isSold");
            product.oldDescription = productJson.optString("oldDescription");
            product.isLocationChanged = productJson.getBoolean("isLocationChanged");
            product.status = productJson.getInt("status");

            // Uses the same Gson text round trip as category, so a list that was null when saved
            // reads back as null.
            String jsonDeliveryArray = productJson.optString("delivery", null);
            if(jsonDeliveryArray != null) {
                java.lang.reflect.Type type = new TypeToken<List<Delivery>>() {}.getType();
                product.delivery = gson.fromJson(jsonDeliveryArray, type);
            }
            product.paymentAvailable = productJson.getBoolean("payment_available");
            product.deliveryAvailable = productJson.getBoolean("delivery_available");
            product.canBuy = productJson.getBoolean("can_buy");
            // The explicit null default keeps a suggestId that was null when saved as null rather
            // than an empty string.
            product.suggestId = productJson.optString("suggestId", null);
            product.isArchived = productJson.getBoolean("is_archived");
            product.isBlocked = productJson.getBoolean("is_blocked");
        } catch (JSONException e) {
            return null;
        }
        return product;
    }

    /**
     * Returns null when either coordinate is missing or is not a number. The other location keys
     * are optional and default to false or an empty string.
     */
    private static ExtendedLocation restoreLocation(JSONObject productJson) {
        ExtendedLocation result;
        try {
            result = new ExtendedLocation();
            result.lat = productJson.getDouble("location_lat");
            result.lng = productJson.getDouble("location_lng");
            result.isMyLocation = productJson.optBoolean("location_isMy");
            result.description = productJson.optString("location_description");
            result.shortDescription = productJson.optString("location_short_description");
        } catch (JSONException e) {
            return null;
        }
        return result;
    }

    /**
     * Writes the shape that parseProductFromJSON reads. shortUrl, deliveryCategory, attributes and
     * promotions are not stored, so a restored product has them at their defaults. Any
     * JSONException gives null; for example, put rejects a NaN or infinite double, so a NaN cost
     * makes save store an empty string.
     */
    private JSONObject convertProductToSpJSON(){
        JSONObject productJson;
        try {
            Gson gson = new Gson();
            productJson = new JSONObject();
            productJson.put("isRealId", isRealId);
            productJson.put("id", id);
            productJson.put("header", header);
            productJson.put("cost", cost);
            productJson.put("description", description);
            // Stored as a string holding Gson output rather than as a nested object, which is why
            // the reader parses it again with Gson.
            productJson.put("category", gson.toJson(category));
            // Keys are written only for a non-null, non-empty location, so an empty location
            // restores as null.
            if(location != null && !location.isEmpty()) {
                productJson.put("location_lat", location.lat);
                productJson.put("location_lng", location.lng);
                productJson.put("location_isMy", location.isMyLocation);
                productJson.put("location_description", location.description);
                productJson.put("location_short_description", location.shortDescription);
            }

            JSONArray featureImagesJson = new JSONArray();
            for(FeatureImage feature : featureImages) {
                // Null entries are dropped instead of failing the whole conversion.
                if(feature == null) continue;
                JSONObject featureJson = new JSONObject();
                featureJson.put("network", feature.network);
                featureJson.put("link", feature.link);
                featureJson.put("id", feature.id);

                    featureJson.put("source", feature.getSource());

                featureImagesJson.put(featureJson);
            }
            productJson.put("featureImages", featureImagesJson);
            productJson.put("isSold", isSold);
            // Skipped when null, so the reader's optString then yields an empty string.
            if(oldDescription != null) {
                productJson.put("oldDescription", oldDescription);
            }
            productJson.put("isLocationChanged", isLocationChanged);
            productJson.put("status", status);
            productJson.put("delivery", gson.toJson(delivery));
            productJson.put("payment_available", paymentAvailable);
            productJson.put("delivery_available", deliveryAvailable);
            productJson.put("can_buy", canBuy);
            productJson.put("suggestId", suggestId);
            productJson.put("is_archived", isArchived);
            productJson.put("is_blocked", isBlocked);
        } catch (JSONException e) {
            return null;
        }
        return productJson;

    }

    /**
     * Reads the key that save writes and returns a new object or null; the fields of this instance
     * are not changed.
     */
    public Object restore(SharedPreferences sharedPreferences) {
        return parseProductFromJSON(sharedPreferences.getString("s_s_u_key" +PS_NAME, ""));
    }

    /**
     * Only puts the value; committing or applying the editor is left to the caller. A failed
     * conversion stores an empty string, which restore turns into null.
     */
    public void save(SharedPreferences.Editor editor){
        JSONObject productJson = convertProductToSpJSON();
        editor.putString( "s_s_u_key" + PS_NAME, productJson != null ? productJson.toString() : "");
    }

    public List<ProductAttribute> getProductAttributes() {
        return attributes;
    }

    /**
     * Returns a new list on each call, empty when attributes is null, so callers can change it
     * without touching this product's attributes.
     */
    public ArrayList<Attribute> getAsAttributes() {
        final ArrayList<Attribute> attributes = new ArrayList<>();
        if (this.attributes != null) {
            attributes.addAll(this.attributes);
        }
        return attributes;
    }

    public boolean isRealId() {
        return isRealId;
    }

    public void setAttributes(List<ProductAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout and must stay in step with the Parcel constructor.
        dest.writeInt(this.isRealId ? 1 : 0);
        dest.writeString(this.id);
        dest.writeString(this.header);
        dest.writeDouble(this.cost);
        dest.writeString(this.description);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.featureImages);
        dest.writeParcelable(this.category, flags);
        dest.writeInt(this.isSold ? 1 : 0);
        dest.writeString(this.oldDescription);
        dest.writeInt(this.isLocationChanged ? 1 : 0);
        dest.writeInt(this.status);
        dest.writeString(this.shortUrl);
        dest.writeTypedList(this.delivery);
        dest.writeInt(this.paymentAvailable ? 1 : 0);
        dest.writeInt(this.deliveryAvailable ? 1 : 0);
        dest.writeInt(this.canBuy ? 1 : 0);
        dest.writeString(this.suggestId);
        dest.writeInt(this.deliveryCategory ? 1 : 0);
        dest.writeTypedList(this.attributes);
        dest.writeTypedList(this.promotions);
        dest.writeInt(this.isArchived ? 1 : 0);
        dest.writeInt(this.isBlocked ? 1 : 0);
    }

    public ExtendedLocation getLocation(){
        return location;
    }

    public void setLocation(ExtendedLocation location){
        this.location = location;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getName() {
        return header;
    }

    public double getPrice() {
        return cost;
    }

    public void setProductId(String productId) {
        this.id = productId;
    }

    public void setNamae(String name) {
        this.header = name;
    }

    public void setPrice(double price) {
        this.cost = price;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    /**
     * Creates the list on demand, because featureImages can be null after unparcelling a list that
     * was written as null.
     */
    public void addImage(FeatureImage featureImage) {
        if(featureImages == null){
            featureImages = new ArrayList<>();
        }
        this.featureImages.add(featureImage);
    }

    public boolean isCanBuy() {
        return canBuy;
    }


    /**
     * A null delivery counts as invalid; otherwise the result comes from Delivery.isValidFields,
     * the same check getDeliveryPostJSON uses.
     */
    public boolean isValidDeliveryFields(Delivery delivery) {
        return delivery != null ? delivery.isValidFields() : false;
    }
    public boolean isDeliveryCategory() {
        return deliveryCategory;
    }

    public void setDeliveryCategory(boolean deliveryCategory) {
        this.deliveryCategory = deliveryCategory;
    }
}
