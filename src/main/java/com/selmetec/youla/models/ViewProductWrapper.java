/*
 * Holds one product row read from an Android Cursor, with its owner, images, key dates and block
 * texts, and turns it into values for a product screen. The constructor reads the row once. After
 * that, only the group id, field, order entity and delivery list change, through their setters.
 * The numeric status drives the display helpers: getDateText and getDateTitleText pick a date and
 * a label per status, and the need/is helpers combine status with blockMode or soldMode.
 * buildFeatureProduct and buildChat copy the stored values into a FeatureProduct or a placeholder
 * MessagesChat, and the analytics helpers pack ids and flags into YParams.
 */
package com.selmetec.youla.models;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Обертка над данными продукта, прочитанными из курсора*/
public class ViewProductWrapper {
	/*status:
		0 - удален
		1 - заблокирован
		2 - продан
		3, 4 - в архиве
	 * */
	private int status;
	/**
	 * Block subtype: with status 1, the value 2 means rejected (see isRejected) and 1 selects the
	 * header colour in getDescriptionBlockColor.
	 */
	private int blockMode;
	/**
	 * Sold subtype: with status 2, the value 2 means reserved rather than sold.
	 */
	private int soldMode;
	//Данные продукта
	/** Название продукта */
	private String productName;
	/** Описание продукта */
	private String productDescription;
	/** Кол. просмотров */
	private int viewsCounter;
	/** Продукт продан*/
	private boolean isSold;
	/** Цена продукта */
	private long price;
	/** Адрес продукта (response)*/
	private String address;
	/**
	 * Read from the "id" column and reused as the product id in FeatureProduct, the chat and
	 * analytics.
	 */
	private String productId;
	/**Длинная ссылка ветвления **/
	private String urlBranch;
	/**Короткая ссылка**/
	private String urlShort;
	/** Продукт в избранном ? */
	private boolean favorite;
	/** Владелец продукта */
	private LocalUser owner;
	/** Продукт заблокирован */
	private final boolean productIsBlocked;
	/** Продукт удален */
	private final boolean productIsDeleted;
	/** Продукт в архиве */
	private final boolean productIsArchived;
	/** Тип архивации */
	private final int archiveMode;
	/**
	 * Read from is_expiring and only forwarded into the chat built by buildChat.
	 */
	private final boolean productIsExpiring;
	/** Телефон владельца для звонков */
	private String ownerPhone;
	/** Включена ли возможность звонков */
	private boolean isPhoneEnabled;
	/** Сколько пользователей добавило продукт в избранное */
	private int favoriteCounter;
	/** Координаты продукта. Широта. */
	private double lat;
	/** Координаты продукта. Долгота. */
	private double lon;
	/** Описание местоположения продукта */
	private String locationDescription;
	/**Список картинок продукта*/
	private ArrayList<FeatureImage> productImages;
	/** Список всех дат продукта */
	private Map<String, Long> dateMap;
	/** Список описаний причин блокировки (для заблокированного товара).*/
	private Map<String, String> blockTypeMap;
	/**
	 * Read from group_id, but setGroupId can overwrite it later.
	 */
	private int groupId;
	/** Категория продукта */
	private Field field;
	/**
	 * Purchase flags read as ints greater than zero and copied into FeatureProduct. canBuy also
	 * goes into the chat and the analytics params.
	 */
	private boolean paymentAvailable;
	private boolean deliveryAvailable;
	private boolean canBuy;
	/**
	 * Stays null unless the cursor has a purchase column or setOrderEntity is called;
	 * hasOrderEntity tests for this.
	 */
	private OrderEntity orderEntity;
	/**
	 * Never filled from the cursor, so it stays null until setDelivery is called.
	 */
	private List<Delivery> delivery;

