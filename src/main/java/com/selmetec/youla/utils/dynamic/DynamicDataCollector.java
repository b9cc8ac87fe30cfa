/*
 * Turns the dynamic form items of a listing into a JSON request body, a ProductEntity, product
 * attributes, filter fields or request parameters. collectData and createProduct both make two
 * passes over the items grouped by position. The first pass pulls name parts, price, description,
 * address and photos out by slug and sets the other items aside. The second pass turns those
 * set-aside items into attributes by data type and widget. saveCreateProductResponse stores a
 * server reply through the content provider, the Rx helpers map item lists to attributes or filter
 * fields, and attributesToYParams writes attribute value ids as indexed parameters.
 */
package com.selmetec.youla.utils.dynamic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.filters.domain.model.FilterField;
import com.selmetec.youla.mapper.DynamicItemToListFilterFieldsMapper;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.AddressItem;
import com.selmetec.youla.models.dynamic.GroupItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.dynamic.SwitchItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.models.dynamic.range.RangeIntItem;
import com.selmetec.youla.models.dynamic.range.RangeValue;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.MathUtils;
import com.selmetec.youla.utils.PickerUtil;
import com.selmetec.youla.utils.TypeFormatter;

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
 * Holds only static methods that work on their arguments alone, so nothing needs to be set up
 * first and the methods can be called in any order.
 */
public class DynamicDataCollector {

