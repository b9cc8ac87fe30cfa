/*
 * Holds one chat between two users about one product and converts it between four forms: a
 * database cursor row (fromCursor), ContentValues for writing a row (toContentValues), a server
 * JSON object (fromJson) and an Android Parcel. The cursor and ContentValues sides use the same
 * column keys. Product dates are multiplied by 1000 when read and divided by 1000 when written, so
 * the in-memory values are 1000 times the stored ones. The remaining methods answer questions from
 * the current user's point of view: which participant is the other one, a key built from that user
 * and the product, and bit flags in each side's blacklist status.
 */
package com.selmetec.youla.models;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.User;

import org.json.JSONObject;

/**
 * Fields are public and mutable, and "first" and "second" are fixed positions in the row or JSON,
 * so helpers take the current user's id to pick a side. lastMessageSender and lastMessageText are
 * filled only by fromJson, and isFlagged only by the parcel constructor; none of these three is
 * read from or written to database columns.
 */
public final class MessagesChat implements Parcelable {
    public String chatId;
    public String firstUserId;
    public String firstUserName;
    public String firstUserImageUrl;
    public int firstBlacklistStatus;
    public long firstBlacklistDateAdded;
    public String secondUserId;
    public String secondUserName;
    public String secondUserImageUrl;
    public int secondBlacklistStatus;
    public long secondBlacklistDateAdded;
    public String productId;
    public String productName;
    public boolean isProductSold;
    public boolean isProductDeleted;
    public boolean isProductBlocked;
    public double productPrice;
    public String productImageUrl;
    public long dateLastActive;
    public String lastMessageSender;
    public String lastMessageText;
    public long productDateSold;
    public long productDateBlocked;
    public long productDateDeleted;
    public boolean isFlagged = false;
    public boolean isFirstUserOnline;
    public String firstUserOnlineText;
    public boolean isSecondUserOnline;
    public String secondUserOnlineText;
    public boolean isFirstUserAdmin;
    public boolean isSecondUserAdmin;
    public boolean isProductArchived;
    public boolean isProductExpiring;
    public long productDateArchivation;
    public long unreadCount;
    /**
     * Kept in the "is_fake" column and in the parcel; fromJson always sets it to false.
     */
    public boolean isFake = false;

