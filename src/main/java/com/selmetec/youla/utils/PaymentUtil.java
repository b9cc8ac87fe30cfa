/*
 * Decides whether the payment option shows for a user in a category: the user must allow it, and
 * for a non-default category the category manager must also approve the most specific category.
 */
package com.selmetec.youla.utils;

import androidx.annotation.Nullable;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.crashlytics.android.Crashlytics;

public class PaymentUtil {

    public static boolean isPaymentOptionAvailable(@Nullable LocalUser localUser, @Nullable CategoryEntity currentCategory) {
        boolean available = localUser != null && localUser.isPaymentOptionAvailable();
        if (available && currentCategory != null && !currentCategory.isDefault()) {
            // The last child category is checked; a missing or default child falls back to the
            // category itself.
            CategoryEntity leaf = currentCategory.getLastChildCategory();
            if (leaf == null || leaf.isDefault()) {
                leaf = currentCategory;
            }

            try {
                available = YCategoryManager.get().isNeedShowPaymentInfoBlock(leaf);
            } catch (Exception e) {
                Crashlytics.setString("slug", leaf != null ? leaf.getSlug() : "null category");
                Crashlytics.setString("id", leaf != null ? leaf.getId() : "null category");
                Crashlytics.logException(e);
                available = false;
            }
        }
        return available;
    }
}
