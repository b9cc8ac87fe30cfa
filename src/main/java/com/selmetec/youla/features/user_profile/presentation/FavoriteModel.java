/*
 * Copies one product row of a YCursor into final fields and can turn that copy back into a
 * ProductEntity. The constructor reads every column from the row the cursor is on, so it must be
 * called before the cursor moves. The favourite flag comes from the caller, not from the cursor.
 * createProductEntity() copies part of the fields into a new entity whose owner carries only the
 * owner id and whose image list holds only the first image URL.
 */
package com.selmetec.youla.features.user_profile.presentation;

import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteModel {

    public final String id;
    public final boolean isFavorite;
    public final String engine;
    public final String name;
    public final String ownerId;
    public final String type;
    public final String linkedId;
    public final boolean canBuy;
    public final long price;
    public final int localOrder;
    public final String categoryId;
    public final String subcategoryId;
    public final Integer promotionType;
    public final String firstImageUrl;
    public final boolean isSold;
    public final boolean isMasterExists;
    public final boolean isBlocked;
    public final boolean isDeleted;
    public final boolean isArchived;
    public final boolean isExpiring;
    public final long discountedPrice;
    public final int discount;
    public final float ownerRatingMark;
    public final String productCityId;
    public final String priceText;

    /**
     * Every value is read by column name at the cursor's current position, so the cursor must
     * already sit on a valid row.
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
        // Stores a 1-based position: a cursor at position 0 gives localOrder 1, and position 4
        // gives 5.
        this.localOrder = cursor.getCurrentPosition() + 1;
        this.categoryId = cursor.getString("category");
        this.subcategoryId = cursor.getString("subcategory");
        this.promotionType = cursor.getInt("promotion_type");
        // Only the first IMAGES_URL column is read, so the model keeps at most one image URL.
        this.firstImageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        this.isSold = cursor.getBoolean("is_sold");
        this.isMasterExists = cursor.getBoolean("is_master_exists");
        this.isBlocked = cursor.getBoolean("is_blocked");
        this.isDeleted = cursor.getBoolean("is_deleted");
        this.isArchived = cursor.getBoolean("is_archived");
        this.isExpiring = cursor.getBoolean("is_expiring");
        this.discountedPrice = cursor.getLong("discounted_price");
        this.discount = cursor.getInt("discount");
        this.ownerRatingMark = cursor.getFloat(Product.FIELDS.OWNER_RATING_MARK);
        this.productCityId = cursor.getString(Product.FIELDS.LOCATION_CITY);
        this.priceText = cursor.getString("price_text");
    }

    /**
     * engine, localOrder, isFavorite, isMasterExists, ownerRatingMark and productCityId are never
     * set on the entity built here.
     */
    public static ProductEntity createProductEntity(FavoriteModel model) {
        ProductEntity entity = new ProductEntity();
        entity.setId(model.id);
        entity.setName(model.name);
        entity.setCanBuy(model.canBuy);
        // The owner is a new user entity with only its id set, not a full owner record.
        LegacyUserEntity LegacyUserEntity = new LegacyUserEntity();
        LegacyUserEntity.setId(model.ownerId);
        entity.setOwner(LegacyUserEntity);
        entity.setPrice(model.price);
        entity.setCategory(model.categoryId);
        entity.setSubcategory(model.subcategoryId);
        entity.setType(model.type);
        entity.setLinkedId(model.linkedId);
        // A null promotion type stays null. Otherwise it is widened to long, so 3 becomes 3L.
        entity.setPromotionType(model.promotionType == null ? null : model.promotionType.longValue());

        // The list always holds exactly one image, even when firstImageUrl is null.
        FeatureImage image = new FeatureImage();
        image.setLink(model.firstImageUrl);
        List<FeatureImage> imageList = new ArrayList<>();
        imageList.add(image);
        entity.setImageList(imageList);

        entity.setSold(model.isSold);
        entity.setBlocked(model.isBlocked);
        entity.setDeleted(model.isDeleted);
        entity.setArchived(model.isArchived);
        entity.setExpiring(model.isExpiring);
        entity.setDiscountedPrice(model.discountedPrice);
        entity.setDiscount(model.discount);
        entity.setPriceText(model.priceText);

        return entity;
    }
}