    /**
     * Builds a chat from the row the cursor currently points at, so the caller must position the
     * cursor first. Column names must match the keys toContentValues writes, or values silently
     * come back as defaults or fail.
     */
    public static MessagesChat fromCursor(YCursor cursor) {
        MessagesChat c = new MessagesChat();

        c.isFake = cursor.getBoolean("is_fake");

        c.chatId = cursor.getString("id");
        c.firstUserId = cursor.getString(Chat.FIELDS.FIRST_USER_ID);
        c.firstUserName = cursor.getString(Chat.FIELDS.FIRST_USER_NAME);
        c.firstUserImageUrl = cursor.getString(Chat.FIELDS.FIRST_USER_IMAGE_URL);
        c.secondUserId = cursor.getString(Chat.FIELDS.SECOND_USER_ID);
        c.secondUserName = cursor.getString(Chat.FIELDS.SECOND_USER_NAME);
        c.secondUserImageUrl = cursor.getString(Chat.FIELDS.SECOND_USER_IMAGE_URL);
        c.productId = cursor.getString(Chat.FIELDS.PRODUCT_ID);
        c.productName = cursor.getString(Chat.FIELDS.PRODUCT_NAME);
        c.productPrice = cursor.getDouble(Chat.FIELDS.PRODUCT_PRICE);
        c.isProductSold = cursor.getBoolean(Chat.FIELDS.PRODUCT_IS_SOLD);
        c.isProductBlocked = cursor.getBoolean(Chat.FIELDS.PRODUCT_IS_BLOCKED);
        c.isProductDeleted = cursor.getBoolean(Chat.FIELDS.PRODUCT_IS_DELETED);
        c.isProductArchived = cursor.getBoolean(Chat.FIELDS.PRODUCT_IS_ARCHIVED);
        c.isProductExpiring = cursor.getBoolean(Chat.FIELDS.PRODUCT_IS_EXPIRING);
        c.productImageUrl = cursor.getString(Chat.FIELDS.PRODUCT_IMAGE_URL);
        // dateLastActive is copied unscaled in both directions, unlike the product dates below.
        c.dateLastActive = cursor.getLong("date_last_active");
        // Stored dates are scaled up by 1000 here and back down in toContentValues, so a stored
        // 1700 becomes 1700000. Integer division on write drops any remainder: 1234567 is written
        // as 1234 and reads back as 1234000.
        c.productDateSold = cursor.getLong(Chat.FIELDS.PRODUCT_DATE_SOLD) * 1000;
        c.productDateBlocked = cursor.getLong(Chat.FIELDS.PRODUCT_DATE_BLOCKED) * 1000;
        c.productDateDeleted = cursor.getLong(Chat.FIELDS.PRODUCT_DATE_DELETED) * 1000;
        c.productDateArchivation = cursor.getLong(Chat.FIELDS.PRODUCT_DATE_ARCHIVATION) * 1000;
        c.isFirstUserOnline = cursor.getBoolean(Chat.FIELDS.FIRST_USER_IS_ONLINE);
        c.firstUserOnlineText = cursor.getString(Chat.FIELDS.FIRST_USER_ONLINE_TEXT);
        c.isSecondUserOnline = cursor.getBoolean(Chat.FIELDS.SECOND_USER_IS_ONLINE);
        c.secondUserOnlineText = cursor.getString(Chat.FIELDS.SECOND_USER_ONLINE_TEXT);
        c.isFirstUserAdmin = cursor.getBoolean(Chat.FIELDS.FIRST_USER_IS_ADMIN);
        c.firstBlacklistStatus = cursor.getInt(Chat.FIELDS.FIRST_BLACKLIST_STATUS);
        c.firstBlacklistDateAdded = cursor.getInt(Chat.FIELDS.FIRST_BLACKLIST_DATE_ADDED);
        c.isSecondUserAdmin = cursor.getBoolean(Chat.FIELDS.SECOND_USER_IS_ADMIN);
        c.secondBlacklistStatus = cursor.getInt(Chat.FIELDS.SECOND_BLACKLIST_STATUS);
        c.secondBlacklistDateAdded = cursor.getInt(Chat.FIELDS.SECOND_BLACKLIST_DATE_ADDED);

        c.unreadCount = cursor.getInt("unread_count");

        return c;
    }

