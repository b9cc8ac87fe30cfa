/*
 * Category model that Gson fills from JSON, that is written to the categories content-provider
 * table through getCv and save and read back through the Cursor constructor, and that travels
 * between Android components as a Parcelable. A chosen category path is held as a chain in which
 * each level's first subcategory is the next level. The chain helpers (getLastChildCategory,
 * setLastChildCategory, getMatchCategory, fromCollection) all walk subcategories.get(0). The
 * hasCilds flag is kept apart from the subcategories list, so the two can disagree, and each
 * method states which of them it reads.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Category;
import com.selmetec.youla.models.field.Field;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryEntity extends YBaseEntity implements Parcelable{
	public static final String EXTRA_KEY = "category_extra_25";
	public static final String USE_DEFAULT_EXTRA_KEY = "default_category_extra_25";
	public static final String CHILD_CATEGORY_KEY = "category_child_25";
	public static final int CHILD_COUNT_NOT_DEFINED = -1;
	@Expose
	@SerializedName(value = "id")
	private String id;
	@Expose
	@SerializedName(value = "title")
	private String title;
	@Expose
	@SerializedName(value = "slug")
	private String slug;

	@Expose
	@SerializedName(value = "icon")
    private Icon icon;

	@Expose
	@SerializedName(value = "subcategories")
	private List<CategoryEntity> subcategories;
	/**
	 * Set from JSON-free sources only: the copy, parcel and cursor constructors, setHasCildsValue
	 * and addChild. It can be true while subcategories is null, for example for a row read from
	 * the database.
	 */
	private boolean hasCilds;
	private String localParentId;
	@Expose
	@SerializedName(value = "order")
	private int order;
	@Expose
	@SerializedName(value = "level_order")
	private int levelOrder;
	@Expose
	@SerializedName(value = "payment_available")
	private boolean paymentAvailable;
	@Expose
	@SerializedName(value = "exclude_presentations")
	private int excludePresentations;
	@Expose
	@SerializedName(value = "new_label")
	private boolean newLabel;
	@Expose
	@SerializedName(value = "slug_seo")
	private String slugSeo;

	@Expose
	@SerializedName(value = "distance_default")
	private long distanceDefault;

	@SerializedName(value = "is_fake_category")
	private boolean isFake;

	/**
	 * Only the Cursor constructor and setChildCount set this; it is not parcelled or copied.
	 */
	private int childCount;
    private boolean hasGroup;

    private List<String> customChild;
    private List<Field> fields;

	/**
	 * Placeholder for "no category", used as the no-match result of getMatchCategory and getNext;
	 * id and slug stay null and the distance is set to 50000.
	 */
	public static CategoryEntity fakeInstance(){
		CategoryEntity category = new CategoryEntity();
		category.isFake = true;
		category.distanceDefault = 50_000L;
		return category;
	}

	public CategoryEntity() {}

	public CategoryEntity copy() {
	    return new CategoryEntity(this);
    }

	/**
	 * Copies field by field, but subcategories and customChild are the same list objects as the
	 * source's. A child added to one is therefore seen by the other unless the list field is
	 * reassigned, as getRootCategory does.
	 */
	protected CategoryEntity(CategoryEntity category){
        this.id = category.getId();
        this.localParentId = category.getParentId();
        this.title = category.getName();
        this.slug = category.getSlug();
        this.icon = category.getIcon();
        this.hasCilds = category.hasChilds();
        this.subcategories = category.getSubcategories();
        this.order = category.getOrder();
        this.levelOrder = category.getLevelOrder();
        this.paymentAvailable = category.isPaymentAvailable();
        this.excludePresentations = category.getExcludePresentationsMask();
        this.newLabel = category.isNewLabel();
        this.slugSeo = category.getSlugSeo();
        this.distanceDefault = category.getDistanceDefault();
        this.isFake = category.isDefault();
        this.hasGroup = category.hasGroup;
        this.customChild = category.customChild;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; any change to one must be
     * mirrored in the other. The icon is rebuilt from the URL string, so it is never null after
     * unparcelling.
     */
    protected CategoryEntity(Parcel in) {
        id = in.readString();
        localParentId = in.readString();
        title = in.readString();
        slug = in.readString();
        icon = new Icon(in.readString());
        hasCilds = in.readInt() != 0;
        subcategories = in.createTypedArrayList(CREATOR);
        order = in.readInt();
        levelOrder = in.readInt();
        paymentAvailable = in.readInt() != 0;
        excludePresentations = in.readInt();
        newLabel = in.readInt() != 0;
        slugSeo = in.readString();
        distanceDefault = in.readLong();
        isFake = in.readInt() != 0;
        hasGroup = in.readInt() != 0;
        customChild = in.createStringArrayList();
    }

    public int getExcludePresentationsMask() {
		return excludePresentations;
	}

	public void setExcludePresentationsMask(int excludePresentationsMask) {
		this.excludePresentations = excludePresentationsMask;
	}

	public String getName() {
		return title;
	}

	public String getSlug() {
		return slug;
	}

	public String getSlugSeo() {
		return slugSeo;
	}

	public String getIconUrl() {
		return icon != null ? icon.getAnd() : "";
	}

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getParentId() {
		return localParentId;
	}

	public long getDistanceDefault() {
		return distanceDefault;
	}

	public void setDistanceDefault(long distanceDefault) {
		this.distanceDefault = distanceDefault;
	}

    public List<String> getCustomChild() {
        return customChild;
    }

    public void setCustomChild(List<String> customChild) {
        this.customChild = customChild;
    }

	@Override
	public String getId() {
		return id;
	}

	public int getLevelOrder() {
		return levelOrder;
	}

	@Override
	public Uri getUri() {
		return YContentProvider.buildUri(Category.URI.CATEGORIES.toString());
	}

	/**
	 * position becomes local_order, and has_childs is taken from the real subcategories list
	 * rather than the hasCilds flag.
	 */
	@Override
	public ContentValues getCv(Integer position) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("name", title);
		cv.put("slug", slug);
		cv.put("icon_url", getIconUrl());
		cv.put("local_order", position);
		cv.put("payment_available", paymentAvailable);
		cv.put("level_order", levelOrder);
		cv.put("has_childs", childsCollectionNotEmpty());
		cv.put("exclude_presentations", excludePresentations);
		cv.put("new_label", newLabel);
		cv.put("slug_seo", slugSeo);
		cv.put("distance_default", distanceDefault);
		cv.put("is_fake_category", isFake);
		return cv;
	}

	@Override
	public String save(ContentResolver cr, Integer position, String... params) {
		// params must hold at least one value, the parent id, or this line throws.
		String parend_id = params[0];
		// local_order is taken from the order field; the position argument is not used for it.
		ContentValues cv = getCv(order);
		if (TextUtils.isEmpty(parend_id)) {
			// An empty or null parent id is stored as SQL NULL, which isTopLevel and hasParent
			// read back as a root.
			cv.putNull("parent_id");
		} else {
			cv.put("parent_id", parend_id);
		}
		cr.insert(
				getUri(), 
				cv);
		
		// This goes by the actual list, not by the hasChilds flag.
		if (childsCollectionNotEmpty()) {
			// Saves children depth first after their parent row, passing this id as each child's
			// parent, so the whole subtree is inserted by one call on the root.
			for (int i = 0; i < subcategories.size(); i++) {
				subcategories.get(i).save(cr, i, getId());
			}
		}
		return getId();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(localParentId);
		dest.writeString(title);
		dest.writeString(slug);
		// Only the icon URL is parcelled; a null icon is written as "" by getIconUrl.
		dest.writeString(getIconUrl());
		dest.writeInt(hasCilds ? 1 : 0);
		// A null list is written as null and comes back as null from createTypedArrayList.
		dest.writeTypedList(subcategories);
		dest.writeInt(order);
		dest.writeInt(levelOrder);
		dest.writeInt(paymentAvailable ? 1 : 0);
		dest.writeInt(excludePresentations);
		dest.writeInt(newLabel ? 1 : 0);
		dest.writeString(slugSeo);
		dest.writeLong(distanceDefault);
		dest.writeInt(isFake ? 1 : 0);
		dest.writeInt(hasGroup ? 1 : 0);
		dest.writeStringList(customChild);
	}

	public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
		@Override
		public CategoryEntity createFromParcel(Parcel in) {
			return new CategoryEntity(in);
		}

		@Override
		public CategoryEntity[] newArray(int size) {
			return new CategoryEntity[size];
		}
	};

	public List<CategoryEntity> getSubcategories() {
		return subcategories;
	}

	/**
	 * Reads the hasCilds flag of the deepest category in the first-child chain, not its list: a
	 * leaf flagged as having children is not yet postable.
	 */
	public boolean readyToPost(){
		return !getLastChildCategory().hasChilds();
	}

	public boolean childsCollectionNotEmpty(){
		return subcategories != null && subcategories.size() > 0;
	}
	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}
	public int getChildCount() {
		return childCount;
	}


	/**
	 * Найти самую глубокую вложенность категорий и присвоить ей вложенность из другой категории
	 * @param categoryForReplace
	 */
	public void setLastChildCategory(CategoryEntity categoryForReplace){
		//От текущей категории опускаемся вниз
		if (this.hasSubcategories()){
			this.getFirstSubcategory().setLastChildCategory(categoryForReplace);
		}else{
			//Если дошли до самого низшего элемента и там мы должны быть равны , то значит сошлись
			if (!getId().equals(categoryForReplace.getId())) {
				//Присвоить выбранной категории вложенные категории
				this.subcategories = new ArrayList<CategoryEntity>();
				this.subcategories.add(categoryForReplace);
			}
		}
	}

	/**
	 * Returns the parent of the leaf, for example B for the chain A→B→C, or this when there are no
	 * subcategories.
	 */
	public CategoryEntity getLastCategoryWithChilds() {
		return hasSubcategories() && getFirstSubcategory().hasSubcategories() ?
				getFirstSubcategory().getLastCategoryWithChilds() : this;
	}

	/**
	 * Prefers the deepest non-empty icon URL. For A("a")→B("")→C("") the empty URLs of C and B are
	 * skipped and "a" is returned.
	 */
	public String getLastIconUrl(){
		String url = getIconUrl();
		if (hasSubcategories()) {
			String lastUrl = getFirstSubcategory().getLastIconUrl();
			if (!TextUtils.isEmpty(lastUrl)) url = lastUrl;
		}

		return url;
	}

	public @NonNull CategoryEntity getLastChildCategory(){
		return hasSubcategories() ? getFirstSubcategory().getLastChildCategory() : this;
	}

	/**
	 * Unlike getLastChildCategory, falls back to this, not to the nearest real ancestor, when the
	 * leaf is a fake category: A→B→fake gives A.
	 */
	public CategoryEntity getLastNotDefaultChildCategory(){
		return hasSubcategories() && !getFirstSubcategory().getLastChildCategory().isDefault()
				? getFirstSubcategory().getLastChildCategory() : this;
	}

	public boolean hasSubcategories(){
		return subcategories != null && subcategories.size() > 0;
	}

	public void setHasCildsValue(boolean hasCilds) {
		this.hasCilds = hasCilds;
	}

	public boolean hasChilds() {
		return hasCilds;
	}

	public boolean isHasGroup() {
		return hasGroup;
	}

	public void setHasGroup(boolean hasGroup) {
		this.hasGroup = hasGroup;
	}

	public CategoryEntity getFirstSubcategory() {
		// Throws on a null or empty list; callers check hasSubcategories first.
		return subcategories.get(0);
	}

	public Boolean isHasChildsIds(){
		return customChild != null && !customChild.isEmpty();
	}

	public String getFirstChild(){
		// Throws on a null or empty customChild list; check isHasChildsIds first.
		return customChild.get(0);
	}

	public CategoryEntity getRootCategory() {
		// Reassigning the field on the copy detaches it from the shared list, so the original
		// keeps its children.
		CategoryEntity category = copy();
		category.subcategories = null;
		return category;
	}

	public CategoryEntity getRootCategory(boolean isSingle) {
		CategoryEntity category = copy();
		category.subcategories = null;
		if (isSingle) {
			// Needs at least one subcategory when isSingle is true. The result is a two-level
			// chain whose child has no children of its own, and addChild also sets hasCilds.
			category.addChild(this.getFirstSubcategory().getRootCategory());
		}
		return category;
	}

	public boolean isDefault() {
		return isFake;
	}

	public void setDefault(boolean aDefault) {
		isFake = aDefault;
	}

	/**
	 * Walks the first-child chain comparing slugs with destination. Example: auto→cars→sedan
	 * against slug "cars" returns a copy of cars that still shares its list holding sedan. An
	 * empty slug at any level, or no match, yields a fake instance, never null.
	 */
	public CategoryEntity getMatchCategory(CategoryEntity destination){
		CategoryEntity target = fakeInstance();
		if (!TextUtils.isEmpty(slug)) {
			if (slug.equals(destination.getSlug())) {
				target = copy();
			} else if(subcategories != null && subcategories.size() > 0){
				CategoryEntity category = subcategories.get(0);
				if (category != null) {
					target = category.getMatchCategory(destination);
				}
			}
		}

		return target;
	}

	public CategoryEntity getNext(){
		CategoryEntity category = fakeInstance();
		if (subcategories != null && !subcategories.isEmpty()) {
			category = subcategories.get(0);
		}
		return category;
	}

	public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
		this.order = order;
	}

	public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setName(String name) {
        this.title = name;
    }

    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }

    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    /**
     * Keeps the field with the category, in the order added.
     */
    public void addField(Field field) {
        if (fields == null) {
            fields = new ArrayList<>();
        }
        fields.add(field);
    }

    public void addChild(CategoryEntity subCategory) {
		if (subCategory != null) {
			if (subcategories == null) {
				subcategories = new ArrayList<>();
			}
			subcategories.add(subCategory);
			hasCilds = true;
		}
    }

	public boolean hasParent() {
		return !TextUtils.isEmpty(localParentId);
	}

    public void setLocalParentId(String localParentId) {
        this.localParentId = localParentId;
    }

	/**
	 * Builds a chain with the last element as root: for [A, B, C] it starts with C, then hangs B
	 * under C's leaf and A under B's leaf, giving C→B→A. The passed entities are changed in place.
	 * An element whose id equals the current leaf's id is not attached. Null or empty input gives
	 * null.
	 */
	public static CategoryEntity fromCollection(List<CategoryEntity> categories) {
		CategoryEntity category = null;
		if (categories != null && !categories.isEmpty()) {
			for (int i = categories.size() - 1; i >= 0; i--) {
				if (category == null) {
					category = categories.get(i);
				} else {
					category.setLastChildCategory(categories.get(i));
				}
			}
		}
		return category;
	}

	public boolean isShowPayment() {
		return paymentAvailable;
	}

	public boolean isNewLabel() {
		return newLabel;
	}

	public void setNewLabel(boolean newLabel) {
		this.newLabel = newLabel;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the leaf of the chain only when this has subcategories and that leaf is not fake;
	 * otherwise null, including when this itself is the leaf.
	 */
	public CategoryEntity getNotDefaultSubcategory() {
		CategoryEntity category = getLastChildCategory();
		if (hasSubcategories() && !category.isDefault()) {
			return category;
		}

		return null;
	}

	/**
	 * Differs from fakeInstance: id and slug are empty strings rather than null, and
	 * distanceDefault stays 0.
	 */
	public static CategoryEntity createDefaultCategory() {
		CategoryEntity category = new CategoryEntity();
		category.isFake = true;
		category.id = "";
		category.slug = "";
		return category;
	}

	public boolean isTopLevel() {
		return TextUtils.isEmpty(getParentId());
	}

	public int getSubcategoriesCount() {
		return subcategories != null ? subcategories.size() : 0;
	}

	/**
	 * Reads the columns that getCv and save write. subcategories stays null, so hasSubcategories
	 * is false even when has_childs is set.
	 */
	public CategoryEntity(Cursor cursor) {
		id = cursor.getString(cursor.getColumnIndex("id"));
		title = cursor.getString(cursor.getColumnIndex("name"));
		slug = cursor.getString(cursor.getColumnIndex("slug"));
		icon = new Icon(cursor.getString(cursor.getColumnIndex("icon_url")));
		hasCilds = cursor.getInt(cursor.getColumnIndex("has_childs")) != 0;
		localParentId = cursor.getString(cursor.getColumnIndex("parent_id"));
		// -1 marks the child count as not yet known, distinct from a real count of 0.
		childCount = CHILD_COUNT_NOT_DEFINED;
		order = cursor.getInt(cursor.getColumnIndex("local_order"));
		levelOrder = cursor.getInt(cursor.getColumnIndex("level_order"));
		paymentAvailable = cursor.getInt(cursor.getColumnIndex("payment_available")) != 0;
		excludePresentations = cursor.getInt(cursor.getColumnIndex("exclude_presentations"));
		newLabel = cursor.getInt(cursor.getColumnIndex("new_label")) != 0;
		slugSeo = cursor.getString(cursor.getColumnIndex("slug_seo"));
		distanceDefault = cursor.getLong(cursor.getColumnIndex("distance_default"));
		isFake = cursor.getInt(cursor.getColumnIndex("is_fake_category")) != 0;
	}
}
