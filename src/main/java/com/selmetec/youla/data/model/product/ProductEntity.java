/*
 * Holds one listing as a mutable bean that Gson fills from JSON keys named by @SerializedName,
 * that Android flattens into a Parcel field by field, and that callers read through the Product
 * and VasProduct accessors it overrides. Data enters four ways: JSON, the Parcel constructor, the
 * ProductItemMeta constructor, and setters, all writing the same private fields with no
 * validation. Static status helpers turn the int codes soldMode, blockMode and archivationMode
 * into booleans, and the instance isActive and isInLimit route through them. writeToParcel and the
 * Parcel constructor share one positional order, so each must change together with the other.
 * equals and hashCode cover the same subset of fields, while several others are left out of both.
 */
package com.selmetec.youla.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.Discount;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.delivery.DeliveryTexts;
import com.selmetec.youla.messenger.models.entity.BadgeEntity;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.domain.interactor.ProductTypeChecker;
import com.selmetec.youla.domain.model.product.Product;
import com.selmetec.youla.domain.model.product.ProductBranding;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;

public class ProductEntity implements VasProduct, Product{
    /**
     * The cap of 20 is published for other code. Nothing in this class checks it, so setImageList,
     * the JSON path and the Parcel constructor all accept lists of any length.
     */
    public static final int MAX_IMAGE_COUNT = 20;
    public static final String EXTRA_KEY = "ProductEntity_extra_key";

    //<editor-fold defaultstate="collapsed" desc="Fields">
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("price")
    private long price;

    @SerializedName("price_with_discount_seller")
    private long priceWithDiscountSeller;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("images")
    private List<FeatureImage> imageList;

    /**
     * This flag is kept apart from blockMode. The static isActive ignores it, while isRejected
     * requires it to be true together with blockMode 2.
     */
    @Expose
    @SerializedName("is_blocked")
    private boolean isBlocked;

    /**
     * This int code is tested by isBlock when it is 1 and by isReject when it is 2, and either
     * value makes isActive false. Any other value, 0 included, counts as neither blocked nor
     * rejected.
     */
    @Expose
    @SerializedName("block_mode")
    private int blockMode;

    @Expose
    @SerializedName("is_sold")
    private boolean isSold;

    @Expose
    @SerializedName("is_master_exists")
    private boolean isMasterExists;

    /**
     * This field may be null both in JSON and through getMasterId. A null written with writeString
     * comes back as null from readString, so it survives a parcel round trip unchanged.
     */
    @Expose
    @SerializedName("master_id")
    @Nullable
    private String masterId;

    @SerializedName("p2p_call_rating_needed")
    private boolean isP2pRatingNeeded;

    /**
     * This int code is read only through the static helpers. 0 means isNotSold, 1 means isSold and
     * 2 means isReserved. Any other value, for example 5, makes all three false and, because
     * isNotSold fails, also makes isActive false.
     */
    @Expose
    @SerializedName("sold_mode")
    private int soldMode;

    @Expose
    @SerializedName("is_deleted")
    private boolean isDeleted;

    @Expose
    @SerializedName("is_archived")
    private boolean isArchived;

    /**
     * This code is tested by isServer (1), isUser (2), isModeration (3) and isExcessLimit (9).
     * Values such as 0 or 4 match none of them, so every one of these helpers returns false.
     */
    @Expose
    @SerializedName("archive_mode")
    private int archivationMode;

    @Expose
    @SerializedName("is_expiring")
    private boolean isExpiring;

    @Expose
    @SerializedName("date_sold")
    private long soldDate;

    @Expose
    @SerializedName("date_blocked")
    private long blockedDate;

    @Expose
    @SerializedName("date_deleted")
    private long deletedDate;

    @Expose
    @SerializedName("is_favorite")
    private boolean isFavorite;

    @Expose
    @SerializedName("date_archivation")
    private long archivationDate;

    @Expose
    @SerializedName("location")
    private ExtendedLocation location;

    @SerializedName("payment_available")
    private boolean paymentAvailable;

    @SerializedName("delivery_available")
    private boolean deliveryAvailable;

    /**
     * equals compares this with Double.compare and hashCode uses its raw bit pattern. So two NaN
     * distances count as equal, while 0.0 and -0.0 count as different.
     */
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("subcategory")
    private String subcategory;

    /**
     * Parceled with writeTypedList and rebuilt through ProductAttribute.CREATOR, so the list
     * elements themselves must be Parcelable.
     */
    @Expose
    @SerializedName("attributes")
    private List<ProductAttribute> attributes;

    @Expose
    @SerializedName("owner")
    private LegacyUserEntity owner;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("linked_id")
    private String linkedId;

    @Expose
    @SerializedName("is_verified")
    private boolean isVerified;

    @Expose
    @SerializedName("subway")
    private ProductSubwayEntity subway;

    @Expose
    @SerializedName("mortgage_available")
    private boolean mortgageAvailable;

    @Expose
    @SerializedName("is_promoted")
    private boolean isPromoted;

    @Expose
    @SerializedName("promotions")
    private List<PromotionEntity> promotions;

    @Expose
    @SerializedName("can_promote")
    private boolean canPromote;

    @Expose
    @SerializedName("has_vas")
    private boolean hasVas;

    @Expose
    @SerializedName("contractor")
    private LegacyUserEntity contractor;

    @Expose
    @SerializedName("can_buy")
    private boolean isCanBuy;

    @Expose
    @SerializedName("views")
    private long views;

    @Expose
    @SerializedName("favorite_counter")
    private long favoriteCounter;

    @Expose
    @SerializedName("purchase")
    private OrderEntity orderEntity;

    @Expose
    @SerializedName("delivery")
    private List<Delivery> delivery;

    /**
     * This field is not written to the parcel and not part of equals or hashCode. A copy rebuilt
     * from a Parcel therefore returns 0 from getBlockType, whatever the original held.
     */
    @SerializedName("block_type")
    private int blockType;

    @SerializedName("block_type_text")
    private String blockTypeText;

    @SerializedName("inactive_text")
    private String inactiveText;

    @SerializedName("support_url")
    private String supportUrl;

    /**
     * This field is set only from JSON or setCountersToday. It is neither parceled nor compared,
     * so a parceled copy returns null from getCountersToday.
     */
    @SerializedName("counters_today")
    private ProductTodayCountersEntity countersToday;

    /**
     * This field arrives only from JSON or setOffset. It is left out of the parcel but included in
     * equals and hashCode, so a rebuilt copy of an entity whose offset is nonzero has offset 0.
     */
    @SerializedName("offset")
    private int offset;

    /**
     * This field has no Gson annotation, so a default Gson matches it by its Java name. It takes
     * part in equals and hashCode but is not parceled, so it resets to 0 after a parcel round
     * trip.
     */
    private int localOrder;