    /**
     * Writes the same keys fromCursor reads. The avatar columns get the URLs after Image.formatUrl
     * through the getters, not the raw fields, while the product image URL is stored as it is.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put("is_fake", isFake);

        values.put("id", chatId);
        values.put(Chat.FIELDS.FIRST_USER_ID, firstUserId);
        values.put(Chat.FIELDS.FIRST_USER_NAME, firstUserName);
        values.put(Chat.FIELDS.FIRST_USER_IMAGE_URL, getFirstUserAvatarUrl());

        values.put(Chat.FIELDS.FIRST_BLACKLIST_DATE_ADDED, firstBlacklistDateAdded);
        values.put(Chat.FIELDS.FIRST_BLACKLIST_STATUS, firstBlacklistStatus);

        values.put(Chat.FIELDS.SECOND_USER_ID, secondUserId);
        values.put(Chat.FIELDS.SECOND_USER_NAME, secondUserName);
        values.put(Chat.FIELDS.SECOND_USER_IMAGE_URL, getSecondUserAvatarUrl());

        values.put(Chat.FIELDS.PRODUCT_ID, productId);
        values.put(Chat.FIELDS.PRODUCT_NAME, productName);
        values.put(Chat.FIELDS.PRODUCT_IMAGE_URL, productImageUrl);
        values.put(Chat.FIELDS.PRODUCT_PRICE, productPrice);
        values.put(Chat.FIELDS.PRODUCT_IS_SOLD, isProductSold);
        values.put(Chat.FIELDS.PRODUCT_IS_BLOCKED, isProductBlocked);
        values.put(Chat.FIELDS.PRODUCT_IS_DELETED, isProductDeleted);
        values.put(Chat.FIELDS.PRODUCT_IS_ARCHIVED, isProductArchived);
        values.put(Chat.FIELDS.PRODUCT_IS_EXPIRING, isProductExpiring);
        values.put("date_last_active", dateLastActive);
        // Integer division, rounding toward zero, mirrors the multiplication in fromCursor and
        // fromJson.
        values.put(Chat.FIELDS.PRODUCT_DATE_SOLD, productDateSold / 1000);
        values.put(Chat.FIELDS.PRODUCT_DATE_BLOCKED, productDateBlocked / 1000);
        values.put(Chat.FIELDS.PRODUCT_DATE_DELETED, productDateDeleted / 1000);
        values.put(Chat.FIELDS.PRODUCT_DATE_ARCHIVATION, productDateArchivation / 1000);
        values.put(Chat.FIELDS.FIRST_USER_IS_ONLINE, isFirstUserOnline);
        values.put(Chat.FIELDS.FIRST_USER_ONLINE_TEXT, firstUserOnlineText);
        values.put(Chat.FIELDS.SECOND_USER_IS_ONLINE, isSecondUserOnline);
        values.put(Chat.FIELDS.SECOND_USER_ONLINE_TEXT, secondUserOnlineText);
        values.put(Chat.FIELDS.FIRST_USER_IS_ADMIN, isFirstUserAdmin);
        values.put(Chat.FIELDS.SECOND_USER_IS_ADMIN, isSecondUserAdmin);
        values.put(Chat.FIELDS.SECOND_BLACKLIST_STATUS, secondBlacklistStatus);
        values.put(Chat.FIELDS.SECOND_BLACKLIST_DATE_ADDED, secondBlacklistDateAdded);

        return values;
    }

    /**
     * Reads the server's chat object. For missing keys, optString, optBoolean, optInt and optLong
     * give "", false, 0 and 0, and optDouble gives NaN for a missing price. The two user objects,
     * their image objects, the product object and a non-empty images array whose first entry is an
     * object must be present. optJSONObject and optJSONArray return null when a key is absent, and
     * the chained calls here use the result directly.
     */
    public static MessagesChat fromJson(JSONObject object) {
        MessagesChat chat = new MessagesChat();

        chat.isFake = false;

        chat.chatId = object.optString("id");

        JSONObject firstUser = object.optJSONObject(User.FIRST_USER.getKey());
        chat.firstUserId = firstUser.optString("id");
        chat.firstUserName = firstUser.optString("name");
        chat.isFirstUserOnline = firstUser.optBoolean("isOnline");
        chat.firstUserOnlineText = firstUser.optString("onlineText");
        chat.isFirstUserAdmin = firstUser.optBoolean("is_admin");
        chat.firstBlacklistStatus = firstUser.optInt("blacklist_status");
        chat.firstBlacklistDateAdded = firstUser.optLong("blacklist_date_added");
        // Taken from the outer chat object, not from firstUser, even though it sits among the
        // first user's fields.
        chat.unreadCount = object.optLong("unread_count");
        chat.firstUserImageUrl = firstUser.optJSONObject(Image.IMAGE.getKey()).optString("url");

        JSONObject secondUser = object.optJSONObject(User.SECOND_USER.getKey());
        chat.secondUserId = secondUser.optString("id");
        chat.secondUserName = secondUser.optString("name");
        chat.secondUserImageUrl = secondUser.optJSONObject(Image.IMAGE.getKey()).optString("url");
        chat.isSecondUserOnline = secondUser.optBoolean("isOnline");
        chat.secondUserOnlineText = secondUser.optString("onlineText");
        chat.isSecondUserAdmin = secondUser.optBoolean("is_admin");
        chat.secondBlacklistStatus = secondUser.optInt("blacklist_status");
        chat.secondBlacklistDateAdded = secondUser.optLong("blacklist_date_added");

        JSONObject product = object.optJSONObject(Product.PRODUCT.getKey());
        chat.productId = product.optString("id");
        chat.productName = product.optString("name");
        chat.productPrice = product.optDouble("price");
        chat.isProductSold = product.optBoolean("is_sold");
        chat.isProductDeleted = product.optBoolean("is_deleted");
        chat.isProductBlocked = product.optBoolean("is_blocked");
        chat.isProductArchived = product.optBoolean("is_archived");
        chat.isProductExpiring = product.optBoolean("is_expiring");
        // Scaled by 1000 exactly like the cursor path, so both sources give the same in-memory
        // units.
        chat.productDateSold = product.optLong("date_sold") * 1000;
        chat.productDateBlocked = product.optLong("date_blocked") * 1000;
        chat.productDateDeleted = product.optLong("date_deleted") * 1000;
        chat.productDateArchivation = product.optLong("date_archivation") * 1000;
        // Only the first image in the product's images array is used.
        chat.productImageUrl = product
                .optJSONArray("images")
                .optJSONObject(0)
                .optString("url");


        chat.dateLastActive = object.optLong("date_last_active");
        // The messages array itself must exist, but it may be empty: optJSONObject(0) then returns
        // null, and the last-message fields stay null.
        JSONObject lastMessage = object.optJSONArray("messages").optJSONObject(0);
        if (lastMessage != null) {
            // Any sender_id other than the first user's id, including a missing one, is attributed
            // to the second user.
            chat.lastMessageSender = lastMessage.optString("sender_id").equals(chat.firstUserId) ? chat.firstUserName : chat.secondUserName;
            chat.lastMessageText = lastMessage.optString("message");
        }

        return chat;
    }

