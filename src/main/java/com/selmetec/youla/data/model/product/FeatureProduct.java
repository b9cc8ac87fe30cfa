/*
 * Holds an editable product listing and moves it between four forms: a copy built from a
 * ProductEntity, a JSON string kept in SharedPreferences, a JSON request body, and an Android
 * Parcel. save writes the preferences form through convertProductToSpJSON, and restore reads it
 * back through parseProductFromJSON and restoreLocation, both under the key KEY_PREF + PS_NAME.
 * toJson builds the request body and pulls in getDeliveryPostJSON and ProductAttribute.toJson for
 * the nested parts. writeToParcel and the private Parcel constructor must handle the fields in
 * exactly the same order.
 */
package com.selmetec.youla.data.model.product;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.field.FieldEntity;
import com.selmetec.youla.data.model.filters.SalaryType;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//TODO delete this model
@Deprecated
public final class FeatureProduct implements Parcelable {

	public static final String EXTRA_KEY = "product_extra_key";
	public static final String PS_NAME = "current_product";
	
	public String id;
	public boolean isRealId = false;
	public String header;
	public double cost;
	public String description;
	public ExtendedLocation location;
	public List<FeatureImage> featureImages;
	public Category category;
	public boolean isSold = false;
	public String oldDescription;
	public boolean isLocationChanged;
	public boolean isArchived;
	public boolean isBlocked;
	public boolean paymentAvailable;
	public boolean deliveryAvailable;
	public boolean canBuy;
	public String suggestId;
	public int status;
	/**
	 * Defaults to the month salary type until fromProductEntity, a parse or a Parcel overwrites
	 * it.
	 */
	public int salaryType = SalaryType.MONTH.getTypeInt();