    /**
     * Like localOrder, this field has no annotation and is not parceled. Unlike it, the sibling
     * subcategoryEntity is written right after owner.
     */
    private Category rootCategory;

    private Category subcategoryEntity;

    /**
     * The type is boxed so that it can hold null when the key is absent. getPromotionType maps
     * null to 0, and equals compares the boxed values with Objects.equals, so null and 0L count as
     * different.
     */
    @SerializedName("promotion_type")
    private Long promotionType;

    @Expose
    @SerializedName("date_published")
    private long publishedDate;
    @Expose
    @SerializedName("date_created")
    private long createdDate;

    @SerializedName("boost_button_text")
    private String boostButtonText;

    /**
     * Neither this list nor showUrls is parceled or compared in equals. Both are reachable only
     * through their setters and getters.
     */
    @SerializedName("click_urls")
    private List<String> clickUrls;

    @SerializedName("show_urls")
    private List<String> showUrls;

    @SerializedName("engine")
    private String engine;
    @SerializedName("boost_button_enabled")
    private boolean boostButtonEnabled;

    /**
     * discount, discountedPrice, badge and cashback are all parceled but left out of equals and
     * hashCode. Two entities that differ only in these fields therefore compare equal.
     */
    @SerializedName("discount")
    private int discount;
    @SerializedName("discounted_price")
    private long discountedPrice;
    @SerializedName("badge")
    private BadgeEntity badge;
    @SerializedName("cashback")
    private int cashback;
    /**
     * info is set only by JSON or setInfo. It is not parceled and not compared.
     */
    @SerializedName("info")
    private ProductInfoEntity info;
    @SerializedName("discount_available")
    private boolean discountAvailable;
    @SerializedName("is_discountable")
    private boolean isDiscountable;
    @SerializedName("paid_boost_button_text")
    private String paidBoostButtonText;

    @SerializedName("distance_text")
    private String distanceText;
    @SerializedName("salary_text")
    private String salaryText;
    @SerializedName("address_text")
    private String addressText;
    @SerializedName("employer_text")
    private String employerText;
    @Expose
    @SerializedName("delivery_enabled")
    private boolean deliveryEnabled;
    @Expose
    @SerializedName("delivery_block")
    private boolean deliveryBlock;
    @SerializedName("delivery_visible")
    private boolean deliveryVisible;
    @Expose
    @SerializedName("delivery_texts")
    private DeliveryTexts deliveryTexts;
    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("has_response_to_request")
    private boolean hasResponseToRequest;
    /**
     * This list may be null. writeTypedList and createTypedArrayList carry a null list across the
     * parcel as null, and carry an empty list as an empty list.
     */
    @SerializedName("product_discounts")
    @Nullable
    private List<Discount> discounts;
    @SerializedName("delivery_type")
    private int deliveryType;
    @SerializedName("fire_promo_state")
    private int firePromoState;

    /**
     * partnerAd, urlBranch, groupId, groupText, isPublished and bannerId are all skipped by
     * writeToParcel. After a parcel round trip they hold their defaults: false, null or 0.
     */
    @SerializedName("partner_ad")
    private boolean partnerAd;

    @Expose
    @SerializedName("url_branch")
    private String urlBranch;

    @SerializedName("partner_link")
    private String partnerLink;

    @SerializedName("partner_link_title")
    private String partnerLinkTitle;

    @SerializedName("partner_link_description")
    private String partnerLinkDescription;

    @SerializedName("crossposting_enabled")
    private boolean crosspostingEnabled;

    @SerializedName("is_respond_available")
    private boolean isJobRespondAvailable;
    @SerializedName("is_replied")
    private boolean isJobReplied;

    @SerializedName("price_text")
    private String priceText;
    /**
     * The declared type is the domain ProductBranding. It is parceled with writeParcelable, so the
     * stored object must be Parcelable at write time.
     */
    @SerializedName("branding")
    private ProductBranding brandingEntity;
    @SerializedName("salary_type")
    private int salaryType;

    //группировки продуктов по идентификатору
    @Expose
    @SerializedName("group_id")
    private int groupId;
    @Expose
    @SerializedName("group_text")
    private String groupText;
    @Expose
    @SerializedName("is_published")
    private boolean isPublished;
    /**
     * bannerId is compared in equals and hashed in hashCode but is never parceled. So a parceled
     * copy of an entity that has a bannerId does not equal its source.
     */
    @SerializedName("banner_id")
    private String bannerId;
    //</editor-fold>

    public ProductEntity() {
    }

    /**
     * Every other field keeps its Java default: null references, 0 for numbers and false for
     * flags. With those defaults getPromotionType returns 0, getProductImagesUrls returns an empty
     * list and getFirstImgUrl returns an empty string.
     */
    public ProductEntity(String id) {
        this.id = id;
    }

    /**
     * This sets only id, price and category. owner stays null, so getOwnerId on such an instance
     * throws NullPointerException until setOwner is called.
     */
    public ProductEntity(String id, long price, String category) {
        this.id = id;
        this.price = price;
        this.category = category;
    }

    /**
     * This builds a placeholder whose product id and owner id are both userId. The price is -1,
     * the name is empty and the badge is a non-null BadgeEntity. Because owner is set here,
     * getOwnerId returns userId instead of failing on a null owner.
     */
    public static ProductEntity dummy(String userId) {
        ProductEntity productEntity = new ProductEntity();
        productEntity.setId(userId);
        productEntity.setName("");
        productEntity.setPrice(-1);
        // The owner carries only its id. Any other owner field read later, for example through
        // getOwnerImageLink, depends on how LegacyUserEntity defaults its own members.
        LegacyUserEntity user = new LegacyUserEntity();
        user.setId(userId);
        productEntity.setOwner(user);
        productEntity.badge = new BadgeEntity("", "", "");
        return productEntity;
    }

    //<editor-fold defaultstate="collapsed" desc="Statuses">
    public static boolean isServer(ProductEntity product) {
        // Reads the code through the getter, so it sees whatever setArchivationMode last stored.
        // It returns true only when archivationMode equals 1.
        return 1 == product.getArchivationMode();
    }

    public static boolean isUser(ProductEntity product) {
        return 2 == product.getArchivationMode();
    }

    public static boolean isModeration(ProductEntity product) {
        return 3 == product.getArchivationMode();
    }

    /**
     * This checks blockMode alone. isRejected also requires isBlocked, so an entity with blockMode
     * 2 and isBlocked false gives true here but false from isRejected.
     */
    public static boolean isReject(ProductEntity product) {
        return product.getBlockMode() == 2;
    }

