/*
 * Models one node of a category tree, where a category holds a subcategory child whose children
 * are additional fields, and each node carries an ordered list of selectable tags. Instances are
 * built from a Parcel, a database cursor row, a JSON object or another Field. They are written
 * back to Parcel and JSON under the same field keys, so the output of convertToJSON can be read
 * again by the JSON constructor. Child updates find their target by composite id and by
 * listPosition, so a child's listPosition must equal its index in the parent's child list.
 * Selected tags end up as request parameters or as product post JSON.
 */
package com.selmetec.youla.models.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.FieldTree;
import com.selmetec.youla.database.models.FieldValue;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.entity.Icon;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.save.SelfSavable;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Field implements Parcelable, SelfSavable<Field> {
    /**
     * Rebuilds a Field through the Parcel constructor, which reads the values in the exact order
     * writeToParcel writes them.
     */
    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
    public static final String INTENT_KEY = "intent_field_key";
    public static final String MULTISELECT_TYPE = "multiselect";
    public static final String SELECT_TYPE = "select";
    public static final String NUMERIC_TYPE = "numeric";
    public static final String FILTER_KEY = "field_filter_key";
    /**
     * isDefault treats a non-category field whose slug ends with this suffix as an unselected
     * placeholder, for example "cars-all_subcategory".
     */
    public static final String DEFAULT_SLUG_SUFFIX = "-all_subcategory";
    /**
     * Key under which convertToJSON nests child fields and from which the JSON constructor
     * rebuilds them recursively.
     */
    private static final String JSON_CHILD_LIST_KEY = "json_child_list_key";
    public static final String JSON_POSITION_KEY = "json_list_position_key";
    private static final String JSON_TAG_LIST_KEY = "json_tag_list_key";

    /**
     * Stands in for an empty category slug in equalsOtherField, so a category with no slug
     * compares equal to one whose slug is "all".
     */
    private static final String DEFAULT_CATEGORY_SLUG = "all";

    private String entityId;
    private String name;
    private String slug;
    private String description;
    private String imgUrl;
    private String type;
    private String selectionType;
    private String parentId;
    private int listPosition;
    private List<Tag> tagsList;
    private List<Field> childList;
    private boolean isFilterable;

    public Field() {
    }

    /**
     * Deep copy: children are copied recursively through this constructor and tags through the Tag
     * copy constructor, so the copy never shares list objects with the source. A null list in the
     * source becomes an empty list here.
     */
    public Field(Field item) {
        this.entityId = item.getEntityId();
        this.parentId = item.getParentId();
        this.name = item.getName();
        this.slug = item.getSlug();
        this.imgUrl = item.getIconUrl();
        this.description = item.getDescription();
        this.type = item.getType();
        this.selectionType = item.getSelectionType();
        this.listPosition = item.getListPosition();
        this.childList = initChildList(item.getChildList());
        this.tagsList = initTagList(item.getTagsList());
        this.isFilterable = item.isFilterable();
    }

    private List<Tag> initTagList(List<Tag> tagsList) {
        List<Tag> tags = new ArrayList<>();
        if(tagsList != null)
            for (Tag tag : tagsList) tags.add(new Tag(tag));
        return tags;
    }

    private List<Field> initChildList(List<Field> childList) {
        List<Field> children = new ArrayList<>();
        if(childList != null)
            for (Field child : childList) children.add(new Field(child));
        return children;
    }

    /**
     * Reads values in the same order as writeToParcel; changing one order without the other shifts
     * every later value.
     */
    public Field(Parcel in) {
        entityId = in.readString();
        parentId = in.readString();
        name = in.readString();
        slug = in.readString();
        imgUrl = in.readString();
        description = in.readString();
        type = in.readString();
        selectionType = in.readString();
        listPosition = in.readInt();
        // If writeToParcel was given a null list, createTypedArrayList returns null here, so the
        // lists may be null after unparceling.
        childList = in.createTypedArrayList(Field.CREATOR);
        tagsList = in.createTypedArrayList(Tag.CREATOR);
        isFilterable = in.readInt() > 0;
    }

    // When the flag is set, the row carries an "id" column and no description, selection type or filterable flag.
    public Field(Cursor cursor, boolean tagImageURI) {
        parentId = cursor.getString(cursor.getColumnIndex("parent_id"));
        entityId = cursor.getString(cursor.getColumnIndex(tagImageURI ? "id" : "entity_id"));
        imgUrl = cursor.getString(cursor.getColumnIndex(FieldValue.FIELDS.imageUrl));
        slug = cursor.getString(cursor.getColumnIndex("slug_id"));
        if (!tagImageURI) {
            description = cursor.getString(cursor.getColumnIndex("description"));
        }
        name = cursor.getString(cursor.getColumnIndex("name"));
        type = cursor.getString(cursor.getColumnIndex("type"));
        if (!tagImageURI) selectionType = cursor.getString(cursor.getColumnIndex("field_type"));
        // The position is taken from the cursor row, so the query's row order decides each field's
        // index among its siblings.
        listPosition = cursor.getPosition();
        if (!tagImageURI)
            isFilterable = cursor.getInt(cursor.getColumnIndex("is_filterable")) > 0;
    }

    /**
     * Each key is read only when present, so a missing key leaves its field null, 0 or false
     * rather than taking an opt default. Child entries are built recursively and null array
     * entries are skipped.
     */
    public Field(JSONObject field) {
        if (field.has("parent_id"))
            this.parentId = field.optString("parent_id");
        if (field.has("entity_id"))
            this.entityId = field.optString("entity_id");
        if (field.has(FieldValue.FIELDS.imageUrl))
            this.imgUrl = field.optString(FieldValue.FIELDS.imageUrl);
        if (field.has("slug_id"))
            this.slug = field.optString("slug_id");
        if (field.has("description"))
            this.description = field.optString("description");
        if (field.has("name"))
            this.name = field.optString("name");
        if (field.has("type"))
            this.type = field.optString("type");
        if (field.has("field_type"))
            this.selectionType = field.optString("field_type");
        if (field.has(Field.JSON_POSITION_KEY))
            this.listPosition = field.optInt(Field.JSON_POSITION_KEY);
        if (field.has(JSON_CHILD_LIST_KEY)) {
            JSONArray childArray = field.optJSONArray(JSON_CHILD_LIST_KEY);
            if (childArray != null)
                for (int i = 0; i < childArray.length(); i++)
                    if (childArray.opt(i) != null)
                        this.addChild(new Field(childArray.optJSONObject(i)));
        }
        if (field.has(JSON_TAG_LIST_KEY)) {
            JSONArray tagsArray = field.optJSONArray(JSON_TAG_LIST_KEY);
            if (tagsArray != null)
                for (int i = 0; i < tagsArray.length(); i++)
                    if (tagsArray.opt(i) != null)
                        this.addTag(new Tag(tagsArray.optJSONObject(i)));
        }
        if (field.has("is_filterable"))
            this.isFilterable = field.optBoolean("is_filterable");
    }

   /**
    * Looks up the first FieldTree row whose slug_id matches and builds it in the full-row form.
    * Returns null when the context or cursor is null or no row matches; the finally block closes
    * the cursor even on the early return.
    */
   public static Field loadFieldByAlias(Context context, String slug){
        if(context != null){
            Cursor cursor = context.getContentResolver().query(YContentProvider.buildUri(FieldTree.URI.listUri.toString()), null,
                    "slug_id =? ",
                    new String[]{slug}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst())
                        return new Field(cursor, false);
                } finally {
                    cursor.close();
                }
            }
        }
       return null;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Composite id used to link children to parents: entityId "12" with parentId "5" gives "12_5",
     * and with an empty parentId it gives "12". A child's parentId must equal its parent's
     * composite id for updateChild to find it.
     */
    public String getId() {
        return TextUtils.isEmpty(parentId) ? entityId : entityId + "_" + parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelectionType() {
        return selectionType;
    }

    /**
     * If this node is the field's direct parent, the child slot at field.listPosition is replaced.
     * Otherwise findChildAndUpdate recurses one level down and the updated child is written back
     * at its own position. An out-of-range position is logged to Crashlytics with both slugs and
     * swallowed, leaving the tree unchanged at that slot.
     */
    public void updateChild(Field field) {
        try {
            if (getId().equals(field.getParentId())) {
                if (this.childList != null)
                    this.childList.set(field.getListPosition(), field);
            } else {
                Field updated = findChildAndUpdate(field);
                if (updated != null && this.childList != null)
                    this.childList.set(updated.getListPosition(), updated);
            }
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.log(getSlug() + " -> " + field.getSlug());
            Crashlytics.logException(e);
        }
    }

    /**
     * Scans the direct children for the first one whose composite id equals the field's parentId
     * and lets it continue the update, which recurses further down. Returns null when no direct
     * child matches.
     */
    private Field findChildAndUpdate(Field field) {
        Field updatedField = null;
        for (int i = 0; i < this.childList.size(); i++) {
            if (this.childList.get(i).getId().equals(field.getParentId())) {
                updatedField = this.childList.get(i);
                updatedField.updateChild(field);
                break;
            }
        }
        return updatedField;
    }

    public List<Tag> getTagsList() {
        return tagsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entityId);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(imgUrl);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(selectionType);
        dest.writeInt(listPosition);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists survive parceling distinctly.
        dest.writeTypedList(childList);
        dest.writeTypedList(tagsList);
        dest.writeInt(isFilterable ? 1 : 0);
    }

    /**
     * org.json drops keys whose value is null, so null fields are left out and the JSON
     * constructor leaves them null. Children and tags are nested only when non-empty; on reading
     * back, an empty list is therefore left null.
     */
    public JSONObject convertToJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("entity_id", entityId);
        json.put("parent_id", parentId);
        json.put("name", name);
        json.put("slug_id", slug);
        json.put(FieldValue.FIELDS.imageUrl, imgUrl);
        json.put("description", description);
        json.put("type", type);
        json.put("field_type", selectionType);
        json.put(Field.JSON_POSITION_KEY, listPosition);
        json.put("is_filterable", isFilterable);

        if (childList != null && childList.size() > 0) {
            JSONArray jsonChildArray = new JSONArray();
            for (Field child : childList)
                jsonChildArray.put(child.convertToJSON());
            json.put(JSON_CHILD_LIST_KEY, jsonChildArray);
        }

        if (tagsList != null && tagsList.size() > 0) {
            JSONArray jsonTagArray = new JSONArray();
            for (Tag tag : tagsList)
                jsonTagArray.put(tag.toJson());
            json.put(JSON_TAG_LIST_KEY, jsonTagArray);
        }

        return json;
    }

    @Override
    public void save(SharedPreferences.Editor editor) {

    }

    @Override
    public Field restore(SharedPreferences sharedPrefs) {
        return null;
    }

    public void addTag(Tag tag) {
        if (this.tagsList == null) this.tagsList = new ArrayList<>();
        this.tagsList.add(tag);
    }

    public void selectTag(Tag selectedTag) {
    }

    /**
     * Sets every tag's selection to whether its id is in the set, so tags absent from the set are
     * deselected. Requires a non-null tagsList.
     */
    public void checkTag(Set<String> selectedTagsData) {
        for (Tag tag : tagsList) {
            if (selectedTagsData.contains(tag.getTagId()))
                tag.setSelected(true);
            else
                tag.setSelected(false);
        }
    }

    public boolean hasChild() {
        return this.childList != null && this.childList.size() > 0;
    }

    public boolean hasSelectedTags() {
        if (this.tagsList != null)
            for (Tag tag : this.tagsList)
                if (tag.isSelected())
                    return true;
        return false;
    }

    /**
     * Joins the values of all tags, selected or not, using ", " between values and the given
     * separator before the last. For values A, B, C and " and " the result is "A, B and C"; one
     * tag gives "A", and no tags give "".
     */
    public String getTagsString(String separator) {
        StringBuilder tagsValue = new StringBuilder();
        int listLength = tagsList == null ? 0 : tagsList.size();
        for (int i = 0; i < listLength; i++) {
            if (tagsValue.length() > 0)
                tagsValue.append(i == listLength - 1 ? separator : ", ");
            tagsValue.append(tagsList.get(i).getValue());
        }
        return tagsValue.toString();
    }

    /**
     * Joins the value of every tag in the list with ", ", without checking selection; tagsList
     * must be non-null.
     */
    public String getSelectedTagsString() {
        StringBuilder tagsValue = new StringBuilder();
        for (Tag tag : this.tagsList) {
            if (tagsValue.length() > 0)
                tagsValue.append(", ");
            tagsValue.append(tag.getValue());
        }
        return tagsValue.toString();
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public List<Field> getChildList() {
        return childList;
    }

    /**
     * Stores the new empty list on the field, so later calls and callers work on the same list
     * instance.
     */
    public List<Field> getNotNullChildList() {
        if (this.childList == null)
            this.childList = new ArrayList<>();
        return this.childList;
    }

    public void setChildList(List<Field> childList) {
        this.childList = childList;
    }

    public void addChild(Field child) {
        if (this.childList == null) this.childList = new ArrayList<>();
        this.childList.add(child);
    }

    public String getParentId() {
        return parentId;
    }

    public String getIconUrl() {
        return imgUrl;
    }

    public void setTagsList(List<Tag> tagsList) {
        this.tagsList = tagsList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Does nothing when the slug is empty. Each selected tag with a non-empty id adds
     * "fields[slug][index]", where the index comes from indexOf on the tag list: slug "color" with
     * tags 0 and 2 selected gives fields[color][0] and fields[color][2]. A field without tags adds
     * "fields[slug]" with an empty value. Non-null children are then processed recursively.
     */
    @SuppressLint("DefaultLocale")
    public void fillUpRequestParams(YParams params) {
        if (TextUtils.isEmpty(this.slug)) return;
        if (this.tagsList != null && tagsList.size() != 0) {
            for (Tag tag : this.tagsList) {
                if (tag.isSelected() && !TextUtils.isEmpty(tag.getTagId()))
                    params.add(String.format("fields[%s][%d]", this.slug, tagsList.indexOf(tag)), tag.getTagId());
            }
        } else params.add(String.format("fields[%s]", this.slug), "");
        if (this.childList != null)
            for (Field child : this.childList)
                if (child != null) child.fillUpRequestParams(params);
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Only a category with children has a subcategory; the first child typed as subcategory is
     * returned.
     */
    public Field getSubCategory() {
        if (TYPE.CATEGORY.equals(this.type) && hasChild()) {
            for (Field field : this.childList)
                if (TYPE.SUBCATEGORY.equals(field.getType()))
                    return field;
        }
        return null;
    }

    public boolean isCategory() {
        return TYPE.CATEGORY.equals(this.type);
    }

    /**
     * Throws when the category or its subcategory is missing or default, which is the opposite of
     * readyToPost. The category and subcategory slugs map to JSON null. Each additional field slug
     * maps to its selected tag ids, for example {"cars": null, "sedan": null, "color": ["7"],
     * "doors": []}.
     */
    public JSONObject getProductPostJSON() throws JSONException {
        JSONObject json = new JSONObject();
        Field subCategory = getSubCategory();
        if (isDefault() || subCategory == null || subCategory.isDefault())
            throw new IllegalArgumentException("Empty category error");
        json.put(slug, JSONObject.NULL);
        json.put(subCategory.slug, JSONObject.NULL);
        if (subCategory.hasChild()) {
            for (Field child : subCategory.getChildList()) {
                if (child.hasSelectedTags()) {
                    JSONArray jsonTags = new JSONArray();
                    for (Tag tag : child.getTagsList())
                        if (tag.isSelected()) jsonTags.put(tag.getTagId());
                    json.put(child.getSlug(), jsonTags);
                } else json.put(child.getSlug(), new JSONArray());
            }
        }
        return json;
    }

    public String getSlug() {
        // Never returns null; a null or empty slug becomes "".
        return TextUtils.isEmpty(slug) ? "" : slug;
    }

    /**
     * Copies only identity and display values. Description, selection type, position, filterable
     * flag, children and tags keep their current values, and a null argument changes nothing. A
     * null slug on the source is stored as "" because getSlug is used.
     */
    public void copyData(Field field) {
        if (field != null) {
            this.name = field.getName();
            this.parentId = field.getParentId();
            this.entityId = field.getEntityId();
            this.type = field.getType();
            this.slug = field.getSlug();
            this.imgUrl = field.getIconUrl();
        }
    }

    /**
     * For untyped fields and categories, only an empty slug counts as default. Other types are
     * also default when the slug ends with DEFAULT_SLUG_SUFFIX.
     */
    public boolean isDefault() {
        return TextUtils.isEmpty(this.type) || TYPE.CATEGORY.equals(this.type) ?
                TextUtils.isEmpty(this.slug) :
                TextUtils.isEmpty(this.slug) || this.slug.endsWith(Field.DEFAULT_SLUG_SUFFIX);
    }

    /**
     * Reuses the existing list object, so anyone holding the list from getChildList sees it
     * reduced to the single new child.
     */
    public void setChild(Field field) {
        if (this.childList == null) this.childList = new ArrayList<>();
        this.childList.clear();
        this.childList.add(field);
    }

    public boolean readyToPost() {
        return !isDefault() && getSubCategory() != null && !getSubCategory().isDefault();
    }

    /**
     * A category delegates to its subcategory. Otherwise, every child whose slug matches gets a
     * fresh empty tag list. The clearing pass runs once for each child with a non-null tag list,
     * so it runs only if at least one child has tags; repeated passes give the same result.
     */
    public void resetTagSelection(String fieldSlug) {
        if (!TextUtils.isEmpty(fieldSlug)) {
            if ("category".equals(this.type)) {
                Field subCategory = getSubCategory();
                if (subCategory != null)
                    subCategory.resetTagSelection(fieldSlug);
            } else {
                if (this.childList != null)
                    for (Field field : this.childList) {
                        if (field.getTagsList() == null) continue;
                        else {
                            for (Field child : this.childList)
                                if (fieldSlug.equals(child.getSlug()))
                                    child.setTagsList(new ArrayList<Tag>());
                        }
                    }
            }
        }
    }

    /**
     * Replaces the first child whose slug matches the given field and returns its index. For a
     * category, the replacement happens in the subcategory's children, and setChild then leaves
     * that subcategory as the category's only child. Returns null for other types, for a missing
     * list or when no slug matches.
     */
    public Integer tryUpdateAddField(Field field) {
        if ("category".equals(this.type)) {
            Field subCategory = getSubCategory();
            if (subCategory != null) {
                List<Field> childList = subCategory.getChildList();
                if (childList != null)
                    for (int i = 0; i < childList.size(); i++) {
                        Field child = childList.get(i);
                        if (child != null && field.getSlug().equals(child.getSlug())) {
                            childList.set(i, field);
                            subCategory.setChildList(childList);
                            setChild(subCategory);
                            return i;
                        }
                    }
            }
        } else if ("subcategory".equals(this.type)) {
            List<Field> childList = getChildList();
            if (this.childList != null)
                for (int i = 0; i < childList.size(); i++) {
                    Field child = childList.get(i);
                    if (child != null && field.getSlug().equals(child.getSlug())) {
                        childList.set(i, field);
                        setChildList(childList);
                        return i;
                    }
                }
        }
        return null;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(name);
    }

    public boolean isFilterable() {
        return isFilterable;
    }

    /**
     * True only when id, name and slug are all non-null; empty strings still count as loaded.
     */
    public boolean isLoaded() {
        return entityId != null && name != null && slug != null;
    }

    /**
     * Values of the type field. resetTagSelection and tryUpdateAddField compare against the same
     * literals directly.
     */
    public final class TYPE {

        public static final String CATEGORY = "category";
        public static final String SUBCATEGORY = "subcategory";
        public static final String ADDITIONAL = "additional_field";
    }

    /**
     * A null argument counts as equal. As a side effect, null child and tag lists on both this
     * field and the argument are replaced by empty lists. Slugs are compared after an empty
     * category slug is mapped to "all"; children are then compared pairwise by recursion, and tags
     * pairwise by equalsOtherTag.
     */
    public boolean equalsOtherField(Field obj) {
        if (obj == null) return true;
        if (!getNotNullSlug().equals(obj.getNotNullSlug())) return false;

        List<Field> objFieldsChild = obj.getNotNullChildList();
        if (this.childList == null) this.childList = new ArrayList<>();
        // A count mismatch fails only when this field already has children. An empty child list
        // instead passes to the next check, which accepts only additional-type children of the
        // other field whose tag lists are null.
        if (this.childList.size() != objFieldsChild.size() && this.childList.size() != 0)
            return false;

        if(this.childList.size() == 0)
            for (Field field : objFieldsChild)
                if (!TYPE.ADDITIONAL.equals(field.getType()) || field.getTagsList() != null)
                    return false;

        for (int i = 0; this.childList.size() > i; i++)
            if (!this.childList.get(i).equalsOtherField(objFieldsChild.get(i)))
                return false;

        if (this.tagsList == null)
            this.tagsList = new ArrayList<>();
        // Tag lists must have the same length, and after normalization two empty lists are equal.
        List<Tag> objtagsList = obj.getNotNullTagList();
        if (this.tagsList.size() == objtagsList.size()) {
            for (int i = 0; this.tagsList.size() > i; i++)
                if (!this.tagsList.get(i).equalsOtherTag(objtagsList.get(i)))
                    return false;
        } else return false;
        return true;
    }

    private List<Tag> getNotNullTagList() {
        if (this.tagsList == null) {
            this.tagsList = new ArrayList<>();
        }
        return this.tagsList;
    }

    private String getNotNullSlug() {
        return TextUtils.isEmpty(this.slug) ? getEmptySlugByType() : this.slug;
    }

    private String getEmptySlugByType() {
        return TYPE.CATEGORY.equals(this.type) ? DEFAULT_CATEGORY_SLUG : "";
    }

    /**
     * Carries over only the slug, name and icon URL; type, children and tags are not part of the
     * category entity.
     */
    public CategoryEntity toCategory() {
        CategoryEntity category = new CategoryEntity();
        category.setSlug(slug);
        category.setName(name);
        category.setIcon(new Icon(getIconUrl()));
        return category;
    }
}
