/*
 * Turns stored or downloaded field schemas (FieldData) into lists of dynamic form items
 * (AbsDynamicItem), and loads and uploads products built from those items. Schemas come from the
 * local DAO, either as children of an id or as all "group" widgets, or from FieldModel over the
 * network, and network results are saved to the DAO before use. Each FieldData is turned into
 * items by the inherited mapFieldData, and the create* overrides here build and configure the
 * concrete item types. For editing, a product is fetched by id, its root category is resolved, its
 * subcategory fields are loaded, and child items are filled from its location, price, images,
 * description and attributes. Other methods send collected form data as a product, and fetch
 * subway station lists from a coordinate URL template.
 */
package com.selmetec.youla.loader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.database.models.fielddata.Params;
import com.selmetec.youla.database.models.fielddata.Tag;
import com.selmetec.youla.database.models.fielddata.ValueData;
import com.selmetec.youla.database.ormlitetest.HelperFactory;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureImageTag;
import com.selmetec.youla.models.FieldModel;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.AddressItem;
import com.selmetec.youla.models.dynamic.ApartmentParamItem;
import com.selmetec.youla.models.dynamic.ApartmentPhotoCollectionItem;
import com.selmetec.youla.models.dynamic.InputItem;
import com.selmetec.youla.models.dynamic.PhotoItem;
import com.selmetec.youla.models.dynamic.PriceItem;
import com.selmetec.youla.models.dynamic.ProfileDataItem;
import com.selmetec.youla.models.dynamic.SectionItem;
import com.selmetec.youla.models.dynamic.SelectExtItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem;
import com.selmetec.youla.models.dynamic.SubwayItemsResponse;
import com.selmetec.youla.models.dynamic.SwitchItem;
import com.selmetec.youla.models.dynamic.TextAreaItem;
import com.selmetec.youla.models.dynamic.TextLargeItem;
import com.selmetec.youla.models.dynamic.TextSmallItem;
import com.selmetec.youla.models.dynamic.TextWithPopupItem;
import com.selmetec.youla.models.dynamic.YearSelectItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.dynamic.presentation.model.BadgeIcon;
import com.selmetec.youla.models.product.AttributeValue;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.serializers.BadgeIconSerializer;
import com.selmetec.youla.serializers.FieldValueSerializer;
import com.selmetec.youla.serializers.SubwayItemSerializer;
import com.selmetec.youla.serializers.ValueSerializer;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.dynamic.DynamicDataCollector;
import com.selmetec.youla.utils.dynamic.DynamicItemMapper;
import com.selmetec.youla.utils.rx.Optional;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies the item factories declared by DynamicItemMapper; one instance keeps the loader type
 * passed at construction, and loadFromNetwork uses it to choose between form fields and filter
 * fields.
 */
public class FieldSchemaRxLoader extends DynamicItemMapper {
    private final YRequestManager mYRequestManager;
    private final Gson mGson;
    private final YAccountManager accountManager;
    private final CategoryInteractor categoryInteractor;
    /**
     * Network source of field schemas, built from the application's request manager and database
     * helper.
     */
    private FieldModel mModel;
    /**
     * Used for localized error strings and passed to DynamicDataCollector when saving a created
     * product.
     */
    private Context mContext;
    /**
     * Compared with 12 in loadFromNetwork; set once in the constructor and never changed
     * afterwards.
     */
    private int mType;

    /**
     * Every collaborator except the category interactor is taken from the application object
     * reached through the given context. The Gson built here is used only to parse subway station
     * responses.
     */
    public FieldSchemaRxLoader(Context context, int type, CategoryInteractor categoryInteractor) {
        mContext = context;
        mType = type;
        mGson = buildGson();
        mModel = new FieldModel(YApplication.getApplication(context).requestManager,
                YApplication.getApplication(context).getDatabaseHelper());
        this.mYRequestManager = YApplication.getApplication(context).requestManager;
        accountManager = YApplication.getApplication(context).getAccountManager();
        this.categoryInteractor = categoryInteractor;
    }