    /**
     * Builds the JSON body string for a new listing and returns null if a JSONException is thrown
     * while building it. The slug decides the cast in the first pass, so an item with slug price
     * must be a PriceItem, address an AddressItem and images_20 a PhotoItem, or a
     * ClassCastException follows. When several items share a slug, the one seen last wins, and the
     * visiting order follows the key set iteration of itemsHash.
     */
    public static String collectData(String categoryId, String subCategoryId, Map<Integer, List<AbsDynamicItem>> itemsHash) {
        String jsonString = null;
        try {
            String name = null;
            Long price = null;
            JSONObject location = null;
            JSONArray photos = null;
            JSONObject photosTag = null;
            String description = null;
            // Items kept for the attribute pass; the two name slugs are added here as well as to
            // the name map, so they also become attributes.
            List<AbsDynamicItem> itemList = new ArrayList<>();
            //Для построения ТИПА в названии
            Map<String, String> tempValuesForName = new HashMap<>();
            // The type part always comes first in the generated name; generateName reads it under
            // the key type.
            tempValuesForName.put("type", getType(subCategoryId));
            for (int position : itemsHash.keySet()) {
                for (AbsDynamicItem item : itemsHash.get(position)) {
                    String key = item.getSlug();
                    if (TextUtils.equals(key, "komnat_v_kvartire")) {
                        // Joined text of the selected values, for example two selections give "a,
                        // b"; it is null when nothing is selected, and generateName then skips it.
                        name = generateValue((SelectItem) item);
                        tempValuesForName.put(key, name);
                        itemList.add(item);
                    } else if (TextUtils.equals(key,
                            "realty_obshaya_ploshad")) {
                        String value = ((InputItem) item).getContent();
                        tempValuesForName.put(key, value);
                        itemList.add(item);
                    } else if (TextUtils.equals(key, "price")) {
                        PriceItem priceItem = (PriceItem) item;
                        Double priceDouble = priceItem.getPrice();
                        if (priceDouble != null) {
                            // The price is scaled by the item's float factor and rounded to the
                            // nearest whole unit. For example, 12.5 with factor 100 gives 1250.
                            double d = priceDouble * priceItem.getFloatFactor();
                            price = Math.round(d);
                        }
                    } else if (TextUtils.equals(key,
                            "description")) {
                        description = ((TextAreaItem) item).getContent();
                    } else if (TextUtils.equals(key, "address")) {
                        location = generateAddress((AddressItem) item);
                    } else if (TextUtils.equals(key, "images_20")) {
                        PhotoItem photoItem = (PhotoItem) item;
                        photos = generateImages(photoItem);
                        photosTag = generateImagesTags(photoItem);
                    } else if (!TextUtils.isEmpty(item.getDataType())) {
                        // Any other item with a non-empty data type becomes an attribute; items
                        // without one are dropped. Price, description, address and images_20 items
                        // only fill top-level fields and are never attributes.
                        itemList.add(item);
                    }
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_sold", JSONObject.NULL);
            jsonObject.put("name", generateName(tempValuesForName));
            jsonObject.put("description", TextUtils.isEmpty(description) ? JSONObject.NULL : description);
            jsonObject.put("price", price == null ? JSONObject.NULL : price);
            // A missing images_20 item gives an empty array here, while images_tags and location
            // fall back to JSON null.
            jsonObject.put("images", photos == null ? new JSONArray() : photos);
            jsonObject.put("images_tags", photosTag == null ? JSONObject.NULL : photosTag);
            jsonObject.put("location", location == null ? JSONObject.NULL : location);
            jsonObject.put("category", categoryId);
            jsonObject.put("subcategory", subCategoryId);
            jsonObject.put("suggest_id", JSONObject.NULL);
            jsonObject.put("delivery", JSONObject.NULL);
            // Attribute keys are item slugs and each value is a JSON array; an item whose data
            // type and widget match no branch below adds no key at all.
            JSONObject attributes = new JSONObject();
            if (!itemList.isEmpty()) {
                for (AbsDynamicItem item : itemList) {
                    String dataType = item.getDataType();
                    String widget = item.getWidget();
                    String id = item.getSlug();
                    // Year widgets are handled before the data type chain, whatever their data
                    // type; none of the branches below match a year widget, so this entry is not
                    // replaced.
                    if (TextUtils.equals(widget, "year_select") || TextUtils.equals(widget, "year")) {
                        YearSelectItem yearSelectItem = (YearSelectItem) item;
                        Long year = yearSelectItem.getYear();
                        // DynamicItemMapper.getCollectionWithType converts the year for the item's
                        // data type; an empty result is sent as an empty array.
                        Collection valueCollection = DynamicItemMapper.getCollectionWithType(year, dataType);
                        if (!valueCollection.isEmpty())
                            attributes.put(id, new JSONArray(valueCollection));
                        else {
                            attributes.put(id, new JSONArray());
                        }
                    }

                    if (TextUtils.equals(dataType, "string")) {
                        if (TextUtils.equals(widget, "profile_data")) {
                            String data = ((ProfileDataItem) item).getContent();
                            List<String> strings = Collections.singletonList(data);
                            JSONArray jsonArray = new JSONArray(strings);
                            attributes.put(id, jsonArray);
                        } else if (TextUtils.equals(widget, "description")) {
                            String text = ((TextAreaItem) item).getContent();
                            // Empty or null text is sent as an empty array, not as an array
                            // holding an empty string; the input branches below follow the same
                            // rule.
                            if (!TextUtils.isEmpty(text)) {
                                List<String> strings = Collections.singletonList(text);
                                JSONArray jsonArray = new JSONArray(strings);
                                attributes.put(id, jsonArray);
                            } else {
                                attributes.put(id, new JSONArray());
                            }
                        } else if (TextUtils.equals(widget, "input_text")) {
                            String text = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(text)) {
                                List<String> strings = Collections.singletonList(text);
                                JSONArray jsonArray = new JSONArray(strings);
                                attributes.put(id, jsonArray);
                            } else {
                                attributes.put(id, new JSONArray());
                            }
                        }
                    } else if (TextUtils.equals(dataType, "float")) {
                        if (TextUtils.equals(widget, "input_float")) {
                            String text = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(text)) {
                                int floatFactor = item.getFloatFactor();
                                // The text is scaled by MathUtils.applyFloatFactor with the item's
                                // factor and sent as a whole number through longValue.
                                Long scaledValue = MathUtils.applyFloatFactor(text, floatFactor).longValue();
                                List<Long> values = Collections.singletonList(scaledValue);
                                JSONArray jsonArray = new JSONArray(values);
                                attributes.put(id, jsonArray);
                            } else {
                                attributes.put(id, new JSONArray());
                            }
                        }
                    } else if (TextUtils.equals(dataType, "int")) {
                        if (TextUtils.equals(widget, "input_int")) {
                            String text = ((InputItem) item).getContent();
                            if (!TextUtils.isEmpty(text)) {
                                Integer integer = TypeFormatter.parseIntSafely(text);
                                List<Integer> values = Collections.singletonList(integer);
                                JSONArray jsonArray = new JSONArray(values);
                                attributes.put(id, jsonArray);
                            } else {
                                attributes.put(id, new JSONArray());
                            }
                        }
                    } else if (TextUtils.equals(dataType, "tag_id")) {
                        if (TextUtils.equals(widget, "select") || TextUtils.equals(widget, "select_ext")) {
                            SelectItem selectItem = (SelectItem) item;
                            // Sends the ids of the selected values in selection order; with
                            // nothing selected the array is empty.
                            JSONArray jsonArray = new JSONArray(generateIds(selectItem.getSelectedValues()));
                            attributes.put(id, jsonArray);
                        } else if (TextUtils.equals(widget, "checkbox")) {
                            SwitchItem switchItem = (SwitchItem) item;
                            JSONArray jsonArray = new JSONArray(generateIds(switchItem.getSelectedValues()));
                            attributes.put(id, jsonArray);
                        }
                    }
                }
            }
            // The attributes key is always present, holding an empty object when no item
            // qualified.
            jsonObject.put("attributes", attributes);
            jsonString = jsonObject.toString();

        } catch (JSONException exc) {
            exc.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Builds or updates a ProductEntity from the same form items that collectData reads, using the
     * same first-pass slug rules. A null productEntity gives a new entity with category,
     * subcategory and root category set. A given entity keeps its category fields and only
     * receives rootCategory when it has none; it is changed in place and returned.
     */
    public static ProductEntity createProduct(ProductEntity productEntity, String categoryId, String subCategoryId, Category rootCategory, Map<Integer, List<AbsDynamicItem>> itemsHash) {
        ProductEntity product = null;
        if (productEntity == null) {
            product = new ProductEntity();
            product.setCategory(categoryId);
            product.setSubcategory(subCategoryId);
            product.setRootCategory(rootCategory);
        } else if (productEntity.getRootCategory() == null) {
            product = productEntity;
            product.setRootCategory(rootCategory);
        } else {
            product = productEntity;
        }
        String name;
        Long price = null;
        String description = null;
        List<FeatureImage> featureImages = null;
        ExtendedLocation location = null;
        List<AbsDynamicItem> attributeItems = new ArrayList<>();
        //Для построения ТИПА в названии
        Map<String, String> tempValuesForName = new HashMap<>();
        tempValuesForName.put("type", getType(subCategoryId));
        for (int position : itemsHash.keySet()) {
            for (AbsDynamicItem item : itemsHash.get(position)) {
                String slug = item.getSlug();
                if (TextUtils.equals(slug, "komnat_v_kvartire")) {
                    name = generateValue((SelectItem) item);
                    tempValuesForName.put(slug, name);
                    attributeItems.add(item);
                } else if (TextUtils.equals(slug,
                        "realty_obshaya_ploshad")) {
                    String value = ((InputItem) item).getContent();
                    tempValuesForName.put(slug, value);
                    attributeItems.add(item);
                } else if (TextUtils.equals(slug, "price")) {
                    PriceItem priceItem = (PriceItem) item;
                    Double priceDouble = priceItem.getPrice();
                    if (priceDouble != null) {
                        double d = priceDouble * priceItem.getFloatFactor();
                        // Same scaling and rounding of the price as in collectData.
                        price = Math.round(d);
                    }
                } else if (TextUtils.equals(slug,
                        "description")) {
                    description = ((TextAreaItem) item).getContent();
                } else if (TextUtils.equals(slug, "address")) {
                    AddressItem aItem = (AddressItem) item;
                    // A location already on the product is kept, so the address item only supplies
                    // one for a product that has no location yet.
                    if (product.getLocation() != null) {
                        location = product.getLocation();
                    } else {
                        location = generateLocation(aItem);
                    }
                } else if (TextUtils.equals(slug, "images_20")) {
                    PhotoItem aItem = (PhotoItem) item;
                    featureImages = generatePhotos(aItem);
                } else if (!TextUtils.isEmpty(item.getDataType())) {
                    attributeItems.add(item);
                }
            }
        }

        // These setters run on every call, so values missing from the form replace what the entity
        // held. No description item sets a null description, no price sets 0, and a missing
        // images_20 or address item passes null images or a null location.
        product.setSold(false);
        product.setName(generateName(tempValuesForName));
        product.setDescription(description);
        product.setPrice(price != null ? price : 0);
        product.setImageList(featureImages);
        product.setLocation(location);

        // Unlike collectData, attributes here are ProductAttribute objects, and year widgets count
        // only under the string data type. String and int inputs are added even when their text is
        // empty, while an empty float input is stored as "".
        List<ProductAttribute> productAttributeList = new ArrayList<>();
        if (!attributeItems.isEmpty()) {
            for (AbsDynamicItem item : attributeItems) {
                String dataType = item.getDataType();
                String widget = item.getWidget();
                String id = item.getSlug();
                if (TextUtils.equals(dataType, "string")) {
                    if (TextUtils.equals(widget, "profile_data")) {
                        String data = ((ProfileDataItem) item).getContent();
                        productAttributeList.add(ProductAttribute.createInputAttribute(id, data));
                    } else if (TextUtils.equals(widget, "year_select") || TextUtils.equals(widget, "year")) {
                        YearSelectItem yearSelectItem = (YearSelectItem) item;
                        Long year = yearSelectItem.getYear();
                        productAttributeList.add(ProductAttribute.createInputAttribute(id, String.valueOf(year)));
                    } else if (TextUtils.equals(widget, "input_text")) {
                        String text = ((InputItem) item).getContent();
                        productAttributeList.add(ProductAttribute.createInputAttribute(id, text));
                    }
                } else if (TextUtils.equals(dataType, "float")) {
                    if (TextUtils.equals(widget, "input_float")) {
                        String text = ((InputItem) item).getContent();
                        if (!TextUtils.isEmpty(text)) {
                            int floatFactor = item.getFloatFactor();
                            // BigDecimal keeps the decimal text exact before scaling, and text
                            // that is not a number makes this constructor throw
                            // NumberFormatException. For example "45.5" with factor 100 gives
                            // 4550.0, which is stored as "4550.0".
                            BigDecimal floatText = new BigDecimal(text);
                            String attributeValue = String.valueOf(floatText.multiply(new BigDecimal(floatFactor)).doubleValue());
                            productAttributeList.add(ProductAttribute.createInputAttribute(id, attributeValue));
                        } else {
                            productAttributeList.add(ProductAttribute.createInputAttribute(id, ""));
                        }
                    }
                } else if (TextUtils.equals(dataType, "int")) {
                    if (TextUtils.equals(widget, "input_int")) {
                        String text = ((InputItem) item).getContent();
                        productAttributeList.add(ProductAttribute.createInputAttribute(id, text));
                    }
                } else if (TextUtils.equals(dataType, "tag_id")) {
                    if (TextUtils.equals(widget, "select") || TextUtils.equals(widget, "select_ext")) {
                        SelectItem selectItem = (SelectItem) item;
                        productAttributeList.add(ProductAttribute.createSelectAttribute(id, selectItem.getSelectedValues()));
                    } else if (TextUtils.equals(widget, "checkbox")) {
                        SwitchItem switchItem = (SwitchItem) item;
                        productAttributeList.add(ProductAttribute.createSelectAttribute(id, switchItem.getSelectedValues()));
                    }
                }
            }
        }
        product.setAttributes(productAttributeList);
        return product;
    }


    /**
     * Stores the server's reply to a create-product request: the product row with its tagged
     * attributes, its promotions and the owner data. It returns true whenever it returns normally.
     * A JSONException while saving attributes is caught, and the rest of the method still runs.
     */
    public static boolean saveCreateProductResponse(Context context, JSONObject jsonObject) {
        YApplication application = YApplication.getApplication(context);
        ContentValues contentValues = Parser.parse(jsonObject, Product.KEY_SET);
        // This id links the attribute and promotion rows to the product row inserted below.
        String productId = contentValues.getAsString("id");
        ContentResolver contentResolver = application.getContentResolver();
        contentValues.put("local_my_products_page", Boolean.TRUE);
        Product.checkArchivationDate(contentValues);
        try {
            com.selmetec.youla.database.models.ProductAttribute.saveToDatabaseWithTags(jsonObject, contentResolver, productId);
        } catch (JSONException e) {
            // do nothing
        }
        // optJSONArray gives null when the reply has no promotions array, and that null is passed
        // on as is.
        Promotion.saveToDatabase(contentResolver, application.requestManager.getGson(), jsonObject.optJSONArray("promotions"), productId);
        // The product row is inserted only after its attributes and promotions have been written.
        contentResolver.insert(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), contentValues);
        // update owner
        application.getAccountManager().updateCurrentUserFromOwnerJson(jsonObject);
        return true;
    }

    /**
     * Returns the selected value text, joined with ", " when more than one is selected, so values
     * "1" and "2" give "1, 2". A null or empty selection returns null.
     */
    private static String generateValue(SelectItem item) {
        String value = null;
        List<SelectItem.Value> values = item.getSelectedValues();
        if (values != null && !values.isEmpty()) {
            if (values.size() == 1) {
                value = values.get(0).getValue();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                int size = values.size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append(values.get(i).getValue());
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                value = stringBuilder.toString();
            }
        }
        return value;
    }

    /**
     * Builds the location object of the JSON body from the address text and coordinates.
     * show_exact_address is sent as JSON null here, while generateLocation sets its flag to true.
     */
    private static JSONObject generateAddress(AddressItem item)
            throws JSONException {
        JSONObject addressObject = new JSONObject();
        addressObject.put("description", item.getContent());
        addressObject.put("longitude", item.getLongitude());
        addressObject.put("latitude", item.getLatitude());
        addressObject.put("show_exact_address", JSONObject.NULL);
        return addressObject;
    }

    /**
     * Model counterpart of generateAddress, used by createProduct only when the product has no
     * location yet.
     */
    private static ExtendedLocation generateLocation(AddressItem item) {
        ExtendedLocation extendedLocation = new ExtendedLocation();
        extendedLocation.lat = item.getLatitude();
        extendedLocation.lng = item.getLongitude();
        extendedLocation.description = item.getContent();
        extendedLocation.isShowExactAddress = true;
        return extendedLocation;
    }

    /**
     * Flattens the photo groups into FeatureImage objects, passing each photo its group's tag and
     * title. Null or empty groups are skipped, and the result is an empty list rather than null
     * when there are no photos.
     */
    private static List<FeatureImage> generatePhotos(PhotoItem item) {
        List<Photos> photosList = item.getPhotosList();
        List<FeatureImage> images = new ArrayList<>();
        if (photosList != null && !photosList.isEmpty()) {
            for (Photos photos : photosList) {
                String tag = photos.getTag();
                String title = photos.getTitle();
                List<Photo> photoList = photos.getPhotos();
                if (photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        FeatureImage featureImage = PickerUtil.mapToFeatureImage(photo, tag, title);
                        images.add(featureImage);
                    }
                }
            }
        }
        return images;
    }

