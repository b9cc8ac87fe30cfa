/*
 * Holds one listed product and converts it between four forms: JSON mapped through the Gson
 * annotations on its fields, one row of the product table read by the Cursor and YCursor
 * constructors and written by getCv or save, Parcel bytes through writeToParcel and the Parcel
 * constructor, and light copies built from list metadata, favorites, chat suggestions or order
 * rows. Nested objects such as the owner, contractor, location, badge, delivery texts, subway and
 * info are flattened into the column names held in Product.FIELDS, and the Cursor constructor
 * rebuilds them from the same names, so a column added on one side needs its twin on the other.
 * The parcel writer and reader must keep one shared field order. Promotion values are boxed so a
 * missing value can stay null, and their getters turn null into zero.
 */
package com.selmetec.youla.models.entity;

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.interfaces.Product;
import com.selmetec.youla.data.model.CallsDisabledDialogInfo;
import com.selmetec.youla.models.Discount;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.data.model.user.legacy.UserSettings;
import com.selmetec.youla.models.VasProduct;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.models.product.ProductAttribute;
import com.selmetec.youla.presentation.model.ProductMeta;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides Parcelable, the class serves the VasProduct and Product interfaces: getProductId,
 * getProductName, getProductPrice and getProductFirstImgUrl only forward to fields or to
 * getFirstImgUrl, while getOwnerId reads through the owner and so needs one to be set.
 */
public class ProductEntity extends YBaseEntity implements Parcelable, VasProduct, Product {

    /**
     * Cap on the image id and url column pairs that getCv writes; a product holding 25 images is
     * stored with an images count of 20 and only its first 20 pairs, and the Cursor constructor
     * later reads back exactly that many.
     */
    public static final int MAX_IMAGE_COUNT = 20;
    public static final String EXTRA_KEY = "ProductEntity_extra_key";

    /**
     * Feeds the row URI built by getUri, and it is the one field that equals and hashCode
     * dereference without a null check, so an instance needs an id before it is compared, hashed
     * or saved.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Stored in the price column and parceled as a long; dummy sets it to -1, and each light
     * constructor and factory copies it from its source.
     */
    @Expose
    @SerializedName("price")
    private long price;
    /**
     * Persisted in price_with_discount_seller and parceled, but left out of equals and hashCode,
     * so two products differing only here compare equal.
     */
    @SerializedName("price_with_discount_seller")
    private long priceWithDiscountSeller;
    @SerializedName("discount")
    private int discount;
    /**
     * Like discount, it is stored and parceled but not compared by equals; the
     * ProductMeta.Product, ProductItemMeta, favorites and similar-row paths set both values
     * through setDiscount and setDiscountedPrice.
     */
    @SerializedName("discounted_price")
    private long discountedPrice;
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("date_published")
    private long publishedDate;

    @Expose
    @SerializedName("images")
    private List<FeatureImage> imageList;

    @Expose
    @SerializedName("is_blocked")
    private boolean isBlocked;

    /**
     * Together with isBlocked it drives isRejected, which needs isBlocked true and this value
     * equal to 2; a product with mode 2 but isBlocked false is not rejected.
     */
    @Expose
    @SerializedName("block_mode")
    private int blockMode;

    @Expose
    @SerializedName("is_sold")
    private boolean isSold;

    /**
     * Carried in the p2p_call_rating_needed column and in parcels; the Cursor constructor reads it
     * as an int greater than 0, the YCursor constructor through getBoolean.
     */
    @SerializedName("p2p_call_rating_needed")
    private boolean isP2pRatingNeeded;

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
     * The JSON key and the table column are both archive_mode although the field is spelled
     * archivationMode, so trace it by the key rather than the field name.
     */
    @Expose
    @SerializedName("archive_mode")
    private int archivationMode;

    @Expose
    @SerializedName("is_expiring")
    private boolean isExpiring;

    @SerializedName("block_type_text")
    private String blockTypeText;

    /**
     * Stored in block_type and read back by the Cursor constructor, but neither parceled nor
     * compared by equals, so a copy restored from a parcel holds 0 here.
     */
    @SerializedName("block_type")
    private int blockType;

    @SerializedName("inactive_text")
    private String inactiveText;


    /**
     * The Cursor constructor and createSimilar read is_favorite as an int greater than 0;
     * setFavorite and setIsFavorite both assign this same field.
     */
    @Expose
    @SerializedName("is_favorite")
    private boolean isFavorite;

    @Expose
    @SerializedName("date_blocked")
    private long blockedDate;

    @Expose
    @SerializedName("date_sold")
    private long soldDate;

    @Expose
    @SerializedName("date_created")
    private long createdDate;

    @Expose
    @SerializedName("date_deleted")
    private long deletedDate;

    @Expose
    @SerializedName("date_archivation")
    private long archivationDate;

    @SerializedName("support_url")
    private String supportUrl;

    /**
     * getCv writes its city id, description, latitude, longitude and exact-address flag; the
     * Cursor constructor then places the stored text in description or in shortDescription
     * depending on that flag.
     */
    @Expose
    @SerializedName("location")
    private ExtendedLocation location;

    /**
     * Flattened by getCv into the OWNER_* columns, including its settings and call-disabled alert,
     * and rebuilt field by field by both cursor constructors; getOwnerId dereferences it without a
     * check.
     */
    @Expose
    @SerializedName("owner")
    private LegacyUserEntity owner;

    /**
     * Only its name, display phone number and image link survive the table, in the contractorname,
     * contractordisplay_phone_num and contractorimage columns.
     */
    @Expose
    @SerializedName("contractor")
    private LegacyUserEntity contractor;

    /**
     * Both cursor constructors read this long through getInt, while parcels, equals and hashCode
     * use the full long.
     */
    @Expose
    @SerializedName("views")
    private long views;

    @Expose
    @SerializedName("favorite_counter")
    private long favoriteСounter;

    /**
     * Only its id reaches the table, in the purchase column; the Cursor constructor rebuilds an
     * OrderEntity that carries nothing but that id, and save fills the same column from its second
     * argument.
     */
    @Expose
    @SerializedName("purchase")
    private OrderEntity orderEntity;

    @SerializedName("payment_available")
    private boolean paymentAvailable;

    @SerializedName("delivery_available")
    private boolean deliveryAvailable;

    @Expose
    @SerializedName("can_buy")
    private boolean isCanBuy;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("linked_id")
    private String linkedId;

    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("subcategory")
    private String subcategory;

    @Expose
    @SerializedName("is_verified")
    private boolean isVerified;

    @Expose
    @SerializedName("can_promote")
    private boolean canPromote;

    @Expose
    @SerializedName("has_vas")
    private boolean hasVas;

    @Expose
    @SerializedName("delivery_enabled")
    private boolean deliveryEnabled;
    @Expose
    @SerializedName("delivery_block")
    private boolean deliveryBlock;
    @SerializedName("delivery_visible")
    private boolean deliveryVisible;

    /**
     * Boxed so that null can mean the value was absent: the Cursor constructor and createSimilar
     * keep a NULL is_promoted column as null, and isPromoted() returns the Boolean as is, so
     * callers unboxing it must handle null.
     */
    @Expose
    @SerializedName("is_promoted")
    private Boolean isPromoted;

    /**
     * Nullable; getPromotionType turns null into 0, getCv writes it to promotion_type even when
     * null, and isPaidAd reads it through that getter.
     */
    @SerializedName("promotion_type")
    private Long promotionType;
    /**
     * Carries no SerializedName; among the methods here, only the cursor constructors, the
     * order-row factory and the Parcel constructor assign it, and getPromotionTypeSearch turns
     * null into 0.
     */
    private Long promotionTypeSearch;

    @Expose
    @SerializedName("mortgage_available")
    private boolean mortgageAvailable;

    /**
     * Kept apart from discounts: every cursor path and dummy set it to an empty list, setDiscounts
     * replaces it, it is parceled as a typed list, and getCv never writes it.
     */
    private List<DiscountEntity> productDiscounts;

    @SerializedName("boost_button_text")
    private String boostButtonText;

    @SerializedName("boost_button_enabled")
    private boolean boostButtonEnabled;

    @SerializedName("engine")
    private String engine;

    /**
     * Flattened by getCv into the INFO_* columns; the Cursor constructor always builds a
     * ProductInfoEntity from the row, so on that path it is never null, yet it is not parceled.
     */
    @SerializedName("info")
    private ProductInfoEntity info;

    /**
     * Only its views value is written, to COUNTERS_TODAY_VIEWS; getCountersToday returns it typed
     * as ProductCountersEntity, and it is not parceled.
     */
    @SerializedName("counters_today")
    private ProductTodayCountersEntity countersToday;

    /**
     * Written to the distance column and parceled as a double; equals compares it with
     * Double.compare and hashCode folds doubleToLongBits, so 0.0 and -0.0 count as different.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("distance_text")
    private String distanceText;
    @SerializedName("salary_text")
    private String salaryText;
    @SerializedName("address_text")
    private String addressText;
    @SerializedName("employer_text")
    private String employerText;

    /**
     * Flattened into five SUBWAY_* columns, with NULLs when absent; the Cursor constructor always
     * builds a ProductSubwayEntity from the row.
     */
    @Expose
    @SerializedName("subway")
    private ProductSubwayEntity subway;
    /**
     * Title, text color and background color go to three BADGE_* columns; both cursor constructors
     * always create a Badge from them, and hasBadge additionally asks the badge whether it is
     * empty.
     */
    @SerializedName("badge")
    private Badge badge;

    /**
     * Seven texts stored in DELIVERY_TEXTS_* columns plus the delivery_texts flag column, and the
     * Cursor constructor rebuilds the object only when that flag is set.
     */
    @Expose
    @SerializedName("delivery_texts")
    private DeliveryTexts deliveryTexts;

