/*
 * Collects product fields into one EnumMap keyed by DorsalinProperty, built from either a full
 * product entity or a favorite model. It then hands out fresh maps limited to a fixed key set for
 * product view, purchase or item creation. Each getter copies only its listed keys, so a key the
 * chosen constructor never filled comes back mapped to null rather than being absent.
 */
package com.selmetec.youla.models.dorsalin;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.dorsalin.DorsalinProperty;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.FavoriteModel;

import java.util.EnumMap;
import java.util.Map;

import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.ADDRESS;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.DESCRIPTION;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.ITEM_NAME;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.ITEM_PRICE;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.PRICE_TOTAL;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.SELLER_CITY;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.SKU;

public class DorsalinProductModel {
    /**
     * Key sets per event: the purchase set is the product set without SELLER_CITY, and only the
     * create-item set carries DESCRIPTION and ADDRESS.
     */
    private static final DorsalinProperty[] propertiesKeyProduct = {SKU, ITEM_NAME, ITEM_PRICE, PRICE_TOTAL, SELLER_CITY};
    private static final DorsalinProperty[] propertiesKeyForPurchase = {SKU, ITEM_NAME, ITEM_PRICE, PRICE_TOTAL};
    private static final DorsalinProperty[] propertiesKeyForCreateItem = {SKU, ITEM_NAME, ITEM_PRICE, DESCRIPTION, ADDRESS};

    private final Map<DorsalinProperty, Object> propertiesMap = new EnumMap<>(DorsalinProperty.class);

    /**
     * Fills every key that any of the three sets uses, taking seller city and address from the
     * product's location.
     */
    public DorsalinProductModel(@NonNull ProductEntity product) {
        propertiesMap.put(SKU, product.getId());
        propertiesMap.put(ITEM_NAME, product.getName());
        propertiesMap.put(ITEM_PRICE, product.getPrice());
        propertiesMap.put(PRICE_TOTAL, product.getDiscountedPrice());
        propertiesMap.put(DESCRIPTION, product.getDescription());

        propertiesMap.putAll(getSaveLocation(product));
    }

    /**
     * Puts no DESCRIPTION or ADDRESS, so getPropertiesForCreateItem on this model yields null for
     * both.
     */
    public DorsalinProductModel(@NonNull FavoriteModel model) {
        propertiesMap.put(SKU, model.id);
        propertiesMap.put(ITEM_NAME, model.name);
        propertiesMap.put(ITEM_PRICE, model.price);
        propertiesMap.put(PRICE_TOTAL, model.discountedPrice);
        propertiesMap.put(SELLER_CITY, model.productCityId);
    }

    public Map<DorsalinProperty, Object> getPropertiesProduct() {
        return getProperties(propertiesKeyProduct);
    }

    public Map<DorsalinProperty, Object> getPropertiesForPurchase() {
        return getProperties(propertiesKeyForPurchase);
    }

    public Map<DorsalinProperty, Object> getPropertiesForCreateItem() {
        return getProperties(propertiesKeyForCreateItem);
    }

    /**
     * Builds a new map on each call, so adding or removing entries in the result leaves the stored
     * map unchanged; iteration follows enum declaration order, not array order.
     */
    private Map<DorsalinProperty, Object> getProperties(DorsalinProperty[] propertyKeys) {
        Map<DorsalinProperty, Object> request = new EnumMap<>(DorsalinProperty.class);
        for (DorsalinProperty key : propertyKeys) {
            request.put(key, propertiesMap.get(key));
        }
        return request;
    }

    @NonNull
    private Map<DorsalinProperty, Object> getSaveLocation(@NonNull ProductEntity product) {
        Map<DorsalinProperty, Object> properties = new EnumMap<>(DorsalinProperty.class);

        ExtendedLocation location = product.getLocation();
        if (location != null) {
            properties.put(SELLER_CITY, location.cityId);
            properties.put(ADDRESS, location.description);
        } else {
            properties.put(SELLER_CITY, null);
            properties.put(ADDRESS, null);
        }

        return properties;
    }
}
