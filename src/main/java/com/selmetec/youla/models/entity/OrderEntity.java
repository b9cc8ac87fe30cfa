/*
 * Maps one marketplace order between four forms: Gson JSON through the annotated fields, an
 * Android Parcel, rows of the order table in the app's content provider, and small JSON payloads
 * that carry only an order id, product id and user type. Cursor and push constructors build
 * partial orders, while the Parcel pair restores the fields it writes in one fixed order. getCv
 * flattens the order into ContentValues, and save or saveWithExcludeValues first store the seller,
 * buyer and chat, then insert the order row at the URI that getUri picks. The useBatchUri flag is
 * the only state that changes that target URI.
 */
package com.selmetec.youla.models.entity;

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.data.model.ext.UserEntityExtKt;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.Discount;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.data.model.order.OrderPayment;
import com.selmetec.youla.models.YPush;
import com.selmetec.youla.models.delivery.Delivery;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderEntity extends YBaseEntity implements Parcelable {

	/**
	 * Row key, written first to the Parcel and returned by both save methods; equals and hashCode
	 * compare it along with most other fields.
	 */
	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("number")
	private long number;

	@Expose
	@SerializedName("seller")
	private LegacyUserEntity seller;
	@Expose
	@SerializedName("buyer")
	private LegacyUserEntity buyer;
	@Expose
	@SerializedName("product")
	private ProductEntity product;

	@Expose
	@SerializedName("commission_cost")
	private long commissionCost;

	@Expose
	@SerializedName("total_price")
	private long totalPrice;
	@Expose
	@SerializedName("product_price")
	private long productPrice;
	@Expose
	@SerializedName("delivery_type")
	private String deliveryType;
	@Expose
	@SerializedName("delivery_price")
	private long deliveryPrice;
	@Expose
	@SerializedName("discount_cost")
	private long discountPrice;

	//discount info
	@Expose
	@SerializedName("price_after_discount")
	private long priceAfterDiscount;
	@Expose
	@SerializedName("discount_percent")
	private int discountPercent;
	@Expose
	@SerializedName("cashback")
	private int cashback;

	@Expose
	@SerializedName("status")
	private int status;
	@Expose
	@SerializedName("delivery")
	private Delivery delivery;
	@Expose
	@SerializedName("dispute")
	private Dispute dispute;
	@Expose
	@SerializedName("status_text")
	private String statusText;
	@Expose
	@SerializedName("status_date")
	private long statusDate;
	@Expose
	@SerializedName("status_timeout")
	private long statusTimeout;
	@Expose
	@SerializedName("status_timeout_delta")
	private long statusTimeoutDelta;
	@Expose
	@SerializedName("alert_text")
	private String alertMessage;
	@Expose
	@SerializedName("delivery_title")
	private String deliveryTitle;
	@Expose
	@SerializedName("delivery_text")
	private String deliveryText;
	@Expose
	@SerializedName("transfer_number")
	private String transferNumber;
	@Expose
	@SerializedName("created_date")
	private long createdDate;
	@Expose
	@SerializedName("payment")
	private OrderPayment payment;
	@Expose
	@SerializedName("rating_mark")
	private int ratingMark;
	@Expose
	@SerializedName("primary_desc_text")
	private String statusPrimaryText;
	@Expose
	@SerializedName("secondary_desc_text")
	private String statusSecondaryText;
	@Expose
	@SerializedName("tracking_url")
	private String trackingUrl;
	@Expose
	@SerializedName("cancel_reason_title")
	private String cancelReasonTitle;
	@Expose
	@SerializedName("money_to_card_text")
	private String cardDescription;
	@Expose
	@SerializedName("order_discounts")
	private List<Discount> discounts;
	@Expose
	private ChatEntity chatEntity;
	/**
	 * Read from the chat_id column only when the cursor has one, and written to the same column by
	 * getCv.
	 */
	@Expose
	private String chatId;

	private String local_type;


	public static final String EXTRA_KEY = "order_entity_extra_key";
	// Order status codes read by the older order screen: created (the buyer may still change the
	// delivery) and accepted by the seller (the step after the seller's accept button at 2001).
	public static final int STATUS_CREATED = 1001;
	public static final int STATUS_ACCEPTED = 3001;


	public OrderEntity(){}

	/**
	 * Parcelable factory that Android uses to rebuild orders and arrays of orders from a Parcel.
	 */
	public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
		@Override
		public OrderEntity createFromParcel(Parcel source) {
			return new OrderEntity(source);
		}

		@Override
		public OrderEntity[] newArray(int size) {
			return new OrderEntity[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
	 * reordering a field must be done in both methods at once. buyer, statusTimeout, chatEntity
	 * and chatId are not in the stream and come back as null or 0.
	 */
	public OrderEntity(Parcel source) {
		id = source.readString();
		number = source.readLong();
		status = source.readInt();
		statusText = source.readString();
		deliveryType = source.readString();
		productPrice = source.readLong();
		deliveryPrice = source.readLong();
		totalPrice = source.readLong();
		commissionCost = source.readLong();
		createdDate = source.readLong();
		alertMessage = source.readString();
		deliveryTitle = source.readString();
		deliveryText = source.readString();
		delivery = source.readParcelable(Delivery.class.getClassLoader());
		transferNumber = source.readString();
		local_type = source.readString();
		payment = source.readParcelable(OrderPayment.class.getClassLoader());
		dispute = source.readParcelable(Dispute.class.getClassLoader());
		ratingMark = source.readInt();
		statusTimeoutDelta = source.readLong();
		discountPrice = source.readLong();
		product = source.readParcelable(ProductEntity.class.getClassLoader());
		priceAfterDiscount = source.readLong();
		discountPercent = source.readInt();
		cashback = source.readInt();
		seller = source.readParcelable(LegacyUserEntity.class.getClassLoader());
		statusPrimaryText = source.readString();
		trackingUrl = source.readString();
		cancelReasonTitle = source.readString();
		statusDate = source.readLong();
		statusSecondaryText = source.readString();
		cardDescription = source.readString();
		// readList appends to the given list, so a fresh empty list is created first; a null list
		// written by writeList therefore comes back as an empty list, not null.
		discounts = new ArrayList<>();
		source.readList(discounts, Discount.class.getClassLoader());
	}

	/**
	 * Write order must match the Parcel constructor line for line; nested parcelables are written
	 * with the same flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeLong(number);
		dest.writeInt(status);
		dest.writeString(statusText);
		dest.writeString(deliveryType);
		dest.writeLong(productPrice);
		dest.writeLong(deliveryPrice);
		dest.writeLong(totalPrice);
		dest.writeLong(commissionCost);
		dest.writeLong(createdDate);
		dest.writeString(alertMessage);
		dest.writeString(deliveryTitle);
		dest.writeString(deliveryText);
		dest.writeParcelable(delivery, flags);
		dest.writeString(transferNumber);
		dest.writeString(local_type);
		dest.writeParcelable(payment, flags);
		dest.writeParcelable(dispute, flags);
		dest.writeInt(ratingMark);
		dest.writeLong(statusTimeoutDelta);
		dest.writeLong(discountPrice);
		dest.writeParcelable(product, flags);
		dest.writeLong(priceAfterDiscount);
		dest.writeInt(discountPercent);
		dest.writeInt(cashback);
		dest.writeParcelable(seller, flags);
		dest.writeString(statusPrimaryText);
		dest.writeString(trackingUrl);
		dest.writeString(cancelReasonTitle);
		dest.writeLong(statusDate);
		dest.writeString(statusSecondaryText);
		dest.writeString(cardDescription);

		dest.writeList(discounts);
	}

	/**
	 * Builds a light order from the project's own cursor wrapper with only id, number, status text
	 * and date, local type and price fields; status, delivery, payment and users stay unset.
	 */
	public OrderEntity(YCursor cursor){
		id = cursor.getString("id");
		number = cursor.getLong("number");
		statusText = cursor.getString("status_text");
		statusDate = cursor.getLong("status_date");
		// Product is built from the same cursor row by ProductEntity rather than from a product_id
		// column.
		product = ProductEntity.getProductEntityFromOrderCursor(cursor);
		local_type = cursor.getString("local_type");
		productPrice = cursor.getLong("product_price");
		priceAfterDiscount = cursor.getLong("price_after_discount");
		discountPercent = cursor.getInt("discount_percent");
		cashback = cursor.getInt("cashback");
	}
	/**
	 * Builds an order from one row of the order table. Columns in the first block are read without
	 * an existence check, while seller_id, buyer_id, product_id and chat_id are read only when
	 * getColumnIndex does not return -1.
	 */
	public OrderEntity(Cursor cursor){
		id = cursor.getString(cursor.getColumnIndex("id"));
		number = cursor.getLong(cursor.getColumnIndex("number"));
		statusText = cursor.getString(cursor.getColumnIndex("status_text"));
		statusDate = cursor.getLong(cursor.getColumnIndex("status_date"));
		statusTimeout = cursor.getLong(cursor.getColumnIndex("status_timeout"));
		statusTimeoutDelta = cursor.getLong(cursor.getColumnIndex("status_timeout_delta"));
		local_type = cursor.getString(cursor.getColumnIndex("local_type"));
		status = cursor.getInt(cursor.getColumnIndex("status"));
		deliveryPrice = cursor.getLong(cursor.getColumnIndex("delivery_price"));
		totalPrice = cursor.getLong(cursor.getColumnIndex("total_price"));
		productPrice = cursor.getLong(cursor.getColumnIndex("product_price"));
		commissionCost = cursor.getLong(cursor.getColumnIndex("commission_cost"));
		createdDate = cursor.getLong(cursor.getColumnIndex("created_date"));
		alertMessage = cursor.getString(cursor.getColumnIndex("alert_text"));
		deliveryTitle = cursor.getString(cursor.getColumnIndex("delivery_title"));
		deliveryText = cursor.getString(cursor.getColumnIndex("delivery_text"));
		transferNumber = cursor.getString(cursor.getColumnIndex("transfer_number"));
		discountPrice = cursor.getLong(cursor.getColumnIndex("discount_cost"));
		priceAfterDiscount = cursor.getLong(cursor.getColumnIndex("price_after_discount"));
		discountPercent = cursor.getInt(cursor.getColumnIndex("discount_percent"));
		cashback = cursor.getInt(cursor.getColumnIndex("cashback"));
		statusPrimaryText = cursor.getString(cursor.getColumnIndex("primary_desc_text"));
		statusSecondaryText = cursor.getString(cursor.getColumnIndex("secondary_desc_text"));
		trackingUrl = cursor.getString(cursor.getColumnIndex("tracking_url"));
		cancelReasonTitle = cursor.getString(cursor.getColumnIndex("cancel_reason_title"));
		cardDescription = cursor.getString(cursor.getColumnIndex("money_to_card_text"));

		// Delivery is rebuilt from the three flat delivery_* columns that getCv writes;
		// delivery_type here also fills the Delivery, not only the deliveryType field.
		Delivery delivery = new Delivery();
		delivery.setMode(cursor.getInt(cursor.getColumnIndex("delivery_mode")));
		delivery.setName(cursor.getString(cursor.getColumnIndex("delivery_name")));
		delivery.setType(cursor.getString(cursor.getColumnIndex("delivery_type")));
		setDelivery(delivery);

		// Only the payment status survives in the table, so the OrderPayment carries just that
		// value; getCv stores -1 when there is no payment.
		OrderPayment payment = new OrderPayment();
		payment.setStatus(cursor.getInt(cursor.getColumnIndex("payment_status")));
		this.payment = payment;

		dispute = new Dispute(cursor);
		ratingMark = cursor.getInt(cursor.getColumnIndex("rating_mark"));



		// Seller and buyer rows hold only ids, so each becomes a LegacyUserEntity carrying just
		// its id.
		int columnIndex = cursor.getColumnIndex("seller_id");
		if(columnIndex != -1) {
			String id = cursor.getString(columnIndex);
			LegacyUserEntity userEntity = new LegacyUserEntity();
			userEntity.setId(id);
			setSeller(userEntity);
		}
		columnIndex = cursor.getColumnIndex("buyer_id");
		if(columnIndex != -1) {
			String id = cursor.getString(columnIndex);
			LegacyUserEntity userEntity = new LegacyUserEntity();
			userEntity.setId(id);
			setBuyer(userEntity);
		}

		// Product is rebuilt from its id alone, so any other product data is not restored from
		// this row.
		columnIndex = cursor.getColumnIndex("product_id");
		if(columnIndex != -1) {
			String id = cursor.getString(columnIndex);
			ProductEntity productEntity = new ProductEntity();
			productEntity.setProductId(id);
			setProduct(productEntity);
		}

		columnIndex = cursor.getColumnIndex("chat_id");
		if(columnIndex != -1) {
			chatId = cursor.getString(columnIndex);
		}

		// Stays null when the column is null or its JSON cannot be parsed.
		discounts = getDiscounts(cursor);
	}

	/**
	 * Parses the order_discounts column written by saveDiscounts. For a string holding a
	 * one-element array with type 1, value 10 and a name, it returns one Discount(1, 10, name); an
	 * empty array gives an empty list.
	 */
	private List<Discount> getDiscounts(Cursor cursor) {
		String discountsStr = cursor.getString(cursor.getColumnIndex("order_discounts"));
		if(discountsStr == null)
			return null;
		try {
			JSONArray discountsJson = new JSONArray(discountsStr);
			List<Discount> discounts = new ArrayList<>(discountsJson.length());
			for (int i = 0, cnt = discountsJson.length(); i < cnt; i++) {
				JSONObject discountJson = discountsJson.getJSONObject(i);
				// getInt and getString throw if a key is missing, which drops every discount of
				// the row, not only the bad one.
				discounts.add(new Discount(discountJson.getInt("type"), discountJson.getInt("value"), discountJson.getString("name")));
			}
			return discounts;
		} catch (Throwable ignored) {}
		return null;
	}

	/**
	 * Builds a stub order from a push payload with just its id, product id and local type, enough
	 * to address the order and its product.
	 */
	public OrderEntity(YPush push) {
		JSONObject custom = push.getCustom();
		id = custom.optString("order_id");
		// Only a user_type of exactly "1" means "buy"; any other value, including the empty string
		// optString gives for a missing key, becomes "sell".
		local_type = "1".equals(custom.optString("user_type")) ? "buy" : "sell";
		ProductEntity productEntity = new ProductEntity();
		productEntity.setId(custom.optString("product_id"));
		setProduct(productEntity);
	}

	/**
	 * Same mapping as the push constructor, read from a plain JSONObject instead of the push's
	 * custom payload.
	 */
	public OrderEntity(JSONObject jsonObject) {
		id = jsonObject.optString("order_id");
		local_type = "1".equals(jsonObject.optString("user_type")) ? "buy" : "sell";
		ProductEntity productEntity = new ProductEntity();
		productEntity.setId(jsonObject.optString("product_id"));
		setProduct(productEntity);
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Whether the order is stored through the batch URI (set while a page of orders is saved).
	 */
	private boolean useBatchUri;

	public boolean isUseBatchUri() {
		return useBatchUri;
	}

	/**
	 * Must be set before getUri or save is called to take effect, since getUri reads the flag on
	 * each call.
	 */
	public void useBatchUri(boolean useBatchUri) {
		this.useBatchUri = useBatchUri;
	}

	/**
	 * No additional URI is set on an order, so getUri picks the batch or the single order URI.
	 */
	public Uri getAdditionalUri() {
		return null;
	}

	/**
	 * With getAdditionalUri returning null, the flag alone decides: true gives ORDER_BATCH, false
	 * gives ORDER; the chosen path string is then handed to YContentProvider.buildUri.
	 */
	@Override
	public Uri getUri() {
		String uri = (getAdditionalUri() == null
				? isUseBatchUri() ? Order.URI.ORDER_BATCH : Order.URI.ORDER
				: getAdditionalUri()).toString();
		return YContentProvider.buildUri(uri);
	}

	/**
	 * Flattens the order into the order table's columns. Absent seller, buyer or product are
	 * stored as empty-string ids, and nested objects are split into their own flat columns that
	 * the Cursor constructor reads back.
	 */
	@Override
	public ContentValues getCv(Integer localOrder) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("number", number);
		cv.put("status", status);
		cv.put("seller_id", seller == null ? "" : seller.getId());
		cv.put("buyer_id", buyer == null ? "" : buyer.getId());
		cv.put("product_id", product == null ? "" : product.getId());
		cv.put("total_price", totalPrice);
		cv.put("product_price", productPrice);
		cv.put("delivery_type", deliveryType);
		cv.put("delivery_price", deliveryPrice);
		cv.put("discount_cost", discountPrice);
		cv.put("status_text", statusText);
		cv.put("status_date", statusDate);
		cv.put("status_timeout", statusTimeout);
		cv.put("status_timeout_delta", statusTimeoutDelta);
		cv.put("commission_cost", commissionCost);
		cv.put("price_after_discount", priceAfterDiscount);
		cv.put("discount_percent", discountPercent);
		cv.put("cashback", cashback);
		cv.put("primary_desc_text", statusPrimaryText);
		cv.put("secondary_desc_text", statusSecondaryText);
		cv.put("tracking_url", trackingUrl);
		cv.put("cancel_reason_title", cancelReasonTitle);
		cv.put("money_to_card_text", cardDescription);

		// A negative localOrder leaves local_order out of the values, so the stored row's position
		// is not written.
		if(localOrder >= 0)
			cv.put("local_order", localOrder);

		cv.put("created_date", createdDate);
		cv.put("chat_id", chatId);

		cv.put("alert_text", alertMessage);
		cv.put("delivery_title", deliveryTitle);
		cv.put("delivery_text", deliveryText);
		cv.put("transfer_number", transferNumber);
		// When a delivery is set, its type overwrites the delivery_type value put from the
		// deliveryType field above.
		if(delivery != null) {
			cv.put("delivery_name", delivery.getName());
			cv.put("delivery_mode", delivery.getMode());
			cv.put("delivery_type", delivery.getType());
		}
		// -1 marks "no payment" in payment_status; the Cursor constructor still builds an
		// OrderPayment holding that -1.
		cv.put("payment_status", payment != null ? payment.getStatus() : -1);
		// Only the dispute id, creation date and the resolution text of its last history entry are
		// kept; getLastDisputeResolution reads the same entry.
		if(dispute != null) {
			cv.put("dispute_id", dispute.getId());
			cv.put("dispute_date_created", dispute.getDateCreated());
			DisputeHistory lastDisputeHistory = dispute.getLastDisputeFact();
			if(lastDisputeHistory != null)
				cv.put("dispute_last_resolution", lastDisputeHistory.getResolutionText());
		}


		cv.put("rating_mark", ratingMark);

		// Adds order_discounts only for a non-empty list, so an empty or null list leaves the
		// column out of these values.
		saveDiscounts(cv);

		return cv;
	}

	/**
	 * Encodes each discount as an object with name, type and value, matching the keys getDiscounts
	 * reads back.
	 */
	private void saveDiscounts(ContentValues cv) {
		if(discounts == null)
			return;
		if(discounts.size() <= 0)
			return;
		try {
			JSONArray discounts = new JSONArray();

			for (Discount discount : this.discounts) {
				JSONObject discountJson = new JSONObject();
				discountJson.put("name", discount.getName());
				discountJson.put("type", discount.getType());
				discountJson.put("value", discount.getValue());
				discounts.put(discountJson);
			}

			cv.put("order_discounts", discounts.toString());
		} catch (Throwable ignored) {}
	}

	/**
	 * Writes one order row and its linked records. localType must hold exactly one value, which
	 * becomes the local_type column; seller, buyer and chat are saved before the order row is
	 * inserted, and the order id is returned.
	 */
	@Override
	public String save(ContentResolver resolver, Integer localOrder, String... localType){
		if(localType == null || localType.length != 1)
			throw new IllegalArgumentException("OrderEntity no local type argument ");
		ContentValues cv = getCv(localOrder);
		cv.put("local_type", localType[0]);

		if(seller != null)
			UserEntityExtKt.save(seller, resolver);
		if(buyer != null)
			UserEntityExtKt.save(buyer, resolver);
		saveChatEntity(resolver);
		// Insert goes to the URI chosen by getUri, so useBatchUri decides between the batch and
		// the single-order path.
		resolver.insert(getUri(), cv);
		return id;
	}

	/**
	 * Partial update: builds the full values, then keeps only the columns whose names appear as
	 * keys in newJson, so fields missing from a server response do not overwrite stored ones.
	 */
	public String saveWithExcludeValues(ContentResolver resolver, JSONObject newJson, String... localType){
		if(localType == null || localType.length != 1)
			throw new IllegalArgumentException("OrderEntity no local type argument ");
		// localOrder 0 is passed, so local_order survives only when newJson itself has a
		// local_order key.
		ContentValues cv = getCv(0);
		// keep only the columns present in the given JSON
		Set<String> keys = new HashSet<>();
		// Keys are copied into a separate set because removing entries from cv while iterating its
		// own key set would throw ConcurrentModificationException.
		keys.addAll(cv.keySet());
		for(String key : keys){
			if(!newJson.has(key)){
				cv.remove(key);
			}
		}
		// Added after the filter, so local_type is always present whatever newJson holds.
		cv.put("local_type", localType[0]);

		// Nothing is written unless newJson had an "id" key. For example, newJson with only id and
		// status yields a row update with id, status and local_type; without id no user, chat or
		// order is saved, yet the id is still returned.
		if(cv.containsKey("id")){
			if(seller != null)
				UserEntityExtKt.save(seller, resolver);
			if(buyer != null)
				UserEntityExtKt.save(buyer, resolver);
			saveChatEntity(resolver);
			resolver.insert(getUri(), cv);
		}
		return id;
	}

	/**
	 * Creates a new Gson and MessengerDao on each call and does nothing when no chat is attached.
	 */
	private void saveChatEntity(ContentResolver contentResolver) {
		if(chatEntity == null)
			return;

		Gson gson = new Gson();
		new MessengerDao(contentResolver, gson).saveChat(chatEntity);
	}

	public Delivery getDelivery() {
		return delivery;
	}

	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}

	public long getNumber() {
		return number;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public long getProductPrice() {
		return productPrice;
	}

	public long getDeliveryPrice() {
		return deliveryPrice;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public long getCommissionPrice() {
		return commissionCost;
	}

	public long getStatusDate() {
		return statusDate;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setSeller(LegacyUserEntity seller) {
		this.seller = seller;
	}

	public LegacyUserEntity getBuyer() {
		return buyer;
	}

	public void setBuyer(LegacyUserEntity buyer) {
		this.buyer = buyer;
	}

	public void setProduct(ProductEntity product) {
		this.product = product;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	/**
	 * Takes an int that widens into the long field, so callers can only pass values within int
	 * range; the other price setters below do the same.
	 */
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDeliveryPrice(int deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setStatusDate(long statusDate) {
		this.statusDate = statusDate;
	}

	public long getStatusTimeout() {
		return statusTimeout;
	}

	public void setStatusTimeout(long statusTimeout) {
		this.statusTimeout = statusTimeout;
	}

	public long getCommissionCost() {
		return commissionCost;
	}

	public void setCommissionCost(int commissionCost) {
		this.commissionCost = commissionCost;
	}

	public String getLocal_type() {
		return local_type;
	}

	public void setLocal_type(String local_type) {
		this.local_type = local_type;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public ProductEntity getProduct() {
		return product;
	}

	/**
	 * Creates an empty product first when none is set, so the id is never lost to a null product.
	 */
	public void setProductId(String productId){
		if(product == null)
			product = new ProductEntity();
		product.setProductId(productId);
	}

	public String getTransferNumber() {
		return transferNumber;
	}

	public void setTransferNumber(String transferNumber) {
		this.transferNumber = transferNumber;
	}

	/**
	 * True only for "sell"; null, "buy" or any other value gives false.
	 */
	public boolean isSellOrder(){
		return "sell".equals(local_type);
	}

	public LegacyUserEntity getSeller() {
		return seller;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public String getDeliveryText() {
		return deliveryText;
	}

	public String getDeliveryTitle() {
		return deliveryTitle;
	}

	public void setDeliveryTitle(String title){
		this.deliveryTitle = title;
	}

	public OrderPayment getPayment() {
		return payment;
	}

	public Dispute getDispute() {
		return dispute;
	}

	public int getRatingMark() {
		return ratingMark;
	}

	public void setRatingMark(int ratingMark) {
		this.ratingMark = ratingMark;
	}

	public long getStatusTimeoutDelta() {
		return statusTimeoutDelta;
	}

	public void setStatusTimeoutDelta(long statusTimeoutDelta) {
		this.statusTimeoutDelta = statusTimeoutDelta;
	}

	public long getDiscountPrice() {
		return discountPrice;
	}

	/**
	 * Based only on the percent, so an order with a discount cost but a 0 percent counts as not
	 * discounted.
	 */
	public boolean isDiscountActivated() {
		return discountPercent > 0;
	}

	public long getPriceAfterDiscount() {
		return priceAfterDiscount;
	}

	public int getDiscountPercent() {
		return discountPercent;
	}

	public int getCashback() {
		return cashback;
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	public String getStatusPrimaryText() {
		return statusPrimaryText;
	}

	public String getStatusSecondaryText() {
		return statusSecondaryText;
	}

	/**
	 * Returns null when there is no dispute or its last history entry is null, matching the value
	 * getCv stores.
	 */
	public String getLastDisputeResolution() {
		if(dispute != null) {
			DisputeHistory lastDisputeHistory = dispute.getLastDisputeFact();
			if(lastDisputeHistory != null)
				return lastDisputeHistory.getResolutionText();
		}
		return null;
	}

	public String getCardDescription() {
		return cardDescription;
	}

	public ChatEntity getChatEntity() {
		return chatEntity;
	}

	public void setChatEntity(ChatEntity chatEntity) {
		this.chatEntity = chatEntity;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public List<Discount> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Compares nearly every field, but not trackingUrl, the two status description texts,
	 * cancelReasonTitle, cardDescription or the batch flag, so orders differing only there are
	 * equal. A new field must be added here and in hashCode together.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class match, not instanceof, so a subclass instance never equals an OrderEntity.
		if (o == null || OrderEntity.class != o.getClass()) return false;

		OrderEntity that = (OrderEntity) o;

		if (number != that.number) return false;
		if (totalPrice != that.totalPrice) return false;
		if (productPrice != that.productPrice) return false;
		if (deliveryPrice != that.deliveryPrice) return false;
		if (priceAfterDiscount != that.priceAfterDiscount) return false;
		if (discountPercent != that.discountPercent) return false;
		if (cashback != that.cashback) return false;
		if (status != that.status) return false;
		if (statusDate != that.statusDate) return false;
		if (statusTimeout != that.statusTimeout) return false;
		if (commissionCost != that.commissionCost) return false;
		if (discountPrice != that.discountPrice) return false;
		if (createdDate != that.createdDate) return false;
		if (ratingMark != that.ratingMark) return false;
		if (statusTimeoutDelta != that.statusTimeoutDelta) return false;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (seller != null ? !seller.equals(that.seller) : that.seller != null) return false;
		if (buyer != null ? !buyer.equals(that.buyer) : that.buyer != null) return false;
		if (product != null ? !product.equals(that.product) : that.product != null) return false;
		if (deliveryType != null ? !deliveryType.equals(that.deliveryType) : that.deliveryType != null)
			return false;
		if (delivery != null ? !delivery.equals(that.delivery) : that.delivery != null)
			return false;
		if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null)
			return false;
		if (alertMessage != null ? !alertMessage.equals(that.alertMessage) : that.alertMessage != null)
			return false;
		if (deliveryTitle != null ? !deliveryTitle.equals(that.deliveryTitle) : that.deliveryTitle != null)
			return false;
		if (deliveryText != null ? !deliveryText.equals(that.deliveryText) : that.deliveryText != null)
			return false;
		if (transferNumber != null ? !transferNumber.equals(that.transferNumber) : that.transferNumber != null)
			return false;
		if (local_type != null ? !local_type.equals(that.local_type) : that.local_type != null)
			return false;
		if (payment != null ? !payment.equals(that.payment) : that.payment != null)
			return false;
		if (dispute != null ? !dispute.equals(that.dispute) : that.dispute != null)
			return false;
		if (chatEntity != null ? !chatEntity.equals(that.chatEntity) : that.chatEntity != null)
			return false;
		if (chatId != null ? !chatId.equals(that.chatId) : that.chatId != null)
			return false;

		// Null equals only null, and list equality needs the same discounts in the same order.
		return discounts != null ? discounts.equals(that.discounts) : that.discounts == null;

	}

	/**
	 * Hashes a subset of the fields equals compares: priceAfterDiscount, discountPercent and
	 * cashback are left out. Equal orders still get equal hashes, since every hashed field is also
	 * compared.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		// Folds a long into an int by XOR-ing its high and low halves; for 4294967297, that is
		// 2^32 + 1, the halves are 1 and 1, so this part adds 0.
		result = 31 * result + (int) (number ^ (number >>> 32));
		result = 31 * result + (seller != null ? seller.hashCode() : 0);
		result = 31 * result + (buyer != null ? buyer.hashCode() : 0);
		result = 31 * result + (product != null ? product.hashCode() : 0);
		result = 31 * result + (int) (totalPrice ^ (totalPrice >>> 32));
		result = 31 * result + (int) (productPrice ^ (productPrice >>> 32));
		result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
		result = 31 * result + (int) (deliveryPrice ^ (deliveryPrice >>> 32));
		result = 31 * result + status;
		result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
		result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
		result = 31 * result + (int) (statusDate ^ (statusDate >>> 32));
		result = 31 * result + (int) (statusTimeout ^ (statusTimeout >>> 32));
		result = 31 * result + (int) (commissionCost ^ (commissionCost >>> 32));
		result = 31 * result + (int) (discountPrice ^ (discountPrice >>> 32));
		result = 31 * result + (alertMessage != null ? alertMessage.hashCode() : 0);
		result = 31 * result + (deliveryTitle != null ? deliveryTitle.hashCode() : 0);
		result = 31 * result + (deliveryText != null ? deliveryText.hashCode() : 0);
		result = 31 * result + (transferNumber != null ? transferNumber.hashCode() : 0);
		result = 31 * result + (local_type != null ? local_type.hashCode() : 0);
		result = 31 * result + (int) (createdDate ^ (createdDate >>> 32));
		result = 31 * result + (payment != null ? payment.hashCode() : 0);
		result = 31 * result + (dispute != null ? dispute.hashCode() : 0);
		result = 31 * result + ratingMark;
		result = 31 * result + (int) (statusTimeoutDelta ^ (statusTimeoutDelta >>> 32));
		result = 31 * result + (chatEntity != null ? chatEntity.hashCode() : 0);
		result = 31 * result + (chatId != null ? chatId.hashCode() : 0);
		result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
		return result;
	}

	/**
	 * Debug text that leaves out discounts, cashback, the discount price after discount and
	 * percent, and the description and tracking texts.
	 */
	@Override
	public String toString() {
		return "OrderEntity{" +
				"id='" + id + '\'' +
				", number=" + number +
				", seller=" + seller +
				", buyer=" + buyer +
				", product=" + product +
				", totalPrice=" + totalPrice +
				", productPrice=" + productPrice +
				", deliveryType='" + deliveryType + '\'' +
				", deliveryPrice=" + deliveryPrice +
				", status=" + status +
				", delivery=" + delivery +
				", statusText='" + statusText + '\'' +
				", statusDate=" + statusDate +
				", statusTimeout=" + statusTimeout +
				", commissionCost=" + commissionCost +
				", alertMessage='" + alertMessage + '\'' +
				", deliveryTitle='" + deliveryTitle + '\'' +
				", deliveryText='" + deliveryText + '\'' +
				", transferNumber='" + transferNumber + '\'' +
				", local_type='" + local_type + '\'' +
				", createdDate=" + createdDate +
				", payment=" + payment +
				", dispute=" + dispute +
				", ratingMark=" + ratingMark +
				", statusTimeoutDelta=" + statusTimeoutDelta +
				", discountPrice=" + discountPrice +
				", chatEntity=" + chatEntity +
				", chatId=" + chatId +
				'}';
	}
}