	public String getShortUrl() {
		return shortUrl;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	private String shortUrl;
	public List<Delivery> delivery;
	public List<PromotionEntity> promotions;

	/**
	 * Gates getDeliveryPostJSON: while false, the delivery array it returns stays empty. Travels
	 * in Parcels but is not written to the preferences JSON.
	 */
	private boolean deliveryCategory;

	/**
	 * Joined with PS_NAME to form the single preferences key that save writes and restore reads.
	 */
	String KEY_PREF = "s_s_u_key";

	/**
	 * Carried by fromProductEntity, Parcels and toJson, but not written to the preferences JSON,
	 * so a save and restore cycle leaves it null.
	 */
	private List<ProductAttribute> attributes;

	/**
	 * Builds the preferences form that parseProductFromJSON reads back; each key here must match a
	 * key read there. shortUrl, promotions, attributes and deliveryCategory are not stored. Any
	 * JSONException makes the whole result null, and save then stores an empty string.
	 */
	private JSONObject convertProductToSpJSON() {
		JSONObject jo = new JSONObject();
		try {
			Gson gson = new Gson();

			jo.put("isRealId", isRealId);
			jo.put("id", id);
			jo.put("header", header);
			jo.put("cost", cost);
			jo.put("description", description);
			// Category and delivery go in as Gson JSON strings nested inside this object, so the
			// parser decodes them with Gson and a TypeToken rather than with org.json.
			jo.put("category", gson.toJson(category));

			// Location keys are written only for a non-empty location; when they are absent,
			// getDouble fails in restoreLocation and the restored location is null.
			if (location != null && !location.isEmpty()) {
				jo.put("location_lat",
						location.lat);
				jo.put("location_lng",
						location.lng);
				jo.put("location_isMy",
						location.isMyLocation);
				jo.put("location_description",
						location.description);
				jo.put("location_short_description",
						location.shortDescription);
			}

			JSONArray images = new JSONArray();
			for (FeatureImage featureImage : featureImages) {
				if (featureImage != null) {
					JSONObject imageJo = new JSONObject();
					imageJo.put("network", featureImage.network);
					imageJo.put("link", featureImage.link);
					imageJo.put("id", featureImage.id);
					imageJo.put("source", featureImage.getSource());
					images.put(imageJo);
				}
			}
			jo.put("featureImages", images);

			jo.put("isSold", isSold);
			if (oldDescription != null)
				jo.put("oldDescription", oldDescription);
			jo.put("isLocationChanged", isLocationChanged);
			jo.put("status", status);
			jo.put("delivery", gson.toJson(delivery));
			jo.put("payment_available", paymentAvailable);
			jo.put("delivery_available", deliveryAvailable);
			jo.put("can_buy", canBuy);
			// org.json drops a key whose value is null, so a null suggestId is left out and reads
			// back as null through optString with a null default.
			jo.put("suggestId", suggestId);
			jo.put("is_archived", isArchived);
			jo.put("is_blocked", isBlocked);
			jo.put("salary_type", salaryType);

		} catch (JSONException e) {
			return null;
		}
		return jo;
	}

	/**
	 * Create product feature entity from product entity
	 *
	 * @param productEntity origin object
	 * @return feature product entity
	 */
	public static FeatureProduct fromProductEntity(ProductEntity productEntity) {
		// Marks the copy as having a real id and copies selected entity fields; shortUrl,
		// suggestId, status and the payment and purchase flags keep their defaults.
		FeatureProduct currentProduct = new FeatureProduct();
		currentProduct.isRealId = true;
		currentProduct.setProductId(productEntity.getId());
		currentProduct.setPrice(productEntity.getPrice());
		currentProduct.description = productEntity.getDescription();
		currentProduct.setNamae(productEntity.getName());
		currentProduct.setLocation(productEntity.getLocation());
		currentProduct.isSold = productEntity.isSold();
		currentProduct.featureImages = productEntity.getImageList();
		currentProduct.category = productEntity.getRootCategory();
		currentProduct.deliveryAvailable = productEntity.isDeliveryAvailable();
		currentProduct.promotions = productEntity.getPromotions();

		// Attributes go into a fresh list, so adding to or removing from this product's list does
		// not change the entity's list; the attribute objects themselves are shared.
		currentProduct.setAttributes(new ArrayList<>());
		if (productEntity.getAttributes() != null) {
			currentProduct.getAttributes().addAll(productEntity.getAttributes());
		}
		currentProduct.isArchived = productEntity.isArchived();
		currentProduct.isBlocked = productEntity.isBlocked();
		currentProduct.salaryType = productEntity.getSalaryType();
		currentProduct.delivery = productEntity.getDelivery();

		return currentProduct;
	}

	public FeatureProduct() {
		featureImages = new ArrayList<FeatureImage>();
	}

	/**
	 * Recreates the list if it was set to null, for example by a Parcel or entity that carried
	 * none.
	 */
	public void addImage(FeatureImage img) {
		if (featureImages == null)
			featureImages = new ArrayList<FeatureImage>();
		featureImages.add(img);
	}

	public ExtendedLocation getLocation() {
		return location;
	}

	public void setLocation(ExtendedLocation location) {
		this.location = location;
	}

	public void setProductId(String id) {
		this.id = id;
	}

	public void setNamae(String name) {
		header = name;
	}

	public String getName() {
		return header;
	}

	public void setPrice(double price) {
		this.cost = price;
	}

	public double getPrice() {
		return cost;
	}

	public boolean isRealId() {
		return isRealId;
	}

    /**
     * Returns a new list typed as Attribute that contains the product's attributes, or an empty
     * list when they are null; changes to it do not reach the stored list.
     */
    public ArrayList<Attribute> getAsAttributes() {
		ArrayList<Attribute> attributes = new ArrayList<>();
        if (this.attributes != null) {
			attributes.addAll(this.attributes);
		}
        return attributes;
    }

	/**
	 * Returns an empty array unless deliveryCategory is set, delivery is non-empty and the first
	 * Delivery passes isValidFields; only that first entry is sent. For example, fields a="x" and
	 * b=null give [{"type":"bb_pickup","fields":[{"slug":"a","input_value":"x"}]}].
	 */
	public JSONArray getDeliveryPostJSON() throws Exception {
		JSONArray jsonArray = new JSONArray();

		if (delivery != null && delivery.size() > 0 && deliveryCategory) {
			Delivery d = delivery.get(0);
			if (d.isValidFields()) {
				JSONObject dJo = new JSONObject();
				dJo.put("type", "bb_pickup");

				List<FieldEntity> fields = d.getFields();
				JSONArray fJA = new JSONArray();
				if (fields != null) {
					for (FieldEntity fieldEntity : fields) {
						// Fields with a null value are skipped, not sent with an empty
						// input_value.
						if (fieldEntity.getValue() != null) {
							JSONObject field = new JSONObject();
							field.put("slug",
									fieldEntity.getSlug());
							field.put("input_value",
									fieldEntity.getValue());
							fJA.put(field);
						}
					}
				}
				dJo.put("fields", fJA);

				jsonArray.put(dJo);
			}
		}

		return jsonArray;
	}

	/**
	 * Builds the request body. With noMoskvaFix true, only images that have network set and a
	 * non-empty link contribute their ids; with false, every image id is added.
	 */
	public JSONObject toJson(boolean noMoskvaFix) throws Exception {
		JSONObject jo = new JSONObject();

		jo.put("name", header);
		jo.put("description", description);
		jo.put("price", cost);
		// The second argument, from isFullLocationPriority, is true for vacancy or property
		// categories.
		jo.put("location",
				ExtendedLocationKt.toJson(location, isFullLocationPriority()));

		JSONArray images = new JSONArray();
		for (FeatureImage featureImage : featureImages) {
			if (noMoskvaFix) {
				if (featureImage != null && featureImage.network
						&& !TextUtils.isEmpty(featureImage.getLink())) {
					images.put(featureImage.id);
				}
			} else {
				images.put(featureImage.id);
			}
		}

		jo.put("images", images);
		// Always sent as false, whatever isSold holds.
		jo.put("is_sold", false);
		if (category != null) {
			// Category and subcategory are both taken from the category chain: the deepest level
			// that still has children, and the deepest child.
			jo.put("category", category.getLastCategoryWithChilds().id);
			jo.put("subcategory", category.getLastChildCategory().id);
		}

		// The key is added whenever delivery is non-empty, even when getDeliveryPostJSON returns
		// an empty array.
		if (delivery != null && delivery.size() > 0) {
			jo.put("delivery", getDeliveryPostJSON());
		}

		if (!TypeFormatter.isEmpty(suggestId)) {
			jo.put("suggest_id", suggestId);
		}

		if (attributes != null && attributes.size() > 0) {
			jo.put("attributes", ProductAttribute.toJson(attributes));
		}
		jo.put("salary_type", salaryType);

		return jo;
	}

	/**
	 * True when the deepest category with children is a vacancy category or the root slug is a
	 * property category; false with no category.
	 */
	private boolean isFullLocationPriority() {
		return category != null
				&& (CategoryUtils.isVacancyCategory(category.getLastCategoryWithChilds().id)
					|| CategoryUtils.isPropertyCategory(category.slug));
	}

	/**
	 * A null delivery counts as invalid; otherwise the Delivery's own check decides.
	 */
	public boolean isValidDeliveryFields(Delivery delivery) {
		if (delivery != null) {
			return delivery.isValidFields();
		} else {
			return false;
		}
	}

	/**
	 * Reverses convertProductToSpJSON. Keys read with get-style methods (isLocationChanged,
	 * status, the payment, delivery and purchase flags, is_archived, is_blocked, salary_type,
	 * image source) must be present, or the JSONException makes the whole result null. An empty or
	 * malformed string also gives null.
	 */
	public static com.selmetec.youla.data.model.product.FeatureProduct parseProductFromJSON(
			String jsonProduct) {
		com.selmetec.youla.data.model.product.FeatureProduct result;
		try {
			Gson gson = new Gson();

			JSONObject jo = new JSONObject(jsonProduct);
			result = new com.selmetec.youla.data.model.product.FeatureProduct();
			result.isRealId = jo.optBoolean("isRealId");
			// optString returns an empty string for an absent key, so a product saved with a null
			// id restores with "" rather than null.
			result.setProductId(jo.optString("id"));
			result.setNamae(jo.optString("header"));
			result.setPrice(jo.optDouble("cost"));
			result.description = jo.optString("description");

			String categoryJson = jo.optString("category", null);
			if (categoryJson != null) {
				Type type = new TypeToken<Category>(){}.getType();
				result.category = gson.fromJson(categoryJson, type);
			}

			// Location is restored separately and becomes null when the saved object has no
			// coordinates.
			result.setLocation(restoreLocation(jo));
			JSONArray images = jo.optJSONArray("featureImages");
			for (int i = 0; i < images.length(); i++) {
				JSONObject image = images.optJSONObject(i);
				FeatureImage fi = new FeatureImage();
				fi.network = image.optBoolean("network");
				fi.link = image.optString("link");
				fi.id = image.optString("id");
				fi.setSource(image.getInt("source"));
				result.addImage(fi);
			}
			result.isSold = jo.optBoolean("isSold");
			result.oldDescription = jo.optString("oldDescription");
			result.isLocationChanged = jo.getBoolean("isLocationChanged");
			result.status = jo.getInt("status");
			String deliveryArray = jo.optString("delivery", null);
			if (deliveryArray != null) {
				Type type = new TypeToken<List<com.selmetec.youla.data.model.delivery.Delivery>>(){}.getType();
				result.delivery = gson.fromJson(deliveryArray, type);
			}
			result.paymentAvailable = jo.getBoolean("payment_available");
			result.deliveryAvailable = jo.getBoolean("delivery_available");
			result.canBuy = jo.getBoolean("can_buy");

			result.suggestId = jo.optString("suggestId", null);
			result.isArchived = jo.getBoolean("is_archived");
			result.isBlocked = jo.getBoolean("is_blocked");
			result.salaryType = jo.getInt("salary_type");
		} catch (JSONException e) {
			return null;
		}
		return result;
	}

	/**
	 * Needs both location_lat and location_lng; if either is missing or not numeric, the result is
	 * null rather than a location at 0,0.
	 */
	private static ExtendedLocation restoreLocation(
			JSONObject jsonObject) {
		ExtendedLocation result = null;
		try {
			result = new ExtendedLocation();
			result.lat = jsonObject.getDouble("location_lat");
			result.lng = jsonObject.getDouble("location_lng");
			result.isMyLocation = jsonObject.optBoolean("location_isMy");
			result.description = jsonObject.optString("location_description");
			result.shortDescription = jsonObject.optString("location_short_description");
		} catch (JSONException e) {
			result = null;
		}
		return result;
	}

    public void setAttributes(List<ProductAttribute> attributes) {
        this.attributes = attributes;
    }

	/**
	 * Stores an empty string when conversion fails; restore then parses that and returns null.
	 */
	public void save(SharedPreferences.Editor prefs) {
		JSONObject productJson = convertProductToSpJSON();
		prefs.putString(KEY_PREF + PS_NAME,
				productJson != null ? productJson.toString() : "");
	}

	/**
	 * Returns the parsed product, or null when nothing valid is stored under the key.
	 */
	public Object restore(SharedPreferences prefs) {
		return parseProductFromJSON(prefs.getString(KEY_PREF + PS_NAME, ""));
	}

	public boolean isCanBuy() {
		return canBuy;
	}

	public boolean isDeliveryCategory() {
		return deliveryCategory;
	}

	public void setDeliveryCategory(boolean deliveryCategory) {
		this.deliveryCategory = deliveryCategory;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		// Booleans are written as 1 or 0, and the constructor below treats any non-zero int as
		// true.
		dest.writeInt(isRealId ? 1 : 0);
		dest.writeString(id);
		dest.writeString(header);
		dest.writeDouble(cost);
		dest.writeString(description);
		dest.writeParcelable(location, i);
		dest.writeTypedList(featureImages);
		dest.writeParcelable(category, i);
		dest.writeInt(isSold ? 1 : 0);
		dest.writeString(oldDescription);
		dest.writeInt(isLocationChanged ? 1 : 0);
		dest.writeInt(status);
		dest.writeString(shortUrl);
		dest.writeTypedList(delivery);
		dest.writeInt(paymentAvailable ? 1 : 0);
		dest.writeInt(deliveryAvailable ? 1 : 0);
		dest.writeInt(canBuy ? 1 : 0);
		dest.writeString(suggestId);
		dest.writeInt(deliveryCategory ? 1 : 0);
		dest.writeTypedList(attributes);
		dest.writeTypedList(promotions);
		dest.writeInt(isArchived ? 1 : 0);
		dest.writeInt(isBlocked ? 1 : 0);
		dest.writeInt(salaryType);
	}

	public static final Creator<FeatureProduct> CREATOR = new Creator<FeatureProduct>() {
		public FeatureProduct createFromParcel(Parcel source) {
			return new FeatureProduct(source);
		}

		public FeatureProduct[] newArray(int size) {
			return new FeatureProduct[size];
		}
	};

	/**
	 * Reads fields in the exact order writeToParcel writes them; inserting or reordering a field
	 * on one side only shifts every later read.
	 */
	private FeatureProduct(Parcel parcel) {
		isRealId = parcel.readInt() != 0;
		id = parcel.readString();
		header = parcel.readString();
		cost = parcel.readDouble();
		description = parcel.readString();
		location = parcel.readParcelable(ExtendedLocation.class.getClassLoader());
		featureImages = parcel.createTypedArrayList(FeatureImage.CREATOR);
		category = parcel.readParcelable(Category.class.getClassLoader());
		isSold = parcel.readInt() != 0;
		oldDescription = parcel.readString();
		isLocationChanged = parcel.readInt() != 0;
		status = parcel.readInt();
		shortUrl = parcel.readString();
		delivery = parcel.createTypedArrayList(Delivery.CREATOR);
		paymentAvailable = parcel.readInt() != 0;
		deliveryAvailable = parcel.readInt() != 0;
		canBuy = parcel.readInt() != 0;
		suggestId = parcel.readString();
		deliveryCategory = parcel.readInt() != 0;
		attributes = parcel.createTypedArrayList(ProductAttribute.CREATOR);
		promotions = parcel.createTypedArrayList(PromotionEntity.CREATOR);
		isArchived = parcel.readInt() != 0;
		isBlocked = parcel.readInt() != 0;
		salaryType = parcel.readInt();
	}

	public List<ProductAttribute> getAttributes() {
		return attributes;
	}

	/**
	 * Returns the same list object as getAttributes, not a copy.
	 */
	public List<ProductAttribute> getProductAttributes() {
		return attributes;
	}
}
