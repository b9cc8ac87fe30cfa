/*
 * Holds one user's profile as Gson maps it from JSON keys, and carries it between Android
 * components as a Parcelable. Values arrive through Gson or the setters and leave through the
 * getters. writeToParcel and the Parcel constructor form a mirrored pair: each writes or reads
 * every field in the same fixed order, and CREATOR calls the reading side. equals and hashCode use
 * the same subset of fields, so equal objects always hash alike. isVerified has no JSON key, so
 * only its setter or a parcel round trip can set it.
 */
package com.selmetec.youla.data.model.user.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.entity.StoreLiteEntity;
import com.selmetec.youla.data.model.user.Verification;
import com.selmetec.youla.utils.TypeFormatter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LegacyUserEntity implements Parcelable {

    @Expose
    @SerializedName("display_phone_num")
    private String displayPhoneNum;

    @Expose
    @SerializedName("settings")
    private UserSettings settings;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;


    @Expose
    @SerializedName("date_registered")
    private long dateRegistered;

    @Expose
    @SerializedName("image")
    private FeatureImage image;

    @Expose
    @SerializedName("isOnline")
    private boolean isOnline;

    @Expose
    @SerializedName("onlineText")
    private String onlineText;

    @Expose
    @SerializedName("online_text_detailed")
    private String onlineTextDetailed;

    @Expose
    @SerializedName("blacklist_status")
    private int blacklistStatus;

    @Expose
    @SerializedName("rating_mark")
    private float ratingMark;

    @Expose
    @SerializedName("is_admin")
    private boolean isAdmin;

    @Expose
    @SerializedName("is_blocked")
    private boolean isBlocked;

    /**
     * Boxed so it can hold three states: null when the JSON omits the key or sends null, otherwise
     * true or false.
     */
    @Expose
    @SerializedName("is_subscribed")
    private Boolean isSubscribed;

    @Expose
    @SerializedName("experienced_seller")
    private boolean experiencedSeller;

    @Expose
    @SerializedName("rating_mark_cnt")
    private int ratingMarkCount;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("linked_id")
    private String linkedId;

    @Expose
    @SerializedName("delivery")
    private UserDeliveryData delivery;

    @SerializedName("wallet")
    private UserWallet wallet;

    @SerializedName("options")
    private UserOptions options;

    @Nullable
    @SerializedName("account")
    public UserAccountData account;


    @SerializedName("blacklist_date_added")
    public long blacklistDateAdded;

    @Expose
    @SerializedName("subscription_date_added")
    private long subscriptionDateAdded;

    @Expose
    @SerializedName("following_cnt")
    private int followingsCount;

    @Expose
    @SerializedName("followers_cnt")
    private int followersCount;

    @Expose
    @SerializedName("store")
    private StoreLiteEntity store;

    @Expose
    @SerializedName("verification")
    private Verification verification;

    @Expose
    @SerializedName("b2b_with_manager")
    private boolean b2bWithManager;

    // The owner's verified mark, as the product rows store it (OWNER_IS_VERIFIED).
    private boolean isVerified;

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getBlacklistStatus() {
        return blacklistStatus;
    }

    public UserWallet getWallet() {
        return wallet;
    }

    public long getSubscriptionDateAdded() {
        return subscriptionDateAdded;
    }

    public void setSubscriptionDateAdded(long subscriptionDateAdded) {
        this.subscriptionDateAdded = subscriptionDateAdded;
    }

    public void setWallet(UserWallet wallet) {
        this.wallet = wallet;
    }

    /**
     * When deserializing, Gson can build instances through this no-argument constructor, so every
     * field starts at its Java default: null references, zero numbers, false booleans and a null
     * isSubscribed.
     */
    public LegacyUserEntity() {
    }

    public void setBlacklistDateAdded(long blacklistDateAdded) {
        this.blacklistDateAdded = blacklistDateAdded;
    }

    public long getBlacklistDateAdded() {
        return blacklistDateAdded;
    }

    /**
     * The argument is unboxed into the int field, so passing null throws NullPointerException. A
     * call with a plain int argument resolves to the int overload below, not this one.
     */
    public void setBlacklistStatus(Integer blacklistStatus) {
        this.blacklistStatus = blacklistStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets only the id, and leaves every other field at its default as in the no-argument
     * constructor.
     */
    public LegacyUserEntity(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getDateRegistered() {
        return dateRegistered;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Java picks this Integer overload only for an argument whose static type is Integer. For
     * example, setDateRegistered(5) widens the int to long and calls the long overload, because
     * widening is tried before boxing. A null argument throws NullPointerException on unboxing.
     */
    public void setDateRegistered(Integer dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public FeatureImage getImage() {
        return image;
    }

    /**
     * Boxes the primitive field, so this never returns null, unlike the boxed getters for
     * isSubscribed.
     */
    public Boolean getIsOnline() {
        return isOnline;
    }

    public String getOnlineText() {
        return onlineText;
    }

    public String getOnlineTextDetailed() {
        return onlineTextDetailed;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public void setImage(FeatureImage image) {
        this.image = image;
    }

    public void setBlacklistStatus(int blacklistStatus) {
        this.blacklistStatus = blacklistStatus;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateRegistered(long dateRegistered) {
        this.dateRegistered = dateRegistered;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Writes the same field as setIsOnline. This overload takes a primitive, so it cannot receive
     * null.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOnlineText(String onlineText) {
        this.onlineText = onlineText;
    }

    public void setOnlineTextDetailed(String onlineTextDetailed) {
        this.onlineTextDetailed = onlineTextDetailed;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public float getRatingMark() {
        return ratingMark;
    }

    public void setRatingMark(float ratingMark) {
        this.ratingMark = ratingMark;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * Returns the raw boxed value, which may be null. A caller that unboxes it into a boolean, for
     * example in an if condition, throws NullPointerException for a user whose JSON lacked the
     * key.
     */
    public Boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        isSubscribed = subscribed;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Returns the same field as isSubscribed(), with the same possible null.
     */
    public Boolean getSubscribed() {
        return isSubscribed;
    }

    public boolean isExperiencedSeller() {
        return experiencedSeller;
    }

    public void setExperiencedSeller(boolean experiencedSeller) {
        this.experiencedSeller = experiencedSeller;
    }

    public int getRatingMarkCount() {
        return ratingMarkCount;
    }

    public void setRatingMarkCount(int ratingMarkCount) {
        this.ratingMarkCount = ratingMarkCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }

    public void setDelivery(UserDeliveryData delivery) {
        this.delivery = delivery;
    }

    public UserDeliveryData getDelivery() {
        return delivery;
    }

    public String getDisplayPhoneNum() {
        return displayPhoneNum;
    }

    public void setDisplayPhoneNum(String displayPhoneNum) {
        this.displayPhoneNum = displayPhoneNum;
    }

    public UserOptions getOptions() {
        return options;
    }

    public void setOptions(UserOptions options) {
        this.options = options;
    }

    public void setFollowingsCount(int followingsCount) {
        this.followingsCount = followingsCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public StoreLiteEntity getStore() {
        return store;
    }

    public void setStore(StoreLiteEntity store) {
        this.store = store;
    }

    public Verification getVerification() {
        return verification;
    }

    public void setVerification(Verification verification) {
        this.verification = verification;
    }

    /**
     * Stays false unless setVerified is called or a parcel written with the flag set is read back,
     * because no JSON key maps to this field.
     */
    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    /**
     * May be null, both because of the annotation and because the parcel constructor reads it with
     * readParcelable, which yields null for a null that was written.
     */
    @Nullable
    public UserAccountData getAccount() {
        return account;
    }

    public void setAccount(@Nullable UserAccountData account) {
        this.account = account;
    }

    public boolean isB2bWithManager() {
        return b2bWithManager;
    }

    public void setB2bWithManager(boolean b2bWithManager) {
        this.b2bWithManager = b2bWithManager;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass values means an instance of a subclass never equals a plain
        // LegacyUserEntity, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        LegacyUserEntity that = (LegacyUserEntity) o;
        // Ignores account, blacklistDateAdded, subscriptionDateAdded, followingsCount,
        // followersCount, store and isVerified, so two users that differ only in those compare
        // equal. Float.compare treats NaN as equal to NaN and treats -0.0f as different from
        // +0.0f, unlike the == operator.
        return dateRegistered == that.dateRegistered &&
                isOnline == that.isOnline &&
                b2bWithManager == that.b2bWithManager &&
                blacklistStatus == that.blacklistStatus &&
                Float.compare(that.ratingMark, ratingMark) == 0 &&
                isAdmin == that.isAdmin &&
                isBlocked == that.isBlocked &&
                experiencedSeller == that.experiencedSeller &&
                ratingMarkCount == that.ratingMarkCount &&
                Objects.equals(displayPhoneNum, that.displayPhoneNum) &&
                Objects.equals(settings, that.settings) &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(image, that.image) &&
                Objects.equals(onlineText, that.onlineText) &&
                Objects.equals(onlineTextDetailed, that.onlineTextDetailed) &&
                Objects.equals(isSubscribed, that.isSubscribed) &&
                Objects.equals(type, that.type) &&
                Objects.equals(linkedId, that.linkedId) &&
                Objects.equals(delivery, that.delivery) &&
                Objects.equals(wallet, that.wallet) &&
                Objects.equals(verification, that.verification) &&
                Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-multiplier polynomial over the same fields that equals compares,
        // mapping each null reference to 0. For example, a null displayPhoneNum starts result at
        // 0.
        int result = displayPhoneNum != null ? displayPhoneNum.hashCode() : 0;
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low halves. For example,
        // 5,000,000,000 is 0x12A05F200: high half 0x1 and low half 0x2A05F200 give 0x2A05F201.
        result = 31 * result + (int) (dateRegistered ^ (dateRegistered >>> 32));
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (isOnline ? 1 : 0);
        result = 31 * result + (b2bWithManager ? 1 : 0);
        result = 31 * result + (onlineText != null ? onlineText.hashCode() : 0);
        result = 31 * result + (onlineTextDetailed != null ? onlineTextDetailed.hashCode() : 0);
        result = 31 * result + blacklistStatus;
        // Both zeros compare == +0.0f, so -0.0f and +0.0f both contribute 0. Any other value
        // contributes its bit pattern; for example, 4.5f gives Float.floatToIntBits result
        // 0x40900000.
        result = 31 * result + (ratingMark != +0.0f ? Float.floatToIntBits(ratingMark) : 0);
        result = 31 * result + (isAdmin ? 1 : 0);
        result = 31 * result + (isBlocked ? 1 : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null maps to 0, so all
        // three subscription states contribute different values.
        result = 31 * result + (isSubscribed != null ? isSubscribed.hashCode() : 0);
        result = 31 * result + (experiencedSeller ? 1 : 0);
        result = 31 * result + ratingMarkCount;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (linkedId != null ? linkedId.hashCode() : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (verification != null ? verification.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back purely by position, so every write here must
        // match the read at the same step there. A field added, removed or reordered on one side
        // only shifts every later value and corrupts the whole object.
        dest.writeString(this.displayPhoneNum);
        dest.writeParcelable(this.settings, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeLong(this.dateRegistered);
        dest.writeParcelable(this.image, flags);
        // Each primitive boolean is written as one byte, 1 or 0, and read back as "byte != 0".
        dest.writeByte(this.isOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.onlineText);
        dest.writeString(this.onlineTextDetailed);
        dest.writeInt(this.blacklistStatus);
        dest.writeFloat(this.ratingMark);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlocked ? (byte) 1 : (byte) 0);
        // Written as an int, not a byte, because the Boolean may be null. The Parcel constructor
        // turns this int back into a Boolean with TypeFormatter.getObjectBoolean, so the two
        // TypeFormatter calls must agree on the encoding.
        dest.writeInt(TypeFormatter.getPrimitiveBoolean(this.isSubscribed));
        dest.writeByte(this.experiencedSeller ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ratingMarkCount);
        dest.writeString(this.type);
        dest.writeString(this.linkedId);
        dest.writeParcelable(this.delivery, flags);
        dest.writeParcelable(this.wallet, flags);
        dest.writeParcelable(this.options, flags);
        // account, the two date fields, the two counts, store and isVerified all travel through
        // the parcel even though equals ignores them, so a round trip keeps them.
        dest.writeParcelable(this.account, flags);
        dest.writeLong(this.blacklistDateAdded);
        dest.writeLong(this.subscriptionDateAdded);
        dest.writeInt(this.followingsCount);
        dest.writeInt(this.followersCount);
        dest.writeParcelable(this.store, flags);
        dest.writeParcelable(this.verification, flags);
        dest.writeByte(this.b2bWithManager ? (byte) 1 : (byte) 0);
        // isVerified comes last on both sides, so it survives parcelling even though JSON never
        // sets it.
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
    }

    /**
     * Only CREATOR and subclasses call this. It assumes the parcel was produced by writeToParcel
     * and that the read position sits at the start of this object's data.
     */
    protected LegacyUserEntity(Parcel in) {
        this.displayPhoneNum = in.readString();
        // Each nested object is read with the class loader of its declared type, so Android can
        // resolve the concrete Parcelable class named in the stream. A null written for that slot
        // comes back as null.
        this.settings = in.readParcelable(UserSettings.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.dateRegistered = in.readLong();
        this.image = in.readParcelable(FeatureImage.class.getClassLoader());
        this.isOnline = in.readByte() != 0;
        this.onlineText = in.readString();
        this.onlineTextDetailed = in.readString();
        this.blacklistStatus = in.readInt();
        this.ratingMark = in.readFloat();
        this.isAdmin = in.readByte() != 0;
        this.isBlocked = in.readByte() != 0;
        // Decodes the int written by TypeFormatter.getPrimitiveBoolean back into the boxed
        // subscription flag.
        this.isSubscribed = TypeFormatter.getObjectBoolean(in.readInt());
        this.experiencedSeller = in.readByte() != 0;
        this.ratingMarkCount = in.readInt();
        this.type = in.readString();
        this.linkedId = in.readString();
        this.delivery = in.readParcelable(UserDeliveryData.class.getClassLoader());
        this.wallet = in.readParcelable(UserWallet.class.getClassLoader());
        this.options = in.readParcelable(UserOptions.class.getClassLoader());
        this.account = in.readParcelable(UserAccountData.class.getClassLoader());
        this.blacklistDateAdded = in.readLong();
        this.subscriptionDateAdded = in.readLong();
        this.followingsCount = in.readInt();
        this.followersCount = in.readInt();
        this.store = in.readParcelable(StoreLiteEntity.class.getClassLoader());
        this.verification = in.readParcelable(Verification.class.getClassLoader());
        this.b2bWithManager = in.readByte() != 0;
        this.isVerified = in.readByte() != 0;
    }

    /**
     * Android's Parcel machinery looks up this public static field by the name CREATOR to rebuild
     * instances. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LegacyUserEntity> CREATOR = new Parcelable.Creator<LegacyUserEntity>() {
        @Override
        public LegacyUserEntity createFromParcel(Parcel source) {
            return new LegacyUserEntity(source);
        }

        @Override
        public LegacyUserEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for the framework
            // to fill when it unparcels arrays.
            return new LegacyUserEntity[size];
        }
    };
}