    /*
    * Other user's id followed by the product id
    */
    public String buildKey(String currentUserId){
        // Example: first "u1", second "u2", product "p9" and current "u1" give "u2p9". If
        // currentUserId matches neither user, the first user's id is used. firstUserId must be
        // non-null.
        return (firstUserId.equals(currentUserId) ? secondUserId : firstUserId) + productId;
    }

    public String getOtherUserId(String currentUserId){
        // Same choice as buildKey: any id that is not firstUserId, including one matching neither
        // participant, returns firstUserId.
        return firstUserId.equals(currentUserId) ? secondUserId : firstUserId;
    }

    // Check if turned on 2nd bit
    public boolean isBlacklistBit2(boolean isMeBlacklisted) {
        // When isMeBlacklisted is true this reads secondBlacklistStatus, and when false it reads
        // firstBlacklistStatus; setBlacklistStatus writes to the same side. Example: status 3
        // makes this and isBlacklistBit1 both true, while status 2 makes only this one true.
        return (isMeBlacklisted
                ? (this.secondBlacklistStatus & 2) == 2
                : (this.firstBlacklistStatus & 2) == 2);
    }

    // Check if turned on 1st bit
    public boolean isBlacklistBit1(boolean isMeBlacklisted) {
        // Same side choice as isBlacklistBit2, testing the value-1 bit, so status 1 or 3 gives
        // true and status 2 gives false.
        return (isMeBlacklisted
                ? (this.secondBlacklistStatus & 1) == 1
                : (this.firstBlacklistStatus & 1) == 1);
    }

    public boolean containsUserId(String userId) {
        // Exact match through equals. firstUserId and secondUserId must be non-null, while a null
        // userId simply gives false.
        return firstUserId.equals(userId) || secondUserId.equals(userId);
    }


    public boolean isBlacklisted() {
        // True when either status is positive, whatever its bits are; zero or negative values on
        // both sides count as not blacklisted.
        return secondBlacklistStatus > 0 || firstBlacklistStatus > 0;
    }

    /**
     * Replaces one side's whole status, so both bits change together. true targets
     * secondBlacklistStatus, the side the bit checks read for the same flag.
     */
    public void setBlacklistStatus(boolean isMeBlacklisted, int status) {
        if (isMeBlacklisted) {
            secondBlacklistStatus = status;
        } else {
            firstBlacklistStatus = status;
        }
    }

    public String getFirstUserAvatarUrl() {
        // The raw field is kept for the parcel, while this formatted value is what toContentValues
        // stores.
        return Image.formatUrl(firstUserImageUrl);
    }

    public String getSecondUserAvatarUrl() {
        return Image.formatUrl(secondUserImageUrl);
    }