    /**
     * Stored in cashback and parceled, but outside equals and hashCode.
     */
    @SerializedName("cashback")
    private int cashback;
    @SerializedName("is_discountable")
    private boolean isDiscountable;
    @SerializedName("paid_boost_button_text")
    private String paidBoostButtonText;

    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    /**
     * Stored in fire_promo_state and read by both cursor constructors; it also takes part in
     * equals and hashCode.
     */
    @SerializedName("fire_promo_state")
    private int firePromoState;

    @SerializedName("bargain_type")
    private int bargainType;
    /**
     * Holds Discount objects; the Cursor constructor parses the product_discounts column as a JSON
     * array into this list, and the parcel carries it through writeList rather than a typed list.
     */
    @SerializedName("product_discounts")
    private List<Discount> discounts;
    @SerializedName("delivery_type")
    private int deliveryType;
    /**
     * Read from partner_link by the Cursor constructor and carried in parcels; its title and
     * description have no column and reach an instance only through JSON or a parcel.
     */
    @SerializedName("partner_link")
    private String partnerLink;
    @SerializedName("partner_link_title")
    private String partnerLinkTitle;
    @SerializedName("partner_link_description")
    private String partnerLinkDescription;
    /**
     * This flag and the three after it are parceled but have no column written by getCv and no
     * cursor read, and none of them is compared by equals.
     */
    @SerializedName("has_response_to_request")
    private boolean hasResponseToRequest;
    @SerializedName("crossposting_enabled")
    private boolean crosspostingEnabled;
    @SerializedName("is_respond_available")
    private boolean isJobRespondAvailable;
    @SerializedName("is_replied")
    private boolean isJobReplied;
    // The text shown instead of a zero price; it comes from JSON and parcels only, as the product
    // table has no column for it.
    @SerializedName("price_text")
    private String priceText;

    /**
     * extra section
     */
    @SerializedName("click_urls")
    private List<String> clickUrls;
    /**
     * No method here assigns clickUrls or showUrls, and neither list is parceled, stored or
     * compared.
     */
    @SerializedName("show_urls")
    private List<String> showUrls;
    /**
     * Set only through setBannerId and neither stored nor parceled, yet equals and hashCode
     * include it, so two otherwise equal products with different banner ids differ.
     */
    @SerializedName("banner_id")
    private String bannerId;
    /**
     * Only getOffset and setOffset touch it besides JSON mapping; it takes part in equals and
     * hashCode, and the offset argument of getCv is a separate value.
     */
    @SerializedName("offset")
    private int offset;
    /**
     * Kept in memory only; the local_order column receives getCv's offset argument rather than
     * this field, and equals compares it, so the same product at two positions is unequal.
     */
    private int localOrder;

    /**
     * Parceled through its own Parcelable form and compared by equals, but never written to the
     * table.
     */
    private Category subcategoryEntity;

    /**
     * Neither parceled nor stored, so a product restored from a parcel or a row has it null until
     * setRootCategory is called.
     */
    private Category rootCategory;

    /**
     * Parceled as a typed list through ProductAttribute.CREATOR and compared by equals, but never
     * written to the table.
     */
    @Expose
    @SerializedName("attributes")
    private List<ProductAttribute> attributes;

    @Expose
    @SerializedName("promotions")
    private List<PromotionEntity> promotions;

    /**
     * Parceled as a typed list and compared by equals, but never written to the table, so products
     * rebuilt from rows have it null.
     */
    @Expose
    @SerializedName("delivery")
    private List<Delivery> delivery;


    /**
     * getCv writes it to is_published, but no constructor here reads that column back, and it is
     * not parceled.
     */
    @Expose
    @SerializedName("is_published")
    private boolean isPublished;
    /**
     * getCv writes groupId and groupText to group_id and group_text; no constructor here reads
     * them back and neither is parceled.
     */
    @Expose
    @SerializedName("group_id")
    private int groupId;
    @Expose
    @SerializedName("group_text")
    private String groupText;
    /**
     * Written to url_branch by getCv but never read back or parceled.
     */
    @Expose
    @SerializedName("url_branch")
    private String urlBranch;

    /**
     * Parceled right after cashback but never written to the table, so it stays false on every
     * cursor path.
     */
    @SerializedName("discount_available")
    private boolean discountAvailable;

    /**
     * The static factories start from this and then fill only the fields they need, leaving the
     * rest at null, zero or false.
     */
    public ProductEntity() {
    }

    /**
     * Holds only the id; owner stays null, so getOwnerId fails on such an instance until setOwner
     * is called.
     */
    public ProductEntity(String id) {
        this.id = id;
    }

