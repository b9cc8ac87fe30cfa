/*
 * Immutable snapshot of one page in a swipeable product view. It holds the page position, the
 * product shown, whether the page is still loading or has failed, the viewer's ids and the
 * analytics ids for how the product was reached. Pages are built through the constructors or
 * through newtLoadingResult, which makes a placeholder around a dummy product, and are sent
 * between components as a Parcelable. equals and hashCode read the same seven fields, so pages
 * compare and hash consistently. The analytics helper reads the product and the analytics box
 * directly, so both must be non-null when it runs.
 */
package com.selmetec.youla.models.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.AnalyticsIdsBox;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.bank_cards.UserCard;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YError;

import org.json.JSONObject;

public class SwipePageResult implements Parcelable {

	/**
	 * Id of the current user, which isMyProduct compares with the product owner's id.
	 */
	private final String myUserId;
	/**
	 * Position of the page; newtLoadingResult fills it from its position argument.
	 */
	private final int idx;
	private final YError error;
	private final boolean isLoading;
	private final ProductEntity productEntity;
	private final AnalyticsIdsBox analyticsIdsBox;
	private final boolean requireForceReload;
	private final LocalUser localUser;
	private final UserCard card;

	/**
	 * Same as the other constructor, but requireForceReload is always false.
	 */
	public SwipePageResult(LocalUser localUser,
						   String myUserId,
						   int idx,
						   YError error,
						   boolean isLoading,
						   ProductEntity productEntity,
						   AnalyticsIdsBox analyticsIdsBox,
						   UserCard card) {
		this.localUser = localUser;
		this.myUserId = myUserId;
		this.idx = idx;
		this.error = error;
		this.isLoading = isLoading;
		this.productEntity = productEntity;
		this.analyticsIdsBox = analyticsIdsBox;
		this.requireForceReload = false;
		this.card = card;
	}

	public SwipePageResult(LocalUser localUser,
						   String myUserId,
						   int idx,
						   YError error,
						   boolean isLoading,
						   ProductEntity productEntity,
						   AnalyticsIdsBox analyticsIdsBox,
						   boolean requireForceReload,
						   UserCard card) {
		this.localUser = localUser;
		this.myUserId = myUserId;
		this.idx = idx;
		this.error = error;
		this.isLoading = isLoading;
		this.productEntity = productEntity;
		this.analyticsIdsBox = analyticsIdsBox;
		this.requireForceReload = requireForceReload;
		this.card = card;
	}

	public int getIdx() {
		return idx;
	}

