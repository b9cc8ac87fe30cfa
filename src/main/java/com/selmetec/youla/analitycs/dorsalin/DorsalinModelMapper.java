/*
 * Converts app values into Dorsalin search, user, product and category models, and maps a social
 * share source to an auth type. Java picks the from overload at compile time from the argument
 * types. Only the string-id category overload can return null.
 */
package com.selmetec.youla.analitycs.dorsalin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.models.dorsalin.DorsalinCategoryModel;
import com.selmetec.youla.models.dorsalin.DorsalinProductModel;
import com.selmetec.youla.models.dorsalin.DorsalinSearchModel;
import com.selmetec.youla.models.dorsalin.DorsalinUserModel;
import com.selmetec.youla.models.product.FavoriteModel;

/**
 * Static overloads that wrap app models into Dorsalin models. The field mapping itself lives in the
 * model constructors.
 */
public final class DorsalinModelMapper {

    public static DorsalinSearchModel from(boolean isCustom, String value) {
        return new DorsalinSearchModel(isCustom, value);
    }

    /**
     * OK and VK map to their namesakes, and ETC counts as phone. Any other constant falls through
     * to UNKNOWN, and a null social throws NullPointerException at the switch.
     */
    public static DorsalinAuthType from(AnalyticsManager.Share.SOCIAL social) {
        switch (social) {
            case OK:
                return DorsalinAuthType.OK;
            case VK:
                return DorsalinAuthType.VK;
            case ETC:
                return DorsalinAuthType.PHONE;
        }
        return DorsalinAuthType.UNKNOWN;
    }

    public static DorsalinUserModel from(@NonNull LocalUser localUser) {
        return new DorsalinUserModel(localUser);
    }

    public static DorsalinUserModel from(@NonNull LegacyUserEntity userEntity) {
        return new DorsalinUserModel(userEntity);
    }

    /**
     * Builds a seller model from a bare id and rating when no user entity is available.
     */
    public static DorsalinUserModel from(String sellerId, float ownerRating) {
        return new DorsalinUserModel(sellerId, ownerRating);
    }

    public static DorsalinProductModel from(@NonNull ProductEntity productEntity) {
        return new DorsalinProductModel(productEntity);
    }

    public static DorsalinProductModel from(@NonNull FavoriteModel productEntity) {
        return new DorsalinProductModel(productEntity);
    }

    public static DorsalinCategoryModel from(@NonNull CategoryEntity categoryEntity) {
        return new DorsalinCategoryModel(categoryEntity);
    }

    /**
     * Looks up the category's parents through YCategoryManager. It returns null when
     * getCategoryParents finds nothing for the id, so callers must check the result.
     */
    public static @Nullable
    DorsalinCategoryModel from(@NonNull String entityId) {
        CategoryEntity categoryEntity = YCategoryManager.get().getCategoryParents(entityId);
        if (categoryEntity != null) {
            return new DorsalinCategoryModel(categoryEntity);
        } else {
            return null;
        }
    }
}
