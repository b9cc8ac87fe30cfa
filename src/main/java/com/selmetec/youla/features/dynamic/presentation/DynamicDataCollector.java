/*
 * Turns the filled form items of a listing editor, grouped by section number, into what other code
 * needs: a JSON request body, a ProductEntity, ProductAttribute or FilterField lists, and indexed
 * request parameters. collectData and createProduct share one two-pass scan. The first pass routes
 * a few slugs into the name, price, description, location and images. The second pass turns the
 * remaining typed items into attributes by data type and widget. Small helpers build the name,
 * photo ids, tags and formatted values, and saveCreateProductResponse writes a created listing's
 * server reply through a ContentResolver.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.Parser;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.ext.PromotionEntityExtKt;
import com.selmetec.youla.data.model.product.ProductAttribute;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.domain.model.attribute.Attribute;
import com.selmetec.youla.domain.model.attribute.AttributeValue;
import com.selmetec.youla.features.dynamic.presentation.model.AddressItem;
import com.selmetec.youla.features.dynamic.presentation.model.InputItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.PhotoItem;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.PriceItem;
import com.selmetec.youla.features.dynamic.presentation.model.ProfileDataItem;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SwitchItem;
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem;
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem;
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeValue;
import com.selmetec.youla.features.filters.DynamicItemToListFilterFieldsMapper;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.fielddata.GroupItem;
import com.selmetec.youla.filters.api.data.model.FilterField;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.model.AbsDynamicItem;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.issues.AccountCacheSource;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing is kept between calls and the methods can be
 * called in any order.
 */