    /**
     * Registers custom adapters for subway items, badge icons, attribute values and field values,
     * so these types are read through the given serializers instead of Gson's default reflection.
     */
    private Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(SubwayItem.class, new SubwayItemSerializer())
                .registerTypeAdapter(BadgeIcon.class, new BadgeIconSerializer())
                .registerTypeAdapter(AttributeValue.class, new ValueSerializer())
                .registerTypeAdapter(ValueData.class, new FieldValueSerializer())
                .create();
    }

    /**
     * Replaces items in the fresh tree with equal saved items, using equals, so user-entered state
     * survives while order and membership still come from the fresh tree. Example: fresh [A, B, C]
     * and saved [B2], where B2.equals(B), gives [A, B2, C]. Saved items that have no equal in the
     * fresh tree are dropped.
     */
    public Single<List<AbsDynamicItem>> load(long subcategoryId, List<AbsDynamicItem> saved) {
        Single<List<AbsDynamicItem>> tree = load(subcategoryId);
        // Single.just rejects null, so wrapping the saved list in Optional lets a null list reach
        // the zip function, where it is treated the same as an empty one.
        Single<Optional<List<AbsDynamicItem>>> savedData = Single.just(new Optional<>(saved));

        return Single.zip(tree, savedData, (freshTree, optional) -> {
            List<AbsDynamicItem> savedItems = optional.get();
            if (savedItems == null || savedItems.isEmpty()) {
                return freshTree;
            }
            // Only set is called, never add or remove, so the size and the indices stay valid
            // throughout the loop.
            int size = freshTree.size();
            for (int i = 0; i < size; i++) {
                AbsDynamicItem absDynamicItem = freshTree.get(i);
                if (savedItems.contains(absDynamicItem)) {
                    freshTree.set(i, savedItems.get(savedItems.indexOf(absDynamicItem)));
                }
            }
            return freshTree;
        });
    }

    /*
     * Get dynamic tree
     * */
    private Single<List<AbsDynamicItem>> load(long subcategoryId) {
        // Reads only the local DAO. An SQLException there becomes an empty list in
        // loadFromDatabase, so the Single then succeeds with an empty result instead of failing.
        return Observable.fromCallable(() -> loadFromDatabase(subcategoryId))
                .flatMap(Observable::fromIterable)
                .map(this::mapFieldData)
                .toList()
                .map(list -> {
                    // Flattens the per-field lists in DAO order. Fields that map to null or to an
                    // empty list add nothing.
                    List<AbsDynamicItem> result = new ArrayList<>();
                    for (List<AbsDynamicItem> items : list) {
                        if (items == null || items.isEmpty()) {
                            continue;
                        }
                        result.addAll(items);
                    }
                    return result;
                });
    }

    /**
     * Same mapping and flattening as the id-based load, but it starts from every stored field
     * whose widget is "group".
     */
    public Single<List<AbsDynamicItem>> loadRoot() {
        return Single.fromCallable(() -> getByWidget("group"))
                .flatMapObservable(Observable::fromIterable)
                .map(this::mapFieldData)
                .toList()
                .map(list -> {
                    // Null and empty results are skipped, as in the id-based load, so a group with
                    // no items leaves no gap.
                    List<AbsDynamicItem> result = new ArrayList<>();
                    for (List<AbsDynamicItem> items : list) {
                        if (items == null || items.isEmpty()) {
                            continue;
                        }
                        result.addAll(items);
                    }
                    return result;
                });
    }

    /**
     * Fills the {LAT} and {LON} placeholders, runs a blocking GET on the subscribing thread,
     * parses the body, drops null stations and marks each station selected when its id is among
     * the saved values. Example: "...?lat={LAT}&lon={LON}" with 55.75 and 37.61 becomes
     * "...?lat=55.75&lon=37.61", using String.valueOf formatting.
     */
    public Single<List<SubwayItem>> getSubwayItems(Context context, String url, List<SelectItem.Value> saved, double lat, double lng) {
        return Single.fromCallable(() -> {
            return url
                    .replace("{LAT}", String.valueOf(lat))
                    .replace("{LON}", String.valueOf(lng));
        })
                .map(formatted -> {
                    YRequestManager requestManager = YApplication.getApplication(context).requestManager;
                    Request.Builder requestBuilder = requestManager.getRequestBuilder();
                    Uri uri = Uri.parse(formatted);
                    String urlEncoded = YRequestManager.getUrlByFullUri(uri, null);
                    requestBuilder.url(urlEncoded);
                    Request request = requestBuilder.build();

                    OkHttpClient okHttpClient = requestManager.getOkHttpClient();

                    // The IOException is logged and rethrown; because this runs inside map, RxJava
                    // delivers it to the subscriber as onError.
                    Response response = null;
                    try {
                        response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return response;
                })
                .flatMap(response -> {
                    // On success the body is read as a string and parsed. Otherwise the response
                    // is closed, and its status message becomes the error, or the localized
                    // unknown_error text when the message is empty.
                    if (response.isSuccessful()) {
                        try {
                            SubwayItemsResponse subwayItemsResponse = mGson.fromJson(response.body().string(), SubwayItemsResponse.class);
                            return Single.just(subwayItemsResponse);
                        } catch (IOException e) {
                            return Single.error(e);
                        }
                    } else {
                        String errorMessage = response.message();
                        response.close();
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = mContext.getString(R.string.unknown_error);
                        }
                        return Single.error(new Exception(errorMessage));
                    }
                })
                .map(SubwayItemsResponse::getData)
                .flatMapObservable(Observable::fromIterable)
                .filter(item -> item != null)
                .toList()
                .zipWith(getSelectedIdsObservable(saved),
                        (subwayItems, ids) -> {
                            // ids comes from getSelectedIdsObservable and is empty when no saved
                            // values were passed, so in that case every station ends up
                            // unselected.
                            for (SubwayItem subwayItem : subwayItems) {
                                subwayItem.setSelected(ids.contains(subwayItem.getId()));
                            }
                            return subwayItems;
                        });
    }

    /**
     * Emits one station list for each saved item whose slug is "subway_station", requested from
     * that item's URL with no saved selection. A list without such an item completes with no
     * emission. Items with this slug must be SelectExtItem instances, or the cast throws
     * ClassCastException.
     */
    public Observable<List<SubwayItem>> getSubwayItems(Context context, List<AbsDynamicItem> savedItemList, double lat, double lng) {
        return Observable.fromCallable(() -> savedItemList)
                .flatMap(Observable::fromIterable)
                .filter(item -> TextUtils.equals("subway_station", item.getSlug()))
                .map(item -> (SelectExtItem) item)
                .map(SelectExtItem::getRequestUrl)
                .flatMapSingle(url -> FieldSchemaRxLoader.this.getSubwayItems(context, url, null, lat, lng));
    }

    private Single<List<Long>> getSelectedIdsObservable(List<SelectItem.Value> selectedValues) {
        // A null selection is treated as empty, so the zip in getSubwayItems still receives a
        // list.
        if (selectedValues == null) {
            selectedValues = new ArrayList<>();
        }
        return Observable.fromIterable(selectedValues)
                .map(SelectItem.Value::getId)
                .toList();
    }

    /**
     * Collects the form data into a JSON body and sends PUT to "product/<id>" when editing, or
     * POST to "products" otherwise. On success it stores the "data" object through
     * DynamicDataCollector and emits it parsed as ProductEntity. A non-successful status raises
     * ServerDetailException, built from the JSON error body.
     */
    public Observable<ProductEntity> uploadItem(String categoryId, String subcategoryId,
                                                Map<Integer, List<AbsDynamicItem>> data, boolean isEditing, String productId) {
        return Observable.fromCallable(() -> DynamicDataCollector.collectData(categoryId, subcategoryId, data))
                .flatMap(uploadData -> {
                    Request.Builder request = mYRequestManager.getRequestBuilder();
                    String url;
                    if (isEditing) {
                        url = "product/" + productId;
                    } else {
                        url = "products";
                    }
                    Uri uri = Uri.parse(url);
                    request.url(YRequestManager.getUrl(uri, null));
                    request.method(
                            isEditing ? "PUT" : "POST",
                            RequestBody.create(MediaType.parse("application/json"), uploadData));

                    Response response;
                    try {
                        // A failure in executeRequest leaves no response to close, so it is
                        // returned directly as an error.
                        response = mYRequestManager.executeRequest(request.build());
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                    Observable<ProductEntity> result;
                    try {
                        // The body is parsed as JSON before the status is checked, so an error
                        // body that is not JSON surfaces as JSONException instead of
                        // ServerDetailException.
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        if (!response.isSuccessful()) {
                            throw new ServerDetailException(jsonResponse);
                        }
                        JSONObject responseData = jsonResponse.getJSONObject("data");
                        DynamicDataCollector.saveCreateProductResponse(mContext, responseData);
                        ProductEntity productEntity = mYRequestManager.getGson().fromJson(responseData.toString(), ProductEntity.class);
                        result = Observable.just(productEntity);
                    } catch (Exception e) {
                        // Once a response exists, any later failure closes it. A failure while
                        // closing is attached as suppressed, so the subscriber still sees the
                        // first cause.
                        if (response != null) {
                            try {
                                response.close();
                            } catch (Throwable exception) {
                                e.addSuppressed(exception);
                            }
                        }
                        return Observable.error(e);
                    }
                    // The success path closes the response too. If close throws here, the
                    // Observable errors even though the product data has already been saved.
                    if (response != null) {
                        try {
                            response.close();
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                    return result;
                });
    }

    /**
     * Fetches the product, blocks for its subcategory entity, loads the subcategory's fields
     * through loadFromNetwork with contacts requested, then builds the items. The result pairs the
     * product with all top-level items and a map of filled child items keyed by 1-based field
     * position.
     */
    public Observable<Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>>>> loadForEdit(String productId) {
        return getProductObservable(productId)
                .map(productEntity -> {
                    try {
                        // blockingGet holds the thread running this map step until the category
                        // lookup finishes.
                        productEntity.setSubcategoryEntity(
                                categoryInteractor.getById(productEntity.getSubcategory())
                                        .blockingGet()
                        );
                        List<FieldData> allFields = loadFromNetwork(String.valueOf(productEntity.getSubcategory()), true);
                        return Pair.create(allFields, productEntity);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return Pair.create(Collections.<FieldData>emptyList(), productEntity);
                })
                .map(this::createDynamicItems);
    }

    /**
     * Maps every top-level field into allItems. For fields with children, it maps the children,
     * fills them from the product and stores them in itemMap. Example: fields [F0 with no
     * children, F1 with children] give itemMap {2: items of F1's children}, and key 1 is absent.
     * The top-level items themselves are never filled from the product.
     */
    private Pair<ProductEntity, Pair<List<AbsDynamicItem>, Map<Integer, List<AbsDynamicItem>>>> createDynamicItems(Pair<List<FieldData>, ProductEntity> pair) {
        List<FieldData> allFields = pair.first;
        ProductEntity productEntity = pair.second;

        Map<Integer, List<AbsDynamicItem>> itemMap = new HashMap<>();
        List<AbsDynamicItem> allItems = new ArrayList<>();

        List<ProductAttribute> attributes = productEntity.getAttributes();

        int size = allFields.size();
        FieldData fieldData;
        for (int i = 0; i < size; i++) {
            fieldData = allFields.get(i);
            List<AbsDynamicItem> items = mapFieldData(fieldData);
            if (items != null && !items.isEmpty()) {
                allItems.addAll(items);
            }
            List<FieldData> fieldDataList = fieldData.getFieldDataList();
            if (fieldDataList == null || fieldDataList.isEmpty()) {
                continue;
            }

            // Children are mapped with the same inherited mapFieldData, and their results are
            // flattened in order, with null and empty results skipped.
            List<AbsDynamicItem> list = new ArrayList<>();
            for (FieldData childField : fieldDataList) {
                List<AbsDynamicItem> secondItems = mapFieldData(childField);
                if (secondItems == null || secondItems.isEmpty()) {
                    continue;
                }
                list.addAll(secondItems);
            }
            if (list.isEmpty()) {
                continue;
            }

            // The slugs address, price, images_20 and description are filled from fixed product
            // fields; every other slug is looked up among the product's attributes.
            for (AbsDynamicItem absDynamicItem : list) {
                String slug = absDynamicItem.getSlug();
                if (TextUtils.equals(slug, "address")) {
                    ExtendedLocation location = productEntity.getLocation();
                    AddressItem item = (AddressItem) absDynamicItem;
                    item.setLatitude(location.lat);
                    item.setLongitude(location.lng);
                    item.setContent(location.description);
                } else if (TextUtils.equals(slug, "price")) {
                    // The stored price is divided by 100 for the item, so 12345 becomes 123.45.
                    long price = productEntity.getPrice();
                    ((PriceItem) absDynamicItem).setPrice(price / 100d);
                } else if (TextUtils.equals(slug, "images_20")) {
                    List<FeatureImage> imageList = productEntity.getImageList();
                    PhotoItem item = (PhotoItem) absDynamicItem;
                    setImagesToPhotoItem(item, imageList);
                } else if (TextUtils.equals(slug, "description")) {
                    String description = productEntity.getDescription();
                    ((TextAreaItem) absDynamicItem).setContent(description);
                } else {
                    setDataFromAttributes(absDynamicItem, attributes);
                }
            }
            // i + 1 is the 1-based position of the parent field in allFields. A field whose
            // children map to nothing gets no key.
            itemMap.put(i + 1, list);
        }
        return Pair.create(productEntity, Pair.create(allItems, itemMap));
    }

    /**
     * Sorts product images into the item's tag buckets. An image whose first tag equals a bucket's
     * tag goes into that bucket. Images with no tags, or with an empty first tag, are gathered
     * once and appended to the "other" bucket. Example: images a("front"), b(no tags), c("") with
     * buckets front and other give front [a], other [b, c]. The first image overall is marked main
     * wherever it lands. An image with a non-empty tag that matches no bucket is placed nowhere.
     */
    private void setImagesToPhotoItem(PhotoItem item, List<FeatureImage> imageList) {
        List<Photos> photosList = item.getPhotosList();
        if (photosList == null || photosList.isEmpty() || imageList == null || imageList.isEmpty()) {
            return;
        }
        List<FeatureImage> allTaggedImages = new ArrayList<>();
        // The main image is decided by position in the product's list, not by any tag.
        String mainLink = imageList.get(0).id;
        for (Photos photos : photosList) {
            String tag = photos.getTag();
            List<FeatureImage> images = new ArrayList<>();
            for (FeatureImage image : imageList) {
                List<FeatureImageTag> imageTags = image.tags;
                if (imageTags != null && !imageTags.isEmpty()) {
                    String imageTag = imageTags.get(0).tag;
                    if (TextUtils.equals(imageTag, tag)) {
                        images.add(image);
                    } else if (TextUtils.isEmpty(imageTag) && !allTaggedImages.contains(image)) {
                        allTaggedImages.add(image);
                    }
                } else if (!allTaggedImages.contains(image)) {
                    allTaggedImages.add(image);
                }
            }
            if (!images.isEmpty()) {
                photos.setPhotos(mapFromFeatureImageList(images, mainLink));
            }
        }

        // Gathered untagged images go only to a bucket tagged "other"; if there is no such bucket,
        // they are not placed.
        if (!allTaggedImages.isEmpty()) {
            for (Photos photos : photosList) {
                String tag = photos.getTag();
                if (TextUtils.equals(tag, "other")) {
                    List<Photo> photo = mapFromFeatureImageList(allTaggedImages, mainLink);
                    List<Photo> innerPhotos = photos.getPhotos();
                    if (innerPhotos == null || innerPhotos.isEmpty()) {
                        photos.setPhotos(photo);
                    } else {
                        // The gathered images are appended after any photos that matched the
                        // "other" tag directly, so the matched ones stay first.
                        innerPhotos.addAll(photo);
                    }
                }
            }
        }
    }

    /**
     * Writes the values of every attribute whose slug equals the item's slug, so a later matching
     * attribute overwrites an earlier one. The type checks run in the order shown, and only the
     * first matching branch handles the item. A null or empty attribute list leaves the item
     * untouched.
     */
    private void setDataFromAttributes(AbsDynamicItem item, List<ProductAttribute> attributes) {
        String slug = item.getSlug();
        if (attributes == null || attributes.isEmpty()) {
            return;
        }
        for (ProductAttribute attribute : attributes) {
            String attrSlug = attribute.getSlug();
            if (!TextUtils.equals(slug, attrSlug)) {
                continue;
            }
            List<AttributeValue> values = attribute.getValues();
            if (item instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) item;
                if (values == null || values.isEmpty()) {
                    continue;
                }
                // The switch is enabled once it has any selected value. It is never disabled here,
                // so the false set in createCheckbox remains when nothing matches.
                switchItem.setSelectedValues(prdAttributeToValue(values));
                List<SelectItem.Value> selectedValues1 = switchItem.getSelectedValues();
                if (selectedValues1 != null && !selectedValues1.isEmpty()) {
                    switchItem.setEnabled(true);
                }
            } else if (item instanceof SelectExtItem) {
                if (values == null || values.isEmpty()) {
                    continue;
                }
                // Only the first value is kept. It becomes the item's single value, marked
                // selected, replacing the values the item had before.
                AttributeValue value = values.get(0);
                SelectItem.Value selectedValue = new SelectItem.Value();
                selectedValue.setId(value.getId());
                selectedValue.setValue(value.getValue());
                selectedValue.setSelected(true);
                SelectExtItem selectExtItem = ((SelectExtItem) item);
                selectExtItem.setValues(new ArrayList<>(Collections.singletonList(selectedValue)));
            } else if (item instanceof SelectItem) {
                // Unlike the other branches, this one accepts an empty value list, which sets an
                // empty selection.
                if (values == null) {
                    continue;
                }
                ((SelectItem) item).setSelectedValues(prdAttributeToValue(values));
            } else if (item instanceof YearSelectItem) {
                // The year comes from the first value, parsed with parseLongSafely.
                if (values == null || values.isEmpty()) {
                    continue;
                }
                ((YearSelectItem) item).setYear(TypeFormatter.parseLongSafely(values.get(0).getValue()));
            } else if (item instanceof InputItem) {
                if (values == null || values.isEmpty()) {
                    continue;
                }
                String dataType = ((InputItem) item).getDataType();
                // The stored number is divided by the float factor and shown with '.' as the
                // decimal separator, no trailing zeros and at most log10(factor) fraction digits.
                // Example: "12345" with factor 100 gives 123.45, with factor 10 gives 1234.5, and
                // with factor 1 gives 12345.
                if (TextUtils.equals(dataType, "float")) {
                    double aDouble = TypeFormatter.parseDoubleSafely(values.get(0).getValue());
                    InputItem inputItem = (InputItem) item;
                    double floatFactor = inputItem.getFloatFactor();
                    DecimalFormatSymbols formatterSymbols = new DecimalFormatSymbols();
                    formatterSymbols.setDecimalSeparator('.');
                    // new BigDecimal(double) keeps the exact binary value of the quotient, and the
                    // formatter's rounding then picks the digits that are shown.
                    BigDecimal result = new BigDecimal(aDouble / floatFactor);
                    DecimalFormat format = new DecimalFormat("#.##", formatterSymbols);
                    format.setMinimumFractionDigits(0);
                    format.setMaximumFractionDigits((int) Math.log10(floatFactor));

                    String content = format.format(result).replaceAll(",", ".");
                    inputItem.setContent(content);
                } else {
                    ((InputItem) item).setContent(values.get(0).getValue());
                }
            }
        }
    }

    /**
     * Builds new AttributeValue objects that carry only id and value, so the item does not share
     * instances with the product's attribute list. An empty input gives an empty list.
     */
    private List<AttributeValue> prdAttributeToValue(List<AttributeValue> values) {
        List<AttributeValue> result = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            AttributeValue value = values.get(i);
            AttributeValue attributeValue = new AttributeValue(value.getId(), value.getValue());
            result.add(attributeValue);
        }
        return result;
    }

    /**
     * Turns images into Photo entries that are already marked uploaded and keep their link and
     * file id; the image whose id equals mainImage is flagged main. Returns null, not an empty
     * list, for null or empty input.
     */
    private List<Photo> mapFromFeatureImageList(List<FeatureImage> images, String mainImage) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        List<Photo> result = new ArrayList<>();
        for (FeatureImage feature : images) {
            Photo photo = new Photo();
            photo.setUri(Uri.parse(feature.getLink()));
            photo.setFileId(feature.getId());
            photo.setMain(TextUtils.equals(feature.id, mainImage));
            photo.setUploaded(true);
            result.add(photo);
        }
        return result;
    }

    /**
     * Requests "product/<id>", takes its "data" object and parses it into ProductEntity, then
     * resolves the top parent category of the product's subcategory and sets it as the root
     * category before emitting the entity.
     */
    private Observable<ProductEntity> getProductObservable(String productId) {
        return Observable.fromCallable(() -> mYRequestManager)
                .map(requestManager -> {
                    Request request = requestManager.getRequestBuilder()
                            .url(YRequestManager.getUrl(Uri.parse("product/" + productId), null))
                            .build();
                    Response response;
                    try {
                        response = FirebasePerfOkHttpClient
                                .execute(requestManager.getOkHttpClient().newCall(request));
                        // Only a successful body is read. On failure the response is closed, and
                        // the RuntimeException carrying the status message is not caught by the
                        // clause below. IO and JSON errors are logged and replaced by the
                        // localized unknown_error text.
                        if (response.isSuccessful()) {
                            return new JSONObject(response.body().string()).getJSONObject("data");
                        } else {
                            response.close();
                            throw new RuntimeException(response.message());
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        throw new RuntimeException(mContext.getString(R.string.unknown_error));
                    }
                })
                .map(jsonObject -> {
                    Type type = new TypeToken<ProductEntity>() {
                    }.getType();
                    return (ProductEntity) mYRequestManager.getGson().fromJson(jsonObject.toString(), type);
                })
                .flatMapMaybe(entity -> {
                    String subcategory = entity.getSubcategory();
                    // The object from getFAKE_INSTANCE is given the subcategory id, so
                    // getTopParent can start from the product's subcategory.
                    Category category = Category.getFAKE_INSTANCE();
                    category.id = subcategory;
                    // If getTopParent completes empty, zipWith emits nothing, so no product is
                    // emitted and the Observable completes without a value.
                    return categoryInteractor
                            .getTopParent(category, true)
                            .zipWith(Maybe.just(entity), kotlin.Pair::new);
                })
                .doOnNext(pair -> pair.getSecond().setRootCategory(pair.getFirst()))
                .doOnError(Throwable::printStackTrace)
                .map(kotlin.Pair::getSecond);
    }

    /**
     * Returns the stored fields with the given widget. A database error is logged and treated as
     * no fields.
     */
    private List<FieldData> getByWidget(String groupType) {
        try {
            return HelperFactory.getHelper().getGoalDAO().getByWidget(groupType);
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Loader type 12 requests form fields and passes addContacts on; any other type requests
     * filter fields and ignores addContacts. The list is saved to the DAO before it is returned,
     * so a failed save throws SQLException even after a successful download.
     */
    private List<FieldData> loadFromNetwork(String subcategoryText, boolean addContacts) throws SQLException {
        List<FieldData> fieldDataList;
        if (mType == 12) {
            fieldDataList = mModel.loadFormFields(subcategoryText, addContacts);
        } else {
            fieldDataList = mModel.loadFilterFields(subcategoryText);
        }
        HelperFactory.getHelper().getGoalDAO().saveFieldDataList(fieldDataList);
        return fieldDataList;
    }

    /**
     * Returns the stored children of the given id, or an empty list after logging a database
     * error.
     */
    private List<FieldData> loadFromDatabase(long fieldId) {
        try {
            return HelperFactory.getHelper().getGoalDAO().getChildsById(fieldId);
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Like the other factories, it returns a new ArrayList holding one item, and hidden defaults
     * to false when the field has no params.
     */
    @Override
    public List<AbsDynamicItem> createAddressItem(FieldData fieldData) {
        AddressItem item = new AddressItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        item.setName(fieldData.getName());
        item.setRawName(fieldData.getName());
        item.setRequired(isEntityRequired(params));
        item.setDataType(fieldData.getType());
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setHidden(params != null ? params.isHidden() : false);
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createSelectExtItem(FieldData fieldData) {
        SelectExtItem item = new SelectExtItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRawName(fieldData.getName());
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        Params params = fieldData.getParams();
        item.setRequired(isEntityRequired(params));
        item.setDataType(fieldData.getType());
        item.setMultiSelect(params != null && params.isMultiselect() != null ? params.isMultiselect() : false);
        if (params != null) {
            item.setHidden(params.isHidden());
            if (!TextUtils.isEmpty(params.getRequestUrl())) {
                item.setRequestUrl(params.getRequestUrl());
            }
        }
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createGroupItem(FieldData fieldData) {
        ApartmentParamItem item;
        if (hasPhotosWidget(fieldData)) {
            item = new ApartmentPhotoCollectionItem();
        } else {
            item = new ApartmentParamItem();
        }
        Params params = fieldData.getParams();

        item.setId(fieldData.getId());
        item.setRequired(isEntityRequired(fieldData));
        item.setName(fieldData.getName());
        item.setRawName(fieldData.getName());
        item.setDataType(fieldData.getType());
        item.setText(fieldData.getName());
        item.setWidget(fieldData.getWidget());
        item.setSlug(fieldData.getSlug());
        item.setHidden(params != null ? params.isHidden() : false);
        item.setShowHint(params != null && TextUtils.equals(params.getHint(), "1"));
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createInputItem(FieldData fieldData, String type) {
        InputItem inputItem = new InputItem();
        inputItem.setId(fieldData.getId());
        Params params = fieldData.getParams();
        inputItem.setRequired(isEntityRequired(params));
        inputItem.setHidden(params != null ? params.isHidden() : false);

        inputItem.setRawName(fieldData.getName());
        if (params != null) {
            if (params.getMinValue() != null) {
                inputItem.setMin(params.getMinValue());
            }
            if (params.getMaxValue() != null) {
                inputItem.setMax(params.getMaxValue());
            }
            // This factor is the divisor setDataFromAttributes uses when it fills a "float" input
            // from a product attribute.
            if (params.getFloatFactor() != null) {
                inputItem.setFloatFactor(params.getFloatFactor());
            }
            if (!TextUtils.isEmpty(params.getMask())) {
                inputItem.setMask(params.getMask());
            }
            if (params.getMaxLength() != null && params.getMaxLength() > 0) {
                inputItem.setMaxLength(params.getMaxLength());
            }
            inputItem.setName(createFieldName(fieldData.getName(), params.getUnit()));
        } else {
            inputItem.setName(fieldData.getName());
        }
        inputItem.setDataType(type);
        inputItem.setWidget(fieldData.getWidget());
        inputItem.setSlug(fieldData.getSlug());
        return new ArrayList<>(Collections.singleton(inputItem));
    }

    @Override
    public List<AbsDynamicItem> createSelectItem(FieldData fieldData) {
        SelectItem selectItem = new SelectItem();
        selectItem.setId(fieldData.getId());
        Params params = fieldData.getParams();

        selectItem.setName(createFieldName(fieldData.getName(), params != null ? params.getUnit() : null));
        selectItem.setRawName(fieldData.getName());
        selectItem.setRequired(isEntityRequired(params));
        selectItem.setSlug(fieldData.getSlug());
        selectItem.setHidden(params != null ? params.isHidden() : false);
        selectItem.setMultiSelect(params != null && params.isMultiselect() != null ? params.isMultiselect() : false);
        selectItem.setWidget(fieldData.getWidget());
        selectItem.setDataType(fieldData.getType());
        selectItem.setDependentSlug(params != null ? params.getDependentSlug() : null);

        Collection<ValueData> valueDatas = fieldData.getValueDataList();
        if (valueDatas != null) {
            List<SelectItem.Value> valueList = new ArrayList<>();
            for (ValueData valueData : valueDatas) {
                SelectItem.Value value = new SelectItem.Value();
                value.setId(valueData.getId());
                value.setValue(valueData.getValue());
                value.setOrder(valueData.getOrder());
                value.setIcon(valueData.getIconUrl());
                valueList.add(value);
            }
            Collections.sort(valueList);
            selectItem.setValues(valueList);
        }
        return new ArrayList<>(Collections.singleton(selectItem));
    }

    @Override
    public List<AbsDynamicItem> createProfileDataItem(FieldData fieldData) {
        ProfileDataItem item = new ProfileDataItem();
        item.setId(fieldData.getId());
        item.setRawName(fieldData.getName());
        item.setWidget(fieldData.getWidget());
        item.setSlug(fieldData.getSlug());
        item.setDataType(fieldData.getType());
        if (fieldData.getParams() != null) {
            Params params = fieldData.getParams();
            item.setName(createFieldName(fieldData.getName(), params.getUnit()));
            item.setRequired(isEntityRequired(fieldData.getParams()));
            item.setHidden(params != null ? params.isHidden() : false);
            LocalUser localUser = accountManager.getUser();
            item.setColorResource(R.color.icons);
            if (TextUtils.equals(params.getDataSource(), "user_name")) {
                String firstName = localUser.first_name;
                String secondName = localUser.last_name.substring(0, 1) + ".";
                String name = new StringBuilder(firstName)
                        .append(" ")
                        .append(secondName)
                        .toString();
                item.setContent(name);
            } else if (TextUtils.equals(params.getDataSource(), "user_phone")) {
                item.setMask("+* (***) *** ** **");
                item.setContent(localUser.phone);
            }
        } else {
            item.setName(fieldData.getName());
        }
        return new ArrayList<>(Collections.singleton(item));
    }

    @Override
    public List<AbsDynamicItem> createSectionItem(FieldData fieldData) {
        Collection<FieldData> fieldDataList = fieldData.getFieldDataList();
        if (fieldDataList == null || fieldDataList.isEmpty()) {
            return Collections.emptyList();
        }
        List<AbsDynamicItem> list = new ArrayList<>();
        Params params = fieldData.getParams();
        SectionItem sectionItem = new SectionItem();
        sectionItem.setId(fieldData.getId());
        sectionItem.setRequired(isEntityRequired(fieldData.getParams()));
        sectionItem.setHidden(params != null ? params.isHidden() : false);
        sectionItem.setName(fieldData.getName());
        sectionItem.setRawName(fieldData.getName());
        sectionItem.setSlug(fieldData.getSlug());
        sectionItem.setWidget(fieldData.getWidget());
        sectionItem.setNeedDivider(true);
        sectionItem.setDataType(fieldData.getType());

        // The divider is dropped when any direct child has slug images_20; deeper descendants are
        // not checked.
        for (FieldData nestedField : fieldData.getFieldDataList()) {
            if (TextUtils.equals(nestedField.getSlug(), "images_20")) {
                sectionItem.setNeedDivider(false);
                break;
            }
        }
        list.add(sectionItem);
        for (FieldData childField : fieldDataList) {
            List<AbsDynamicItem> items = mapFieldData(childField);
            if (items == null || items.isEmpty()) {
                continue;
            }
            list.addAll(items);
        }
        return list;
    }

    @Override
    public List<AbsDynamicItem> createTextSmall(FieldData fieldData) {
        Params params = fieldData.getParams();
        AbsDynamicItem item = new TextSmallItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRawName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        item.setHidden(params != null ? params.isHidden() : false);
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createTextLarge(FieldData fieldData) {
        Params params = fieldData.getParams();
        AbsDynamicItem item = new TextLargeItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRawName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        item.setHidden(params != null ? params.isHidden() : false);
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    protected List<AbsDynamicItem> createTextWithPopupItem(FieldData fieldData) {
        Params params = fieldData.getParams();
        TextWithPopupItem item = new TextWithPopupItem();
        item.setId(fieldData.getId());
        item.setName(fieldData.getName());
        item.setRequired(isEntityRequired(fieldData.getParams()));
        item.setSlug(fieldData.getSlug());
        item.setHidden(params != null ? params.isHidden() : false);
        item.setFullText(params != null ? params.getFullInfoHtml() : null);
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createCheckbox(FieldData fieldData) {
        SwitchItem switchItem = new SwitchItem();
        switchItem.setId(fieldData.getId());
        switchItem.setEnabled(false);
        Params params = fieldData.getParams();
        switchItem.setName(createFieldName(fieldData.getName(), params != null ? params.getUnit() : null));
        switchItem.setRawName(fieldData.getName());
        switchItem.setRequired(isEntityRequired(params));
        switchItem.setSlug(fieldData.getSlug());
        switchItem.setWidget(fieldData.getWidget());
        switchItem.setDataType(fieldData.getType());
        switchItem.setHidden(params != null ? params.isHidden() : false);

        Collection<ValueData> valueDatas = fieldData.getValueDataList();
        if (valueDatas != null) {
            List<SelectItem.Value> valueList = new ArrayList<>();
            for (ValueData valueData : valueDatas) {
                SelectItem.Value value = new SelectItem.Value();
                value.setId(valueData.getId());
                value.setValue(valueData.getValue());
                value.setOrder(valueData.getOrder());
                value.setIcon(valueData.getIconUrl());
                valueList.add(value);
            }
            Collections.sort(valueList);
            switchItem.setValues(valueList);
        }
        return new ArrayList<>(Collections.singletonList(switchItem));
    }

    @Override
    public List<AbsDynamicItem> createPriceItem(FieldData fieldData) {
        PriceItem item = new PriceItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        String name = createFieldName(fieldData.getName(), params != null ? params.getUnit() : null);
        item.setHidden(params != null ? params.isHidden() : false);
        item.setFloatFactor(params != null && params.getFloatFactor() != null ? params.getSafeFloatFactor() : 1);
        item.setMin(params != null && params.getMinValue() != null ? params.getMinValue().longValue() : 0L);
        item.setMax(params != null && params.getMaxValue() != null ? params.getMaxValue().longValue() : Integer.MAX_VALUE);
        item.setName(name);
        item.setRawName(fieldData.getName());
        item.setDataType(fieldData.getType());
        item.setRequired(isEntityRequired(params));
        item.setSlug(fieldData.getSlug());
        item.setWidget(fieldData.getWidget());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createTextAreaItem(FieldData fieldData) {
        TextAreaItem item = new TextAreaItem();
        item.setId(fieldData.getId());
        Params params = fieldData.getParams();
        item.setName(createFieldName(fieldData.getName(), params != null ? params.getUnit() : null));
        item.setRawName(fieldData.getName());
        item.setRequired(isEntityRequired(params));
        item.setHidden(params != null ? params.isHidden() : false);
        item.setSlug(fieldData.getSlug());
        item.setMaxLength(params != null && params.getMaxLength() != null ? params.getMaxLength() : Integer.MAX_VALUE);
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    public List<AbsDynamicItem> createYearSelectItem(FieldData fieldData) {
        YearSelectItem item = new YearSelectItem();
        Params params = fieldData.getParams();
        item.setName(createFieldName(fieldData.getName(), params != null ? params.getUnit() : null));
        item.setRawName(fieldData.getName());
        item.setSlug(fieldData.getSlug());
        item.setId(fieldData.getId());
        item.setHidden(params != null ? params.isHidden() : false);
        item.setOrder(fieldData.getOrder());
        item.setRequired(isEntityRequired(params));
        item.setWidget(fieldData.getWidget());
        item.setDataType(fieldData.getType());
        if (params != null) {
            item.setMin(params.getMinValue());
            item.setMax(params.getMaxValue());
        }
        return new ArrayList<>(Collections.singletonList(item));
    }

    @Override
    protected List<AbsDynamicItem> createFieldItem(FieldData fieldData) {
        return Collections.emptyList();
    }

    @Override
    protected List<AbsDynamicItem> createRangeItem(FieldData fieldData, String type) {
        return Collections.emptyList();
    }

    @Override
    public List<AbsDynamicItem> createPhotoItem(FieldData fieldData) {
        List<Tag> tags;
        Params params = fieldData.getParams();
        if (params != null) {
            if (params.getTags() != null && !params.getTags().isEmpty()) {
                tags = params.getTags();
            } else {
                tags = getAllTags(params);
            }
            if (tags == null || tags.isEmpty()) {
                return null;
            }

            PhotoItem photoItem = new PhotoItem();
            photoItem.setHidden(params.isHidden());
            photoItem.setName(fieldData.getName());
            photoItem.setRawName(fieldData.getName());
            photoItem.setSlug(fieldData.getSlug());
            photoItem.setOrder(fieldData.getOrder());
            photoItem.setWidget(fieldData.getWidget());
            photoItem.setDataType(fieldData.getType());
            // Required here comes straight from params.getRequired, defaulting to false, instead
            // of from isEntityRequired as in the other factories.
            photoItem.setRequired(params.getRequired() != null ? params.getRequired() : false);
            List<Photos> photosList = new ArrayList<>();
            for (Tag tag : tags) {
                Photos photos = new Photos(R.layout.layout_photos_item);
                photos.setTitle(tag.getValue());
                photos.setTag(tag.getTag());
                photosList.add(photos);
            }
            photoItem.setPhotosList(photosList);
            return new ArrayList<>(Collections.singletonList(photoItem));
        }
        return null;
    }

    /**
     * Loads all stored tags and attaches the current params to each one as widget config, changing
     * the objects the DAO returned. A database error gives null, which createPhotoItem treats the
     * same as no tags.
     */
    private List<Tag> getAllTags(Params params) {
        try {
            List<Tag> tags = HelperFactory.getHelper().getTagDAO().queryForAll();
            if (!tags.isEmpty()) {
                for (Tag tag : tags) {
                    tag.setWidgetConfig(params);
                }
            }
            return tags;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