	/**
	 * Reads the row the cursor currently points at. Every column except purchase is looked up
	 * without checking that it exists, so the query must supply all of them.
	 */
	public ViewProductWrapper(Cursor cursor){
		// Starts as an empty Field, so the null check in buildFeatureProduct passes unless
		// setField(null) is called.
		field = new Field();
		productId = cursor.getString(cursor.getColumnIndex("id"));
		status = Product.getProductStatus(cursor);
		blockMode = cursor.getInt(cursor.getColumnIndex("block_mode"));
		soldMode = cursor.getInt(cursor.getColumnIndex("sold_mode"));
		price = cursor.getLong(cursor.getColumnIndex("price"));
		favorite = cursor.getInt(cursor.getColumnIndex("is_favorite")) > 0;
		// Reads the same column as locationDescription, so address and locationDescription hold
		// the same text.
		address = cursor.getString(cursor.getColumnIndex(Product.FIELDS.LOCATION_DESCRIPTION));
		//Владелец продукта
		owner = new LocalUser();
		owner.setId(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_ID)));
		owner.setBlacklistStatus(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_BLACKLIST_STATUS)));
		owner.setParsedImageUrl(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_IMAGE)));
		owner.setName(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_NAME)));
		owner.setFirstName(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_F_NAME)));
		owner.setLastName(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_L_NAME)));
		owner.setDateRegistered(cursor.getLong(cursor.getColumnIndex(Product.FIELDS.OWNER_DATE_REGISTERED)));
		owner.setIsOnline(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_IS_ONLINE)) > 0);
		owner.setOnlineText(cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_IS_ONLINE_TEXT)));
		owner.setIsAdmin(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_IS_ADMIN)) > 0);
		owner.setRatingFormattedMark(cursor.getFloat(cursor.getColumnIndex(Product.FIELDS.OWNER_RATING_MARK)));
		owner.setIsShop(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_IS_SHOP)) > 0);
		owner.setSubscribed(User.getIsSubscribedFromInt(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_IS_SUBSCRIBED))));
		owner.setExperiencedSeller(cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_EXPERIENCED_SELLER)) > 0);
		ExtendedLocation location = new ExtendedLocation();
		// Only the short description of the owner's location is filled in; its other fields are
		// left unset.
		location.shortDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_LOCATION));
		owner.setLocation(location);
		//Product
		productIsBlocked = cursor.getInt(cursor.getColumnIndex("is_blocked")) > 0;
		productIsDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0;
		productIsArchived = cursor.getInt(cursor.getColumnIndex("is_archived")) > 0;
		archiveMode = cursor.getInt(cursor.getColumnIndex("archive_mode"));
		productIsExpiring = cursor.getInt(cursor.getColumnIndex("is_expiring")) > 0;
		productName = cursor.getString(cursor.getColumnIndex("name"));
		productDescription = cursor.getString(cursor.getColumnIndex("description"));
		viewsCounter = cursor.getInt(cursor.getColumnIndex("views"));
		isSold = cursor.getInt(cursor.getColumnIndex("is_sold")) > 0;
		ownerPhone = cursor.getString(cursor.getColumnIndex(Product.FIELDS.OWNER_DISPLAY_PHONE_NUM));
		isPhoneEnabled = cursor.getInt(cursor.getColumnIndex(Product.FIELDS.OWNER_DISPLAY_PHONE)) > 0;
		favoriteCounter = cursor.getInt(cursor.getColumnIndex("favorite_counter"));
		lat = cursor.getDouble(cursor.getColumnIndex(Product.FIELDS.LOCATION_LATITUDE));
		lon = cursor.getDouble(cursor.getColumnIndex(Product.FIELDS.LOCATION_LONGITUDE));
		locationDescription = cursor.getString(cursor.getColumnIndex(Product.FIELDS.LOCATION_DESCRIPTION));
		urlBranch = cursor.getString(cursor.getColumnIndex("url_branch"));
		urlShort = cursor.getString(cursor.getColumnIndex("short_url"));
		//Список изображений
		int countImages = cursor.getInt(cursor.getColumnIndex(Product.FIELDS.IMAGES_COUNT));
		productImages = new ArrayList<FeatureImage>(countImages);
		FeatureImage image;
		for(int i=0; i<countImages; i++){
			image = new FeatureImage();
			image.network = true;
			image.id = cursor.getString(cursor.getColumnIndex(Product.FIELDS.IMAGES_IDS.get(i)));
			image.link = cursor.getString(cursor.getColumnIndex(Product.FIELDS.IMAGES_URL.get(i)));
			productImages.add(i, image);
		}
		//Даты
		dateMap = new HashMap<String, Long>();
		// All five keys are always put here, so the Long-to-long unboxing in getDateText and
		// getDateTitleText never meets a missing key.
		dateMap.put("date_deleted", cursor.getLong(cursor.getColumnIndex("date_deleted")));
		dateMap.put("date_sold", cursor.getLong(cursor.getColumnIndex("date_sold")));
		dateMap.put("date_blocked", cursor.getLong(cursor.getColumnIndex("date_blocked")));
		dateMap.put("date_archivation", cursor.getLong(cursor.getColumnIndex("date_archivation")));
		dateMap.put("date_published", cursor.getLong(cursor.getColumnIndex("date_published")));
		//Список описаний причин блокировки
		blockTypeMap = new HashMap<String, String>();
		blockTypeMap.put("block_type_text", cursor.getString(cursor.getColumnIndex("block_type_text")));
		blockTypeMap.put("inactive_text", cursor.getString(cursor.getColumnIndex("inactive_text")));
		groupId = cursor.getInt(cursor.getColumnIndex("group_id"));
		paymentAvailable = cursor.getInt(cursor.getColumnIndex("payment_available")) > 0;
		deliveryAvailable = cursor.getInt(cursor.getColumnIndex("delivery_available")) > 0;
		canBuy = cursor.getInt(cursor.getColumnIndex("can_buy")) > 0;

		// getColumnIndex returns -1 when the cursor has no purchase column, and in that case
		// orderEntity stays null.
		int purchase = cursor.getColumnIndex("purchase");
		if (purchase > -1) {
			OrderEntity orderEntity = new OrderEntity();
			orderEntity.setId(cursor.getString(purchase));
			this.orderEntity = orderEntity;
		}
	}

	public String getUrlBranch() {
		return urlBranch;
	}

	public String getUrlShort() {
		return urlShort;
	}

	public String getOwnerId() {
		return owner.id;
	}

	public int getStatus() {
		return status;
	}

	public long getPrice() {
		return price;
	}

	public String getAddress() {
		return address;
	}

	public int getBlackListStatus() {
		return owner.getBlackListStatus();
	}

	public String getUserName() {
		return owner.getName();
	}

	public String getAvatarUrl() {
		return owner.getAvatarUrl();
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public int getViewsCounter() {
		return viewsCounter;
	}

	public int getFavoriteCounter() {
		return favoriteCounter;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public ArrayList<FeatureImage> getProductImages() {
		return productImages;
	}

	public Map<String, String> getBlockTypeMap() {
		return blockTypeMap;
	}

	public boolean needShowServerDescriptionBlock(boolean myUser) {
		// True only for the owner with status 1, 3 or 4. For example, the owner of a sold product
		// (status 2) gets false.
		return myUser && (status == 1 || status == 3 || status == 4);
	}

	public boolean needShowWriteToTechButton(boolean myUser) {
		// True for the owner of a blocked product that is not rejected, because blockMode 2 with
		// status 1 is the rejected case.
		return myUser && status == 1 && blockMode != 2;
	}

	public boolean isBlocked(){
		return status == 1;
	}

	public boolean isMyProduct(String userId){
		return owner.isIAm(userId);
	}

	public String getFormattedPrice(Context context) {
		return TypeFormatter.formatCost(context, price);
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * Picks the date that matches status. Status values outside 0..4 fall to default: the owner
	 * sees the archivation date with the year when TypeFormatter.isFutureDate accepts it, everyone else sees
	 * the publication date. getDateTitleText uses the same branches, so change both together or
	 * the title and the date will disagree.
	 */
	public String getDateText(Context context, boolean isMyProduct) {
		long date;
		// yearShow becomes true only for status 4 and for the owner's future-archivation case in
		// default.
		boolean yearShow = false;
		switch (status) {
			case 0:
				date = dateMap.get("date_deleted");
				break;
			case 1:
				date = dateMap.get("date_blocked");
				break;
			case 2:
				date = dateMap.get("date_sold");
				break;
			case 3:
				date = dateMap.get("date_archivation");
				break;
			case 4:
				date = dateMap.get("date_archivation");
				yearShow = true;
				break;
			default:
				if (isMyProduct && TypeFormatter.isFutureDate(dateMap.get("date_archivation"))) {
					date = dateMap.get("date_archivation");
					yearShow = true;
				} else {
					date = dateMap.get("date_published");
				}
		}
		return TypeFormatter.relativeTime(context, date, yearShow).toLowerCase();
	}

	public String getDateTitleText(Context context, boolean isMyProduct) {
		// Uses the same status branches as getDateText and returns the label that goes with that
		// date. blockMode 2 switches status 1 to the rejected label, and soldMode 2 switches
		// status 2 to the reserved label.
		switch (status) {
			case 0:
				return context.getString(R.string.common_deleted);
			case 1:
				return blockMode == 2 ? context.getString(R.string.common_rejected) : context.getString(R.string.common_blocked);
			case 2:
				return soldMode == 2 ? context.getString(R.string.reserved) : context.getString(R.string.sold);
			case 3:
				// When archiveMode is 2 (isUserArchiveMode), a separate string resource is used
				// instead of the archived label.
				return isUserArchiveMode() ? context.getString(2131296959) : context.getString(R.string.common_archived);
			case 4:
				return context.getString(R.string.common_removed);
			default:
				if (isMyProduct && TypeFormatter.isFutureDate(dateMap.get("date_archivation"))) {
					return context.getString(R.string.common_removed);
				} else {
					return context.getString(R.string.published);
				}
		}
	}

	public Uri getOwnerPhoneUri() {
		// The stored number has no plus sign, so one is added: a stored "123" becomes tel:+123.
		return Uri.parse("tel:+" + ownerPhone);
	}

	public String getOwnerPhone(){
		return ownerPhone;
	}

	public boolean isPhoneEnabled() {
		// Needs both a non-empty phone and the display flag; a flag of true with an empty phone
		// gives false.
		return !TextUtils.isEmpty(ownerPhone) && isPhoneEnabled;
	}

	public void setOrderEntity(OrderEntity orderEntity) {
		this.orderEntity = orderEntity;
	}

	public OrderEntity getOrderEntity() {
		return orderEntity;
	}

	public boolean hasOrderEntity() {
		return orderEntity != null;
	}

	public String getProductId() {
		return productId;
	}

	/**
	 * Copies ids, price, texts, location, images, status and purchase flags into a new
	 * FeatureProduct, marking the id as a real one. The category tree is built only when field is
	 * set.
	 */
	public FeatureProduct buildFeatureProduct() {
		FeatureProduct product = new FeatureProduct();
		product.isRealId = true;
		product.id = productId;
		product.cost = price;
		product.description = productDescription;
		product.header = productName;
		if(field != null){
			// Builds a two-level tree: field becomes the top category, its sub-category becomes
			// the child, and the child fields of the sub-category are attached to that child
			// before conversion to Category.
			CategoryEntity field_grandparent = field.toCategory();
			CategoryEntity field_parent = field.getSubCategory().toCategory();
			List<Field> myList = field.getSubCategory().getChildList();
			if (myList != null) {
				// Null entries are skipped, but each kept field keeps its original index as list
				// position. For example, [a, null, c] gives positions 0 and 2.
				for (int i = 0; i < myList.size(); i++) {
					Field mField = myList.get(i);
					if (mField != null) {
						Field childField = new Field(mField);
						childField.setListPosition(i);
						field_parent.addField(childField);
					}
				}
			}
			field_grandparent.addChild(field_parent);
			product.category = toCategoryModel(field_grandparent);
		}
		product.location = new ExtendedLocation();
		product.location.description = locationDescription;
		product.location.lat = lat;
		product.location.lng = lon;
		product.isSold = isSold;
		// Adds the same FeatureImage objects, so the product and this wrapper share those
		// references.
		product.featureImages.addAll(productImages);
		product.status = status;
		product.paymentAvailable = paymentAvailable;
		product.deliveryAvailable = deliveryAvailable;
		product.canBuy = canBuy;
		return product;
	}

	/**
	 * The category FeatureProduct carries, with the id, title, slug, icon and children of the
	 * entity; children are converted in turn. The entity's fields have no place in it.
	 */
	private static Category toCategoryModel(CategoryEntity entity) {
		Category category = new Category();
		category.id = entity.getId();
		category.title = entity.getName();
		category.slug = entity.getSlug();
		category.icon = entity.getIcon();
		category.hasChilds = entity.hasChilds();
		List<Category> subcategories = new ArrayList<>();
		if (entity.getSubcategories() != null) {
			for (CategoryEntity subcategory : entity.getSubcategories()) {
				subcategories.add(toCategoryModel(subcategory));
			}
		}
		category.subcategories = subcategories;
		return category;
	}

	/**
	 * Builds a chat flagged isFake from the owner and product data, with the given recipient id
	 * and blank recipient name and image.
	 */
	public MessagesChat buildChat(String recipientId) {
		MessagesChat chat = new MessagesChat();
		chat.isFake = true;
		// The id is a random 100-character string rather than one read from the cursor.
		chat.id = TypeFormatter.getRandomString(100);
		chat.ownerId = owner.getId();
		chat.ownerName = getUserName();
		chat.ownerImage = getAvatarUrl();
		chat.ownerIsOnline = owner.isOnline();
		chat.ownerIsOnlineText = owner.getOnlineText();
		chat.ownerIsAdmin = owner.isAdmin();
		chat.ownerIsShop = owner.isShop();
		// Passes the stored flag as read from the cursor, without the empty-phone check that
		// isPhoneEnabled() adds.
		chat.setIsOwnerEnableCall(isPhoneEnabled);
		
		chat.recepientId = recipientId;
		chat.recepientImage = "";
		chat.recepientName = "";
		chat.recepientIsOnline = true;
		chat.recepientIsOnlineText = "";

		chat.productId = productId;
		chat.productName = productName;
		chat.productPrice = price;
		chat.productIsSold = isSold;
		chat.productIsBlocked = productIsBlocked;
		chat.productBlockMode = blockMode;
		chat.productArchivationMode = archiveMode;
		chat.productSoldMode = soldMode;
		chat.productIsDeleted = productIsDeleted;
		chat.productIsArchived = productIsArchived;
		chat.productIsExpiring = productIsExpiring;
		// With no images, the chat gets an empty string instead of a link.
		chat.productImage = productImages.isEmpty() ? "" : productImages.get(0).link;
		chat.productCanBuy = canBuy;
		chat.dateLastActive = 0;
		chat.fromProcuct = true;
		return chat;
	}
	
	public String getFirstImageUrl() {
		// Expects at least one image; with an empty list, get(0) throws IndexOutOfBoundsException.
		return productImages.get(0).link;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public Field getField() {
		return field;
	}

	public void setField(Field field) {
		this.field = field;
	}

	public YParams getCallAnalyticsParams(boolean isMyUser, boolean isUserRegistered) {
		YParams baseAnalyticsParams = getBaseAnalyticsParams(isUserRegistered);
		// Adds Call with the value On when isMyUser is true and Off otherwise, on top of the base
		// params.
		baseAnalyticsParams.add("Call", isMyUser ? "On" : "Off");
		return baseAnalyticsParams;
	}

	public boolean isSold() {
		return isSold;
	}

	public YParams getBaseAnalyticsParams(boolean isUserRegistered) {
		YParams params = new YParams();
		params.add("productId", productId);
		// The recipient in analytics is the product owner, not the user viewing the product.
		params.add("recipientId", owner.getId());
		params.add("Auth", isUserRegistered ? "On" : "Off");
		params.add("can_buy", canBuy ? "1" : "0");
		return params;
	}

	public LocalUser getOwner() {
		return owner;
	}

	public boolean isRejected() {
		return status == 1 && blockMode == 2;
	}

	public boolean isReserved() {
		return status == 2 && soldMode == 2;
	}

	public int getSoldMode() {
		return soldMode;
	}

	public int getBlockMode() {
		return blockMode;
	}

	public int getDescriptionBlockColor() {
		// The header colour is used only for a blocked product with blockMode 1; every other case
		// gets the caption colour.
		return status == 1 && blockMode == 1 ? R.color.product_block_header : R.color.product_block_caption;
	}

	public boolean isActive() {
		// Reads the separate is_* flags from the cursor rather than status, so it can differ from
		// the status-based helpers such as isBlocked.
		return !productIsDeleted && !productIsBlocked && !productIsArchived && !isSold;
	}

	public int getArchiveMode() {
		return archiveMode;
	}

	public boolean isUserArchiveMode() {
		return archiveMode == 2;
	}

	public boolean isPaymentAvailable() {
		return paymentAvailable;
	}

	public boolean isDeliveryAvailable() {
		return deliveryAvailable;
	}

	public boolean isCanBuy() {
		return canBuy;
	}

	public boolean isExperiencedSeller() {
		return owner != null ? owner.isExperiencedSeller() : false;
	}

	public void setDelivery(List<Delivery> delivery) {
		this.delivery = delivery;
	}

	public List<Delivery> getDelivery() {
		return delivery;
	}
}