public class DynamicDataCollector {
    /**
     * Returns the JSON text, or null when any put throws JSONException. The result has a fixed set
     * of top-level keys plus an attributes object whose values are JSON arrays keyed by slug.
     */
    public static String collectData(String category, String subcategory, Map<Integer, List<AbsDynamicItem>> items) {
        try {
            // Holds the parts buildName joins. The type part comes from typeName and is never
            // empty, so the built name is never empty either.
            Map<String, String> nameParts = new HashMap<>();
            nameParts.put("type", typeName(subcategory));

            // Items that get an entry under attributes in the second pass. The two name slugs are
            // added here as well, so they appear both inside the name and as attributes.
            List<AbsDynamicItem> syncedItems = new ArrayList<>();
            String propertyDescription = null;
            Long price = null;
            JSONArray propertyPhotoIds = null;
            JSONObject propertyPhotoTags = null;
            JSONObject propertyAddress = null;

            // First pass: each item is routed by its slug. If several items share a slug, the last
            // one visited sets the scalar fields.
            for (Integer section : items.keySet()) {
                for (AbsDynamicItem item : items.get(section)) {
                    String slug = item.getSlug();
                    if (TextUtils.equals(slug, "komnat_v_kvartire")) {
                        nameParts.put(slug, valueText((SelectItem) item));
                        syncedItems.add(item);
                    } else if (TextUtils.equals(slug, "realty_obshaya_ploshad")) {
                        nameParts.put(slug, ((InputItem) item).getContent());
                        syncedItems.add(item);
                    } else if (TextUtils.equals(slug, "price")) {
                        PriceItem priceItem = (PriceItem) item;
                        Double dprice = priceItem.getPrice();
                        if (dprice != null) {
                            // The value is rounded to the nearest whole unit. For
                            // example, 12.57 with a float factor of 10 gives 125.7, which is
                            // stored as 126. If there is no price item, or its price is null,
                            // price stays null and is sent as JSON null.
                            price = Math.round(dprice * priceItem.getFloatFactor());
                        }
                    } else if (TextUtils.equals(slug, "description")) {
                        propertyDescription = ((TextAreaItem) item).getContent();
                    } else if (TextUtils.equals(slug, "address")) {
                        propertyAddress = addressToJson((AddressItem) item);
                    } else if (TextUtils.equals(slug, "images_20")) {
                        // Both photo helpers read the same PhotoItem. One gives the ordered file
                        // ids and the other gives the file id to tag map.
                        propertyPhotoIds = photoFileIds((PhotoItem) item);
                        propertyPhotoTags = photoTagsJson((PhotoItem) item);
                    } else if(!TextUtils.isEmpty(item.getDataType())) {
                        syncedItems.add(item);
                    }
                }
            }

            JSONObject json = new JSONObject();
            // A field with no source item is written as JSONObject.NULL, so the key is present
            // with a JSON null. The exception is images, which falls back to an empty array.
            json.put("is_sold", JSONObject.NULL);
            json.put("name", buildName(nameParts));
            json.put("description", TextUtils.isEmpty(propertyDescription) ? JSONObject.NULL : propertyDescription);
            json.put("price", price == null ? JSONObject.NULL : price);
            json.put("images", propertyPhotoIds == null ? new JSONArray() : propertyPhotoIds);
            json.put("images_tags", propertyPhotoTags == null ? JSONObject.NULL : propertyPhotoTags);
            json.put("location", propertyAddress == null ? JSONObject.NULL : propertyAddress);
            json.put("category", category);
            json.put("subcategory", subcategory);
            json.put("suggest_id", JSONObject.NULL);
            json.put("delivery", JSONObject.NULL);

            JSONObject attributes = new JSONObject();

            // Second pass: the attribute shape is chosen by data type and then by widget. A
            // combination that matches no branch writes no key for that slug.
            if (!syncedItems.isEmpty()) {
                for (AbsDynamicItem item : syncedItems) {
                    String dataType = item.getDataType();
                    String widget = item.getWidget();
                    String slug = item.getSlug();
                    // Year widgets are checked on their own, before the data type chain, so a year
                    // entry is written whatever the item's data type is.
                    if (TextUtils.equals(widget, "year_select") || TextUtils.equals(widget, "year")) {
                        Long year = ((YearSelectItem) item).getYear();
                        // DynamicItemMapper turns the year into a collection suited to the data
                        // type. An empty result is written as an empty array.
                        Collection<?> values = DynamicItemMapper.getCollectionWithType(year, dataType);
                        if (!values.isEmpty()) {
                            attributes.put(slug, new JSONArray(values));
                        } else {
                            attributes.put(slug, new JSONArray());
                        }
                    }
                    // Within each data type branch, empty content writes an empty array instead of
                    // leaving the key out, so the slug is still present in the output.
                    if (TextUtils.equals(dataType, "string")) {
                        if (TextUtils.equals(widget, "profile_data")) {
                            // profile_data content is wrapped in a one-element array with no
                            // emptiness check, unlike the other string widgets.
                            attributes.put(slug, new JSONArray(Collections.singletonList(((ProfileDataItem) item).getContent())));
                        } else if(TextUtils.equals(widget, "description")) {
                            String content = ((TextAreaItem) item).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                attributes.put(slug, new JSONArray(Collections.singletonList(content)));
                            } else {
                                attributes.put(slug, new JSONArray());
                            }
                        } else if(TextUtils.equals(widget, "input_text")) {
                            String content = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                attributes.put(slug, new JSONArray(Collections.singletonList(content)));
                            } else {
                                attributes.put(slug, new JSONArray());
                            }
                        }
                    } else if (TextUtils.equals(dataType, "float")) {
                        if (TextUtils.equals(widget, "input_float")) {
                            String content = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                // The text is passed through MathUtils.applyFloatFactor with the
                                // item's factor, and the resulting Long is sent as a
                                // single-element array.
                                Long attrValue = MathUtils.applyFloatFactor(content, item.getFloatFactor());
                                attributes.put(slug, new JSONArray(Collections.singletonList(attrValue)));
                            } else {
                                attributes.put(slug, new JSONArray());
                            }
                        }
                    } else if (TextUtils.equals(dataType, "int")) {
                        if (TextUtils.equals(widget, "input_int")) {
                            String content = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                // The text is converted with TypeFormatter.parseIntSafely before
                                // it is wrapped, so the array holds a number and not the raw text.
                                attributes.put(slug, new JSONArray(Collections.singletonList(TypeFormatter.parseIntSafely(content))) );
                            } else {
                                attributes.put(slug, new JSONArray());
                            }
                        }
                    } else if(TextUtils.equals(dataType, "tag_id")) {
                        // Both select widgets send only the ids of the selected values. A null or
                        // empty selection gives an empty array.
                        if(TextUtils.equals(widget, "select") || TextUtils.equals(widget, "select_ext")) {
                            SelectItem selectItem = (SelectItem) item;
                            attributes.put(slug, new JSONArray(selectedIds(selectItem.getSelectedValues())));
                        } else if(TextUtils.equals(widget, "checkbox")) {
                            // Checkbox items are SwitchItem but carry SelectItem.Value lists, so
                            // they share selectedIds with the select widgets.
                            List<SelectItem.Value> selectedValues = ((SwitchItem) item).getSelectedValues();
                            attributes.put(slug, new JSONArray(selectedIds(selectedValues)));
                        }
                    }
                }
            }

            json.put("attributes", attributes);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a ProductEntity from the same items that collectData reads. A passed-in entity is
     * updated in place and returned. Category and subcategory are set only on a newly created
     * entity.
     */
    public static ProductEntity createProduct(@Nullable ProductEntity entity, String category, String subcategory,
                                              @Nullable Category rootCategory, Map<Integer, List<AbsDynamicItem>> items) {
        if (entity == null) {
            entity = new ProductEntity();
            entity.setCategory(category);
            entity.setSubcategory(subcategory);
            entity.setRootCategory(rootCategory);
        } else {
            // An existing entity keeps its root category. The argument only fills a missing one.
            if (entity.getRootCategory() == null) {
                entity.setRootCategory(rootCategory);
            }
        }

        Map<String, String> nameParts = new HashMap<>();
        nameParts.put("type", typeName(subcategory));

        List<AbsDynamicItem> syncedItems = new ArrayList<>();
        String propertyDescription = null;
        Long price = null;
        List<FeatureImage> propertyImages = null;
        ExtendedLocation propertyLocation = null;

        for (Integer section: items.keySet()) {
            for (AbsDynamicItem item : items.get(section)) {
                String slug = item.getSlug();
                if (TextUtils.equals(slug, "komnat_v_kvartire")) {
                    nameParts.put(slug, valueText((SelectItem) item));
                    syncedItems.add(item);
                } else if (TextUtils.equals(slug, "realty_obshaya_ploshad")) {
                    nameParts.put(slug, ((InputItem) item).getContent());
                    syncedItems.add(item);
                } else if (TextUtils.equals(slug, "price")) {
                    PriceItem priceItem = (PriceItem) item;
                    Double dprice = priceItem.getPrice();
                    if (dprice != null) {
                        price = Math.round(dprice * priceItem.getFloatFactor());
                    }
                } else if (TextUtils.equals(slug, "description")) {
                    propertyDescription = ((TextAreaItem) item).getContent();
                } else if (TextUtils.equals(slug, "address")) {
                    AddressItem addressItem = (AddressItem) item;
                    // An existing entity location wins over the address item. The item is
                    // converted only when the entity has no location.
                    propertyLocation = entity.getLocation() != null
                        ? entity.getLocation()
                        : addressToLocation(addressItem);
                } else if (TextUtils.equals(slug, "images_20")) {
                    propertyImages = photosToFeatureImages((PhotoItem) item);
                } else if (!TextUtils.isEmpty(item.getDataType())) {
                    syncedItems.add(item);
                }
            }
        }

        // Unlike collectData, which sends is_sold and a missing price as null, the entity gets
        // false and a price of 0. The image list and location stay null when there is no images_20
        // or address item.
        entity.setSold(false);
        entity.setName(buildName(nameParts));
        entity.setDescription(propertyDescription);
        entity.setPrice(price != null ? price : 0L);
        entity.setImageList(propertyImages);
        entity.setLocation(propertyLocation);

        // This list replaces the entity's attributes wholesale at the end, so attributes from an
        // earlier fill are not kept.
        List<ProductAttribute> productAttributes = new ArrayList<>();

        if (!syncedItems.isEmpty()) {
            for (AbsDynamicItem item : syncedItems) {
                String dataType = item.getDataType();
                String widget = item.getWidget();
                String slug = item.getSlug();
                // Here year widgets are handled only under the string data type, stored as the
                // text of the year.
                if (TextUtils.equals(dataType, "string")) {
                    if (TextUtils.equals(widget, "profile_data")) {
                        productAttributes.add(ProductAttribute.createInputAttribute(slug, ((ProfileDataItem) item).getContent()));
                    } else if(TextUtils.equals(widget, "year_select") || TextUtils.equals(widget, "year")) {
                        productAttributes.add(ProductAttribute.createInputAttribute(slug, String.valueOf(((YearSelectItem) item).getYear())));
                    } else if(TextUtils.equals(widget, "input_text")) {
                        productAttributes.add(ProductAttribute.createInputAttribute(slug, ((InputItem) item).getContent()));
                    }
                } else if (TextUtils.equals(dataType, "float")) {
                    if (TextUtils.equals(widget, "input_float")) {
                        String content = ((InputItem) item).getContent();
                        if (!TextUtils.isEmpty(content)) {
                            // For example, content "12.5" with a float factor of 100 gives 1250
                            // and is stored as "1250.0". Text that BigDecimal cannot parse throws
                            // NumberFormatException, which this method does not catch.
                            BigDecimal bigDecimal = new BigDecimal(content);
                            productAttributes.add(ProductAttribute.createInputAttribute(slug,
                                    String.valueOf(bigDecimal.multiply(new BigDecimal(item.getFloatFactor())).doubleValue())));
                        } else {
                            // Empty float content is stored as an empty-string attribute rather
                            // than being left out.
                            productAttributes.add(ProductAttribute.createInputAttribute(slug, ""));
                        }
                    }
                } else if (TextUtils.equals(dataType, "int")) {
                    if (TextUtils.equals(widget, "input_int")) {
                        // Int input is stored as its raw text, without the parsing that
                        // collectData applies.
                        productAttributes.add(ProductAttribute.createInputAttribute(slug, ((InputItem) item).getContent()));
                    }
                } else if(TextUtils.equals(dataType, "tag_id")) {
                    if(TextUtils.equals(widget, "select") || TextUtils.equals(widget, "select_ext")) {
                        SelectItem selectItem = (SelectItem) item;
                        productAttributes.add(createSelectAttribute(slug, selectItem.getSelectedValues()));
                    } else if(TextUtils.equals(widget, "checkbox")) {
                        List<SelectItem.Value> selectedValues = ((SwitchItem) item).getSelectedValues();
                        productAttributes.add(createSelectAttribute(slug, selectedValues));
                    }
                }
            }
        }

        entity.setAttributes(productAttributes);
        return entity;
    }

    /**
     * Each selected value keeps its id and display value. A null list sets an explicit empty value
     * list. An empty list adds nothing, leaving whatever values the new attribute starts with.
     */
    public static ProductAttribute createSelectAttribute(String slug, List<SelectItem.Value> selectedValues) {
        ProductAttribute productAttribute = new ProductAttribute(slug);
        if (selectedValues != null) {
            for (SelectItem.Value selectedValue : selectedValues) {
                AttributeValue attributeValue = new AttributeValue(selectedValue.getId(), selectedValue.getValue());
                productAttribute.addValue(attributeValue);
            }
        } else {
            productAttribute.setValues(new ArrayList<>());
        }
        return productAttribute;
    }

    /**
     * Empty values are skipped. A ", " separator goes in only when the builder already holds text
     * and dataIsEmpty is false. For example, "A" plus "2" gives "A, 2". Every call in buildName
     * passes false.
     */
    private static StringBuilder appendPart(StringBuilder name, String value, boolean dataIsEmpty) {
        if (!TextUtils.isEmpty(value)) {
            if (name.length() > 0 && !dataIsEmpty) {
                name.append(", ");
            }
            name.append(value);
        }
        return name;
    }

    /**
     * Coordinates and description come straight from the item, and show_exact_address is always
     * sent as JSON null.
     */
    private static JSONObject addressToJson(AddressItem item) throws JSONException {
        JSONObject address = new JSONObject();
        address.put("description", item.getContent());
        address.put("longitude", item.getLongitude());
        address.put("latitude", item.getLatitude());
        address.put("show_exact_address", JSONObject.NULL);
        return address;
    }

    /**
     * Unlike addressToJson, which sends the flag as null, the entity location always marks the
     * exact address as shown.
     */
    private static ExtendedLocation addressToLocation(AddressItem item) {
        ExtendedLocation location = new ExtendedLocation();
        location.lat = item.getLatitude();
        location.lng = item.getLongitude();
        location.description = item.getContent();
        location.isShowExactAddress = true;
        return location;
    }

    /**
     * Parts are joined in a fixed order: type, room count, area. The first character is then
     * uppercased and the rest lowercased. For example, "A", "Two" and "54" become "A, two, 54", so
     * any capitals inside later parts are lost.
     */
    private static String buildName(Map<String, String> parts) {
        StringBuilder name = new StringBuilder();

        name = appendPart(name, parts.get("type"), false);
        name = appendPart(name, parts.get("komnat_v_kvartire"), false);
        name = appendPart(name, parts.get("realty_obshaya_ploshad"), false);

        String out = name.toString();

        if (!TextUtils.isEmpty(out)) {
            return out.substring(0, 1).toUpperCase() + out.substring(1).toLowerCase();
        }
        return out;
    }

    /**
     * Flattens every photo group into one list, giving each photo its group's tag and title. Null
     * or empty groups are skipped, and the result is an empty list, never null.
     */
    private static List<FeatureImage> photosToFeatureImages(PhotoItem photoItem) {
        List<Photos> photosList = photoItem.getPhotosList();
        List<FeatureImage> featureImages = new ArrayList<>();
        if (photosList != null && !photosList.isEmpty()) {
            for (Photos photos : photosList) {
                String tag = photos.getTag();
                String title = photos.getTitle();
                List<Photo> photoList = photos.getPhotos();
                if(photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        featureImages.add(PickerUtil.mapToFeatureImage(photo, tag, title));
                    }
                }
            }
        }
        return featureImages;
    }

    /**
     * Returns the single display value as is, or joins several with ", ", for example "1" and "2"
     * give "1, 2". Returns null when nothing is selected, so appendPart then skips this part.
     */
    private static String valueText(SelectItem selectItem) {
        List<SelectItem.Value> values = selectItem.getSelectedValues();
        if (values != null && !values.isEmpty()) {
            if (values.size() == 1) {
                return values.get(0).getValue();
            } else {
                StringBuilder stringValue = new StringBuilder();
                for (int i = 0, size = values.size(); i < size; i++) {
                    SelectItem.Value val = values.get(i);
                    stringValue.append(val.getValue());
                    if(i < size - 1) {
                        stringValue.append(", ");
                    }
                }
                return stringValue.toString();
            }
        } else {
            return null;
        }
    }

    /**
     * Collects ids in selection order. A null or empty input gives an empty list.
     */
    private static List<Long> selectedIds(List<SelectItem.Value> values) {
        List<Long> resultValues = new ArrayList<>();
        if (values != null && !values.isEmpty()) {
            for (SelectItem.Value value : values) {
                resultValues.add(value.getId());
            }
        }
        return resultValues;
    }

    /**
     * Main photos are inserted at the front, others appended. For example, a, b (main), c gives b,
     * a, c. With more than one main photo, the last one met ends up first.
     */
    private static JSONArray photoFileIds(PhotoItem propertyPhotos) {
        List<String> propertyPhotoFileIds = new ArrayList<>();
        List<Photos> propertyPhotosList = propertyPhotos.getPhotosList();
        if (propertyPhotosList != null && !propertyPhotosList.isEmpty()) {
            for (Photos photos : propertyPhotosList) {
                List<Photo> photoList = photos.getPhotos();
                if (photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        if (photo.isMain()) {
                            propertyPhotoFileIds.add(0, photo.getFileId());
                        } else {
                            propertyPhotoFileIds.add(photo.getFileId());
                        }
                    }
                }
            }
        }

        return new JSONArray(propertyPhotoFileIds);
    }

    /**
     * Maps each photo's file id to a one-element array holding its group's tag. Returns null only
     * when there are no groups. Groups without photos yield an empty object, and a file id
     * repeated across groups keeps the later tag.
     */
    private static JSONObject photoTagsJson(PhotoItem propertyPhotos) throws JSONException {
        List<Photos> propertyPhotosList = propertyPhotos.getPhotosList();
        if (propertyPhotosList != null && !propertyPhotosList.isEmpty()) {
            JSONObject photoTags = new JSONObject();
            for (Photos photos : propertyPhotosList) {
                String tag = photos.getTag();
                List<Photo> photoList = photos.getPhotos();
                if (photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        JSONArray tags = new JSONArray();
                        tags.put(tag);
                        photoTags.put(photo.getFileId(), tags);
                    }
                }
            }
            return photoTags;
        } else {
            return null;
        }
    }

    /**
     * Returns the same fixed string for any subcategory, so every name built here starts with it.
     */
    private static String typeName(String subCategory) {
        return "Квартира";
    }

    /**
     * dataType must not be null, since a Java switch on a null String throws NullPointerException.
     * A failed parse falls back to -3, which is turned into an empty string. For example, float
     * "abc" gives "" and int "7" gives "7". Other types return the content, or "" for null.
     */
    public static String prepareValue(String dataType, String content) {
        switch (dataType) {
            case "float": {
                double value = TypeFormatter.parseDoubleSafely(content, -3.0);
                return String.valueOf(value == -3 ? "" : String.valueOf(value));
            }
            case "int":
                int intValue = TypeFormatter.parseIntSafely(content, -3);
                return String.valueOf(intValue == -3 ? "" : String.valueOf(intValue));
            default:
                return content == null ? "" : content;
        }
    }

    /**
     * Same as prepareValue, except that a parsed float is passed through
     * MathUtils.applyFloatFactor with floatFactor before being turned into text.
     */
    public static String prepareWitFloatFactor(String dataType, String content, int floatFactor) {
        switch (dataType) {
            case "float": {
                double value = TypeFormatter.parseDoubleSafely(content, -3.0);
                return value == -3 ? "" : String.valueOf(MathUtils.applyFloatFactor(value, floatFactor));
            }
            case "int":
                int intValue = TypeFormatter.parseIntSafely(content, -3);
                return String.valueOf(intValue == -3 ? "" : String.valueOf(intValue));
            default:
                return content == null ? "" : content;
        }
    }

    /**
     * Unlike createSelectAttribute, each value also carries its order. A null or empty selection
     * gives an empty list.
     */
    private static ArrayList<AttributeValue> toAttributeValues(SelectItem item) {
        List<SelectItem.Value> selectedValue = item.getSelectedValues();
        ArrayList<AttributeValue> values = new ArrayList<>();
        if (selectedValue != null && !selectedValue.isEmpty()) {
            for (SelectItem.Value value : selectedValue) {
                values.add(new AttributeValue(value.getId(), value.getValue(), value.getOrder()));
            }
        }
        return values;
    }

    /**
     * Delegates to the mapper, which decides how one item becomes zero or more filter fields.
     */
    public static List<FilterField> dynamicItemToFilterItem(DynamicItemToListFilterFieldsMapper mapper, AbsDynamicItem item) {
        return mapper.map(item);
    }

    /**
     * Returns a possibly empty list. A SelectItem always yields one attribute, even with no
     * selection. A GroupItem recurses into its non-null children. Range, input and year items add
     * nothing unless filled or set.
     */
    private static List<ProductAttribute> collectAttributes(AbsDynamicItem item) {
        long id = item.getId();
        String slug = item.getSlug();

        List<ProductAttribute> attributes = new ArrayList<>();
        if (item instanceof SelectItem) {
            ProductAttribute productAttribute = new ProductAttribute(slug);
            SelectItem selectItem = (SelectItem) item;
            productAttribute.setValues(toAttributeValues(selectItem));
            attributes.add(productAttribute);
            return attributes;
        } else if (item instanceof GroupItem) {
            for (AbsDynamicItem absDynamicItem : ((GroupItem) item).getItems()) {
                if (absDynamicItem != null) {
                    attributes.addAll(collectAttributes(absDynamicItem));
                }
            }
        } else if (item instanceof RangeIntItem) {
            if (item.isFilled()) {
                RangeValue value = ((RangeIntItem) item).getValue();
                long from = value.getFrom();
                // A bound of -1 becomes empty text before it is formatted, so an open end of the
                // range is sent as an empty value.
                String valueFrom = from == -1 ? "" : String.valueOf(value.getFrom());
                String valueTo = value.getTo() == -1 ? "" : String.valueOf(value.getTo());
                attributes.add(ProductAttribute.createRangeAttribute(id, slug,
                        prepareValue(item.getDataType(), valueFrom),
                        prepareValue(item.getDataType(), valueTo)));
            }
        } else if(item instanceof InputItem) {
            InputItem inputItem = (InputItem) item;
            String dataType = inputItem.getDataType();
            // The data type is checked for emptiness first, so prepareWitFloatFactor never
            // switches on a null type here.
            if (item.isFilled() && !TextUtils.isEmpty(dataType)) {
                attributes.add(ProductAttribute.createInputAttribute(slug,
                        prepareWitFloatFactor(dataType, inputItem.getContent(), inputItem.getFloatFactor())));
            }
        } else if(item instanceof TextAreaItem) {
            TextAreaItem textItem = (TextAreaItem) item;
            attributes.add(ProductAttribute.createInputAttribute(slug,
                    prepareValue(textItem.getDataType(), textItem.getContent())));
        } else if(item instanceof YearSelectItem) {
            Long year = ((YearSelectItem) item).getYear();
            if (year != null) {
                ProductAttribute productAttribute = new ProductAttribute(slug);
                // The year value gets id -1, which attributesToYParams skips when it builds id
                // parameters.
                AttributeValue value = new AttributeValue(-1L, year.toString());
                productAttribute.addValue(value);
                attributes.add(productAttribute);
            }
        }
        return attributes;
    }

    /**
     * Flattens the per-item lists in item order and drops null attributes.
     */
    public static List<ProductAttribute> collectAsProductAttribute(List<AbsDynamicItem> items) {
        List<ProductAttribute> attributes = new ArrayList<>();
        for (AbsDynamicItem item : items) {
            List<ProductAttribute> model = collectAttributes(item);
            for (ProductAttribute attribute : model) {
                if (attribute != null) {
                    attributes.add(attribute);
                }
            }
        }
        return attributes;
    }

    /**
     * Each item maps to a list of fields, the lists are flattened in item order, null fields are
     * dropped, and the Single emits the combined list once the items are exhausted.
     */
    public static Single<List<FilterField>> collectAsFilterField(DynamicItemToListFilterFieldsMapper mapper, List<AbsDynamicItem> items) {
        return Observable.fromIterable(items)
                .map(item -> dynamicItemToFilterItem(mapper, item))
                .flatMapIterable(fields -> fields)
                .filter(fields -> fields != null)
                .toList();
    }

    /**
     * Writes each value id as params[slug][n]. Positions per slug are kept in keysToPositions
     * across the whole list, so two attributes with the same slug continue one numbering. For
     * example, ids 5, -1 and 7 under "color" give params[color][0]=5 and params[color][1]=7.
     */
    public static void attributesToYParams(List<Attribute> attributes, @NonNull YParams params) {
        int order;
        Map<String, Integer> keysToPositions = new HashMap<>();
        for (Attribute attribute : attributes) {
            if (attribute.hasValues()) {
                String key = attribute.getSlug();
                order = 0;
                for (AttributeValue value : attribute.getValues()) {
                    // Values with id -1 are skipped and take no position, so the numbering has no
                    // gaps.
                    if (-1 != value.getId()) {
                        if (keysToPositions.containsKey(key)) {
                            order = keysToPositions.get(key) + 1;
                        }
                        keysToPositions.put(key, order);
                        String formattedKey = String.format("params[%s][%d]", key, order);
                        params.add(formattedKey, String.valueOf(value.getId()));
                    }
                }
            }
        }
    }

    /**
     * Parses the reply into product columns, stores attributes with tags and promotions under the
     * product id, inserts the product row, and then refreshes the current user from the owner data
     * in the same reply.
     */
    public static boolean saveCreateProductResponse(JSONObject response,
                                                    Gson gson,
                                                    YAccountManager accountManager,
                                                    ContentResolver contentResolver,
                                                    AccountCacheSource cacheSource) {
        ContentValues product = Parser.parse(response, Product.KEY_SET);
        String id = product.getAsString("id");
        // The flag is set before the insert so it is stored with the product row.
        product.put("local_my_products_page", Boolean.TRUE);

        // Runs on the values before the insert, so any change it makes is stored with the row.
        Product.checkArchivationDate(product);

        try {
            // A JSONException while saving attributes is caught here, so promotions, the product
            // row and the user update still run.
            com.selmetec.youla.base.database.api.model.ProductAttribute.saveToDatabaseWithTags(response, contentResolver, id);
        } catch (JSONException e) {
        }
        JSONArray promotions = response.optJSONArray("promotions");
        PromotionEntityExtKt.savePromotionToDatabase(contentResolver, gson, promotions, id);

        // The product row is inserted after its attributes and promotions have been written.
        contentResolver.insert(UriKt.buildContentUri(Product.URI.PRODUCT_LIST), product);
        accountManager.updateCurrentUserFromOwnerJson(response, cacheSource);
        // Returns true whenever it completes. Exceptions other than the caught JSONException
        // propagate to the caller.
        return true;
    }
}