    /**
     * Parcelable implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is the parcel format: the Parcel constructor must read the same types in
        // exactly this order, or every later field is misread. Booleans are written as 1 or 0
        // ints.
        out.writeInt(isFake ? 1 : 0);
        out.writeString(chatId);
        out.writeString(firstUserId);
        out.writeString(firstUserName);
        out.writeString(firstUserImageUrl);
        out.writeInt(firstBlacklistStatus);
        out.writeLong(firstBlacklistDateAdded);
        out.writeString(secondUserId);
        out.writeString(secondUserName);
        out.writeString(secondUserImageUrl);
        out.writeInt(secondBlacklistStatus);
        out.writeLong(secondBlacklistDateAdded);
        out.writeString(productId);
        out.writeString(productName);
        out.writeInt(isProductSold ? 1 : 0);
        out.writeInt(isProductDeleted ? 1 : 0);
        out.writeInt(isProductBlocked ? 1 : 0);
        out.writeDouble(productPrice);
        out.writeString(productImageUrl);
        out.writeLong(dateLastActive);
        out.writeString(lastMessageSender);
        out.writeString(lastMessageText);
        out.writeLong(productDateSold);
        out.writeLong(productDateBlocked);
        out.writeLong(productDateDeleted);
        out.writeInt(isFlagged ? 1 : 0);
        out.writeInt(isFirstUserOnline ? 1 : 0);
        out.writeString(firstUserOnlineText);
        out.writeInt(isSecondUserOnline ? 1 : 0);
        out.writeString(secondUserOnlineText);
        out.writeInt(isFirstUserAdmin ? 1 : 0);
        out.writeInt(isSecondUserAdmin ? 1 : 0);
        out.writeInt(isProductArchived ? 1 : 0);
        out.writeInt(isProductExpiring ? 1 : 0);
        out.writeLong(productDateArchivation);
        out.writeLong(unreadCount);
    }

    /**
     * Parcelable requires this; the framework rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MessagesChat> CREATOR
            = new Parcelable.Creator<MessagesChat>() {
        @Override
        public MessagesChat createFromParcel(Parcel in) {
            return new MessagesChat(in);
        }

        @Override
        public MessagesChat[] newArray(int size) {
            return new MessagesChat[size];
        }
    };

    protected MessagesChat(Parcel in) {
        // Any positive int reads as true, matching the 1 or 0 written by writeToParcel.
        isFake = in.readInt() > 0;

        chatId = in.readString();
        firstUserId = in.readString();
        firstUserName = in.readString();
        firstUserImageUrl = in.readString();
        firstBlacklistStatus = in.readInt();
        firstBlacklistDateAdded = in.readLong();
        secondUserId = in.readString();
        secondUserName = in.readString();
        secondUserImageUrl = in.readString();
        secondBlacklistStatus = in.readInt();
        secondBlacklistDateAdded = in.readLong();
        productId = in.readString();
        productName = in.readString();
        isProductSold = in.readInt() > 0;
        isProductDeleted = in.readInt() > 0;
        isProductBlocked = in.readInt() > 0;
        productPrice = in.readDouble();
        productImageUrl = in.readString();
        dateLastActive = in.readLong();
        lastMessageSender = in.readString();
        lastMessageText = in.readString();
        productDateSold = in.readLong();
        productDateBlocked = in.readLong();
        productDateDeleted = in.readLong();
        isFlagged = in.readInt() > 0;
        isFirstUserOnline = in.readInt() > 0;
        firstUserOnlineText = in.readString();
        isSecondUserOnline = in.readInt() > 0;
        secondUserOnlineText = in.readString();
        isFirstUserAdmin = in.readInt() > 0;
        isSecondUserAdmin = in.readInt() > 0;
        isProductArchived = in.readInt() > 0;
        isProductExpiring = in.readInt() > 0;
        productDateArchivation = in.readLong();
        unreadCount = in.readLong();
    }

    /**
     * Gives an empty instance for the factory methods to fill; fields not set there keep their
     * Java defaults.
     */
    public MessagesChat() {
    }

}