    /**
     * Builds the light product shown with an order from a YCursor row: id, name, price, a
     * one-image list from the first image url column, an owner with id and name, the subcategory
     * and both promotion types. productDiscounts is set to an empty list so later reads of it get
     * a list rather than null.
     */
    static ProductEntity getProductEntityFromOrderCursor(YCursor cursor) {
        ProductEntity entity = new ProductEntity();
        entity.id = cursor.getString("id");
        entity.name = cursor.getString("name");
        entity.price = cursor.getLong("price");
        FeatureImage image = new FeatureImage();
        // Only the first image url column is read, so imageList always holds exactly one image,
        // carrying a link but no id.
        image.setLink(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_URL.get(0)));
        entity.imageList = new ArrayList<>();
        entity.imageList.add(image);
        LegacyUserEntity userEntity = new LegacyUserEntity();
        userEntity.setId(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID));
        userEntity.setName(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_NAME));
        entity.setOwner(userEntity);
        entity.subcategory = cursor.getString("subcategory");
        entity.productDiscounts = new ArrayList<DiscountEntity>();
        entity.promotionType = cursor.getLong("promotion_type");
        entity.promotionTypeSearch = cursor.getLong("promotion_type_search");
        return entity;
    }

    /**
     * Rebuilds a product from a YCursor row by column name: prices and discount, one image, mode
     * ints, counters, the owner with its settings, promotion state, category ids, status flags,
     * engine, badge and share texts. Unlike the Cursor constructor it reads no description,
     * location, dates, contractor, delivery texts or discounts, so those stay null or zero.
     */
    public ProductEntity(YCursor cursor) {
        id = cursor.getString("id");
        name = cursor.getString("name");
        price = cursor.getLong("price");
        priceWithDiscountSeller = cursor.getLong("price_with_discount_seller");
        discount = cursor.getInt("discount");
        discountedPrice = cursor.getLong("discounted_price");
        FeatureImage image = new FeatureImage();
        image.setLink(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_URL.get(0)));
        imageList = new ArrayList<>();
        imageList.add(image);

        blockMode = cursor.getInt("block_mode");
        soldMode = cursor.getInt("sold_mode");
        archivationMode = cursor.getInt("archive_mode");

        views = cursor.getInt("views");
        favoriteСounter = cursor.getInt("favorite_counter");

        type = cursor.getString("type");
        linkedId = cursor.getString("linked_id");
        supportUrl = cursor.getString("support_url");

        // A fresh owner is always created here, so instances from this path never have a null
        // owner, even when every owner column is NULL.
        owner = new LegacyUserEntity();
        owner.setId(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID));
        owner.setBlacklistStatus(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_STATUS));
        owner.setBlacklistDateAdded(cursor.getLong(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED));
        com.selmetec.youla.data.model.FeatureImage ownerImage = new com.selmetec.youla.data.model.FeatureImage();
        ownerImage.setLink(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IMAGE));
        owner.setImage(ownerImage);
        owner.setName(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_NAME));
        owner.setFirstName(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_F_NAME));
        owner.setLastName(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_L_NAME));
        owner.setDateRegistered(cursor.getLong(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DATE_REGISTERED));
        owner.setIsOnline(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE) > 0);
        owner.setOnlineText(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT));
        owner.setOnlineTextDetailed(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED));
        owner.setAdmin(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ADMIN) > 0);
        owner.setRatingMark(cursor.getFloat(com.selmetec.youla.database.models.Product.FIELDS.OWNER_RATING_MARK));
        owner.setVerified(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_VERIFIED) > 0);
        // The stored int goes through User.getIsSubscribedFromInt; getCv writes -1 there when the
        // owner's subscription state is null.
        owner.setSubscribed(User.getIsSubscribedFromInt(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_SUBSCRIBED)));
        owner.setExperiencedSeller(cursor.getInt(com.selmetec.youla.database.models.Product.FIELDS.OWNER_EXPERIENCED_SELLER) > 0);
        owner.setDisplayPhoneNum(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE_NUM));
        UserSettings settings = new UserSettings();
        settings.setDisplayPhone(cursor.getBoolean(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE));
        settings.setDisplayChat(cursor.getBoolean(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_CHAT));
        settings.setP2pCallEnabled(cursor.getBoolean(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_CALL_ENABLED));

        settings.setP2pVideoCallEnabled(cursor.getBoolean(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED));
        // The call-disabled dialog info is rebuilt only when the timestamp column is not NULL;
        // getCv nulls all six alert columns when the settings carry no such info, so the timestamp
        // acts as the presence marker, checked here through the raw Cursor behind the YCursor.
        if (!cursor.getCursor().isNull(cursor.getCursor().getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP))) {
            CallsDisabledDialogInfo callsDisabledDialogInfo = new CallsDisabledDialogInfo(
                    cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE),
                    cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT),
                    cursor.getLong(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP),
                    cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET),
                    cursor.getLong(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER),
                    cursor.getLong(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT)
            );
            settings.setCallsDisabledDialogInfo(callsDisabledDialogInfo);
        }
        owner.setSettings(settings);
        firePromoState = cursor.getInt("fire_promo_state");

        // getObjectBoolean is used here instead of getBoolean so the nullable is_promoted value
        // can keep its absent state.
        isPromoted = cursor.getObjectBoolean("is_promoted");
        promotionType = cursor.getLong("promotion_type");
        promotionTypeSearch = cursor.getLong("promotion_type_search");

        // Discounts are never read from the row on this path; the empty list keeps
        // productDiscounts non-null.
        productDiscounts = new ArrayList<>();

        category = cursor.getString("category");
        subcategory = cursor.getString("subcategory");

        isCanBuy = cursor.getBoolean("can_buy");
        isSold = cursor.getBoolean("is_sold");

        isP2pRatingNeeded = cursor.getBoolean("p2p_call_rating_needed");
        isBlocked = cursor.getBoolean("is_blocked");
        isDeleted = cursor.getBoolean("is_deleted");
        isArchived = cursor.getBoolean("is_archived");
        isExpiring = cursor.getBoolean("is_expiring");

        engine = cursor.getString("engine");
        // A Badge is built even when all three badge columns are NULL, so badge is never null on
        // this path and hasBadge depends on the badge's own emptiness check.
        badge = new Badge(cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.BADGE_TITLE),
                cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_TEXT),
                cursor.getString(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_BACKGROUND));

        shareUrl = cursor.getString("share_url");
        shareText = cursor.getString("share_text");
    }

    /**
     * The fullest reader of a product table row and the mirror of getCv. Every value is looked up
     * by name through getColumnIndex; apart from purchase, no lookup is checked for a -1 result,
     * so the cursor's projection has to include these columns.
     */
    public ProductEntity(Cursor cursor) {
        super();
        id = cursor.getString(cursor.getColumnIndex("id"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        description = cursor.getString(cursor.getColumnIndex("description"));
        price = cursor.getLong(cursor.getColumnIndex("price"));
        priceWithDiscountSeller = cursor.getLong(cursor.getColumnIndex("price_with_discount_seller"));
        discount = cursor.getInt(cursor.getColumnIndex("discount"));
        discountedPrice = cursor.getLong(cursor.getColumnIndex("discounted_price"));
        publishedDate = cursor.getLong(cursor.getColumnIndex("date_published"));
        // The images count decides how many id and url column pairs are read; since getCv stores
        // at most MAX_IMAGE_COUNT, a product saved with 25 images comes back with 20, and a count
        // of 0 yields an empty list.
        final int imageCount = cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_COUNT));
        imageList = new ArrayList<>(imageCount);
        for (int i = 0; i < imageCount; i++) {
            FeatureImage image = new FeatureImage();
            // Every image rebuilt here gets network set to true and both its id and link, whereas
            // the YCursor paths and the light constructors set only the link.
            image.network = true;
            image.id = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_IDS.get(i)));
            image.link = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_URL.get(i)));
            imageList.add(i, image);
        }
        isDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0;
        isBlocked = cursor.getInt(cursor.getColumnIndex("is_blocked")) > 0;
        isSold = cursor.getInt(cursor.getColumnIndex("is_sold")) > 0;

        isP2pRatingNeeded = cursor.getInt(cursor.getColumnIndex("p2p_call_rating_needed")) > 0;
        isArchived = cursor.getInt(cursor.getColumnIndex("is_archived")) > 0;
        isExpiring = cursor.getInt(cursor.getColumnIndex("is_expiring")) > 0;
        blockTypeText = cursor.getString(cursor.getColumnIndex("block_type_text"));
        blockType = cursor.getInt(cursor.getColumnIndex("block_type"));
        inactiveText = cursor.getString(cursor.getColumnIndex("inactive_text"));
        blockMode = cursor.getInt(cursor.getColumnIndex("block_mode"));
        soldMode = cursor.getInt(cursor.getColumnIndex("sold_mode"));
        archivationMode = cursor.getInt(cursor.getColumnIndex("archive_mode"));
        price = cursor.getLong(cursor.getColumnIndex("price"));
        isFavorite = cursor.getInt(cursor.getColumnIndex("is_favorite")) > 0;
        blockedDate = cursor.getLong(cursor.getColumnIndex("date_blocked"));
        soldDate = cursor.getLong(cursor.getColumnIndex("date_sold"));
        createdDate = cursor.getLong(cursor.getColumnIndex("date_created"));
        publishedDate = cursor.getLong(cursor.getColumnIndex("date_published"));
        deletedDate = cursor.getLong(cursor.getColumnIndex("date_deleted"));
        archivationDate = cursor.getLong(cursor.getColumnIndex("date_archivation"));
        supportUrl = cursor.getString(cursor.getColumnIndex("support_url"));

        ExtendedLocation location = new ExtendedLocation();
        location.lat = cursor.getDouble(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LATITUDE));
        location.lng = cursor.getDouble(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LONGITUDE));
        // The single LOCATION_DESCRIPTION text is split by the exact-address flag below: with the
        // flag set it becomes description and shortDescription is empty; otherwise it becomes
        // shortDescription and description is empty. For example, flag 0 and text "Center" give
        // description "" and shortDescription "Center".
        String locationDescr = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_DESCRIPTION));
        boolean showAddress = cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_SHOW_EXACT_ADDRESS)) > 0;
        location.description = showAddress ? locationDescr : "";
        location.shortDescription = showAddress ? "" : locationDescr;
        location.isShowExactAddress = showAddress;
        location.cityId = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_CITY));
        this.location = location;

        owner = new LegacyUserEntity();
        owner.setId(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID)));
        owner.setBlacklistStatus(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_STATUS)));
        owner.setBlacklistDateAdded(cursor.getLong(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED)));
        String ownerImageString = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IMAGE));
        // The owner image column may hold a serialized image object or a bare link: a value
        // containing "url" is parsed by Gson into a FeatureImage, and anything else, null
        // included, becomes the link of a new image.
        if (ownerImageString != null && ownerImageString.contains("url")) {
            owner.setImage(new Gson().fromJson(ownerImageString, com.selmetec.youla.data.model.FeatureImage.class));
        } else {
            com.selmetec.youla.data.model.FeatureImage ownerImage = new com.selmetec.youla.data.model.FeatureImage();
            ownerImage.setLink(ownerImageString);
            owner.setImage(ownerImage);
        }
        owner.setName(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_NAME)));
        owner.setFirstName(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_F_NAME)));
        owner.setLastName(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_L_NAME)));
        owner.setDateRegistered(cursor.getLong(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DATE_REGISTERED)));
        owner.setIsOnline(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE)) > 0);
        owner.setOnlineText(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT)));
        owner.setOnlineTextDetailed(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED)));
        owner.setAdmin(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ADMIN)) > 0);
        owner.setRatingMark(cursor.getFloat(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_RATING_MARK)));
        owner.setVerified(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_VERIFIED)) > 0);
        owner.setSubscribed(User.getIsSubscribedFromInt(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_SUBSCRIBED))));
        owner.setExperiencedSeller(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_EXPERIENCED_SELLER)) > 0);
        owner.setDisplayPhoneNum(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE_NUM)));
        // The owner's location survives only as its short description in OWNER_LOCATION, the
        // column getCv fills from the settings location's shortDescription.
        com.selmetec.youla.location.common.data.model.ExtendedLocation ownerLocation = new com.selmetec.youla.location.common.data.model.ExtendedLocation();
        ownerLocation.shortDescription = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_LOCATION));
        UserSettings settings = new UserSettings();
        settings.setLocation(ownerLocation);
        settings.setDisplayPhone(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE)) > 0);
        settings.setDisplayChat(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_CHAT)) > 0);
        settings.setP2pCallEnabled(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_CALL_ENABLED)) > 0);
        settings.setP2pVideoCallEnabled(cursor.getInt(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED)) > 0);
        // Same presence rule as the YCursor path: the alert info exists only when its timestamp
        // column is not NULL.
        if (!cursor.isNull(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP))) {
            CallsDisabledDialogInfo callsDisabledDialogInfo = new CallsDisabledDialogInfo(
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT)),
                    cursor.getLong(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET)),
                    cursor.getLong(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER)),
                    cursor.getLong(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT))
            );
            settings.setCallsDisabledDialogInfo(callsDisabledDialogInfo);
        }
        owner.setSettings(settings);
        owner.setType(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_TYPE)));

        // A contractor object is always created here, so contractor is never null on this path
        // even when getCv wrote no contractor columns for the row.
        contractor = new LegacyUserEntity();
        contractor.setName(cursor.getString(cursor.getColumnIndex("contractorname")));
        com.selmetec.youla.data.model.FeatureImage contractorImage = new com.selmetec.youla.data.model.FeatureImage();
        contractorImage.setLink(cursor.getString(cursor.getColumnIndex("contractorimage")));
        contractor.setImage(contractorImage);

        contractor.setDisplayPhoneNum(cursor.getString(cursor.getColumnIndex("contractordisplay_phone_num")));
        views = cursor.getInt(cursor.getColumnIndex("views"));
        favoriteСounter = cursor.getInt(cursor.getColumnIndex("favorite_counter"));

        // purchase is the one column checked for absence: getColumnIndex returns -1 when the
        // cursor lacks it, and a NULL value leaves orderEntity null; otherwise an OrderEntity
        // holding only the stored id is created.
        int purchaseIndex = cursor.getColumnIndex("purchase");
        if(purchaseIndex > -1 && !cursor.isNull(purchaseIndex)) {
            orderEntity = new OrderEntity();
            orderEntity.setId(cursor.getString(purchaseIndex));
        }
        paymentAvailable = cursor.getInt(cursor.getColumnIndex("payment_available")) > 0;
        deliveryAvailable = cursor.getInt(cursor.getColumnIndex("delivery_available")) > 0;
        isCanBuy = cursor.getInt(cursor.getColumnIndex("can_buy")) > 0;
        type = cursor.getString(cursor.getColumnIndex("type"));
        linkedId = cursor.getString(cursor.getColumnIndex("linked_id"));
        category = cursor.getString(cursor.getColumnIndex("category"));
        subcategory = cursor.getString(cursor.getColumnIndex("subcategory"));
        isVerified = cursor.getInt(cursor.getColumnIndex("is_verified")) > 0;
        canPromote = cursor.getInt(cursor.getColumnIndex("can_promote")) > 0;
        hasVas = cursor.getInt(cursor.getColumnIndex("has_vas")) > 0;
        deliveryEnabled = cursor.getInt(cursor.getColumnIndex("delivery_enabled")) > 0;
        deliveryBlock = cursor.getInt(cursor.getColumnIndex("delivery_block")) > 0;
        deliveryVisible = cursor.getInt(cursor.getColumnIndex("delivery_visible")) > 0;
        // Promotion values are read through isNull checks so NULL columns stay null instead of
        // becoming false or 0; for example a NULL promotion_type leaves promotionType null, and
        // getPromotionType then returns 0.
        int isPromotedIndex = cursor.getColumnIndex("is_promoted");
        int promotionTypeIndex = cursor.getColumnIndex("promotion_type");
        int promotionTypeSearchIndex = cursor.getColumnIndex("promotion_type_search");
        isPromoted = cursor.isNull(isPromotedIndex) ? null : (cursor.getInt(isPromotedIndex) > 0);
        promotionType = cursor.isNull(promotionTypeIndex) ? null : cursor.getLong(promotionTypeIndex);
        promotionTypeSearch = cursor.isNull(promotionTypeSearchIndex) ? null : cursor.getLong(promotionTypeSearchIndex);

        mortgageAvailable = cursor.getInt(cursor.getColumnIndex("mortgage_available")) > 0;
        productDiscounts = new ArrayList<>();
        boostButtonText = cursor.getString(cursor.getColumnIndex("boost_button_text"));
        boostButtonEnabled = cursor.getInt(cursor.getColumnIndex("boost_button_enabled")) > 0;
        engine = cursor.getString(cursor.getColumnIndex("engine"));

        // info, countersToday and subway are built by their own cursor constructors from the same
        // row, so they are never null on this path.
        info = new ProductInfoEntity(cursor);
        countersToday = new ProductTodayCountersEntity(cursor);
        distance = cursor.getDouble(cursor.getColumnIndex("distance"));
        distanceText = cursor.getString(cursor.getColumnIndex("distance_text"));
        salaryText = cursor.getString(cursor.getColumnIndex("salary_text"));
        addressText = cursor.getString(cursor.getColumnIndex("address_text"));
        employerText = cursor.getString(cursor.getColumnIndex("employer_text"));
        subway = new ProductSubwayEntity(cursor);
        badge = new Badge(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.BADGE_TITLE)),
                cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_TEXT)),
                cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_BACKGROUND)));
        // delivery_texts is the flag column getCv sets; when it is 0 or NULL, deliveryTexts stays
        // null and its seven text columns are ignored.
        boolean hasDeliveryTexts = cursor.getInt(cursor.getColumnIndex("delivery_texts")) > 0;
        if (hasDeliveryTexts) {
            deliveryTexts = new DeliveryTexts(
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED)),
                    cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE))
            );
        }
        cashback = cursor.getInt(cursor.getColumnIndex("cashback"));
        isDiscountable = cursor.getInt(cursor.getColumnIndex("is_discountable")) > 0;
        paidBoostButtonText = cursor.getString(cursor.getColumnIndex("paid_boost_button_text"));
        shareText = cursor.getString(cursor.getColumnIndex("share_text"));
        shareUrl = cursor.getString(cursor.getColumnIndex("share_url"));
        firePromoState = cursor.getInt(cursor.getColumnIndex("fire_promo_state"));
        bargainType = cursor.getInt(cursor.getColumnIndex("bargain_type"));

        // product_discounts holds a JSON array of objects with type, value and name; for example
        // [{"type":1,"value":10,"name":"a"}] yields one Discount(1, 10, "a"). A NULL column leaves
        // discounts null rather than empty, and when the JSONArray constructor itself throws,
        // tempDiscounts is still null, so discounts ends up null too.
        String discountJson = cursor.getString(cursor.getColumnIndex("product_discounts"));
        List<Discount> tempDiscounts = null;
        if (discountJson != null) {
            try {
                JSONArray jsonArray = new JSONArray(discountJson);
                tempDiscounts = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject discountObject = jsonArray.getJSONObject(i);
                    tempDiscounts.add(new Discount(discountObject.getInt("type"), discountObject.getInt("value"), discountObject.getString("name")));
                }
            } catch (Throwable t) {
                // keeps the discounts parsed before the failure
            }
        }

        discounts = tempDiscounts;
        deliveryType = cursor.getInt(cursor.getColumnIndex("delivery_type"));
        partnerLink = cursor.getString(cursor.getColumnIndex("partner_link"));
    }

    /**
     * Builds a light product from presentation metadata: id, name, can-buy flag, an owner with id
     * and verified flag, price, category ids, type, discounted price, linked id, the first image
     * as a one-image list and the five status flags. promotionType stays null when the metadata
     * carries none, so getPromotionType reads 0.
     */
    public ProductEntity(ProductMeta.Product product) {
        id = product.getProductId();
        name = product.getProductName();
        isCanBuy = product.getProductCanBuy();
        owner = new LegacyUserEntity();
        owner.setId(product.getOwnerId());
        owner.setVerified(product.getOwnerIsVerified());
        price = product.getPrice();
        category = product.getCategoryId();
        subcategory = product.getSubCategoryId();
        type = product.getType();
        discountedPrice = product.getDiscountedPrice();
        linkedId = product.getLinkedId();

        if (product.getPromotionType() != null) {
            promotionType = product.getPromotionType().longValue();
        }

        FeatureImage image = new FeatureImage();
        image.setLink(product.getFirstImageUrl());
        imageList = new ArrayList<>();
        imageList.add(image);

        // The status flags go through setters that only assign their fields, so this order has no
        // effect.
        setSold(product.isSold());
        setBlocked(product.isBlocked());
        setDeleted(product.isDeleted());
        setArchived(product.isArchived());
        setExpiring(product.isExpiring());
        setDiscountedPrice(product.getDiscountedPrice());
        setDiscount(product.getDiscount());
    }

    /**
     * Light product built from list-item metadata, as the ProductMeta.Product form, plus the price
     * text. The owner carries only its id.
     */
    public ProductEntity(com.selmetec.youla.presentation.model.ProductItemMeta productItemMeta) {
        id = productItemMeta.getProductId();
        name = productItemMeta.getProductName();
        isCanBuy = productItemMeta.getProductCanBuy();
        owner = new LegacyUserEntity();
        owner.setId(productItemMeta.getOwnerId());
        price = productItemMeta.getPrice();
        category = productItemMeta.getCategoryId();
        subcategory = productItemMeta.getSubCategoryId();
        type = productItemMeta.getType();
        discountedPrice = productItemMeta.getDiscountedPrice();
        linkedId = productItemMeta.getLinkedId();

        if (productItemMeta.getPromotionType() != null) {
            promotionType = productItemMeta.getPromotionType().longValue();
        }

        FeatureImage image = new FeatureImage();
        image.setLink(productItemMeta.getFirstImageUrl());
        imageList = new ArrayList<>();
        imageList.add(image);

        setSold(productItemMeta.isSold());
        setBlocked(productItemMeta.isBlocked());
        setDeleted(productItemMeta.isDeleted());
        setArchived(productItemMeta.isArchived());
        setExpiring(productItemMeta.isExpiring());
        setDiscountedPrice(productItemMeta.getDiscountedPrice());
        setDiscount(productItemMeta.getDiscount());
        // priceText is the only value taken here that the ProductMeta.Product form lacks; it has
        // no column, so it survives only in memory and in parcels.
        priceText = productItemMeta.getPriceText();
    }

    /**
     * Minimal product for a similar item suggested in a chat: id, type, name and an owner holding
     * only its id; price stays 0 and imageList stays null, so getFirstImgUrl returns an empty
     * string.
     */
    public ProductEntity(com.selmetec.youla.models.list.YAdapterItemMeta.ProductMeta.ChatSimilar similarProduct) {
        id = similarProduct.productId();
        type = similarProduct.getProductType();
        name = similarProduct.getName();
        owner = new LegacyUserEntity();
        owner.setId(similarProduct.getOwnerId());
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Builds a minimal product for an id: empty name, price -1, an owner whose id is the same id,
     * an empty productDiscounts list and a default Badge, so getters for the owner, discounts and
     * badge return objects rather than null.
     */
    public static ProductEntity dummy(String id) {
        ProductEntity product = new ProductEntity();
        product.setId(id);
        product.setName("");
        product.setPrice(-1);
        LegacyUserEntity owner = new LegacyUserEntity();
        owner.setId(id);
        product.setOwner(owner);
        product.productDiscounts = new ArrayList<>();
        product.badge = new Badge();
        return product;
    }

    /**
     * The row URI comes from id through Product.URI.PRODUCT and YContentProvider.buildUri, so id
     * must be set before save inserts at it.
     */
    @Override
    public Uri getUri() {
        return YContentProvider.buildUri(com.selmetec.youla.database.models.Product.URI.PRODUCT(id).toString());
    }

    /**
     * Flattens this product into one table row: scalar fields under their column names, nested
     * objects under the prefixed FIELDS columns, and the offset argument as local_order. For
     * absent nested objects, putNull writes explicit NULLs, so an update clears those columns
     * instead of leaving them untouched; the contractor branch is the exception and puts nothing
     * when it is missing.
     */
    @Override
    public ContentValues getCv(Integer offset) {
        ContentValues cv = new ContentValues();
        Boolean deliveryTextsExists;

        // The offset argument, not the localOrder field, fills local_order; a null Integer is
        // stored as NULL.
        cv.put("local_order", offset);
        cv.put("id", id);
        cv.put("name", name);
        cv.put("description", description);
        cv.put("price", price);
        cv.put("price_with_discount_seller", priceWithDiscountSeller);
        cv.put("date_sold", soldDate);
        cv.put("date_created", createdDate);
        cv.put("date_blocked", blockedDate);
        cv.put("date_deleted", deletedDate);
        cv.put("date_archivation", archivationDate);
        cv.put("date_published", publishedDate);
        cv.put("archive_mode", archivationMode);
        cv.put("block_mode", blockMode);
        cv.put("sold_mode", soldMode);
        // Booleans are put as Boolean values and stored as integers, which is why the Cursor
        // constructor reads them back with getInt greater than 0.
        cv.put("is_sold", isSold);
        cv.put("p2p_call_rating_needed", isP2pRatingNeeded);
        cv.put("is_deleted", isDeleted);
        cv.put("is_blocked", isBlocked);
        cv.put("is_archived", isArchived);
        cv.put("is_expiring", isExpiring);

        // A null isPromoted is stored as NULL, which the Cursor constructor and createSimilar turn
        // back into null.
        cv.put("is_promoted", isPromoted);

        cv.put("is_favorite", isFavorite);
        cv.put("is_published", isPublished);
        cv.put("is_discountable", isDiscountable);
        cv.put("distance", distance);
        cv.put("group_id", groupId);
        cv.put("group_text", groupText);

        cv.put("type", type);
        cv.put("linked_id", linkedId);
        cv.put("views", views);
        cv.put("favorite_counter", favoriteСounter);
        cv.put("block_type_text", blockTypeText);
        cv.put("block_type", blockType);
        cv.put("inactive_text", inactiveText);
        cv.put("url_branch", urlBranch);
        cv.put("engine", engine);
        cv.put("subtitle", subtitle);
        cv.put("category", category);
        cv.put("subcategory", subcategory);
        cv.put("payment_available", paymentAvailable);
        cv.put("delivery_available", deliveryAvailable);
        cv.put("can_buy", isCanBuy);
        cv.put("is_verified", isVerified);
        cv.put("is_promoted", isPromoted);
        cv.put("support_url", supportUrl);
        cv.put("boost_button_text", boostButtonText);
        cv.put("boost_button_enabled", boostButtonEnabled);
        cv.put("paid_boost_button_text", paidBoostButtonText);
        cv.put("discount", discount);
        cv.put("discounted_price", discountedPrice);
        cv.put("cashback", cashback);
        cv.put("can_promote", canPromote);
        cv.put("has_vas", hasVas);
        // Both promotion types may be null and are then stored as NULL, preserving the absent
        // state for the Cursor constructor.
        cv.put("promotion_type", promotionType);
        cv.put("promotion_type_search", promotionTypeSearch);
        cv.put("mortgage_available", mortgageAvailable);
        cv.put("delivery_enabled", deliveryEnabled);
        cv.put("delivery_block", deliveryBlock);
        cv.put("delivery_visible", deliveryVisible);
        cv.put("share_text", shareText);
        cv.put("share_url", shareUrl);
        cv.put("fire_promo_state", firePromoState);

        // Owner fields are spread across the OWNER_* columns; the Cursor constructor reads the
        // same names back, so a column renamed here must also be renamed there.
        if (owner != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID, owner.getId());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_STATUS, owner.getBlacklistStatus());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_BLACKLIST_DATE_ADDED, owner.getBlacklistDateAdded());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_RATING_MARK, owner.getRatingMark());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_NAME, owner.getName());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_F_NAME, owner.getFirstName());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_L_NAME, owner.getLastName());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DATE_REGISTERED, owner.getDateRegistered());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE, owner.getIsOnline());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT, owner.getOnlineText());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT_DETAILED, owner.getOnlineTextDetailed());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ADMIN, owner.isAdmin());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_VERIFIED, owner.isVerified());
            // A null subscription state is stored as -1 and a known one as its Boolean; the
            // readers turn the int back through User.getIsSubscribedFromInt.
            if(owner.isSubscribed() != null) {
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_SUBSCRIBED, owner.isSubscribed());
            } else {
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_SUBSCRIBED, -1);
            }
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_EXPERIENCED_SELLER, owner.isExperiencedSeller());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE_NUM, owner.getDisplayPhoneNum());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_TYPE, owner.getType());
            // Settings are optional; without them the phone, chat, call, location and alert
            // columns are not put at all.
            if (owner.getSettings() != null) {
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE, owner.getSettings().isDisplayPhone());
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_CHAT, owner.getSettings().isDisplayChat());
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_CALL_ENABLED, owner.getSettings().isP2pCallEnabled());
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_P2P_VIDEO_CALL_ENABLED, owner.getSettings().isP2pVideoCallEnabled());
                // Only the short description of the owner's location is stored; the Cursor
                // constructor restores it into a new location as shortDescription.
                if (owner.getSettings().getLocation() != null) {
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_LOCATION, owner.getSettings().getLocation().shortDescription);
                }
                // When there is no alert info all six alert columns are nulled, so the timestamp
                // the readers test is NULL and no dialog info is rebuilt.
                CallsDisabledDialogInfo callsDisabledDialogInfo = owner.getSettings().getCallsDisabledDialogInfo();
                if (callsDisabledDialogInfo != null) {
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE, callsDisabledDialogInfo.getTitle());
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT, callsDisabledDialogInfo.getText());
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP, callsDisabledDialogInfo.getTimestamp());
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET, callsDisabledDialogInfo.getGmtOffset());
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER, callsDisabledDialogInfo.getExpiresAfter());
                    cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT, callsDisabledDialogInfo.getReceiveAt());
                } else {
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TITLE);
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TEXT);
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_TIMESTAMP);
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_GMT_OFFSET);
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_EXPIRES_AFTER);
                    cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISABLED_CALL_ALERT_RECEIVED_AT);
                }
            }
            // Only the image link is stored, as plain text; the Cursor constructor takes any text
            // without "url" as such a link.
            if (owner.getImage() != null) {
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IMAGE, owner.getImage().link);
            }
        } else {
            // With no owner, the id, rating, names, online text, phone number and type columns are
            // nulled; the other owner columns are not put.
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_RATING_MARK);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_F_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_L_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_IS_ONLINE_TEXT);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_DISPLAY_PHONE_NUM);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.OWNER_TYPE);
        }

        // The three badge columns are always put, as values or NULLs, and both cursor constructors
        // build a Badge from them.
        if(badge != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.BADGE_TITLE, badge.getTitle());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_TEXT, badge.getTextColor());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_BACKGROUND, badge.getBackgroundColor());
        } else {
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.BADGE_TITLE);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_TEXT);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.BADGE_COLOR_BACKGROUND);
        }

        // All seven delivery-text columns are put as values or NULLs, and the flag put after this
        // block records which case applied.
        if (deliveryTexts != null) {
            deliveryTextsExists = true;
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED, deliveryTexts.getLinkDeliveryEnabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME, deliveryTexts.getLinkNameDeliveryEnabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED, deliveryTexts.getLinkDeliveryDisabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME, deliveryTexts.getLinkNameDeliveryDisabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED, deliveryTexts.getTextDeliveryEnabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED, deliveryTexts.getTextDeliveryDisabled());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE, deliveryTexts.getTextDeliveryUnavailable());
        } else {
            deliveryTextsExists = false;
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_ENABLED_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_LINK_DELIVERY_DISABLED_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_ENABLED);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_DISABLED);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.DELIVERY_TEXTS_TEXT_DELIVERY_UNAVAILABLE);
        }
        // The Cursor constructor tests this flag rather than the text columns to decide whether to
        // rebuild deliveryTexts.
        cv.put("delivery_texts", deliveryTextsExists);

        // Only description is stored, not shortDescription; on reading, the stored text lands in
        // description or shortDescription according to the exact-address flag written here.
        if (location != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_CITY, location.cityId);
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_DESCRIPTION, location.description);
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LATITUDE, location.lat);
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LONGITUDE, location.lng);
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_SHOW_EXACT_ADDRESS, location.isShowExactAddress);
        } else {
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_CITY);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_DESCRIPTION);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LATITUDE);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_LONGITUDE);
        }

        // The five subway columns are put as values or NULLs so they always match the current
        // subway state.
        if (subway != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_NAME, subway.getName());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_COLOR, subway.getColor());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_DISTANCE, subway.getDistance());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_ICON, subway.getSubwayIcon());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_TITLE, subway.getTitle());
        } else {
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_NAME);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_COLOR);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_DISTANCE);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_ICON);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.SUBWAY_TITLE);
        }

        // Only today's views are stored; with no counters object the column is not put at all.
        if (countersToday != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.COUNTERS_TODAY_VIEWS, countersToday.views);
        }
        // The order is kept as just its id; the Cursor constructor turns a non-NULL value back
        // into an OrderEntity with that id.
        if (orderEntity != null) {
            cv.put("purchase", orderEntity.getId());
        } else {
            cv.putNull("purchase");
        }

        // info values are put when present, otherwise six of its columns are nulled; the
        // delivery-sale column is not nulled in that branch.
        if(info != null) {
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_DESCRIPTION, info.getDeliveryDescription());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION, info.getDeliveryPopupDescription());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_SALE, info.isDeliverySale());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_TITLE, info.getDeliveryTitle());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_TITLE, info.getPaymentTitle());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_DESCRIPTION, info.getPaymentDescription());
            cv.put(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION, info.getPaymentPopupDescription());
        } else {
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_DESCRIPTION);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_DELIVERY_TITLE);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_TITLE);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_DESCRIPTION);
            cv.putNull(com.selmetec.youla.database.models.Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION);
        }

        // Unlike the owner, a missing contractor puts no contractor columns at all.
        if(contractor != null) {
            cv.put("contractorname", contractor.getName());
            cv.put("contractordisplay_phone_num", contractor.getDisplayPhoneNum());
            if (contractor.getImage() != null) {
                cv.put("contractorimage", contractor.getImage().link);
            } else {
                cv.putNull("contractorimage");
            }
        }

        // inserting max 20 images, or all of it if less than 20
        final int imageCount = imageList != null ? (imageList.size() > MAX_IMAGE_COUNT ? MAX_IMAGE_COUNT : imageList.size()) : 0;
        // The images count is the loop bound for the Cursor constructor, so it must equal the
        // number of id and url pairs written below; 25 images give 20 here and pairs 0 to 19, and
        // a null list gives 0 and no pairs.
        cv.put(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_COUNT, imageCount);
        if (imageList != null && imageCount != 0) {
            FeatureImage tempImage;
            // Each index i writes the i-th id column and the i-th url column named in
            // Product.FIELDS, keeping ids and links paired by position.
            for (int i = 0; i < imageCount; i++) {
                tempImage = imageList.get(i);
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_IDS.get(i), tempImage.id);
                cv.put(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_URL.get(i), tempImage.link);
            }
        }

        // delivery_type is put last and read back by the Cursor constructor.
        cv.put("delivery_type", deliveryType);
        return cv;
    }

    /**
     * @param orderData 0 - product json, 1 - order id
     * @return product id
     */
    @Override
    public String save(ContentResolver cr, Integer offset, String... orderData) {
        // Exactly two strings are required, the product JSON first and the order id second;
        // anything else throws IllegalArgumentException before any parsing.
        if (orderData == null || orderData.length != 2) {
            throw new IllegalArgumentException("no product json or order id");
        }
        try {
            ContentValues cv;
            // Copies Product.KEY_SET so the extra keys added below do not change the shared set on
            // later calls.
            HashSet<String> extraKeySet = new HashSet<>(com.selmetec.youla.database.models.Product.KEY_SET);
            extraKeySet.add("category");
            extraKeySet.add("subcategory");
            extraKeySet.add("is_promoted");
            extraKeySet.add("can_promote");
            extraKeySet.add("has_vas");
            extraKeySet.add("promotion_type");
            extraKeySet.add(com.selmetec.youla.database.models.Product.FIELDS.LOCATION_CITY);
            extraKeySet.add("distance_text");
            extraKeySet.add("delivery_enabled");
            extraKeySet.add("delivery_block");
            extraKeySet.add("share_text");
            extraKeySet.add("share_url");

            // Parser.parse turns the JSON into ContentValues using the key set; the row is
            // inserted at the URI of this entity's id, not of any id inside the JSON, with
            // purchase set to the order id for the Cursor constructor to turn into an OrderEntity.
            cv = Parser.parse(new JSONObject(orderData[0]), extraKeySet);
            Uri uri = getUri();
            cv.put("purchase", orderData[1]);
            cr.insert(uri, cv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns an empty string when the list is null or empty; a present first image may still have
     * a null link.
     */
    public String getFirstImgUrl() {
        return (imageList != null && imageList.size() > 0) ? imageList.get(0).link : "";
    }

    public long getPrice() {
        return price;
    }

    public long getPriceWithDiscountSeller() {
        return priceWithDiscountSeller;
    }

    public void setProductId(String productId) {
        this.id = productId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPriceWithDiscountSeller(long price) {
        this.priceWithDiscountSeller = price;
    }

    @Override
    public List<FeatureImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<FeatureImage> imageList) {
        this.imageList = imageList;
    }

    @Override
    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    @Override
    public int getBlockMode() {
        return blockMode;
    }

    public void setBlockMode(int blockMode) {
        this.blockMode = blockMode;
    }

    @Override
    public boolean isSold() {
        return isSold;
    }

    public void setSold(boolean isSold) {
        this.isSold = isSold;
    }

    public boolean isP2pRatingNeeded() {
        return isP2pRatingNeeded;
    }

    @Override
    public int getSoldMode() {
        return soldMode;
    }

    @Override
    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }

    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public boolean isDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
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

    public DeliveryTexts getDeliveryTexts() {
        return deliveryTexts;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getSalaryText() {
        return salaryText;
    }

    public void setSalaryText(String salaryText) {
        this.salaryText = salaryText;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getEmployerText() {
        return employerText;
    }

    public void setEmployerText(String employerText) {
        this.employerText = employerText;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setSoldMode(int soldMode) {
        this.soldMode = soldMode;
    }

    @Override
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    @Override
    public int getArchivationMode() {
        return archivationMode;
    }

    public void  setArchivationMode(int archivationMode) {
        this.archivationMode = archivationMode;
    }

    @Override
    public boolean isExpiring() {
        return isExpiring;
    }

    public void setExpiring(boolean isExpiring) {
        this.isExpiring = isExpiring;
    }

    public long getSoldDate() {
        return soldDate;
    }

    public void setSoldDate(long soldDate) {
        this.soldDate = soldDate;
    }

    public long getBlockedDate() {
        return blockedDate;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public void setBlockedDate(long blockedDate) {
        this.blockedDate = blockedDate;
    }

    public long getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(long deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }

    public String getBlockTypeText() {
        return blockTypeText;
    }

    public String getInactiveText() {
        return inactiveText;
    }

    public long getArchivationDate() {
        return archivationDate;
    }

    public void setArchivationDate(long archivationDate) {
        this.archivationDate = archivationDate;
    }

    public LegacyUserEntity getOwner() {
        return owner;
    }

    public ExtendedLocation getLocation() {
        return location;
    }

    public void setLocation(ExtendedLocation location) {
        this.location = location;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getSubcategory() {
        return subcategory;
    }

    public void setAttributes(List<ProductAttribute> params) {
        this.attributes = params;
    }

    public List<ProductAttribute> getAttributes() {
        return attributes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Category getSubcategoryEntity() {
        return subcategoryEntity;
    }

    public void setSubcategoryEntity(Category subcategoryEntity) {
        this.subcategoryEntity = subcategoryEntity;
    }

    public LegacyUserEntity getContractor() {
        return contractor;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isMortgageAvailable() {
        return mortgageAvailable;
    }

    public List<PromotionEntity> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionEntity> promotions) {
        this.promotions = promotions;
    }

    @Override
    public boolean isCanPromote() {
        return canPromote;
    }

    /**
     * A null search promotion type reads as 0; a present value is narrowed to int.
     */
    public int getPromotionTypeSearch() {
        return promotionTypeSearch != null ? promotionTypeSearch.intValue() : 0;
    }

    /**
     * A type of 2 selects the search promotion type; any other value checks promotionType,
     * narrowed from long to int. With promotionType null, getPromotionType gives 0 and
     * ProductExtKt.isPromotedType(0) decides the answer.
     */
    public boolean isPaidAd(int type) {
        if(type == 2) {
            return isPaidAdSearch();
        }

        return ProductExtKt.isPromotedType((int) getPromotionType());
    }

    /**
     * Uses the search promotion type with null read as 0, then defers to
     * ProductExtKt.isPromotedType.
     */
    public boolean isPaidAdSearch() {
        return ProductExtKt.isPromotedType(getPromotionTypeSearch());
    }

    public boolean isCanBuy() {
        return isCanBuy;
    }

    public void setCanBuy(boolean isCanBuy) {
        this.isCanBuy = isCanBuy;
    }

    public long getFavoriteСounter() {
        return favoriteСounter;
    }

    public void setFavoriteСounter(long favoriteСounter) {
        this.favoriteСounter = favoriteСounter;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public long getViews() {
        return views;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public void setLocalOrder(int localOrder) {
        this.localOrder = localOrder;
    }

    public int getLocalOrder() {
        return localOrder;
    }

    public List<DiscountEntity> getProductDiscounts() {
        return productDiscounts;
    }

    /**
     * A null promotion type reads as 0, which is also the value parcels and isPaidAd see for an
     * absent type.
     */
    public long getPromotionType() {
        return promotionType != null ? promotionType.longValue() : 0L;
    }

    /**
     * Takes an int and stores it widened to a non-null Long.
     */
    public void setPromotionType(int type) {
        this.promotionType = (long) type;
    }

    public int getDiscount() {
        return discount;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getFirePromoState() {
        return firePromoState;
    }

    public int getBargainType() {
        return bargainType;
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

    public boolean hasResponseToRequest() {
        return hasResponseToRequest;
    }

    public boolean isCrosspostingEnabled() {
        return crosspostingEnabled;
    }

    public boolean isJobRespondAvailable() {
        return isJobRespondAvailable;
    }

    public boolean isJobReplied() {
        return isJobReplied;
    }

    public String getPriceText() {
        return priceText;
    }

    /**
     * May be null: the Cursor constructor leaves it null for a NULL product_discounts column,
     * while the Parcel constructor always gives a list.
     */
    public List<Discount> getDiscounts() {
        return discounts;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Returns whatever ARCHIVE_MODE.isExcessLimit reports for this product.
     */
    @Override
    public boolean isInLimit() {
        return com.selmetec.youla.database.models.Product.ARCHIVE_MODE.isExcessLimit(this);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; a field
     * added, removed or moved here must change there in the same place, or every later field is
     * read from the wrong bytes. offset, localOrder, bannerId, rootCategory, clickUrls, showUrls,
     * info, countersToday, blockType, isPublished, groupId, groupText and urlBranch are not
     * written and come back at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeLong(this.price);
        dest.writeLong(this.priceWithDiscountSeller);
        dest.writeString(this.description);
        // writeTypedList accepts a null list and createTypedArrayList gives null back for it, so
        // null lists survive this path as null.
        dest.writeTypedList(this.imageList);
        // Each boolean takes one byte of 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isBlocked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.blockMode);
        dest.writeByte(this.isSold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isP2pRatingNeeded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.soldMode);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isArchived ? (byte) 1 : (byte) 0);
        dest.writeInt(this.archivationMode);
        dest.writeByte(this.isExpiring ? (byte) 1 : (byte) 0);
        dest.writeLong(this.soldDate);
        dest.writeLong(this.blockedDate);
        dest.writeLong(this.deletedDate);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeLong(this.archivationDate);
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.paymentAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deliveryAvailable ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.distance);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeTypedList(this.attributes);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.subcategoryEntity, flags);
        dest.writeString(this.type);
        dest.writeString(this.linkedId);
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.subway, flags);
        dest.writeByte(this.mortgageAvailable ? (byte) 1 : (byte) 0);
        // The nullable flag is written as an int through TypeFormatter and read back through its
        // getObjectBoolean; the two calls must stay paired.
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(this.isPromoted));
        dest.writeTypedList(this.promotions);
        dest.writeByte(this.canPromote ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasVas ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.contractor, flags);
        dest.writeByte(this.isCanBuy ? (byte) 1 : (byte) 0);
        dest.writeLong(this.views);
        dest.writeLong(this.favoriteСounter);
        dest.writeParcelable(this.orderEntity, flags);
        dest.writeTypedList(this.delivery);
        dest.writeString(this.blockTypeText);
        dest.writeString(this.inactiveText);
        dest.writeString(this.supportUrl);
        dest.writeTypedList(this.productDiscounts);
        // Both promotion types are written as longs through TypeFormatter and read back through
        // getObjectLong, so the two calls must stay paired.
        dest.writeLong(TypeFormatter.getPrimitiveLong(this.promotionType));
        dest.writeLong(TypeFormatter.getPrimitiveLong(this.promotionTypeSearch));
        dest.writeLong(this.publishedDate);
        dest.writeLong(this.createdDate);
        dest.writeString(this.boostButtonText);
        dest.writeString(this.engine);
        dest.writeByte(this.boostButtonEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discount);
        dest.writeLong(this.discountedPrice);
        dest.writeParcelable(this.badge, flags);
        dest.writeInt(this.cashback);
        dest.writeByte(this.discountAvailable ? (byte) 1 : 0);
        dest.writeByte(this.isDiscountable ? (byte) 1 : (byte) 0);
        dest.writeString(this.paidBoostButtonText);
        dest.writeString(this.distanceText);
        dest.writeString(this.salaryText);
        dest.writeString(this.addressText);
        dest.writeString(this.employerText);
        dest.writeByte(this.deliveryEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deliveryBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deliveryVisible ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.deliveryTexts, flags);
        dest.writeString(this.shareText);
        dest.writeString(this.shareUrl);
        dest.writeInt(bargainType);
        // discounts uses writeList rather than a typed list, so the reader must pass Discount's
        // class loader to readList.
        dest.writeList(discounts);
        dest.writeInt(deliveryType);
        dest.writeInt(firePromoState);
        dest.writeString(partnerLink);
        dest.writeString(priceText);
        dest.writeString(partnerLinkTitle);
        dest.writeString(partnerLinkDescription);
        dest.writeByte(hasResponseToRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(crosspostingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(isJobRespondAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(isJobReplied ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nested Parcelable is read
     * with the class loader of its own type.
     */
    protected ProductEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.price = in.readLong();
        this.priceWithDiscountSeller = in.readLong();
        this.description = in.readString();
        this.imageList = in.createTypedArrayList(FeatureImage.CREATOR);
        this.isBlocked = in.readByte() != 0;
        this.blockMode = in.readInt();
        this.isSold = in.readByte() != 0;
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
        this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.paymentAvailable = in.readByte() != 0;
        this.deliveryAvailable = in.readByte() != 0;
        this.distance = in.readDouble();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.attributes = in.createTypedArrayList(ProductAttribute.CREATOR);
        this.owner = in.readParcelable(LegacyUserEntity.class.getClassLoader());
        this.subcategoryEntity = in.readParcelable(Category.class.getClassLoader());
        this.type = in.readString();
        this.linkedId = in.readString();
        this.isVerified = in.readByte() != 0;
        this.subway = in.readParcelable(ProductSubwayEntity.class.getClassLoader());
        this.mortgageAvailable = in.readByte() != 0;
        // Pairs with the int written through TypeFormatter.getPrimitiveBoolean in writeToParcel.
        this.isPromoted = TypeFormatter.getObjectBoolean(in.readInt());
        this.promotions = in.createTypedArrayList(PromotionEntity.CREATOR);
        this.canPromote = in.readByte() != 0;
        this.hasVas = in.readByte() != 0;
        this.contractor = in.readParcelable(LegacyUserEntity.class.getClassLoader());
        this.isCanBuy = in.readByte() != 0;
        this.views = in.readLong();
        this.favoriteСounter = in.readLong();
        this.orderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
        this.delivery = in.createTypedArrayList(Delivery.CREATOR);
        this.blockTypeText = in.readString();
        this.inactiveText = in.readString();
        this.supportUrl = in.readString();
        this.productDiscounts = in.createTypedArrayList(DiscountEntity.CREATOR);
        this.promotionType = TypeFormatter.getObjectLong(in.readLong());
        this.promotionTypeSearch = TypeFormatter.getObjectLong(in.readLong());
        this.publishedDate = in.readLong();
        this.createdDate = in.readLong();
        this.boostButtonText = in.readString();
        this.engine = in.readString();
        this.boostButtonEnabled = in.readByte() != 0;
        this.discount = in.readInt();
        this.discountedPrice = in.readLong();
        this.badge = in.readParcelable(Badge.class.getClassLoader());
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
        this.bargainType = in.readInt();
        // Unlike the typed lists, discounts is always non-null after unparceling: readList fills a
        // fresh list, so a null list that writeList wrote comes back empty.
        this.discounts = new ArrayList<>();
        in.readList(discounts, Discount.class.getClassLoader());
        this.deliveryType = in.readInt();
        this.firePromoState = in.readInt();
        this.partnerLink = in.readString();
        this.priceText = in.readString();
        this.partnerLinkTitle = in.readString();
        this.partnerLinkDescription = in.readString();
        this.hasResponseToRequest = in.readByte() != 0;
        this.crosspostingEnabled = in.readByte() != 0;
        this.isJobRespondAvailable = in.readByte() != 0;
        this.isJobReplied = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor and to size
     * arrays of them.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };

    public ProductSubwayEntity getSubway() {
        return subway;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long dateCreated) {
        this.createdDate = dateCreated;
    }

    /**
     * Returns the boxed field as is, so unboxing a null result in a caller throws
     * NullPointerException.
     */
    public Boolean isPromoted() {
        return isPromoted;
    }

    /**
     * Boxes a primitive, so unlike isPromoted the result is never null.
     */
    public Boolean isHasVas() {
        return hasVas;
    }

    public void setPromoted(Boolean promoted) {
        isPromoted = promoted;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public long getPublishedDate() {
        return publishedDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OrderEntity getOrderEntity() {
        return orderEntity;
    }

    public void setOrderEntity(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    public void setDelivery(List<Delivery> delivery) {
        this.delivery = delivery;
    }

    public void setOwner(LegacyUserEntity owner) {
        this.owner = owner;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getEngine() {
        return engine;
    }

    public List<String> getShowUrls() {
        return showUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    /**
     * Builds a light product from a favorites entry: id, name, can-buy flag, an owner with id and
     * verified flag, price, category ids, type, linked id, promotion type, a one-image list, the
     * five status flags and the discount values. A null promotion type in the model stays null
     * here, and getPromotionType then reads 0.
     */
    public static ProductEntity fromFavoriteModel(
            FavoriteModel model
    ) {
        ProductEntity entity = new ProductEntity();

        entity.setId(model.id);
        entity.setName(model.name);
        entity.setCanBuy(model.canBuy);

        LegacyUserEntity owner = new LegacyUserEntity();
        owner.setId(model.ownerId);
        owner.setVerified(model.ownerIsVerified);
        entity.setOwner(owner);

        entity.setPrice(model.price);
        entity.category = model.categoryId;
        entity.subcategory = model.subcategoryId;
        entity.setType(model.type);
        entity.setLinkedId(model.linkedId);
        entity.promotionType = model.promotionType == null ? null : model.promotionType.longValue();

        FeatureImage image = new FeatureImage();
        image.setLink(model.firstImageUrl);
        entity.imageList = new ArrayList<>();
        entity.imageList.add(image);

        entity.setSold(model.isSold);
        entity.setBlocked(model.isBlocked);
        entity.setDeleted(model.isDeleted);
        entity.setArchived(model.isArchived);
        entity.setExpiring(model.isExpiring);
        entity.setDiscountedPrice(model.discountedPrice);
        entity.setDiscount(model.discount);

        return entity;
    }

    /**
     * Needs both conditions, so isBlocked false with blockMode 2 gives false, as does isBlocked
     * true with any other mode.
     */
    public boolean isRejected() {
        return isBlocked && blockMode == 2;
    }

    public Category getRootCategory() {
        return rootCategory;
    }

    public void setRootCategory(Category rootCategory) {
        this.rootCategory = rootCategory;
    }

    public List<Delivery> getDelivery() {
        return delivery;
    }

    public String getBoostButtonText() {
        return boostButtonText;
    }

    public boolean isBoostButtonEnabled() {
        return boostButtonEnabled;
    }

    public ProductInfoEntity getInfo() {
        return info;
    }

    public ProductCountersEntity getCountersToday() {
        return countersToday;
    }

    public int getBlockType() {
        return blockType;
    }

    public int getCashback() {
        return cashback;
    }

    public boolean isDiscountAvailable() {
        return discountAvailable;
    }

    public boolean isDiscountable() {
        return isDiscountable;
    }

    public String getPaidBoostButtonText() {
        return paidBoostButtonText;
    }

    public boolean isActive() {
        return com.selmetec.youla.database.models.Product.STATUS.isActive(this);
    }

    /**
     * Requires the exact same class, then compares most fields, including offset, localOrder and
     * bannerId, so one product at two list positions is unequal. A null id on this side throws
     * NullPointerException, while a null id on the other side only gives false; discount,
     * discountedPrice, badge, cashback and the price texts are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        else if(o == null || (ProductEntity.class != o.getClass())) return false;

        ProductEntity entity = (ProductEntity) o;

        return price == entity.price &&
                isBlocked == entity.isBlocked &&
                blockMode == entity.blockMode &&
                isSold == entity.isSold &&
                isP2pRatingNeeded == entity.isP2pRatingNeeded &&
                soldMode == entity.soldMode &&
                isDeleted == entity.isDeleted &&
                isArchived == entity.isArchived &&
                archivationMode == entity.archivationMode &&
                views == entity.views &&
                favoriteСounter == entity.favoriteСounter &&
                isExpiring == entity.isExpiring &&
                soldDate == entity.soldDate &&
                blockedDate == entity.blockedDate &&
                createdDate == entity.createdDate &&
                publishedDate == entity.publishedDate &&
                deletedDate == entity.deletedDate &&
                isFavorite == entity.isFavorite &&
                archivationDate == entity.archivationDate &&
                paymentAvailable == entity.paymentAvailable &&
                deliveryAvailable == entity.deliveryAvailable &&
                deliveryEnabled == entity.deliveryEnabled &&
                deliveryBlock == entity.deliveryBlock &&
                deliveryVisible == entity.deliveryVisible &&
                Double.compare(entity.distance, distance) == 0 &&
                isVerified == entity.isVerified &&
                mortgageAvailable == entity.mortgageAvailable &&
                canPromote == entity.canPromote &&
                hasVas == entity.hasVas &&
                isCanBuy == entity.isCanBuy &&
                offset == entity.offset &&
                localOrder == entity.localOrder &&
                id.equals(entity.id) &&
                (name != null ? name.equals(entity.name) : entity.name == null) &&
                (subtitle != null ? subtitle.equals(entity.subtitle) : entity.subtitle == null) &&
                (description != null ? description.equals(entity.description) : entity.description == null) &&
                (imageList != null ? imageList.equals(entity.imageList) : entity.imageList == null) &&
                (location != null ? location.equals(entity.location) : entity.location == null) &&
                (deliveryTexts != null ? deliveryTexts.equals(entity.deliveryTexts) : entity.deliveryTexts == null) &&
                (category != null ? category.equals(entity.category) : entity.category == null) &&
                (subcategory != null ? subcategory.equals(entity.subcategory) : entity.subcategory == null) &&
                (type != null ? type.equals(entity.type) : entity.type == null) &&
                (linkedId != null ? linkedId.equals(entity.linkedId) : entity.linkedId == null) &&
                (attributes != null ? attributes.equals(entity.attributes) : entity.attributes == null) &&
                (orderEntity != null ? orderEntity.equals(entity.orderEntity) : entity.orderEntity == null) &&
                (owner != null ? owner.equals(entity.owner) : entity.owner == null) &&
                (contractor != null ? contractor.equals(entity.contractor) : entity.contractor == null) &&
                (subway != null ? subway.equals(entity.subway) : entity.subway == null) &&
                (promotions != null ? promotions.equals(entity.promotions) : entity.promotions == null) &&
                (isPromoted != null ? isPromoted.equals(entity.isPromoted) : entity.isPromoted == null) &&
                (bannerId != null ? bannerId.equals(entity.bannerId) : entity.bannerId == null) &&
                (delivery != null ? delivery.equals(entity.delivery) : entity.delivery == null) &&
                (blockTypeText != null ? blockTypeText.equals(entity.blockTypeText) : entity.blockTypeText == null) &&
                (inactiveText != null ? inactiveText.equals(entity.inactiveText) : entity.inactiveText == null) &&
                (supportUrl != null ? supportUrl.equals(entity.supportUrl) : entity.supportUrl == null) &&
                (rootCategory != null ? rootCategory.equals(entity.rootCategory) : entity.rootCategory == null) &&
                (subcategoryEntity != null ? subcategoryEntity.equals(entity.subcategoryEntity) : entity.subcategoryEntity == null) &&
                (productDiscounts != null ? productDiscounts.equals(entity.productDiscounts) : entity.productDiscounts == null) &&
                (promotionType != null ? promotionType.equals(entity.promotionType) : entity.promotionType == null) &&
                (distanceText != null ? distanceText.equals(entity.distanceText) : entity.distanceText == null) &&
                (salaryText != null ? salaryText.equals(entity.salaryText) : entity.salaryText == null) &&
                (addressText != null ? addressText.equals(entity.addressText) : entity.addressText == null) &&
                (employerText != null ? employerText.equals(entity.employerText) : entity.employerText == null) &&
                (shareText != null ? shareText.equals(entity.shareText) : entity.shareText == null) &&
                (shareUrl != null ? shareUrl.equals(entity.shareUrl) : entity.shareUrl == null) &&
                (promotionTypeSearch != null ? promotionTypeSearch.equals(entity.promotionTypeSearch) : entity.promotionTypeSearch == null) &&
                bargainType == entity.bargainType &&
                firePromoState == entity.firePromoState &&
                (discounts != null ? discounts.equals(entity.discounts) : entity.discounts == null) &&
                deliveryType == entity.deliveryType &&
                (partnerLink != null ? partnerLink.equals(entity.partnerLink) : entity.partnerLink == null);
    }

    /**
     * Folds the same fields that equals compares using the multiplier 31, starting from the id
     * hash, so a null id throws here as in equals.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        // Longs are folded by xoring their high and low halves: price 5 gives 5, and price
        // 4294967296 gives 4294967297 before the int cast, which keeps 1.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageList != null ? imageList.hashCode() : 0);
        result = 31 * result + (isBlocked ? 1 : 0);
        result = 31 * result + blockMode;
        result = 31 * result + (isSold ? 1 : 0);
        result = 31 * result + (isP2pRatingNeeded ? 1 : 0);
        result = 31 * result + soldMode;
        result = 31 * result + (isDeleted ? 1 : 0);
        result = 31 * result + (isArchived ? 1 : 0);
        result = 31 * result + archivationMode;
        result = 31 * result + (int) (views ^ (views >>> 32));
        result = 31 * result + (int) (favoriteСounter ^ (favoriteСounter >>> 32));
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
        // doubleToLongBits gives the same bits for values that Double.compare in equals treats as
        // equal, keeping hashCode consistent with equals.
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
        result = 31 * result + (isPromoted != null ? isPromoted.hashCode() : 0);
        result = 31 * result + (bannerId != null ? bannerId.hashCode() : 0);
        result = 31 * result + (isCanBuy ? 1 : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        result = 31 * result + (blockTypeText != null ? blockTypeText.hashCode() : 0);
        result = 31 * result + (inactiveText != null ? inactiveText.hashCode() : 0);
        result = 31 * result + offset;
        result = 31 * result + (supportUrl != null ? supportUrl.hashCode() : 0);
        result = 31 * result + (rootCategory != null ? rootCategory.hashCode() : 0);
        result = 31 * result + (subcategoryEntity != null ? subcategoryEntity.hashCode() : 0);
        result = 31 * result + (productDiscounts != null ? productDiscounts.hashCode() : 0);
        result = 31 * result + localOrder;
        result = 31 * result + (promotionType != null ? promotionType.hashCode() : 0);
        result = 31 * result + (promotionTypeSearch != null ? promotionTypeSearch.hashCode() : 0);
        result = 31 * result + (distanceText != null ? distanceText.hashCode() : 0);
        result = 31 * result + (salaryText != null ? salaryText.hashCode() : 0);
        result = 31 * result + (addressText != null ? addressText.hashCode() : 0);
        result = 31 * result + (employerText != null ? employerText.hashCode() : 0);
        result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + bargainType;
        result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
        result = 31 * result + deliveryType;
        result = 31 * result + firePromoState;
        result = 31 * result + (partnerLink != null ? partnerLink.hashCode() : 0);
        return result;
    }

    /**
     * Reads a row into a light product for similar-item lists: id, name, price, type, linked id,
     * favorite flag, first image with id and link, owner id, promotion state, category ids and
     * discount values.
     */
    public static ProductEntity createSimilar(Cursor cursor) {
        ProductEntity product = new ProductEntity();

        product.setId(cursor.getString(cursor.getColumnIndex("id")));
        product.setName(cursor.getString(cursor.getColumnIndex("name")));
        product.setPrice(cursor.getLong(cursor.getColumnIndex("price")));
        product.setType(cursor.getString(cursor.getColumnIndex("type")));
        product.setLinkedId(cursor.getString(cursor.getColumnIndex("linked_id")));
        product.setIsFavorite(cursor.getInt(cursor.getColumnIndex("is_favorite")) > 0);

        FeatureImage image = new FeatureImage();
        image.network = true;
        image.id = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_IDS.get(0)));
        image.link = cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.IMAGES_URL.get(0)));
        // Collections.singletonList is immutable, so adding to or removing from this product's
        // image list throws UnsupportedOperationException.
        product.setImageList(Collections.singletonList(image));

        LegacyUserEntity user = new LegacyUserEntity();
        user.setId(cursor.getString(cursor.getColumnIndex(com.selmetec.youla.database.models.Product.FIELDS.OWNER_ID)));
        product.setOwner(user);

        int isPromotedIndex = cursor.getColumnIndex("is_promoted");
        // is_promoted keeps NULL as null, while promotion_type is read through getLong, a
        // primitive, so promotionType is never null on this path.
        product.isPromoted = cursor.isNull(isPromotedIndex) ?
                null : (cursor.getInt(isPromotedIndex) > 0);
        product.promotionType = cursor.getLong(cursor.getColumnIndex("promotion_type"));

        product.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        product.setSubcategory(cursor.getString(cursor.getColumnIndex("subcategory")));

        product.setDiscount(cursor.getInt(cursor.getColumnIndex("discount")));
        product.setDiscountedPrice(cursor.getLong(cursor.getColumnIndex("discounted_price")));

        return product;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Replaces productDiscounts, not the discounts list that getDiscounts returns.
     */
    public void setDiscounts(List<DiscountEntity> discounts) {
        this.productDiscounts = discounts;
    }


    /**
     * Shows only id, name, subtitle and price, keeping log lines short.
     */
    @Override
    public String toString() {
        return "ProductEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", price=" + price +
                '}';
    }

    @Override
    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    /**
     * False for a null badge and for a badge that reports itself empty, such as one built from
     * NULL badge columns when its own isEmpty treats that as empty.
     */
    public boolean hasBadge() {
        return badge != null && !badge.isEmpty();
    }

    public void setDiscountedPrice(long discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public String getProductId() {
        return this.id;
    }

    /**
     * Dereferences owner without a check; apart from the no-arg, id and Parcel constructors, every
     * construction path here sets an owner.
     */
    @Override
    public String getOwnerId() {
        return owner.getId();
    }

    /**
     * Returns false when owner is null rather than throwing, unlike getOwnerId.
     */
    public boolean getOwnerIsVerified() {
        return owner != null && owner.isVerified();
    }

    @Override
    public String getProductFirstImgUrl() {
        return getFirstImgUrl();
    }

    @Override
    public String getProductName() {
        return name;
    }

    @Override
    public long getProductPrice() {
        return price;
    }
}
