/*
 * Holds one order as Gson reads it from JSON through the @SerializedName keys, and carries it
 * between Android components as a Parcelable. Gson starts from the no-arg constructor. Two more
 * constructors build a stub from action parameters that fills only the id, the buy/sell side and a
 * product id. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back by position. equals and hashCode compare by value, and a few helpers derive
 * answers such as the latest dispute resolution or whether a discount is active.
 */
package com.selmetec.youla.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.base.action.api.model.base.ActionParams;
import com.selmetec.youla.data.model.Discount;
import com.selmetec.youla.data.model.IChatEntity;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class OrderEntity implements Parcelable {
	public static final String EXTRA_KEY = "order_entity_extra_key";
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
	/**
	 * Money amounts are kept as longs; several setters below also accept an int, which widens into
	 * the same field.
	 */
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
	@SerializedName("status")
	private int status;
	@Expose
	@SerializedName("delivery")
	private Delivery delivery;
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
	@SerializedName("commission_cost")
	private long commissionCost;
	/**
	 * Filled from the JSON key "discount_cost", so the field name and the wire key differ.
	 */
	@Expose
	@SerializedName("discount_cost")
	private long discountPrice;
	/**
	 * Read from the JSON key "alert_text".
	 */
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
	private String local_type;
	@Expose
	@SerializedName("created_date")
	private long createdDate;

	@Expose
	@SerializedName("payment")
	private OrderPayment payment;
	@Expose
	@SerializedName("dispute")
	private Dispute dispute;
	@Expose
	@SerializedName("rating_mark")
	private float ratingMark;
	@Expose
	@SerializedName("status_timeout_delta")
	private long statusTimeoutDelta;

	@Expose
	private IChatEntity chatEntity;

	/**
	 * Flag with no Gson annotations, set by both setUseBatchUri and useBatchUri.
	 */
	private boolean useBatchUri;
	@Expose
	private String chatId;

	@Expose
	@SerializedName("price_after_discount")
	private long priceAfterDiscount;

	@Expose
	@SerializedName("discount_percent")
	private int discountPercent;

	@Expose
	@SerializedName("cashback")
	private int cashback;

	/**
	 * Read from "primary_desc_text"; the secondary text further down comes from
	 * "secondary_desc_text".
	 */
	@Expose
	@SerializedName("primary_desc_text")
	private String statusPrimaryText;

	@Expose
	@SerializedName("tracking_url")
	private String trackingUrl;

	@Expose
	@SerializedName("cancel_reason_title")
	private String cancelReasonTitle;

	/**
	 * Read from the JSON key "money_to_card_text".
	 */
	@Expose
	@SerializedName("money_to_card_text")
	private String cardDescription;
	@Expose
	@SerializedName("secondary_desc_text")
	private String statusSecondaryText;
	/**
	 * May be null; equals, hashCode and the Parcel round trip all accept a null list.
	 */
	@Expose
	@SerializedName("order_discounts")
	@Nullable
	private List<Discount> discounts;

	@Expose
	@SerializedName("service")
	private String service;

	/**
	 * Leaves every field at its Java default (null, 0, 0f, false) until Gson fills the keys
	 * present in the JSON.
	 */
	public OrderEntity() {
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	@Nullable
	public LegacyUserEntity getBuyer() {
		return buyer;
	}

	public String getCancelReasonTitle() {
		return cancelReasonTitle;
	}

	public String getCardDescription() {
		return cardDescription;
	}

	public int getCashback() {
		return cashback;
	}

	public IChatEntity getChatEntity() {
		return chatEntity;
	}

	public String getChatId() {
		return chatId;
	}

	public long getCommissionCost() {
		return commissionCost;
	}

	/**
	 * Returns the same commissionCost value as getCommissionCost.
	 */
	public long getCommissionPrice() {
		return commissionCost;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public Delivery getDelivery() {
		return delivery;
	}

	public long getDeliveryPrice() {
		return deliveryPrice;
	}

	public String getDeliveryText() {
		return deliveryText;
	}

	public String getDeliveryTitle() {
		return deliveryTitle;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public int getDiscountPercent() {
		return discountPercent;
	}

	public long getDiscountPrice() {
		return discountPrice;
	}

	@Nullable
	public List<Discount> getDiscounts() {
		return discounts;
	}

	public Dispute getDispute() {
		return dispute;
	}

	public String getId() {
		return id;
	}

	/**
	 * Walks from the dispute to its last history entry and returns null as soon as either step
	 * gives null, so an order without a dispute yields null instead of throwing.
	 */
	public String getLastDisputeResolution() {
		if (dispute != null) {
			DisputeHistory lastDisputeFact = dispute.getLastDisputeFact();
			if (lastDisputeFact != null) return lastDisputeFact.getResolutionText();
		}
		return null;
	}

	public String getLocal_type() {
		return local_type;
	}

	public long getNumber() {
		return number;
	}

	public OrderPayment getPayment() {
		return payment;
	}

	public long getPriceAfterDiscount() {
		return priceAfterDiscount;
	}

	public ProductEntity getProduct() {
		return product;
	}

	public long getProductPrice() {
		return productPrice;
	}

	public float getRatingMark() {
		return ratingMark;
	}

	@Nullable
	public LegacyUserEntity getSeller() {
		return seller;
	}

	public String getService() {
		return service;
	}

	public int getStatus() {
		return status;
	}

	public long getStatusDate() {
		return statusDate;
	}

	public String getStatusPrimaryText() {
		return statusPrimaryText;
	}

	public String getStatusSecondaryText() {
		return statusSecondaryText;
	}

	public String getStatusText() {
		return statusText;
	}

	public long getStatusTimeout() {
		return statusTimeout;
	}

	public long getStatusTimeoutDelta() {
		return statusTimeoutDelta;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public String getTrackingUrl() {
		return trackingUrl;
	}

	public String getTransferNumber() {
		return transferNumber;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier chain: each null reference adds 0, and each long is folded
		// to an int by XOR of its high and low halves. For example, number = 4294967297 has high
		// half 1 and low half 1, so 4294967297 ^ 1 = 4294967296, which casts to 0.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (int)(number ^ (number >>> 32));
		result = 31 * result + (seller != null ? seller.hashCode() : 0);
		result = 31 * result + (buyer != null ? buyer.hashCode() : 0);
		result = 31 * result + (product != null ? product.hashCode() : 0);
		result = 31 * result + (int)(totalPrice ^ (totalPrice >>> 32));
		result = 31 * result + (int)(productPrice ^ (productPrice >>> 32));
		result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
		result = 31 * result + (int)(deliveryPrice ^ (deliveryPrice >>> 32));
		result = 31 * result + status;
		result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
		result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
		result = 31 * result + (int)(statusDate ^ (statusDate >>> 32));
		result = 31 * result + (int)(statusTimeout ^ (statusTimeout >>> 32));
		result = 31 * result + (int)(commissionCost ^ (commissionCost >>> 32));
		result = 31 * result + (int)(discountPrice ^ (discountPrice >>> 32));
		result = 31 * result + (alertMessage != null ? alertMessage.hashCode() : 0);
		result = 31 * result + (deliveryTitle != null ? deliveryTitle.hashCode() : 0);
		result = 31 * result + (deliveryText != null ? deliveryText.hashCode() : 0);
		result = 31 * result + (transferNumber != null ? transferNumber.hashCode() : 0);
		result = 31 * result + (local_type != null ? local_type.hashCode() : 0);
		result = 31 * result + (int)(createdDate ^ (createdDate >>> 32));
		result = 31 * result + (payment != null ? payment.hashCode() : 0);
		result = 31 * result + (dispute != null ? dispute.hashCode() : 0);
		// The float is truncated, so ratings of 4.2 and 4.7 both add 4; values that equals treats
		// as equal still produce the same hash.
		result = 31 * result + (int)ratingMark;
		result = 31 * result + (int)(statusTimeoutDelta ^ (statusTimeoutDelta >>> 32));
		result = 31 * result + (chatEntity != null ? chatEntity.hashCode() : 0);
		result = 31 * result + (chatId != null ? chatId.hashCode() : 0);
		result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
		return 31 * result + (service != null ? service.hashCode() : 0);
	}

	/**
	 * Any percent of zero or below counts as no active discount.
	 */
	public boolean isDiscountActivated() {
		return discountPercent > 0;
	}

	public boolean isSellOrder() {
		// Calls equals on the constant, so a null local_type gives false instead of a
		// NullPointerException.
		return "sell".equals(local_type);
	}

	public boolean isUseBatchUri() {
		return useBatchUri;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public void setBuyer(LegacyUserEntity buyer) {
		this.buyer = buyer;
	}

	public void setCancelReasonTitle(String cancelReasonTitle) {
		this.cancelReasonTitle = cancelReasonTitle;
	}

	public void setCardDescription(String cardDescription) {
		this.cardDescription = cardDescription;
	}

	public void setCashback(int cashback) {
		this.cashback = cashback;
	}

	public void setChatEntity(IChatEntity chatEntity) {
		this.chatEntity = chatEntity;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	/**
	 * The int overload widens into the long field, with the same effect as the long overload
	 * further down.
	 */
	public void setCommissionCost(int commissionCost) {
		this.commissionCost = commissionCost;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}

	/**
	 * The int overload widens into the long field; a long overload appears further down.
	 */
	public void setDeliveryPrice(int deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public void setDeliveryText(String deliveryText) {
		this.deliveryText = deliveryText;
	}

	public void setDeliveryTitle(String deliveryTitle) {
		this.deliveryTitle = deliveryTitle;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDiscountPercent(int discountPercent) {
		this.discountPercent = discountPercent;
	}

	public void setDiscountPrice(long discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setDiscounts(List<Discount> discounts) {
		this.discounts = discounts;
	}

	public void setDispute(Dispute dispute) {
		this.dispute = dispute;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocal_type(String local_type) {
		this.local_type = local_type;
	}

	public void setNumber(long number) {
		this.number = number;
	}

	public void setPayment(OrderPayment payment) {
		this.payment = payment;
	}

	public void setPriceAfterDiscount(long priceAfterDiscount) {
		this.priceAfterDiscount = priceAfterDiscount;
	}

	public void setProduct(ProductEntity product) {
		this.product = product;
	}

	/**
	 * Creates an empty ProductEntity when there is none, so the id can be set on a stub order; an
	 * existing product keeps its other fields.
	 */
	public void setProductId(String productId) {
		if (product == null) {
			product = new ProductEntity();
		}
		product.setProductId(productId);
	}

	/**
	 * The int overload widens into the long field; a long overload appears further down.
	 */
	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public void setRatingMark(float ratingMark) {
		this.ratingMark = ratingMark;
	}

	public void setSeller(LegacyUserEntity seller) {
		this.seller = seller;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatusDate(long statusDate) {
		this.statusDate = statusDate;
	}

	public void setStatusPrimaryText(String statusPrimaryText) {
		this.statusPrimaryText = statusPrimaryText;
	}

	public void setStatusSecondaryText(String statusSecondaryText) {
		this.statusSecondaryText = statusSecondaryText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setStatusTimeout(long statusTimeout) {
		this.statusTimeout = statusTimeout;
	}

	public void setStatusTimeoutDelta(long statusTimeoutDelta) {
		this.statusTimeoutDelta = statusTimeoutDelta;
	}

	/**
	 * The int overload widens into the long field; a long overload appears further down.
	 */
	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}

	public void setTransferNumber(String transferNumber) {
		this.transferNumber = transferNumber;
	}

	public void setUseBatchUri(boolean useBatchUri) {
		this.useBatchUri = useBatchUri;
	}

	@Override
	public String toString() {
		// Builds a debug string: string fields are quoted, and nested objects print through their
		// own toString, so null ones appear as "null".
		final StringBuilder sb = new StringBuilder("OrderEntity{");
		sb.append("id='").append(id).append('\'');
		sb.append(", number=").append(number);
		sb.append(", seller=").append(seller);
		sb.append(", buyer=").append(buyer);
		sb.append(", product=").append(product);
		sb.append(", totalPrice=").append(totalPrice);
		sb.append(", productPrice=").append(productPrice);
		sb.append(", deliveryType='").append(deliveryType).append('\'');
		sb.append(", deliveryPrice=").append(deliveryPrice);
		sb.append(", status=").append(status);
		sb.append(", delivery=").append(delivery);
		sb.append(", statusText='").append(statusText).append('\'');
		sb.append(", statusDate=").append(statusDate);
		sb.append(", statusTimeout=").append(statusTimeout);
		sb.append(", commissionCost=").append(commissionCost);
		sb.append(", alertMessage='").append(alertMessage).append('\'');
		sb.append(", deliveryTitle='").append(deliveryTitle).append('\'');
		sb.append(", deliveryText='").append(deliveryText).append('\'');
		sb.append(", transferNumber='").append(transferNumber).append('\'');
		sb.append(", local_type='").append(local_type).append('\'');
		sb.append(", createdDate=").append(createdDate);
		sb.append(", payment=").append(payment);
		sb.append(", dispute=").append(dispute);
		sb.append(", ratingMark=").append(ratingMark);
		sb.append(", statusTimeoutDelta=").append(statusTimeoutDelta);
		sb.append(", discountPrice=").append(discountPrice);
		sb.append(", chatEntity=").append(chatEntity);
		sb.append(", chatId=").append(chatId);
		sb.append(", service=").append(service);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Performs the same assignment as setUseBatchUri.
	 */
	public void useBatchUri(boolean useBatchUri) {
		this.useBatchUri = useBatchUri;
	}


	/**
	 * Android calls this to rebuild instances from a Parcel through the Parcel constructor, and to
	 * size arrays of them.
	 */
	public static final Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>() {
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
	 * Builds a stub holding only the order id, the side and a new product carrying the product id;
	 * every other field keeps its default. A user type of "1" maps to "buy", and any other value,
	 * null included, maps to "sell".
	 */
	public OrderEntity(ActionParams actionParams) {
		id = actionParams.getOrderId();
		local_type = "1".equals(actionParams.getUserType()) ? "buy" : "sell";
		ProductEntity product = new ProductEntity();
		product.setId(actionParams.getProductId());
		this.product = product;
	}

	public void setCommissionCost(long commissionCost) {
		this.commissionCost = commissionCost;
	}

	public void setDeliveryPrice(long deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public void setProductPrice(long productPrice) {
		this.productPrice = productPrice;
	}

	public void setTotalPrice(long totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Applies the same mapping as the ActionParams constructor, but reads through optString, which
	 * does not throw when a key is absent; any user_type other than "1" therefore gives "sell".
	 */
	public OrderEntity(JSONObject nativeActionParams) {
		id = nativeActionParams.optString("order_id");
		local_type = "1".equals(nativeActionParams.optString("user_type")) ? "buy" : "sell";
		ProductEntity product = new ProductEntity();
		product.setId(nativeActionParams.optString("product_id"));
		this.product = product;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is a contract with the Parcel constructor. A Parcel carries no field names,
		// so adding, removing or reordering a write without the matching read shifts every later
		// value.
		dest.writeString(this.id);
		dest.writeLong(this.number);
		dest.writeInt(this.status);
		dest.writeString(this.statusText);
		dest.writeString(this.deliveryType);
		dest.writeLong(this.productPrice);
		dest.writeLong(this.deliveryPrice);
		dest.writeLong(this.totalPrice);
		dest.writeLong(this.commissionCost);
		dest.writeLong(this.createdDate);
		dest.writeString(this.alertMessage);
		dest.writeString(this.deliveryTitle);
		dest.writeString(this.deliveryText);
		// writeParcelable records the nested object's class name so the reader can find its
		// CREATOR, and it accepts null.
		dest.writeParcelable(this.delivery, flags);
		dest.writeString(this.transferNumber);
		dest.writeString(this.local_type);
		dest.writeParcelable(this.payment, flags);
		dest.writeParcelable(this.dispute, flags);
		dest.writeFloat(this.ratingMark);
		dest.writeLong(this.statusTimeoutDelta);
		dest.writeLong(this.discountPrice);
		dest.writeParcelable(this.product, flags);
		dest.writeLong(this.priceAfterDiscount);
		dest.writeInt(this.discountPercent);
		dest.writeInt(this.cashback);
		dest.writeParcelable(this.seller, flags);
		dest.writeString(this.statusPrimaryText);
		dest.writeString(this.trackingUrl);
		dest.writeString(this.cancelReasonTitle);
		dest.writeLong(this.statusDate);
		dest.writeString(this.statusSecondaryText);
		dest.writeString(this.cardDescription);
		// writeTypedList records a null list as a marker, which createTypedArrayList turns back
		// into null on the reading side.
		dest.writeTypedList(this.discounts);
		dest.writeString(this.service);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; keep the two methods in
	 * step.
	 */
	public OrderEntity(Parcel in) {
		this.id = in.readString();
		this.number = in.readLong();
		this.status = in.readInt();
		this.statusText = in.readString();
		this.deliveryType = in.readString();
		this.productPrice = in.readLong();
		this.deliveryPrice = in.readLong();
		this.totalPrice = in.readLong();
		this.commissionCost = in.readLong();
		this.createdDate = in.readLong();
		this.alertMessage = in.readString();
		this.deliveryTitle = in.readString();
		this.deliveryText = in.readString();
		// Each nested Parcelable is read with the class loader of its own class, so its CREATOR
		// can be found.
		this.delivery = in.readParcelable(Delivery.class.getClassLoader());
		this.transferNumber = in.readString();
		this.local_type = in.readString();
		this.payment = in.readParcelable(OrderPayment.class.getClassLoader());
		this.dispute = in.readParcelable(Dispute.class.getClassLoader());
		this.ratingMark = in.readFloat();
		this.statusTimeoutDelta = in.readLong();
		this.discountPrice = in.readLong();
		this.product = in.readParcelable(ProductEntity.class.getClassLoader());
		this.priceAfterDiscount = in.readLong();
		this.discountPercent = in.readInt();
		this.cashback = in.readInt();
		this.seller = in.readParcelable(LegacyUserEntity.class.getClassLoader());
		this.statusPrimaryText = in.readString();
		this.trackingUrl = in.readString();
		this.cancelReasonTitle = in.readString();
		this.statusDate = in.readLong();
		this.statusSecondaryText = in.readString();
		this.cardDescription = in.readString();
		// Rebuilds the list element by element through Discount.CREATOR.
		this.discounts = in.createTypedArrayList(Discount.CREATOR);
		this.service = in.readString();
	}

	@Override
	public boolean equals(Object obj) {
		// Checks identity first, then an exact class match, so a subclass instance never equals an
		// OrderEntity. Primitives are compared before references, and Objects.equals treats two
		// nulls as equal.
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		OrderEntity entity = (OrderEntity) obj;

		if (number != entity.number) return false;
		if (totalPrice != entity.totalPrice) return false;
		if (productPrice != entity.productPrice) return false;
		if (deliveryPrice != entity.deliveryPrice) return false;
		if (priceAfterDiscount != entity.priceAfterDiscount) return false;
		if (discountPercent != entity.discountPercent) return false;
		if (cashback != entity.cashback) return false;
		if (status != entity.status) return false;
		if (statusDate != entity.statusDate) return false;
		if (statusTimeout != entity.statusTimeout) return false;
		if (commissionCost != entity.commissionCost) return false;
		if (discountPrice != entity.discountPrice) return false;
		if (createdDate != entity.createdDate) return false;
		if (ratingMark != entity.ratingMark) return false;
		if (statusTimeoutDelta != entity.statusTimeoutDelta) return false;
		// Reference fields are compared with Objects.equals, so nested types must define their own
		// equals for value comparison to reach into them.
		if (!Objects.equals(id, entity.id)) return false;
		if (!Objects.equals(seller, entity.seller)) return false;
		if (!Objects.equals(buyer, entity.buyer)) return false;
		if (!Objects.equals(product, entity.product)) return false;
		if (!Objects.equals(deliveryType, entity.deliveryType)) return false;
		if (!Objects.equals(delivery, entity.delivery)) return false;
		if (!Objects.equals(statusText, entity.statusText)) return false;
		if (!Objects.equals(alertMessage, entity.alertMessage)) return false;
		if (!Objects.equals(deliveryTitle, entity.deliveryTitle)) return false;
		if (!Objects.equals(deliveryText, entity.deliveryText)) return false;
		if (!Objects.equals(transferNumber, entity.transferNumber)) return false;
		if (!Objects.equals(local_type, entity.local_type)) return false;
		if (!Objects.equals(payment, entity.payment)) return false;
		if (!Objects.equals(dispute, entity.dispute)) return false;
		if (!Objects.equals(chatEntity, entity.chatEntity)) return false;
		if (!Objects.equals(chatId, entity.chatId)) return false;
		if (!Objects.equals(discounts, entity.discounts)) return false;
		return Objects.equals(service, entity.service);
	}
}