	public YError getError() {
		return error;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public ProductEntity getProductEntity() {
		return productEntity;
	}

	public boolean isRequireForceReload() {
		return requireForceReload;
	}

	public AnalyticsIdsBox getAnalyticsIdsBox() {
		return analyticsIdsBox;
	}

	public UserCard getCard() {
		return card;
	}

	/**
	 * requireForceReload and card are not compared. Two results that differ only in those fields
	 * are equal. myUserId, productEntity and analyticsIdsBox are dereferenced without a
	 * null check.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || SwipePageResult.class != o.getClass())
			return false;

		SwipePageResult that = (SwipePageResult) o;

		if (idx != that.idx) return false;
		if (isLoading != that.isLoading) return false;
		if (!myUserId.equals(that.myUserId))
			return false;
		if (error != null ? !error.equals(that.error) : that.error != null)
			return false;
		if (!productEntity.equals(that.productEntity))
			return false;
		if (!analyticsIdsBox.equals(that.analyticsIdsBox))
			return false;
		return localUser != null ? localUser.equals(that.localUser) : that.localUser == null;

	}

	/**
	 * Combines the fields in the same order as equals, multiplying by 31 at each step. Any field
	 * added to equals must be added here too, or equal pages could hash differently. A null error
	 * or localUser contributes 0.
	 */
	@Override
	public int hashCode() {
		int result = myUserId.hashCode();
		result = 31 * result + idx;
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (isLoading ? 1 : 0);
		result = 31 * result + productEntity.hashCode();
		result = 31 * result + analyticsIdsBox.hashCode();
		result = 31 * result + (localUser != null ? localUser.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SwipePageResult{" +
				"myUserId='" + myUserId + '\'' +
				", idx=" + idx +
				", error=" + error +
				", isLoading=" + isLoading +
				", productEntity=" + productEntity +
				", analyticsIdsBox=" + analyticsIdsBox +
				", localUser=" + localUser +
				'}';
	}

	/**
	 * True only when a product is present and its owner's id matches myUserId under
	 * TextUtils.equals, which also treats two nulls as equal.
	 */
	public boolean isMyProduct() {
		return productEntity != null && TextUtils.equals(myUserId, productEntity.getOwner()
				.getId());
	}

	public boolean isChinaProduct() {
		return productEntity != null && Product.TYPE.isChina(productEntity.getType());
	}


	public LocalUser getLocalUser() {
		return localUser;
	}

	/**
	 * Collects the product id, the owner id and the four analytics ids into a JSON object through
	 * the builder. close_reason is added only for a positive count: showedCount 3 adds
	 * close_reason 3, while 0 or a negative number leaves it out.
	 */
	public JSONObject getLikeBaloonAnalyticsParams(int showedCount) {
		final AnalyticsIdsBox.JsonParamBuilder builder = new AnalyticsIdsBox.JsonParamBuilder()
				.setProductId(productEntity.getId())
				.setRecipientId(productEntity.getOwner().getId())
				.setSimQid(analyticsIdsBox.getSimQid())
				.setBundleId(analyticsIdsBox.getBundleId())
				.setBundleGetQid(analyticsIdsBox.getBundleGetQid())
				.setSearchId(analyticsIdsBox.getSearchId());

		if (showedCount > 0) {
			builder.setCustomParam("close_reason", showedCount);
		}

		return builder.build();
	}

	/**
	 * Builds a placeholder page marked as loading. It has no user, an empty user id, no error, a
	 * dummy product made from the given id and an empty card. The product and analytics box are
	 * still non-null, so equals, hashCode and the analytics helper can run on it.
	 */
	public static SwipePageResult newtLoadingResult(String dummyProductId,
													int position,
													@NonNull AnalyticsIdsBox analyticsIdsBox) {
		return new SwipePageResult(null, "", position,
				null, true,
				ProductEntity.dummy(dummyProductId),
				analyticsIdsBox, new UserCard());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here differs from the constructor's argument order but must stay identical
	 * to the Parcel constructor. error goes through Java serialization rather than Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.myUserId);
		dest.writeInt(this.idx);
		dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.productEntity, flags);
		dest.writeSerializable(this.error);
		dest.writeParcelable(this.localUser, flags);
		dest.writeParcelable(this.analyticsIdsBox, flags);
		dest.writeByte(this.requireForceReload ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.card, flags);
	}

	/**
	 * Reads in exactly the order writeToParcel wrote, and each nested Parcelable is read with its
	 * own class's loader.
	 */
	protected SwipePageResult(Parcel in) {
		this.myUserId = in.readString();
		this.idx = in.readInt();
		this.isLoading = in.readByte() != 0;
		this.productEntity = in.readParcelable(ProductEntity.class.getClassLoader());
		this.error = (YError) in.readSerializable();
		this.localUser = in.readParcelable(LocalUser.class.getClassLoader());
		this.analyticsIdsBox = in.readParcelable(AnalyticsIdsBox.class.getClassLoader());
		this.requireForceReload = in.readByte() != 0;
		this.card = in.readParcelable(UserCard.class.getClassLoader());
	}

	public static final Parcelable.Creator<SwipePageResult> CREATOR = new Parcelable.Creator<SwipePageResult>() {
		@Override
		public SwipePageResult createFromParcel(Parcel source) {
			return new SwipePageResult(source);
		}

		@Override
		public SwipePageResult[] newArray(int size) {
			return new SwipePageResult[size];
		}
	};
}
