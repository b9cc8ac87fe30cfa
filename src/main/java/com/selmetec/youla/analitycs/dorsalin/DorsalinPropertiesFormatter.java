/*
 * Builds the property map for each analytics event by merging the maps of the product, owner and
 * category models into a fresh EnumMap, then adding fixed or single values. Merge order matters:
 * putAll and put replace earlier values for the same key, so the last source wins, and the methods
 * differ in that order. A null category is skipped in every method except the exit-chat one, which
 * instead adds the four category keys with null values. The returned maps are mutable, and
 * LogDorsalinManager.track relies on that when it adds the timestamp and device id.
 */
package com.selmetec.youla.analitycs.dorsalin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.models.dorsalin.DorsalinCategoryModel;
import com.selmetec.youla.models.dorsalin.DorsalinProductModel;
import com.selmetec.youla.models.dorsalin.DorsalinSearchModel;
import com.selmetec.youla.models.dorsalin.DorsalinUserModel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Создает Map<DorsalinProperty, Object> для разных событий
 */

public class DorsalinPropertiesFormatter {

    //get search properties
    public static Map<DorsalinProperty, Object> getSearchProperties(
            @NonNull DorsalinSearchModel searchProperty){
        // A new EnumMap per call, so callers can add keys without touching the model's map.
        // Entries iterate in DorsalinProperty declaration order, and a later putAll replaces
        // earlier values for the same key.
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(searchProperty.getPropertiesMap());
        return map;
    }

    //get authorization properties
    public static Map<DorsalinProperty, Object> getAuthorizationProperties(
            @NonNull DorsalinUserModel userProperty, @NonNull DorsalinAuthType authType){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(userProperty.getPropertiesForAuth());
        // TYPE is put after the user's auth properties, so the auth type's name field replaces any
        // TYPE the user model supplied.
        map.put(DorsalinProperty.TYPE, authType.name);
        return map;
    }

    // get category properties (type : viewVisit)
    public static Map<DorsalinProperty, Object> getVisitCategoryProperties(
            @NonNull DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(categoryProperty.getPropertiesMap());
        return map;
    }

    // get item properties (type : viewItem)
    public static Map<DorsalinProperty, Object> getVisitItemProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        // Owner properties go in after the product's and before the category's, so for a shared
        // key the category beats the owner and the owner beats the product; the button and
        // favourites methods put the owner last instead.
        map.putAll(owner.getPropertiesOwner());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());
        return map;
    }

    //get time_to_purchase (type : startPurchase)
    public static Map<DorsalinProperty, Object> getStartPurchaseProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        // Uses the product's purchase-specific map rather than getPropertiesProduct.
        map.putAll(itemProperty.getPropertiesForPurchase());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());

        // SELLER_ID is copied from the owner even when getProperty returns null, since EnumMap
        // holds null values, and it replaces any SELLER_ID from the product or category; no other
        // owner property is included.
        map.put(DorsalinProperty.SELLER_ID, owner.getProperty(DorsalinProperty.SELLER_ID));

        return map;
    }

    //get purchase properties
    public static Map<DorsalinProperty, Object> getPurchaseProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());

        // The fixed status is set after product and category but before the owner map, so an owner
        // map containing STATUS would replace it.
        map.put(DorsalinProperty.STATUS, "Оплата");

        map.putAll(owner.getPropertiesOwner());
        return map;
    }

    // get item properties (type : CREATE_NEW)
    public static Map<DorsalinProperty, Object> getCreateItemProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        // Uses the product's create-item map instead of the full product map.
        map.putAll(itemProperty.getPropertiesForCreateItem());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());

        map.put(DorsalinProperty.SELLER_ID, owner.getProperty(DorsalinProperty.SELLER_ID));
        return map;
    }

    /**
     * Takes no product or category, so the map holds only SELLER_ID, possibly with a null value.
     */
    public static Map<DorsalinProperty, Object> getCreateItemStartProperties(
            @NonNull DorsalinUserModel owner){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.put(DorsalinProperty.SELLER_ID, owner.getProperty(DorsalinProperty.SELLER_ID));
        return map;
    }

    //get item properties (type : Нажатие на кнопку "Позвонить")
    public static Map<DorsalinProperty, Object> getPushButtonCallProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        // Product, then category, then owner: owner values win on any shared key, unlike
        // getVisitItemProperties where the category wins.
        map.putAll(itemProperty.getPropertiesProduct());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());
        map.putAll(owner.getPropertiesOwner());
        return map;
    }

    //get item properties (type : Нажатие на кнопку "Показать телефон")
    public static Map<DorsalinProperty, Object> getPushButtonShowPhoneProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());
        map.putAll(owner.getPropertiesOwner());
        return map;
    }

    //get item properties (type : Нажатие на кнопку "Написать")
    public static Map<DorsalinProperty, Object> getPushButtonWriteProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());
        map.putAll(owner.getPropertiesOwner());
        return map;
    }

    //get item properties (type : Выход из диалога)
    public static Map<DorsalinProperty, Object> getExitChatProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty,
            String sellerCity){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        // Unlike the other item events, this one always includes the four category keys, with null
        // values when no category is given.
        map.putAll(getSaveCategoriesProperty(categoryProperty));

        map.putAll(owner.getPropertiesOwner());
        // Put last, so the sellerCity argument, null included, overrides any SELLER_CITY from the
        // owner map.
        map.put(DorsalinProperty.SELLER_CITY, sellerCity);

        return map;
    }

    //get item properties (type : Добавление в избранноее)
    public static Map<DorsalinProperty, Object> getAddToFavoritesProperties(
            @NonNull DorsalinProductModel itemProperty,
            @NonNull DorsalinUserModel owner, @Nullable DorsalinCategoryModel categoryProperty){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        map.putAll(itemProperty.getPropertiesProduct());
        if (categoryProperty != null) map.putAll(categoryProperty.getPropertiesMap());
        map.putAll(owner.getPropertiesOwner());
        return map;
    }

    /**
     * Returns the category model's map when a category is given, else a map of the four category
     * keys with null values; callers only read it through putAll.
     */
    private static Map<DorsalinProperty, Object> getSaveCategoriesProperty(
            @Nullable DorsalinCategoryModel categoryProperty){
        if (categoryProperty != null){
            return categoryProperty.getPropertiesMap();
        }
        else return getEmptyCategoriesMap();
    }

    private static Map<DorsalinProperty, Object> getEmptyCategoriesMap(){
        Map<DorsalinProperty, Object> map = new EnumMap<>(DorsalinProperty.class);
        // The null values keep the keys present, and LogDorsalinManager prints such an entry with
        // nothing after the colon.
        map.put(DorsalinProperty.CATEGORY_1_ID, null);
        map.put(DorsalinProperty.CATEGORY_1_NAME, null);
        map.put(DorsalinProperty.CATEGORY_2_ID, null);
        map.put(DorsalinProperty.CATEGORY_2_NAME, null);
        return map;
    }

}
