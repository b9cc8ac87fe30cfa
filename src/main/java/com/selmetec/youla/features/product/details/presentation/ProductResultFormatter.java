/*
 * Static and instance helpers that derive product-page display decisions and texts from a
 * ProductEntity's status flags: contact and tech-support button visibility, the server description
 * block and its text, a list copy of the attributes, and a placeholder subcategory.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.product.ProductAttribute;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.domain.model.attribute.Attribute;

import java.util.ArrayList;
import java.util.List;

public class ProductResultFormatter {

    /**
     * Example: a sold product that ProductEntity.isReserved reports as reserved returns true when
     * it is not archived, blocked or deleted and neither hide flag is set. A sold product that is
     * not reserved returns false.
     */
    public static boolean needShowWriteCallButton(@NonNull ProductEntity product, boolean hidePhoneNumber, boolean hideWriteSeller) {
        return !hideWriteSeller &&
                !product.isArchived() &&
                !product.isBlocked() &&
                !product.isDeleted() && //не могу позвонить или написать, если удален
                (!product.isSold() || ProductEntity.isReserved(product)) && //можно проводить коммуникацию, если товар не продан или забронирован
                !hidePhoneNumber;
    }

    /**
     * Builds a new mutable list on every call, so callers may modify the result without affecting
     * the entity's list. A null input gives an empty list, never null.
     */
    public List<Attribute> getAsAttributes(List<ProductAttribute> entities) {
        List<Attribute> attributes = new ArrayList<>();
        //Условие — в Entity может придти null
        if (entities != null) {
            attributes.addAll(entities);
        }
        return attributes;
    }

    /**
     * Возвращает текстовое описание сатуса срытого обьявления.
     *
     * Описание есть только для заархивированных, истекающих и забанненых обьявлений.
     * Для видимых обьявлений возвращается пустая строка
     */
    public String getServerDescriptionText(ProductEntity product, String defaultInactiveReason) {
        // Blocked takes precedence over archived or expiring. A non-empty defaultInactiveReason
        // overrides the product's own inactive text, while null or empty falls back to
        // getInactiveText().
        String text = "";
        if (product.isBlocked()) {
            return product.getBlockTypeText();
        } else if (product.isArchived() || product.isExpiring()) {
            return TextUtils.isEmpty(defaultInactiveReason) ? product.getInactiveText() : defaultInactiveReason;
        }
        return text;
    }

    public Category getSubcategorySafe(ProductEntity product) {
        // Tolerates null: instead of failing, a null product yields the fake category with a blank
        // id. Otherwise the id becomes the product's subcategory value.
        if(product == null) {
            Category emptyCategory = Category.getFAKE_INSTANCE();
            emptyCategory.id = "";

            return emptyCategory;
        }else {
            Category category = Category.getFAKE_INSTANCE();
            category.id = product.getSubcategory();
            return category;
        }
    }

    /**
     * Requires the disable flag, and then covers exactly the states for which
     * getServerDescriptionText returns status text.
     */
    public boolean needShowServerDescriptionBlock(ProductEntity productEntity, boolean isExpiredProductDisabled) {
        return isExpiredProductDisabled &&
                (productEntity.isBlocked() ||
                        productEntity.isArchived() ||
                        productEntity.isExpiring()
                );
    }

    /**
     * True only while isTechExposed is set, for a blocked product that ProductEntity.isReject does
     * not report.
     */
    public boolean needShowWriteToTechButton(ProductEntity productEntity, boolean isTechExposed) {
        return isTechExposed
                && productEntity.isBlocked()
                && !ProductEntity.isReject(productEntity);
    }
}
