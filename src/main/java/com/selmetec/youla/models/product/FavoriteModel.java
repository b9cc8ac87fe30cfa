/*
 * Immutable snapshot of one product row read from a YCursor, holding the fields used to show or
 * track a product. Both constructors read the same columns from the cursor's current row. They
 * differ only in promotionType: the first asks AnalyticsScreens to work it out from the raw cursor
 * and a screen tag, and the second sets it to null. The cursor must already be positioned on the
 * wanted row before construction, because every field, including localOrder, comes from that
 * position.
 */
package com.selmetec.youla.models.product;

import com.selmetec.youla.analitycs.helper.AnalyticsScreens;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;

public final class FavoriteModel {
    /**
     * Read from the cursor column "id". The other string fields below also copy the column value
     * as returned, with no null handling.
     */
    public final String id;
    public final boolean isFavorite;
    public final String engine;
    public final String name;
    public final String ownerId;
    public final String type;
    public final String linkedId;
    public final boolean canBuy;
    public final long price;
    /**
     * Position of the row in the cursor, counted from 1 rather than 0.
     */
    public final int localOrder;
    public final String categoryId;
    public final String subcategoryId;
    /**
     * A boxed Integer so that "no promotion" can be null, as the two-argument constructor always
     * sets it.
     */
    public final Integer promotionType;
    public final String firstImageUrl;
    public final boolean isSold;
    public final boolean isBlocked;
    public final boolean isDeleted;
    public final boolean isArchived;
    public final boolean isExpiring;
    public final boolean ownerIsVerified;

    /**
     * Read from the "discounted_price" column independently of price. Nothing here checks that it
     * is lower.
     */
    public final long discountedPrice;
    public final int discount;
    public final float ownerRatingMark;
    public final String productCityId;

    /**
     * Use this constructor when analytics needs the promotion type for the screen identified by
     * screenTag.
     */
    public FavoriteModel(YCursor cursor, boolean isFavorite, AnalyticsScreens analyticsScreens, String screenTag) {
        this.id = cursor.getString("id");
        this.isFavorite = isFavorite;
        this.engine = cursor.getString("engine");
        this.name = cursor.getString("name");
        this.ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        this.type = cursor.getString("type");
        this.linkedId = cursor.getString("linked_id");
        this.canBuy = cursor.getBoolean("can_buy");
        this.price = cursor.getLong("price");
        // Converts the cursor's zero-based position to one-based, e.g. the row at position 0 gets
        // localOrder 1 and position 4 gets 5.
        this.localOrder = cursor.getCurrentPosition() + 1;
        this.categoryId = cursor.getString("category");
        this.subcategoryId = cursor.getString("subcategory");
        // Passes the raw cursor, not the YCursor wrapper, plus the screen tag. The result may be
        // null.
        this.promotionType = analyticsScreens.getPromotionForScreen(cursor.getCursor(), screenTag);
        // Only the column named by the first entry of IMAGES_URL is read, so only the first
        // image's URL is kept.
        this.firstImageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        this.isSold = cursor.getBoolean("is_sold");
        this.isBlocked = cursor.getBoolean("is_blocked");
        this.isDeleted = cursor.getBoolean("is_deleted");
        this.isArchived = cursor.getBoolean("is_archived");
        this.isExpiring = cursor.getBoolean("is_expiring");
        this.ownerIsVerified = cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED);
        this.discountedPrice = cursor.getLong("discounted_price");
        this.discount = cursor.getInt("discount");
        this.ownerRatingMark = cursor.getFloat(Product.FIELDS.OWNER_RATING_MARK);
        this.productCityId = cursor.getString(Product.FIELDS.LOCATION_CITY);
    }

    /**
     * Same column reads as the constructor above, but without analytics input, so promotionType is
     * always null.
     */
    public FavoriteModel(YCursor cursor, boolean isFavorite) {
        this.id = cursor.getString("id");
        this.isFavorite = isFavorite;
        this.engine = cursor.getString("engine");
        this.name = cursor.getString("name");
        this.ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        this.type = cursor.getString("type");
        this.linkedId = cursor.getString("linked_id");
        this.canBuy = cursor.getBoolean("can_buy");
        this.price = cursor.getLong("price");
        this.localOrder = cursor.getCurrentPosition() + 1;
        this.categoryId = cursor.getString("category");
        this.subcategoryId = cursor.getString("subcategory");
        this.firstImageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        // Explicit null is needed because the field is final and must be assigned in every
        // constructor.
        this.promotionType = null;
        this.isSold = cursor.getBoolean("is_sold");
        this.isBlocked = cursor.getBoolean("is_blocked");
        this.isDeleted = cursor.getBoolean("is_deleted");
        this.isArchived = cursor.getBoolean("is_archived");
        this.isExpiring = cursor.getBoolean("is_expiring");
        this.ownerIsVerified = cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED);
        this.discountedPrice = cursor.getLong("discounted_price");
        this.discount = cursor.getInt("discount");
        this.ownerRatingMark = cursor.getFloat(Product.FIELDS.OWNER_RATING_MARK);
        this.productCityId = cursor.getString(Product.FIELDS.LOCATION_CITY);
    }
}