    /**
     * This is true only for archivationMode 9. The instance method isInLimit returns exactly this
     * result.
     */
    public static boolean isExcessLimit(ProductEntity product) {
        return 9 == product.getArchivationMode();
    }

    public static boolean isBlock(ProductEntity product) {
        return product.getBlockMode() == 1;
    }

    /**
     * Only soldMode 0 passes. So a reserved item (soldMode 2) counts as neither not-sold nor sold,
     * and isActive reports it as inactive.
     */
    public static boolean isNotSold(ProductEntity product) {
        return product.getSoldMode() == 0;
    }

    public static boolean isReserved(ProductEntity product) {
        return 2 == product.getSoldMode();
    }

    public static boolean isSold(ProductEntity product) {
        return isSold(product.getSoldMode());
    }

    /**
     * All three conditions must hold. For example, soldMode 0 with blockMode 0 gives true, while
     * soldMode 0 with blockMode 1, or soldMode 2 with blockMode 0, gives false. The isBlocked and
     * isDeleted flags play no part here.
     */
    public static boolean isActive(ProductEntity product) {
        return isNotSold(product)
                && !isBlock(product)
                && !isReject(product);
    }

    /**
     * This int overload lets callers test a bare soldMode code without an entity. The
     * ProductEntity overload above delegates to it.
     */
    public static boolean isSold(int soldMode) {
        return 1 == soldMode;
    }

    /**
     * Both type checks delegate to the shared ProductTypeChecker singleton, so the rules for
     * deciding a type string live outside this class.
     */
    public static boolean isProduct(String type) {
        return ProductTypeChecker.INSTANCE.isProduct(type);
    }