    /**
     * Converts selected value ids to Long, keeping selection order; null or empty input gives an
     * empty list.
     */
    private static List<Long> generateIds(List<SelectItem.Value> list) {
        List<Long> ids = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (SelectItem.Value value : list) {
                ids.add(Long.valueOf(value.getId()));
            }
        }
        return ids;
    }

    /**
     * Joins the type, the komnat_v_kvartire value and the realty_obshaya_ploshad value with ", ",
     * skipping empty parts, then keeps only the first character upper case. For example parts
     * "Abc", "2" and "45" give "Abc, 2, 45". Every letter after the first is lower-cased, so "Abc,
     * X" becomes "Abc, x".
     */
    private static String generateName(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        add(builder, map.get("type"), false);
        add(builder, map.get("komnat_v_kvartire"), false);
        add(builder, map.get("realty_obshaya_ploshad"), false);

        String name = builder.toString();
        //только первая буква должна быть заглавной:
        if (!TextUtils.isEmpty(name)) {
            name = name.substring(0, 1).toUpperCase()+ name.substring(1).toLowerCase();
        }

        return name;
    }

    /**
     * Collects photo file ids across all groups, inserting a main photo at the front. With ids A,
     * B (main) and C, the array is B, A, C. If several photos are main, the last one seen ends up
     * first.
     */
    private static JSONArray generateImages(PhotoItem item) {
        List<String> ids = new ArrayList<>();
        List<Photos> photosList = item.getPhotosList();
        if (photosList != null && !photosList.isEmpty()) {
            for (Photos photos : photosList) {
                List<Photo> photoList = photos.getPhotos();
                if (photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        if (photo.isMain()) {
                            ids.add(0, photo.getFileId());
                        } else {
                            ids.add(photo.getFileId());
                        }
                    }
                }
            }
        }

        return new JSONArray(ids);
    }

    /**
     * Maps each photo file id to a one-element array holding its group's tag. It returns null when
     * there are no groups, and collectData then sends JSON null. A file id seen twice keeps the
     * later group's tag.
     */
    private static JSONObject generateImagesTags(PhotoItem item)
            throws JSONException {
        JSONObject objectMap = null;
        List<Photos> photosList = item.getPhotosList();
        if (photosList != null && !photosList.isEmpty()) {
            objectMap = new JSONObject();
            for (Photos photos : photosList) {
                String tag = photos.getTag();
                List<Photo> photoList = photos.getPhotos();
                if (photoList != null && !photoList.isEmpty()) {
                    for (Photo photo : photoList) {
                        JSONArray array = new JSONArray();
                        array.put(tag);
                        objectMap.put(photo.getFileId(), array);
                    }
                }
            }
        }

        return objectMap;
    }

    /**
     * Appends text only when it is non-empty. With testNull false, ", " is put first when the
     * builder already holds text; with testNull true, the text is appended with no separator.
     * Returns the same builder.
     */
    private static StringBuilder add(StringBuilder builder, String text, boolean testNull) {
        boolean haveBuilderText = builder.length() > 0;
        boolean haveText = !TextUtils.isEmpty(text);
        if (testNull) {
            if (haveText) {
                builder.append(text);
            }
        } else {
            if (haveText) {
                if (haveBuilderText) {
                    builder.append(", ");
                }
                builder.append(text);
            }
        }
        return builder;
    }

    /**
     * Maps each item to zero or more ProductAttribute objects, flattens them in input order and
     * drops nulls; the Single emits one list.
     */
    public static Single<List<ProductAttribute>> collectAsProductAttribute(List<AbsDynamicItem> list) {
        return Observable.fromIterable(list)
                .map(DynamicDataCollector::dynamicItemToProductAttribute)
                .flatMap(Observable::fromIterable)
                .filter(productAttribute -> productAttribute != null)
                .toList();
    }

    /**
     * Same pipeline as collectAsProductAttribute, except that the mapper turns each item into
     * filter fields.
     */
    public static Single<List<FilterField>> collectAsFilterField(DynamicItemToListFilterFieldsMapper mapper, List<AbsDynamicItem> list) {
        return Observable.fromIterable(list)
                .map(item -> dynamicItemToFilterItem(mapper, item))
                .flatMap(Observable::fromIterable)
                .filter(productAttribute -> productAttribute != null)
                .toList();
    }

    public static List<FilterField> dynamicItemToFilterItem(DynamicItemToListFilterFieldsMapper mapper, AbsDynamicItem item) {
        return mapper.map(item);
    }

    /**
     * Converts one item by its runtime type; the instanceof checks run in order and the first
     * match wins. A select gives one attribute with its selected values, and a group yields its
     * children's attributes recursively, skipping null children. Range, input, text area and year
     * items give at most one attribute each, and any other item type gives an empty list.
     */
    private static List<ProductAttribute> dynamicItemToProductAttribute(AbsDynamicItem item) {
        long dynamicItemId = item.getId();
        String slug = item.getSlug();
        List<ProductAttribute> attributes = new ArrayList<>();

        if (item instanceof SelectItem) {
            ProductAttribute attribute = new ProductAttribute(slug);
            attribute.setValues(prepareSelectedValues((SelectItem) item));
            attributes.add(attribute);
        } else if (item instanceof GroupItem) {
            List<AbsDynamicItem> childItems = ((GroupItem) item).getItems();
            for (AbsDynamicItem childItem : childItems) {
                if (childItem != null) {
                    attributes.addAll(dynamicItemToProductAttribute(childItem));
                }
            }
        } else if (item instanceof RangeIntItem) {
            // An unfilled range produces no attribute.
            if (item.isFilled()) {
                RangeValue rangeValue = ((RangeIntItem) item).getValue();
                String dataType = item.getDataType();

                // -1 marks an unset bound
                String valueFrom = rangeValue.getFrom() == -1 ? "" : String.valueOf(rangeValue.getFrom());
                String valueTo = rangeValue.getTo() == -1 ? "" : String.valueOf(rangeValue.getTo());

                // Each bound goes through prepareValue with the item's data type; for example,
                // from 100 and to -1 give "100" and "" before that step.
                attributes.add(ProductAttribute.createRangeAttribute(dynamicItemId, slug,
                        prepareValue(dataType, valueFrom),
                        prepareValue(dataType, valueTo)));
            }
        } else if (item instanceof InputItem) {
            InputItem inputItem = (InputItem) item;
            String dataType = inputItem.getDataType();
            // A null or empty data type is excluded here because prepareWitFloatFactor switches on
            // it, and a switch on a null String throws NullPointerException.
            if (item.isFilled() && !TextUtils.isEmpty(dataType)) {
                attributes.add(ProductAttribute.createInputAttribute(slug,
                        prepareWitFloatFactor(dataType, inputItem.getContent(), inputItem.getFloatFactor())));
            }
        } else if (item instanceof TextAreaItem) {
            TextAreaItem textAreaItem = (TextAreaItem) item;
            // There is no isFilled check here, so a text area always yields an attribute; its data
            // type must be non-null for the switch in prepareValue.
            attributes.add(ProductAttribute.createInputAttribute(slug, prepareValue(textAreaItem.getDataType(), textAreaItem.getContent())));
        } else if (item instanceof YearSelectItem) {
            YearSelectItem yearSelectItem = (YearSelectItem) item;
            Long year = yearSelectItem.getYear();
            if (year != null) {
                ProductAttribute attribute = new ProductAttribute(slug);
                // The id -1 sets this value apart from chosen tags; attributesToYParams skips
                // values with that id.
                attribute.addValue(new AttributeValue(-1L, year.toString()));
                attributes.add(attribute);
            }
        }
        return attributes;
    }

    /**
     * Copies the id, text and order of each selected value; returns an empty list when nothing is
     * selected.
     */
    private static ArrayList<AttributeValue> prepareSelectedValues(SelectItem item) {
        List<SelectItem.Value> values = item.getSelectedValues();
        ArrayList<AttributeValue> attributeValueList = new ArrayList<>();
        if (values != null && !values.isEmpty()) {
            for (SelectItem.Value value : values) {
                attributeValueList.add(new AttributeValue(value.getId(), value.getValue(), value.getOrder()));
            }
        }
        return attributeValueList;
    }

    /**
     * Normalizes content for a data type. For int and float, -3 and -3.0 are passed as defaults to
     * TypeFormatter, and a parsed result equal to them gives "". For example "12" gives "12" for
     * int and "2.5" gives "2.5" for float. Other data types return the content unchanged, or ""
     * for null. dataType must not be null, since the switch would throw NullPointerException.
     */
    public static String prepareValue(String dataType, String content) {
        double doubleContent;
        switch (dataType) {
            case "int":
                int intContent = TypeFormatter.parseIntSafely(content, -3);
                return String.valueOf(intContent != -3 ? String.valueOf(intContent) : "");
            case "float":
                doubleContent = TypeFormatter.parseDoubleSafely(content, -3.0);
                return String.valueOf(doubleContent != -3.0 ? String.valueOf(doubleContent) : "");
        }

        return (content == null ? "" : content);
    }

    //Значения в ProductAttribute принято передавать с целочисленным множителем, в текустовом виде.
    public static String prepareWitFloatFactor(String dataType, String content, int floatFactor) {
        // Works like prepareValue, except that a parsed float is passed through
        // MathUtils.applyFloatFactor with floatFactor and the string form of the result is
        // returned. Int values are not scaled.
        double doubleContent;
        switch (dataType) {
            case "int":
                int intContent = TypeFormatter.parseIntSafely(content, -3);
                return String.valueOf(intContent != -3 ? String.valueOf(intContent) : "");
            case "float":
                doubleContent = TypeFormatter.parseDoubleSafely(content, -3.0);
                return String.valueOf(doubleContent != -3.0 ? String.valueOf(MathUtils.applyFloatFactor(doubleContent, floatFactor)) : "");
        }

        return (content == null ? "" : content);
    }


    /**
     * Writes each attribute's value ids as params entries keyed "params[slug][n]". The index keeps
     * counting per slug across attributes: values 5 and 7 for slug a give params[a][0]=5 and
     * params[a][1]=7, and a later attribute with slug a continues at 2. Values with id -1, such as
     * year values from dynamicItemToProductAttribute, are skipped and take no index, and
     * attributes without values add nothing.
     */
    public static void attributesToYParams(List<Attribute> attributeList, YParams params) {
        Map<String, Integer> updatedCount = new HashMap<>();
        for (Attribute attribute : attributeList) {
            if (attribute.hasValues()) {
                String slug = attribute.getSlug();
                int counter = 0;
                for (AttributeValue value : attribute.getValues()) {
                    if (-1L != value.getId()) {
                        if (updatedCount.containsKey(slug)) {
                            counter = updatedCount.get(slug) + 1;
                        }
                        updatedCount.put(slug, counter);
                        params.add(String.format("params[%s][%d]", slug, Integer.valueOf(counter)), String.valueOf(value.getId()));
                    }
                }
            }
        }
    }


    /**
     * Returns the same fixed string for any subcategory, and that string becomes the first part of
     * every generated name.
     */
    private static String getType(String subCategoryId) {
        return "Квартира";
    }
}
