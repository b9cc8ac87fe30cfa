/*
 * Gathers user fields into an EnumMap keyed by DorsalinProperty, built from a local user, a legacy
 * owner entity, or a raw id and rating. It then returns fresh maps holding only the auth key set
 * or the owner key set. Keys a constructor did not fill come back with null values, so
 * getPropertiesOwner on a local-user model has a null SELLER_RATING.
 */
package com.selmetec.youla.models.dorsalin;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.dorsalin.DorsalinProperty;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;

import java.util.EnumMap;
import java.util.Map;

import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.EMAIL;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.FIRST_NAME;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.LAST_NAME;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.PHONE;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.SELLER_ID;
import static com.selmetec.youla.analitycs.dorsalin.DorsalinProperty.SELLER_RATING;

public class DorsalinUserModel {
    private static final DorsalinProperty[] propertiesKeyForAuth = {FIRST_NAME, LAST_NAME, EMAIL, PHONE};
    private static final DorsalinProperty[] propertiesKeyOwner = {SELLER_ID, SELLER_RATING};

    private final Map<DorsalinProperty, Object> propertiesMap = new EnumMap<>(DorsalinProperty.class);

    /**
     * Also stores the id under SELLER_ID, so the owner set can be read from this kind of user too.
     */
    public DorsalinUserModel(@NonNull LocalUser user) {
        propertiesMap.put(FIRST_NAME, user.first_name);
        propertiesMap.put(LAST_NAME, user.last_name);
        propertiesMap.put(EMAIL, user.email);
        propertiesMap.put(PHONE, user.phone);
        propertiesMap.put(SELLER_ID, user.getId());
    }

    public DorsalinUserModel(@NonNull LegacyUserEntity owner) {
        propertiesMap.put(SELLER_ID, owner.getId());
        propertiesMap.put(SELLER_RATING, owner.getRatingMark());
    }

    /**
     * The float rating is autoboxed to Float when it is stored in the map.
     */
    public DorsalinUserModel(String id, float rating) {
        propertiesMap.put(SELLER_ID, id);
        propertiesMap.put(SELLER_RATING, rating);
    }

    public Map<DorsalinProperty, Object> getPropertiesForAuth() {
        return getProperties(propertiesKeyForAuth);
    }

    public Map<DorsalinProperty, Object> getPropertiesOwner() {
        return getProperties(propertiesKeyOwner);
    }

    /**
     * Reads one stored value directly; returns null both for a key never put and for a key put
     * with a null value.
     */
    public Object getProperty(DorsalinProperty key) {
        return propertiesMap.get(key);
    }

    private Map<DorsalinProperty, Object> getProperties(DorsalinProperty[] propertyKeys) {
        Map<DorsalinProperty, Object> request = new EnumMap<>(DorsalinProperty.class);
        for (DorsalinProperty key : propertyKeys) {
            request.put(key, propertiesMap.get(key));
        }
        return request;
    }
}