    public static boolean isProposal(String type) {
        return ProductTypeChecker.INSTANCE.isProposal(type);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Parcel">
    public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
        // Android requires a static CREATOR for each Parcelable class. createFromParcel hands the
        // Parcel to the protected constructor, which consumes the fields in write order.
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

    /**
     * Parcels carry no field names, only a sequence of values. Every write here must therefore
     * line up one to one, in the same order and with the same width, with a read in the Parcel
     * constructor. Inserting a field in only one of the two shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The strings may be null; writeString records a null marker, and readString returns null
        // for it.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.subtitle);
        parcel.writeLong(this.price);
        parcel.writeLong(this.priceWithDiscountSeller);
        parcel.writeString(this.description);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null. So null and empty lists stay distinct across the parcel.
        parcel.writeTypedList(this.imageList);
        // Booleans travel as one byte, 1 or 0, and the constructor decodes them with readByte() !=
        // 0, so any nonzero byte reads back as true.
        parcel.writeByte(this.isBlocked ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.blockMode);
        parcel.writeByte(this.isSold ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isMasterExists ? (byte) 1 : (byte) 0);
        parcel.writeString(this.masterId);
        parcel.writeByte(this.isP2pRatingNeeded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.soldMode);
        parcel.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isArchived ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.archivationMode);
        parcel.writeByte(this.isExpiring ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.soldDate);
        parcel.writeLong(this.blockedDate);
        parcel.writeLong(this.deletedDate);
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.archivationDate);
        // writeParcelable with a null value writes a null marker, and readParcelable returns null
        // for it. Nested objects are rebuilt with the class loader that the constructor passes in.
        parcel.writeParcelable(this.location, flags);
        parcel.writeByte(this.paymentAvailable ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.deliveryAvailable ? (byte) 1 : (byte) 0);
        parcel.writeDouble(this.distance);
        parcel.writeString(this.category);
        parcel.writeString(this.subcategory);
        parcel.writeTypedList(this.attributes);
        parcel.writeParcelable(this.owner, flags);
        // subcategoryEntity is written here, between owner and type. The Parcel constructor must
        // read it at the same position.
        parcel.writeParcelable(this.subcategoryEntity, flags);
        parcel.writeString(this.type);
        parcel.writeString(this.linkedId);
        parcel.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.subway, flags);
        parcel.writeByte(this.mortgageAvailable ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isPromoted ? (byte) 1 : (byte) 0);
        parcel.writeTypedList(this.promotions);
        parcel.writeByte(this.canPromote ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasVas ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.contractor, flags);
        parcel.writeByte(this.isCanBuy ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.views);
        parcel.writeLong(this.favoriteCounter);
        parcel.writeParcelable(this.orderEntity, flags);
        parcel.writeTypedList(this.delivery);
        parcel.writeString(this.blockTypeText);
        parcel.writeString(this.inactiveText);
        parcel.writeString(this.supportUrl);
        // The boxed promotionType goes through TypeFormatter.getPrimitiveLong so that it can be
        // written as a plain long. The constructor reverses this with getObjectLong.
        parcel.writeLong(TypeFormatter.getPrimitiveLong(this.promotionType));
        parcel.writeLong(this.publishedDate);
        parcel.writeLong(this.createdDate);
        parcel.writeString(this.boostButtonText);
        parcel.writeString(this.engine);
        parcel.writeByte(this.boostButtonEnabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.discount);
        parcel.writeLong(this.discountedPrice);
        parcel.writeParcelable(this.badge, flags);
        parcel.writeInt(this.cashback);
        parcel.writeByte(this.discountAvailable ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isDiscountable ? (byte) 1 : (byte) 0);
        // From here on, several writes use the bare field name instead of this, which makes no
        // difference. The order of fields is still what ties each write to its read.
        parcel.writeString(paidBoostButtonText);
        parcel.writeString(distanceText);
        parcel.writeString(salaryText);
        parcel.writeString(addressText);
        parcel.writeString(employerText);
        parcel.writeByte(this.deliveryEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.deliveryBlock ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.deliveryVisible ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.deliveryTexts, flags);
        parcel.writeString(this.shareText);
        parcel.writeString(this.shareUrl);
        parcel.writeByte(this.hasResponseToRequest ? (byte) 1 : (byte) 0);
        parcel.writeTypedList(this.discounts);
        parcel.writeInt(this.deliveryType);
        parcel.writeInt(this.firePromoState);
        parcel.writeString(this.partnerLink);
        parcel.writeString(this.partnerLinkTitle);
        parcel.writeString(this.partnerLinkDescription);
        // These three flags, and the nested entities and salaryType that follow, are the last
        // values written. The Parcel constructor reads its final values against them.
        parcel.writeInt(crosspostingEnabled ? 1 : 0);
        parcel.writeInt(isJobRespondAvailable ? 1 : 0);
        parcel.writeInt(isJobReplied ? 1 : 0);
        parcel.writeString(priceText);
        parcel.writeParcelable(this.brandingEntity, flags);
        parcel.writeInt(this.salaryType);
    }

    /**
     * This is protected and reached through CREATOR.createFromParcel. It fills each parceled field
     * in the order writeToParcel used. Fields that were never written, such as offset, info,
     * groupId and bannerId, keep their Java defaults.
     */
    protected ProductEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.price = in.readLong();
        this.priceWithDiscountSeller = in.readLong();
        this.description = in.readString();
        // createTypedArrayList needs the element type's CREATOR and returns a fresh ArrayList, or
        // null when a null list was written.
        this.imageList = in.createTypedArrayList(FeatureImage.CREATOR);
        this.isBlocked = in.readByte() != 0;
        this.blockMode = in.readInt();
        this.isSold = in.readByte() != 0;
        this.isMasterExists = in.readByte() != 0;
        this.masterId = in.readString();
        this.isP2pRatingNeeded = in.readByte() != 0;
        this.soldMode = in.readInt();
        this.isDeleted = in.readByte() != 0;
        this.isArchived = in.readByte() != 0;
        this.archivationMode = in.readInt();
        this.isExpiring = in.readByte() != 0;
        this.soldDate = in.readLong();
        this.blockedDate = in.readLong();
        this.deletedDate = in.readLong();
        this.isFavorite = in.readByte() != 0;
        this.archivationDate = in.readLong();
        // readParcelable looks up the stored class name with the given class loader, so each
        // nested type needs its own loader at this point.
        this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.paymentAvailable = in.readByte() != 0;
        this.deliveryAvailable = in.readByte() != 0;
        this.distance = in.readDouble();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.attributes = in.createTypedArrayList(ProductAttribute.CREATOR);
        this.owner = in.readParcelable(LegacyUserEntity.class.getClassLoader());
        // This position must match the writeParcelable of subcategoryEntity placed after owner in
        // writeToParcel.
        this.subcategoryEntity = in.readParcelable(Category.class.getClassLoader());
        this.type = in.readString();
        this.linkedId = in.readString();
        this.isVerified = in.readByte() != 0;
        this.subway = in.readParcelable(ProductSubwayEntity.class.getClassLoader());
        this.mortgageAvailable = in.readByte() != 0;
        this.isPromoted = in.readByte() != 0;
        this.promotions = in.createTypedArrayList(PromotionEntity.CREATOR);
        this.canPromote = in.readByte() != 0;
        this.hasVas = in.readByte() != 0;
        this.contractor = in.readParcelable(LegacyUserEntity.class.getClassLoader());
        this.isCanBuy = in.readByte() != 0;
        this.views = in.readLong();
        this.favoriteCounter = in.readLong();
        this.orderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
        this.delivery = in.createTypedArrayList(Delivery.CREATOR);
        this.blockTypeText = in.readString();
        this.inactiveText = in.readString();
        this.supportUrl = in.readString();
        // This turns the long written by getPrimitiveLong back into the boxed promotionType that
        // the rest of the class reads.
        this.promotionType = TypeFormatter.getObjectLong(in.readLong());
        this.publishedDate = in.readLong();
        this.createdDate = in.readLong();
        this.boostButtonText = in.readString();
        this.engine = in.readString();
        this.boostButtonEnabled = in.readByte() != 0;
        this.discount = in.readInt();
        this.discountedPrice = in.readLong();
        this.badge = in.readParcelable(BadgeEntity.class.getClassLoader());
        this.cashback = in.readInt();
        this.discountAvailable = in.readByte() != 0;
        this.isDiscountable = in.readByte() != 0;
        this.paidBoostButtonText = in.readString();
        this.distanceText = in.readString();
        this.salaryText = in.readString();
        this.addressText = in.readString();
        this.employerText = in.readString();
        this.deliveryEnabled = in.readByte() != 0;
        this.deliveryBlock = in.readByte() != 0;
        this.deliveryVisible = in.readByte() != 0;
        this.deliveryTexts = in.readParcelable(DeliveryTexts.class.getClassLoader());
        this.shareText = in.readString();
        this.shareUrl = in.readString();
        this.hasResponseToRequest = in.readByte() != 0;
        this.discounts = in.createTypedArrayList(Discount.CREATOR);
        this.deliveryType = in.readInt();
        this.firePromoState = in.readInt();
        this.partnerLink = in.readString();
        this.partnerLinkTitle = in.readString();
        this.partnerLinkDescription = in.readString();
        this.crosspostingEnabled = in.readByte() != 0;
        this.isJobRespondAvailable = in.readByte() != 0;
        this.isJobReplied = in.readByte() != 0;
        this.priceText = in.readString();
        this.brandingEntity = in.readParcelable(ProductBrandingEntity.class.getClassLoader());
        this.salaryType = in.readInt();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="User Product Constructor">
    public ProductEntity(ProductItemMeta productItemMeta) {
        // This copies only the fields a ProductItemMeta carries. Everything else, such as
        // location, attributes and all parceled texts, stays at its default, so the result is a
        // thin entity rather than a full product.
        this.id = productItemMeta.getProductId();
        this.name = productItemMeta.getProductName();
        this.isCanBuy = productItemMeta.getProductCanBuy();

        // This creates a fresh owner that holds only the owner id. getOwnerId then works, while
        // other owner data stays unset.
        LegacyUserEntity user = new LegacyUserEntity();
        user.setId(productItemMeta.getOwnerId());
        this.owner = user;

        this.price = productItemMeta.getPrice();
        this.category = productItemMeta.getCategoryId();
        this.subcategory = productItemMeta.getSubCategoryId();
        this.type = productItemMeta.getType();
        this.discountedPrice = productItemMeta.getDiscountedPrice();

        this.linkedId = productItemMeta.getLinkedId();

        // The null check is needed because the cast below unboxes the value. (int) unboxes the
        // Integer and the long cast widens it before autoboxing, so a value of 5 is stored as 5L.
        // When the value is null, promotionType stays null and getPromotionType returns 0.
        if (productItemMeta.getPromotionType() != null) {
            this.promotionType = (long)(int)productItemMeta.getPromotionType();
        }

        // This always builds a one-element list, even when the meta has no image URL. If the link
        // is null, getFirstImgUrl returns an empty string instead of failing, and
        // getProductImagesUrls returns a list holding that null.
        FeatureImage featureImage = new FeatureImage();
        featureImage.setLink(productItemMeta.getFirstImageUrl());
        this.imageList = new ArrayList<>();
        this.imageList.add(featureImage);

        // The status flags go through setters that only assign. No code here derives soldMode,
        // blockMode or archivationMode from them, so the static status helpers still see 0 for all
        // three codes.
        this.setSold(productItemMeta.isSold());
        this.setBlocked(productItemMeta.isBlocked());
        this.setDeleted(productItemMeta.isDeleted());
        this.setArchived(productItemMeta.isArchived());
        this.setExpiring(productItemMeta.isExpiring());

        // discountedPrice was already assigned directly above. This setter writes the same value
        // again, and discount is set through its setter.
        this.setDiscountedPrice(productItemMeta.getDiscountedPrice());
        this.setDiscount(productItemMeta.getDiscount());

        this.priceText = productItemMeta.getPriceText();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Public setters">
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setPrice(long price) {
        this.price = price;
    }

    public void setPriceWithDiscountSeller(long priceWithDiscountSeller) {
        this.priceWithDiscountSeller = priceWithDiscountSeller;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwner(LegacyUserEntity owner) {
        this.owner = owner;
    }

    public void setContractor(LegacyUserEntity contractor) {
        this.contractor = contractor;
    }

    public void setOrderEntity(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    public void setDelivery(List<Delivery> delivery) {
        this.delivery = delivery;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public void setBlockTypeText(String blockTypeText) {
        this.blockTypeText = blockTypeText;
    }

    public void setInactiveText(String inactiveText) {
        this.inactiveText = inactiveText;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setRootCategory(Category rootCategory) {
        this.rootCategory = rootCategory;
    }

    public void setSubcategoryEntity(Category categoryEntity) {
        this.subcategoryEntity = categoryEntity;
    }

    @Override
    public void setLocalOrder(int order) {
        this.localOrder = order;
    }

    /**
     * This overload accepts null, which getPromotionType later reports as 0. The int overload
     * below always stores a non-null value, for example 3 becomes 3L.
     */
    public void setPromotionType(Long promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = (long) promotionType;
    }

    public void setPublishedDate(long publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setCreatedDate(long date) {
        this.createdDate = date;
    }

    public void setBoostButtonText(String boostButtonText) {
        this.boostButtonText = boostButtonText;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public void setShowUrls(List<String> showUrls) {
        this.showUrls = showUrls;
    }

    public void setBoostButtonEnabled(boolean boostButtonEnabled) {
        this.boostButtonEnabled = boostButtonEnabled;
    }

    public void setLocation(ExtendedLocation location) {
        this.location = location;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setAttributes(List<ProductAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubway(ProductSubwayEntity subway) {
        this.subway = subway;
    }

    /**
     * Every setter in this block assigns the value as given, with no range checks or copies. A
     * list passed in stays shared with the caller, and later changes to it show through the
     * getters.
     */
    @Override
    public void setSold(boolean sold) {
        isSold = sold;
    }

    @Override
    public void setCanBuy(boolean canBuy) {
        isCanBuy = canBuy;
    }

    @Override
    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * setBlockMode and setSoldMode change the codes that isActive reads, while setBlocked and
     * setSold change separate flags that isActive does not consult.
     */
    @Override
    public void setBlockMode(int blockMode) {
        this.blockMode = blockMode;
    }

    @Override
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setP2pRatingNeeded(boolean p2pRatingNeeded) {
        isP2pRatingNeeded = p2pRatingNeeded;
    }

    @Override
    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setCategory(@Nullable String category) {
        this.category = category;
    }

    @Override
    public void setImageList(List<FeatureImage> imageList) {
        this.imageList = imageList;
    }

    @Override
    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }

    public void setMortgageAvailable(boolean mortgageAvailable) {
        this.mortgageAvailable = mortgageAvailable;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public void setHasVas(boolean hasVas) {
        this.hasVas = hasVas;
    }

    public void setPromotions(List<PromotionEntity> promotions) {
        this.promotions = promotions;
    }

    @Override
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDeletedDate(long deletedDate) {
        this.deletedDate = deletedDate;
    }

    @Override
    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    @Override
    public void setArchivationMode(int archivationMode) {
        this.archivationMode = archivationMode;
    }

    @Override
    public void setExpiring(boolean expiring) {
        isExpiring = expiring;
    }

    @Override
    public void setSoldMode(int soldMode) {
        this.soldMode = soldMode;
    }

    public void setSoldDate(long soldDate) {
        this.soldDate = soldDate;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public void setDeliveryBlock(boolean deliveryBlock) {
        this.deliveryBlock = deliveryBlock;
    }

    public void setDeliveryVisible(boolean deliveryVisible) {
        this.deliveryVisible = deliveryVisible;
    }

    public void setDeliveryTexts(DeliveryTexts deliveryTexts) {
        this.deliveryTexts = deliveryTexts;
    }

    @Override
    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public void setCountersToday(ProductTodayCountersEntity countersToday) {
        this.countersToday = countersToday;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setFavoriteCounter(long favoriteCounter) {
        this.favoriteCounter = favoriteCounter;
    }

    @Override
    public void setMasterExists(boolean masterExists) {
        isMasterExists = masterExists;
    }

    @Override
    public void setMasterId(@Nullable String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public void setDiscountedPrice(long discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * The Integer parameter is unboxed into the int field, so passing null throws
     * NullPointerException. Callers must pass a value.
     */
    public void setCashback(Integer cashback) {
        this.cashback = cashback;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setEngine(String engine) {
        this.engine = engine;
    }

    @Override
    public void setBadge(BadgeEntity badge) {
        this.badge = badge;
    }

    @Override
    public void setInfo(ProductInfoEntity info) {
        this.info = info;
    }

    /**
     * This writes the same isFavorite field as setFavorite. The two setters are interchangeable.
     */
    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void setArchivationDate(long archivationDate) {
        this.archivationDate = archivationDate;
    }

    @Override
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setBlockedDate(long blockedDate) {
        this.blockedDate = blockedDate;
    }

    public void setCanPromote(boolean canPromote) {
        this.canPromote = canPromote;
    }

    public void setDiscountAvailable(boolean discountAvailable) {
        this.discountAvailable = discountAvailable;
    }

    public void setPaidBoostButtonText(String buttonText) {
        this.paidBoostButtonText = buttonText;
    }

    @Override
    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    @Override
    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setEmployerText(String employerText) {
        this.employerText = employerText;
    }

    @Override
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setHasResponseToRequest(boolean hasResponseToRequest) {
        this.hasResponseToRequest = hasResponseToRequest;
    }

    public void setDiscounts(@Nullable List<Discount> discounts) {
        this.discounts = discounts;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setFirePromoState(int firePromoState) {
        this.firePromoState = firePromoState;
    }

    public void setUrlBranch(String urlBranch) {
        this.urlBranch = urlBranch;
    }

    public void setPartnerAd(boolean partnerAd) {
        this.partnerAd = partnerAd;
    }

    public void setPartnerLink(String partnerLink) {
        this.partnerLink = partnerLink;
    }

    public void setPartnerLinkTitle(String partnerLinkTitle) {
        this.partnerLinkTitle = partnerLinkTitle;
    }

    public void setPartnerLinkDescription(String partnerLinkDescription) {
        this.partnerLinkDescription = partnerLinkDescription;
    }

    public void setPublished(boolean published) {
        this.isPublished = published;
    }

    public void setCrosspostingEnabled(boolean crosspostingEnabled) {
        this.crosspostingEnabled = crosspostingEnabled;
    }

    public void setJobRespondAvailable(boolean jobRespondAvailable) {
        this.isJobRespondAvailable = jobRespondAvailable;
    }

    public void setJobReplied(boolean jobReplied) {
        this.isJobReplied = jobReplied;
    }

    @Override
    public void setBrandingEntity(ProductBranding brandingEntity) {
        this.brandingEntity = brandingEntity;
    }

    public void setDiscountable(boolean discountable) {
        this.isDiscountable = discountable;
    }

    @Override
    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Other setters">
    public void setProductId(String id) {
        // This writes the same id field as setId and getProductId. It is listed apart from the
        // other setters but has the same effect.
        this.id = id;
    }
    @Override
    public void setType(String type) {
        this.type = type;
    }
    @Override
    public void setPriceText(@NotNull String priceText) {
        this.priceText = priceText;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Public getters">
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getCategory() {
        return category;
    }

    @Nullable
    @Override
    public String getSubcategory() {
        return subcategory;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public long getPrice() {
        return price;
    }

    public long getPriceWithDiscountSeller() {
        return priceWithDiscountSeller;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String getOwnerId() {
        return owner.getId();
    }

    @Nullable
    @Override
    public String getOwnerImageLink() {
        // This returns null when owner is null. Otherwise it reads the link of owner.getImage()
        // directly, so the owner's image object must be present.
        return owner != null
                ? owner.getImage().link
                : null;
    }

    public LegacyUserEntity getOwner() {
        return owner;
    }

    public LegacyUserEntity getContractor() {
        return contractor;
    }

    public OrderEntity getOrderEntity() {
        return orderEntity;
    }

    public List<Delivery> getDelivery() {
        return delivery;
    }

    @Nullable
    public List<Discount> getDiscounts() {
        return discounts;
    }

    @Override
    public int getBlockMode() {
        return blockMode;
    }

    @Override
    public int getBlockType() {
        return blockType;
    }

    public String getBlockTypeText() {
        return blockTypeText;
    }

    public String getInactiveText() {
        return inactiveText;
    }

    @Override
    public String getSupportUrl() {
        return supportUrl;
    }

    public Category getRootCategory() {
        return rootCategory;
    }

    public Category getSubcategoryEntity() {
        return subcategoryEntity;
    }

    @Override
    public int getLocalOrder() {
        return localOrder;
    }

    public long getPublishedDate() {
        return publishedDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getBoostButtonText() {
        return boostButtonText;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getShowUrls() {
        return showUrls;
    }

    @Override
    public String getEngine() {
        return engine;
    }

    public boolean isBoostButtonEnabled() {
        return boostButtonEnabled;
    }

    @Nullable
    @Override
    public BadgeEntity getBadge() {
        return badge;
    }

    @Override
    public int getCashback() {
        return cashback;
    }

    @Override
    public ProductInfoEntity getInfo() {
        return info;
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    public long getSoldDate() {
        return soldDate;
    }

    @Override
    public int getSoldMode() {
        return soldMode;
    }

    public long getBlockedDate() {
        return blockedDate;
    }

    public long getDeletedDate() {
        return deletedDate;
    }

    @Override
    public long getArchivationDate() {
        return archivationDate;
    }

    @Override
    public ExtendedLocation getLocation() {
        return location;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getLinkedId() {
        return linkedId;
    }

    @Override
    public boolean isVerified() {
        return isVerified;
    }

    public ProductSubwayEntity getSubway() {
        return subway;
    }

    public List<PromotionEntity> getPromotions() {
        return promotions;
    }

    /**
     * The Kotlin deprecation points Kotlin callers to the id property. The method returns exactly
     * what getId returns.
     */
    @kotlin.Deprecated(
            message = "Please, stop it. Get some help.",
            replaceWith = @ReplaceWith(
                    expression = "id",
                    imports = "com.selmetec.youla.models.entity"
            )
    )
    @NotNull
    @Override
    public String getProductId() {
        return id;
    }

    @NotNull
    @Override
    public String getProductName() {
        return name;
    }

    @Override
    public long getProductPrice() {
        return price;
    }

    /**
     * This unboxes the stored Long, substituting 0 when it is null. For example, null gives 0 and
     * 7L gives 7, so callers cannot tell an absent promotion type from type 0.
     */
    @Override
    public long getPromotionType() {
        return promotionType != null ? promotionType : 0;
    }

    /**
     * This builds a new list on each call, with one entry per FeatureImage link, in order and with
     * null links kept. When imageList is null it returns the shared immutable empty list, so
     * callers must not add to the result.
     */
    @NotNull
    @Override
    public List<String> getProductImagesUrls() {
        if (imageList != null) {
            List<String> list = new ArrayList<>(imageList.size());
            for(FeatureImage i : imageList) {
                list.add(i.link);
            }
            return list;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * This delegates to getFirstImgUrl, which returns an empty string instead of null.
     */
    @NotNull
    @Override
    public String getProductFirstImgUrl() {
        return getFirstImgUrl();
    }

    public String getFirstImgUrl() {
        // Returns an empty string rather than null when imageList is null or empty, or its first
        // image has no link, which backs the @NotNull on getProductFirstImgUrl.
        return imageList != null && imageList.size() > 0 && imageList.get(0).link != null ? imageList.get(0).link : "";
    }

    @Override
    public int getDiscount() {
        return discount;
    }

    @Override
    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getUrlBranch() {
        return urlBranch;
    }

    public String getBannerId() {
        return bannerId;
    }

    @Override
    public boolean isSold() {
        return isSold;
    }

    @Override
    public boolean isCanBuy() {
        return isCanBuy;
    }

    @Override
    public boolean isBlocked() {
        return isBlocked;
    }

    @Override
    public boolean isDeleted() {
        return isDeleted;
    }

    public long getViews() {
        return views;
    }

    public long getFavoriteCounter() {
        return favoriteCounter;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public boolean isMasterExists() {
        return isMasterExists;
    }

    public ProductTodayCountersEntity getCountersToday() {
        return countersToday;
    }

    @Nullable
    @Override
    public String getMasterId() {
        return masterId;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    @Nullable
    public String getDistanceText() {
        return distanceText;
    }

    @Override
    public String getSalaryText() {
        return salaryText;
    }

    public String getAddressText() {
        return addressText;
    }

    public String getEmployerText() {
        return employerText;
    }

    public DeliveryTexts getDeliveryTexts() {
        return deliveryTexts;
    }

    @Override
    public String getShareText() {
        return shareText;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public boolean isArchived() {
        return isArchived;
    }

    @Override
    public boolean isExpiring() {
        return isExpiring;
    }

    public String getPartnerLink() {
        return partnerLink;
    }

    public String getPartnerLinkTitle() {
        return partnerLinkTitle;
    }

    public String getPartnerLinkDescription() {
        return partnerLinkDescription;
    }

    @Override
    @Nullable
    public String getPriceText() {
        return priceText;
    }

    @Override
    public ProductBranding getBrandingEntity() {
        return brandingEntity;
    }

    @Override
    public int getSalaryType() {
        return salaryType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getFirePromoState() {
        return firePromoState;
    }

    @Override
    public List<FeatureImage> getImageList() {
        return imageList;
    }

    public List<ProductAttribute> getAttributes() {
        return attributes;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Current product status">

    @Override
    public boolean isActive() {
        return isActive(this);
    }

    public boolean isRejected() {
        // Both conditions must hold: isBlocked true and blockMode 2. The static isReject checks
        // only blockMode.
        return this.isBlocked && this.blockMode == 2;
    }

    @Override
    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }

    @Override
    public boolean isPromoted() {
        return isPromoted;
    }

    public boolean isPublished() {
        return isPublished;
    }

    @Override
    public int getArchivationMode() {
        return archivationMode;
    }

    @Override
    public boolean isCanPromote() {
        return canPromote;
    }

    @Override
    public boolean isHasVas() {
        return hasVas;
    }

    public boolean isJobReplied() {
        return isJobReplied;
    }

    public boolean isMortgageAvailable() {
        return mortgageAvailable;
    }

    public boolean isCrosspostingEnabled() {
        return crosspostingEnabled;
    }

    public boolean isHasResponseToRequest() {
        return hasResponseToRequest;
    }

    /**
     * This returns the same field as isHasResponseToRequest; the two names are kept for the
     * different callers.
     */
    @Override
    public boolean hasResponseToRequest() {
        return hasResponseToRequest;
    }
    //</editor-fold>

    @Override
    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isDeliveryBlock() {
        return deliveryBlock;
    }

    public boolean isDeliveryVisible() {
        return deliveryVisible;
    }

    public boolean isDiscountAvailable() {
        return discountAvailable;
    }

    @Override
    public boolean isDiscountable() {
        return isDiscountable;
    }

    public String getPaidBoostButtonText() {
        return paidBoostButtonText;
    }


    /**
     * The badge must be non-null, and its own isEmpty must report false. A null badge, such as on
     * a freshly constructed entity, gives false.
     */
    public boolean hasBadge() {
        return badge != null && !badge.isEmpty();
    }

    public boolean isP2pRatingNeeded() {
        return isP2pRatingNeeded;
    }

    /**
     * This delegates to the static isExcessLimit, so it returns true exactly when archivationMode
     * is 9 and false for every other code.
     */
    @Override
    public boolean isInLimit() {
        return isExcessLimit(this);
    }

    public boolean isPartnerAd() {
        return partnerAd;
    }

    public String getGroupText() {
        return this.groupText;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public boolean isJobRespondAvailable() {
        return isJobRespondAvailable;
    }

    @Override
    public String toString() {
        // Only id, name, subtitle and price appear in the output, so two entities with different
        // statuses or images can print the same text.
        return "ProductEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", price=" + price +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early before any field is compared.
        if (this == o) return true;
        // The exact class must match, so an instance of a subclass never equals a plain
        // ProductEntity, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        ProductEntity that = (ProductEntity) o;

        // Primitive fields are compared first with plain ==. Then the reference fields are
        // compared with Objects.equals, which treats two nulls as equal.
        if (price != that.price) return false;
        if (isBlocked != that.isBlocked) return false;
        if (blockMode != that.blockMode) return false;
        if (isSold != that.isSold) return false;
        if (isMasterExists != that.isMasterExists) return false;
        if (isP2pRatingNeeded != that.isP2pRatingNeeded) return false;
        if (soldMode != that.soldMode) return false;
        if (isDeleted != that.isDeleted) return false;
        if (isArchived != that.isArchived) return false;
        if (archivationMode != that.archivationMode) return false;
        if (views != that.views) return false;
        if (favoriteCounter != that.favoriteCounter) return false;
        if (isExpiring != that.isExpiring) return false;
        if (soldDate != that.soldDate) return false;
        if (blockedDate != that.blockedDate) return false;
        if (createdDate != that.createdDate) return false;
        if (publishedDate != that.publishedDate) return false;
        if (deletedDate != that.deletedDate) return false;
        if (isFavorite != that.isFavorite) return false;
        if (archivationDate != that.archivationDate) return false;
        if (paymentAvailable != that.paymentAvailable) return false;
        if (deliveryAvailable != that.deliveryAvailable) return false;
        if (deliveryEnabled != that.deliveryEnabled) return false;
        if (deliveryBlock != that.deliveryBlock) return false;
        if (deliveryVisible != that.deliveryVisible) return false;
        // Double.compare is used instead of ==, so NaN matches NaN and 0.0 does not match -0.0, in
        // step with the bit-based hash below.
        if (Double.compare(that.distance, distance) != 0) return false;
        if (isVerified != that.isVerified) return false;
        if (mortgageAvailable != that.mortgageAvailable) return false;
        if (canPromote != that.canPromote) return false;
        if (hasVas != that.hasVas) return false;
        if (isCanBuy != that.isCanBuy) return false;
        if (offset != that.offset) return false;
        if (localOrder != that.localOrder) return false;
        // id is dereferenced directly, so equals requires a non-null id on this instance. The
        // other entity's id may be null, which simply yields false.
        if (!id.equals(that.id)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(subtitle, that.subtitle)) return false;
        if (!Objects.equals(description, that.description)) return false;
        if (!Objects.equals(imageList, that.imageList)) return false;
        if (!Objects.equals(location, that.location)) return false;
        if (!Objects.equals(deliveryTexts, that.deliveryTexts)) return false;
        if (!Objects.equals(category, that.category)) return false;
        if (!Objects.equals(subcategory, that.subcategory)) return false;
        if (!Objects.equals(type, that.type)) return false;
        if (!Objects.equals(linkedId, that.linkedId)) return false;
        if (!Objects.equals(attributes, that.attributes)) return false;
        if (!Objects.equals(orderEntity, that.orderEntity)) return false;
        if (!Objects.equals(owner, that.owner)) return false;
        if (!Objects.equals(contractor, that.contractor)) return false;
        if (!Objects.equals(subway, that.subway)) return false;
        if (!Objects.equals(promotions, that.promotions)) return false;
        if (isPromoted != that.isPromoted) return false;
        if (!Objects.equals(bannerId, that.bannerId)) return false;
        if (!Objects.equals(delivery, that.delivery)) return false;
        if (!Objects.equals(blockTypeText, that.blockTypeText)) return false;
        if (!Objects.equals(inactiveText, that.inactiveText)) return false;
        if (!Objects.equals(supportUrl, that.supportUrl)) return false;
        if (!Objects.equals(rootCategory, that.rootCategory)) return false;
        if (!Objects.equals(subcategoryEntity, that.subcategoryEntity)) return false;
        if (!Objects.equals(promotionType, that.promotionType)) return false;
        if (!Objects.equals(distanceText, that.distanceText)) return false;
        if (!Objects.equals(salaryText, that.salaryText)) return false;
        if (!Objects.equals(addressText, that.addressText)) return false;
        if (!Objects.equals(employerText, that.employerText)) return false;
        if (!Objects.equals(shareText, that.shareText)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        if (hasResponseToRequest != that.hasResponseToRequest) return false;
        if (firePromoState != that.firePromoState) return false;
        if (!Objects.equals(discounts, that.discounts)) return false;
        if (deliveryType != that.deliveryType) return false;
        if (!Objects.equals(partnerLink, that.partnerLink)) return false;
        if (!Objects.equals(partnerLinkTitle, that.partnerLinkTitle)) return false;
        if (!Objects.equals(partnerLinkDescription, that.partnerLinkDescription)) return false;
        if (!Objects.equals(masterId, that.masterId)) return false;
        if (crosspostingEnabled != that.crosspostingEnabled) return false;
        if (isJobRespondAvailable != that.isJobRespondAvailable) return false;
        if (isJobReplied != that.isJobReplied) return false;
        if (!Objects.equals(brandingEntity, that.brandingEntity)) return false;
        return salaryType == that.salaryType;
    }

    @Override
    public int hashCode() {
        // This mixes the same fields that equals compares, so equal entities always get equal
        // hashes. Like equals, it requires a non-null id.
        int result = id.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        // Longs are folded to an int by XOR-ing their high and low halves. For example, price
        // 4294967297 (2^32 + 1) has halves 1 and 1, which folds to 0.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageList != null ? imageList.hashCode() : 0);
        result = 31 * result + (isBlocked ? 1 : 0);
        result = 31 * result + blockMode;
        result = 31 * result + (isSold ? 1 : 0);
        result = 31 * result + (isMasterExists ? 1 : 0);
        result = 31 * result + (isP2pRatingNeeded ? 1 : 0);
        result = 31 * result + soldMode;
        result = 31 * result + (isDeleted ? 1 : 0);
        result = 31 * result + (isArchived ? 1 : 0);
        result = 31 * result + archivationMode;
        result = 31 * result + (int) (views ^ (views >>> 32));
        result = 31 * result + (int) (favoriteCounter ^ (favoriteCounter >>> 32));
        result = 31 * result + (isExpiring ? 1 : 0);
        result = 31 * result + (int) (soldDate ^ (soldDate >>> 32));
        result = 31 * result + (int) (blockedDate ^ (blockedDate >>> 32));
        result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
        result = 31 * result + (int) (publishedDate ^ (publishedDate >>> 32));
        result = 31 * result + (int) (deletedDate ^ (deletedDate >>> 32));
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + (int) (archivationDate ^ (archivationDate >>> 32));
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (paymentAvailable ? 1 : 0);
        result = 31 * result + (deliveryAvailable ? 1 : 0);
        result = 31 * result + (deliveryEnabled ? 1 : 0);
        result = 31 * result + (deliveryBlock ? 1 : 0);
        result = 31 * result + (deliveryVisible ? 1 : 0);
        long temp;
        // The double is hashed through its IEEE bit pattern, so NaN values hash alike and 0.0 and
        // -0.0 hash differently, matching Double.compare in equals.
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (deliveryTexts != null ? deliveryTexts.hashCode() : 0);
        result = 31 * result + (subcategory != null ? subcategory.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (linkedId != null ? linkedId.hashCode() : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (orderEntity != null ? orderEntity.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (contractor != null ? contractor.hashCode() : 0);
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + (subway != null ? subway.hashCode() : 0);
        result = 31 * result + (mortgageAvailable ? 1 : 0);
        result = 31 * result + (promotions != null ? promotions.hashCode() : 0);
        result = 31 * result + (canPromote ? 1 : 0);
        result = 31 * result + (hasVas ? 1 : 0);
        result = 31 * result + (isPromoted ? 1 : 0);
        result = 31 * result + (bannerId != null ? bannerId.hashCode() : 0);
        result = 31 * result + (isCanBuy ? 1 : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        result = 31 * result + (blockTypeText != null ? blockTypeText.hashCode() : 0);
        result = 31 * result + (inactiveText != null ? inactiveText.hashCode() : 0);
        result = 31 * result + offset;
        result = 31 * result + (supportUrl != null ? supportUrl.hashCode() : 0);
        result = 31 * result + (rootCategory != null ? rootCategory.hashCode() : 0);
        result = 31 * result + (subcategoryEntity != null ? subcategoryEntity.hashCode() : 0);
        // localOrder and offset enter the hash here. Changing either after the entity is placed in
        // a HashSet or used as a map key changes its hash, so it must be removed and re-added
        // around such edits.
        result = 31 * result + localOrder;
        result = 31 * result + (promotionType != null ? promotionType.hashCode() : 0);
        result = 31 * result + (distanceText != null ? distanceText.hashCode() : 0);
        result = 31 * result + (salaryText != null ? salaryText.hashCode() : 0);
        result = 31 * result + (addressText != null ? addressText.hashCode() : 0);
        result = 31 * result + (employerText != null ? employerText.hashCode() : 0);
        result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (hasResponseToRequest ? 1 : 0);
        result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
        result = 31 * result + deliveryType;
        result = 31 * result + firePromoState;
        result = 31 * result + (partnerLink != null ? partnerLink.hashCode() : 0);
        result = 31 * result + (partnerLinkTitle != null ? partnerLinkTitle.hashCode() : 0);
        result = 31 * result + (partnerLinkDescription != null ? partnerLinkDescription.hashCode() : 0);
        result = 31 * result + (masterId != null ? masterId.hashCode() : 0);
        result = 31 * result + (crosspostingEnabled ? 1 : 0);
        result = 31 * result + (isJobRespondAvailable ? 1 : 0);
        result = 31 * result + (isJobReplied ? 1 : 0);
        result = 31 * result + (brandingEntity != null ? brandingEntity.hashCode() : 0);
        result = 31 * result + salaryType;
        return result;
    }

    /**
     * A value of 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
