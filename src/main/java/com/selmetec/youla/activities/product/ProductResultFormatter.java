/*
 * Turns a ProductEntity into display values for the product page: formatted prices, server
 * description text and colors, and visibility flags for the boost, promote, share and write/call
 * controls. Strings and colors are resolved once in the constructor from the given context and
 * kept in final fields. Most methods combine the entity's status flags (archived, blocked,
 * deleted, sold, expiring) with whether the viewer is the owner.
 */
package com.selmetec.youla.activities.product;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.TimeFormatStings;
import com.selmetec.youla.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductResultFormatter {
    private final TimeFormatStings stings;
    private final CostFormatter.PriceFormatter priceFormatter;
    private final String deleted;
    private final String reject;
    private final String sold;
    private final String archived;
    private final String placed;
    private final int whiteColor;
    private final int primaryTextColor;
    private final String blocked;
    private final String publishStopped;
    private final String moderation;
    private final String expiring;
    private final int alertColor;

    public ProductResultFormatter(Context context){
        stings = new TimeFormatStings(context.getResources());
        // The price formatter reads its strings through the application's resources; no activity
        // is current for it.
        priceFormatter = new CostFormatter.PriceFormatter(new com.selmetec.youla.domain.provider.ResourceProvider(
                context.getApplicationContext(), () -> null, java.util.Locale.getDefault()));
        deleted = context.getString(R.string.deleted);
        reject = context.getString(R.string.reject);
        sold = context.getString(R.string.sold);
        blocked = context.getString(R.string.blocked);
        publishStopped = context.getString(R.string.publish_stopped);
        moderation = context.getString(R.string.moderation);
        archived = context.getString(R.string.archived);
        expiring = context.getString(R.string.expiring);
        placed = context.getString(R.string.placed);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        alertColor = ContextCompat.getColor(context, R.color.alert);
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text);
    }

    public String getFormattedPrice(ProductEntity entity) {
        // Only special-equipment and vacancy categories pass true as the second argument of
        // format. getFormattedDiscountedPrice repeats the same rule for the discounted price.
        boolean kopeykiNeeded = CategoryUtils.isSpecialEquipment(entity.getCategory())
                || CategoryUtils.isVacancyCategory(entity.getCategory());
        return priceFormatter.format(entity.getPrice(), kopeykiNeeded);
    }

    public String getFormattedDiscountedPrice(ProductEntity entity) {
        boolean kopeykiNeeded = CategoryUtils.isSpecialEquipment(entity.getCategory())
                || CategoryUtils.isVacancyCategory(entity.getCategory());
        return priceFormatter.format(entity.getDiscountedPrice(), kopeykiNeeded);
    }

    public String getServerDescriptionText(ProductEntity product) {
        // Blocked takes priority: a blocked product shows its block-type text even if it is also
        // archived. Archived or expiring products show the inactive text, and every other product
        // gets an empty string.
        String mpDescription;
        if (product.isBlocked()) {
            mpDescription = product.getBlockTypeText();
        } else if (product.isArchived() || product.isExpiring()) {
            mpDescription = product.getInactiveText();
        } else {
            mpDescription = "";
        }
        return mpDescription;
    }

    public int getServerDescriptionColor(ProductEntity product) {
        int textColor;
        // Only a blocked product whose BLOCK_MODE.isBlock holds gets white text, matching the
        // alert background from getDescriptionBlockColor; every other case yields the primary text
        // color.
        if (product.isBlocked()) {
            textColor = Product.BLOCK_MODE.isBlock(product) ? whiteColor : primaryTextColor;
        } else if (product.isArchived() || product.isExpiring()) {
            textColor = primaryTextColor;
        } else {
            textColor = primaryTextColor;
        }
        return textColor;
    }

    public int getUpBtvVisibility(ProductEntity product, boolean isOwner) {
        // Visible only to the owner of a product that is not archived, blocked, deleted or sold,
        // whose type passes Product.TYPE.isAmru, and whose boost button is enabled. The double
        // negation around isAmru is the same as requiring it to be true.
        return ViewUtils.getVisibility(
                isOwner
                        && !product.isArchived()
                        && !product.isBlocked()
                        && !product.isDeleted()
                        && !product.isSold()
                        && !(!Product.TYPE.isAmru(product.getType()))
                        && product.isBoostButtonEnabled());
    }

    public int getPromoteBtnVisibility(ProductEntity product, boolean hasVas) {
        // With hasVas the entity's isHasVas flag decides; otherwise isCanPromote decides.
        return ViewUtils.getVisibility(hasVas ? product.isHasVas() :
                product.isCanPromote());
    }

    public int getShareViewVisibility(ProductEntity product) {
        // Share is hidden as soon as any one of the four status flags is set.
        return product.isArchived()
                || product.isBlocked()
                || product.isDeleted()
                || product.isSold() ? View.GONE : View.VISIBLE;
    }

    public static boolean needShowWriteCallButton(ProductEntity product, boolean hasCall, boolean ownerView) {
        // Shown only to non-owners, and only when hasCall is false. The product must not be
        // archived, blocked, deleted or of the isChina type, and it must be unsold unless its sold
        // mode counts as reserved. For example, a sold but reserved product still shows the
        // button.
        return (!ownerView
                && !product.isArchived()
                && !product.isBlocked()
                && !product.isDeleted()
                && Product.TYPE.isChina(product.getType()) != true
                && (product.isSold() != true || Product.SOLD_MODE.isReserved(product))
                && hasCall != true);
    }

    public static int writeOrCallViewVisibility(ProductEntity product, boolean hasCall, boolean ownerView) {
        return needShowWriteCallButton(product, hasCall, ownerView) ? View.VISIBLE : View.GONE;
    }

    public boolean needShowServerDescriptionBlock(ProductEntity product, boolean ownerView) {
        // Limited to the owner, and to the blocked, archived or expiring cases in which
        // getServerDescriptionText returns an entity text instead of an empty string.
        return ownerView
                && (product.isBlocked() || product.isArchived() || product.isExpiring());
    }

    public int getDescriptionBlockColor(ProductEntity product) {
        int color;
        // An alert background needs both the blocked flag and BLOCK_MODE.isBlock; a blocked
        // product in another block mode stays white.
        if (product.isBlocked() && Product.BLOCK_MODE.isBlock(product)) {
            color = alertColor;
        } else {
            color = whiteColor;
        }
        return color;
    }

    public boolean needShowWriteToTechButton(ProductEntity product, boolean ownerView) {
        // Owner-only, for blocked products whose block mode is not a reject.
        return ownerView
                && product.isBlocked()
                && !Product.BLOCK_MODE.isReject(product);
    }

    public List<Attribute> getAsAttributes(List<ProductAttribute> prodAttrs) {
        // A null input yields an empty list. Otherwise every element is copied into a new
        // ArrayList, so changes to the result do not touch the input.
        ArrayList<Attribute> attrList = new ArrayList<>();
        if(prodAttrs != null) {
            attrList.addAll((List<ProductAttribute>) prodAttrs);
        }
        return attrList;
    }

    public Category getSubcategorySafe(ProductEntity entity) {
        Category category;
        // A null entity gives the fake category with an empty id; otherwise its id is set to the
        // entity's subcategory.
        if(entity == null){
            category = Category.getFAKE_INSTANCE();
            category.id = "";
        } else {
            category = Category.getFAKE_INSTANCE();
            category.id = entity.getSubcategory();
        }
        return category;
    }
}
