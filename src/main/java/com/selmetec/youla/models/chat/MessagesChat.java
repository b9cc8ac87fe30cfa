/*
 * Holds one chat between two users about one product as a flat set of public fields for the two
 * participants, the product and the latest activity. Instances are filled from a local database
 * row (through either a YCursor or a plain Cursor), from a server JSON object or from a Parcel,
 * and are written back out as ContentValues or to a Parcel. Owner fields pair with the
 * Chat.FIELDS.user* columns and recepient fields with the otherUser* columns, so a row that is
 * read and rewritten keeps the same sides. Product dates are scaled by 1000 on every read and
 * divided by 1000 on save, so in memory they are milliseconds. Helpers that take a respondentId
 * find the other participant by comparing it with ownerId.
 */
package com.selmetec.youla.models.chat;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.ChatMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessagesChat implements Parcelable {
    /**
     * Android's Parcelable contract requires this creator to rebuild single instances and arrays
     * when a MessagesChat passes through an Intent, Bundle or Binder call.
     */
    public static final Creator<MessagesChat> CREATOR = new Creator<MessagesChat>() {
        @Override
        public MessagesChat createFromParcel(Parcel in) {
            return new MessagesChat(in);
        }

        @Override
        public MessagesChat[] newArray(int size) {
            return new MessagesChat[size];
        }
    };
    public static final int BUYERS_PAGE_PAGINATION_SIZE = 20;
    public static final String EXTRA_LIST_KEY            = "msg_chat_extra_key";
    /**
     * Stored as the is_fake column and carried through the Parcel. Only the YCursor reader reads
     * it back; the plain Cursor reader and fromJson always set it false.
     */
    public boolean isFake                         = false;
    public String id;

    /**
     * Owner side, paired with the Chat.FIELDS.user* columns and with the JSON object under
     * User.userParserCase's key. Its blacklist status is a bit mask that the isInterlocutor*
     * methods test.
     */
    public String ownerId;
    public String ownerName;
    public String ownerImage;
    public boolean ownerIsShop;
    public int ownerBlackListStatus;
    public boolean ownerIsAdmin;
    public long ownerBlacklistDateAdd;

    /**
     * Recipient side, paired with the otherUser* columns and with the JSON object under
     * User.recipientParserCase's key.
     */
    public String recepientId;
    public String recepientName;
    public String recepientImage;
    public boolean recepientIsShop;
    public int recepientBlackListStatus;
    public boolean recipientIsAdmin;
    public long recipientBlacklistDateAdd;

    public String productId;
    public String productName;
    public boolean productIsSold;
    public boolean productIsDeleted;
    public boolean productIsBlocked;
    public int productBlockMode;
    public int productArchivationMode;
    public int productSoldMode;
    public double productPrice;
    public String productImage;

    /**
     * Copied without scaling from date_last_active in both the database and the JSON, unlike the
     * four product dates below.
     */
    public long dateLastActive;
    public String senderName;
    public String senderMessage;
    /**
     * These four product dates are milliseconds. Every reader multiplies the stored value by 1000
     * and toContentValues divides by 1000, so a stored 1500 becomes 1500000 here and 1500 again on
     * save. Any part below 1000 is lost when the row is saved.
     */
    public long soldDate;
    public long blockedDate;
    public long deletedDate;
    public long archivationDate;

    /**
     * Of the conversions in this class, only the Parcel constructor and writeToParcel carry this
     * flag; the cursor readers, fromJson and toContentValues leave it alone.
     */
    public boolean fromProcuct                    = false;

    public boolean ownerIsOnline;
    public String ownerIsOnlineText;

    public boolean recepientIsOnline;
    public String recepientIsOnlineText;

    public boolean productIsArchived;
    public boolean productIsExpiring;

    public boolean productCanBuy;

    /**
     * Read from unread_count in the database and the JSON and kept through the Parcel;
     * toContentValues does not put it into the row.
     */
    public long unreadCount;

    /**
     * Neither the Parcel nor the database row carries this field, so it is null after unparcelling
     * or after reading from a cursor until setChatEntity is called.
     */
    private ChatMessage chatEntity;

    private String lastMessage;

    /**
     * These two flags record whether each side allows calls and come from the display_phone
     * setting or column. isInterlocutorEnabeCall returns the flag of the side that is not the
     * respondent.
     */
    private boolean isRecepientEnabeCall;

    private boolean isOwnerEnabeCall;

    /**
     * Used by the static factories, which then assign each field directly.
     */
    public MessagesChat() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. A field that is added,
     * removed or moved in one method must change the same way in the other, or every later value
     * lands in the wrong field. Booleans travel as ints 1 or 0 and are restored with > 0.
     */
    protected MessagesChat(Parcel in) {
        isFake = in.readInt() > 0;
        id = in.readString();
        ownerId = in.readString();
        ownerName = in.readString();
        ownerImage = in.readString();
        ownerIsShop = in.readInt() > 0;
        ownerBlackListStatus = in.readInt();
        ownerBlacklistDateAdd = in.readLong();
        recepientId = in.readString();
        recepientName = in.readString();
        recepientImage = in.readString();
        recepientIsShop = in.readInt() > 0;
        recepientBlackListStatus = in.readInt();
        recipientBlacklistDateAdd = in.readLong();
        productId = in.readString();
        productName = in.readString();
        productIsSold = in.readInt() > 0;
        productIsDeleted = in.readInt() > 0;
        productIsBlocked = in.readInt() > 0;
        productBlockMode = in.readInt();
        productArchivationMode = in.readInt();
        productSoldMode = in.readInt();
        productPrice = in.readDouble();
        productImage = in.readString();
        dateLastActive = in.readLong();
        senderName = in.readString();
        senderMessage = in.readString();
        soldDate = in.readLong();
        blockedDate = in.readLong();
        deletedDate = in.readLong();
        fromProcuct = in.readInt() > 0;
        ownerIsOnline = in.readInt() > 0;
        ownerIsOnlineText = in.readString();
        recepientIsOnline = in.readInt() > 0;
        recepientIsOnlineText = in.readString();
        ownerIsAdmin = in.readInt() > 0;
        recipientIsAdmin = in.readInt() > 0;
        productIsArchived = in.readInt() > 0;
        productIsExpiring = in.readInt() > 0;
        archivationDate = in.readLong();
        unreadCount = in.readLong();
        lastMessage = in.readString();
        isRecepientEnabeCall = in.readInt() > 0;
        isOwnerEnabeCall = in.readInt() > 0;
        productCanBuy = in.readInt() > 0;
    }

    /**
     * Maps one row of the local chat table through YCursor's name-based getters. Unlike the plain
     * Cursor overload it reads is_fake back, and it scales the four product date columns by 1000
     * into milliseconds.
     */
    public static MessagesChat makeChatFromChatCursor(YCursor cursor) {

        MessagesChat msgChat = new MessagesChat();
        msgChat.isFake = cursor.getBoolean("is_fake");

        msgChat.id = cursor.getString("id");

        msgChat.ownerId = cursor.getString(Chat.FIELDS.userId);
        msgChat.ownerName = cursor.getString(Chat.FIELDS.userName);
        msgChat.ownerImage = cursor.getString(Chat.FIELDS.userImage);
        msgChat.ownerIsShop = cursor.getBoolean(Chat.FIELDS.userIsShop);

        msgChat.recepientId = cursor.getString(Chat.FIELDS.otherUserId);
        msgChat.recepientName = cursor.getString(Chat.FIELDS.otherUserName);
        msgChat.recepientImage = cursor.getString(Chat.FIELDS.otherUserImage);
        msgChat.recepientIsShop = cursor.getBoolean(Chat.FIELDS.otherUserIsShop);

        msgChat.productId = cursor.getString(Chat.FIELDS.productId);
        msgChat.productName = cursor.getString(Chat.FIELDS.productName);
        msgChat.productPrice = cursor.getDouble(Chat.FIELDS.productPrice);
        msgChat.productIsSold = cursor.getBoolean(Chat.FIELDS.productIsSold);
        msgChat.productIsBlocked = cursor.getBoolean(Chat.FIELDS.productIsBlocked);
        msgChat.productBlockMode = cursor.getInt(Chat.FIELDS.productBlockMode);
        msgChat.productArchivationMode = cursor.getInt(Chat.FIELDS.productArchiveMode);
        msgChat.productSoldMode = cursor.getInt(Chat.FIELDS.productSoldMode);
        msgChat.productIsDeleted = cursor.getBoolean(Chat.FIELDS.productIsDeleted);
        msgChat.productIsArchived = cursor.getBoolean(Chat.FIELDS.productIsArchived);
        msgChat.productIsExpiring = cursor.getBoolean(Chat.FIELDS.productIsExpiring);

        msgChat.productImage = cursor.getString(Chat.FIELDS.productImage);
        msgChat.dateLastActive = cursor.getLong("date_last_active");

        msgChat.soldDate = cursor.getLong(Chat.FIELDS.productDateSold) * 1000L;
        msgChat.blockedDate = cursor.getLong(Chat.FIELDS.productDateBlocked) * 1000L;
        msgChat.deletedDate = cursor.getLong(Chat.FIELDS.productDateDeleted) * 1000L;
        msgChat.archivationDate = cursor.getLong(Chat.FIELDS.productDateArchivation) * 1000L;

        msgChat.ownerIsOnline = cursor.getBoolean(Chat.FIELDS.userIsOnline);
        msgChat.ownerIsOnlineText = cursor.getString(Chat.FIELDS.userOnlineText);

        msgChat.recepientIsOnline = cursor.getBoolean(Chat.FIELDS.otherUserIsOnline);
        msgChat.recepientIsOnlineText = cursor.getString(Chat.FIELDS.otherUserOnlineText);

        msgChat.ownerIsAdmin = cursor.getBoolean(Chat.FIELDS.userIsAdmin);
        msgChat.ownerBlackListStatus = cursor.getInt(Chat.FIELDS.userBlacklistStatus);
        msgChat.ownerBlacklistDateAdd = cursor.getInt(Chat.FIELDS.userBlacklistDateAdded);

        msgChat.recipientIsAdmin = cursor.getBoolean(Chat.FIELDS.otherUserIsAdmin);
        msgChat.recepientBlackListStatus = cursor.getInt(Chat.FIELDS.otherUserBlacklistStatus);
        msgChat.recipientBlacklistDateAdd = cursor.getInt(Chat.FIELDS.otherUserBlacklistDateAdded);

        // The unread count is read as an int and widened into the long field.
        msgChat.unreadCount = cursor.getInt("unread_count");
        msgChat.isRecepientEnabeCall = cursor.getBoolean(Chat.FIELDS.otherUserDisplayPhone);
        msgChat.isOwnerEnabeCall = cursor.getBoolean(Chat.FIELDS.userDisplayPhone);
        msgChat.productCanBuy = cursor.getBoolean(Chat.FIELDS.productCanBuy);

        return msgChat;
    }

    /**
     * Applies the same mapping to a plain Android Cursor, looking up each column by name with
     * getColumnIndex. Boolean columns, which toContentValues writes as true or false and SQLite
     * stores as 1 or 0, become true only when the int is above 0. isFake is set to false here
     * rather than read.
     */
    public static MessagesChat makeChatFromChatCursor(Cursor cursor) {
        MessagesChat msgChat = new MessagesChat();
        msgChat.isFake = false;

        msgChat.id = cursor.getString(cursor.getColumnIndex("id"));

        msgChat.ownerId = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.userId));
        msgChat.ownerName = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.userName));
        msgChat.ownerImage = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.userImage));
        msgChat.ownerIsShop = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userIsShop)) > 0;

        msgChat.recepientId = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.otherUserId));
        msgChat.recepientName = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.otherUserName));
        msgChat.recepientImage = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.otherUserImage));
        msgChat.recepientIsShop = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserIsShop)) > 0;

        msgChat.productId = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.productId));
        msgChat.productName = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.productName));
        msgChat.productPrice = cursor.getDouble(cursor.getColumnIndex(Chat.FIELDS.productPrice));
        msgChat.productIsSold = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productIsSold)) > 0;
        msgChat.productIsBlocked = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productIsBlocked)) > 0;
        msgChat.productBlockMode = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productBlockMode));
        msgChat.productArchivationMode = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productArchiveMode));
        msgChat.productSoldMode = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productSoldMode));
        msgChat.productIsDeleted = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productIsDeleted)) > 0;
        msgChat.productIsArchived = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productIsArchived)) > 0;
        msgChat.productIsExpiring = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productIsExpiring)) > 0;

        msgChat.productImage = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.productImage));
        msgChat.dateLastActive = cursor.getLong(cursor.getColumnIndex("date_last_active"));

        msgChat.soldDate = cursor.getLong(cursor.getColumnIndex(Chat.FIELDS.productDateSold)) * 1000L;
        msgChat.blockedDate = cursor.getLong(cursor.getColumnIndex(Chat.FIELDS.productDateBlocked)) * 1000L;
        msgChat.deletedDate = cursor.getLong(cursor.getColumnIndex(Chat.FIELDS.productDateDeleted)) * 1000L;
        msgChat.archivationDate = cursor.getLong(cursor.getColumnIndex(Chat.FIELDS.productDateArchivation)) * 1000L;

        msgChat.ownerIsOnline = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userIsOnline)) > 0;
        msgChat.ownerIsOnlineText = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.userOnlineText));

        msgChat.recepientIsOnline = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserIsOnline)) > 0;
        msgChat.recepientIsOnlineText = cursor.getString(cursor.getColumnIndex(Chat.FIELDS.otherUserOnlineText));

        msgChat.ownerIsAdmin = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userIsAdmin)) > 0;
        msgChat.ownerBlackListStatus = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userBlacklistStatus));
        msgChat.ownerBlacklistDateAdd = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userBlacklistDateAdded));

        msgChat.recipientIsAdmin = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserIsAdmin)) > 0;
        msgChat.recepientBlackListStatus = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserBlacklistStatus));
        msgChat.recipientBlacklistDateAdd = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserBlacklistDateAdded));

        msgChat.unreadCount = cursor.getInt(cursor.getColumnIndex("unread_count"));
        msgChat.isRecepientEnabeCall = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.otherUserDisplayPhone)) > 0;
        msgChat.isOwnerEnabeCall = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.userDisplayPhone)) > 0;
        msgChat.productCanBuy = cursor.getInt(cursor.getColumnIndex(Chat.FIELDS.productCanBuy)) > 0;

        return msgChat;
    }

    /**
     * Builds a chat from a server JSON object. The opt* getters turn a missing scalar key into ""
     * for strings, false, 0 or, for price, NaN, rather than throwing. The owner, recipient and
     * product objects, the owner and recipient image objects and the product images array are
     * dereferenced without null checks, so the body has to contain them.
     */
    public static MessagesChat fromJson(JSONObject body) {
        MessagesChat msgChat = new MessagesChat();
        msgChat.isFake = false;

        msgChat.id = body.optString("id");

        JSONObject chatOwner = body.optJSONObject(User.userParserCase.getCaseKey());

        msgChat.ownerId = chatOwner.optString("id");
        msgChat.ownerName = chatOwner.optString("name");
        msgChat.ownerIsOnline = chatOwner.optBoolean("isOnline");
        msgChat.ownerIsOnlineText = chatOwner.optString("onlineText");
        msgChat.ownerIsAdmin = chatOwner.optBoolean("is_admin");
        msgChat.ownerBlackListStatus = chatOwner.optInt("blacklist_status");
        msgChat.ownerBlacklistDateAdd = chatOwner.optLong("blacklist_date_added");
        msgChat.ownerIsShop = chatOwner.optBoolean("is_shop");
        JSONObject chatOwnerSettings = chatOwner.optJSONObject("settings");
        // When the settings object is absent the owner's call flag is false; it is never null.
        msgChat.isOwnerEnabeCall = chatOwnerSettings != null && chatOwnerSettings.optBoolean("display_phone");
        msgChat.unreadCount = body.optLong("unread_count");

        // Takes only the url string of the owner's image object; getOwnerImageUrl later passes
        // this value through Image.getUrlFromJSON.
        msgChat.ownerImage = chatOwner.optJSONObject(Image.parserCase.getCaseKey()).optString("url");

        JSONObject chatReceiver = body.optJSONObject(User.recipientParserCase.getCaseKey());
        msgChat.recepientId = chatReceiver.optString("id");
        msgChat.recepientName = chatReceiver.optString("name");

        msgChat.recepientImage = chatReceiver.optJSONObject(Image.parserCase.getCaseKey()).optString("url");
        msgChat.recepientIsShop = chatReceiver.optBoolean("is_shop");

        msgChat.recepientIsOnline = chatReceiver.optBoolean("isOnline");
        msgChat.recepientIsOnlineText = chatReceiver.optString("onlineText");
        msgChat.recipientIsAdmin = chatReceiver.optBoolean("is_admin");
        msgChat.recepientBlackListStatus = chatReceiver.optInt("blacklist_status");
        msgChat.recipientBlacklistDateAdd = chatReceiver.optLong("blacklist_date_added");

        JSONObject recepientSettings = chatReceiver.optJSONObject("settings");
        // Follows the same rule as the owner: without a settings object the recipient's call flag
        // is false.
        msgChat.isRecepientEnabeCall = recepientSettings != null && recepientSettings.optBoolean("display_phone");

        JSONObject chatProduct = body.optJSONObject(Product.productParserCase.getCaseKey());

        msgChat.productId = chatProduct.optString("id");
        msgChat.productName = chatProduct.optString("name");

        msgChat.productPrice = chatProduct.optDouble("price");
        msgChat.productIsSold = chatProduct.optBoolean("is_sold");
        msgChat.productIsDeleted = chatProduct.optBoolean("is_deleted");
        msgChat.productIsBlocked = chatProduct.optBoolean("is_blocked");
        msgChat.productBlockMode = chatProduct.optInt("block_mode", 0);
        msgChat.productSoldMode = chatProduct.optInt("sold_mode", 0);
        msgChat.productIsArchived = chatProduct.optBoolean("is_archived");
        msgChat.productIsExpiring = chatProduct.optBoolean("is_expiring");
        msgChat.productArchivationMode = chatProduct.optInt("archive_mode", 0);

        // The JSON dates are scaled by 1000 like the cursor columns, so date_sold 1500 gives
        // soldDate 1500000, and a missing key gives 0.
        msgChat.soldDate = chatProduct.optLong("date_sold") * 1000L;
        msgChat.blockedDate = chatProduct.optLong("date_blocked") * 1000L;
        msgChat.deletedDate = chatProduct.optLong("date_deleted") * 1000L;
        msgChat.archivationDate = chatProduct.optLong("date_archivation") * 1000L;

        // Only the url of the first element of the images array becomes productImage; any other
        // images are ignored.
        msgChat.productImage = chatProduct.optJSONArray("images").optJSONObject(0).optString("url");

        msgChat.dateLastActive = body.optLong("date_last_active");
        msgChat.productCanBuy = chatProduct.optBoolean("can_buy");

        // Only the first element of messages fills senderName and senderMessage. When messages or
        // its first element is absent, both fields stay null.
        JSONArray messages = body.optJSONArray("messages");

        if (messages != null) {
            JSONObject msg = messages.optJSONObject(0);

            if (msg != null) {
                // The sender is named by comparing sender_id with ownerId. A match gives
                // ownerName; any other value, including "" for a missing key, gives recepientName.
                msgChat.senderName = msg.optString("sender_id").equals(msgChat.ownerId) ? msgChat.ownerName : msgChat.recepientName;
                msgChat.senderMessage = msg.optString("message");
            }
        }

        return msgChat;
    }

    /**
     * Joins the id of the participant who is not respondentId with productId. For example, with
     * owner u1, recipient u2 and product p9, respondentId u1 gives "u2p9", while u2 or any other
     * value, null included, gives "u1p9". ownerId must be non-null.
     */
    public String getChatSaveKey(String respondentId) {
        String chatRespondent = ownerId.equals(respondentId) ? recepientId : ownerId;
        return chatRespondent + productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isFake ? 1 : 0);
        dest.writeString(id);
        dest.writeString(ownerId);
        dest.writeString(ownerName);
        dest.writeString(ownerImage);
        dest.writeInt(ownerIsShop ? 1 : 0);
        dest.writeInt(ownerBlackListStatus);
        dest.writeLong(ownerBlacklistDateAdd);
        dest.writeString(recepientId);
        dest.writeString(recepientName);
        dest.writeString(recepientImage);
        dest.writeInt(recepientIsShop ? 1 : 0);
        dest.writeInt(recepientBlackListStatus);
        dest.writeLong(recipientBlacklistDateAdd);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeInt(productIsSold ? 1 : 0);
        dest.writeInt(productIsDeleted ? 1 : 0);
        dest.writeInt(productIsBlocked ? 1 : 0);
        dest.writeInt(productBlockMode);
        dest.writeInt(productArchivationMode);
        dest.writeInt(productSoldMode);
        dest.writeDouble(productPrice);
        dest.writeString(productImage);
        dest.writeLong(dateLastActive);
        dest.writeString(senderName);
        dest.writeString(senderMessage);
        dest.writeLong(soldDate);
        dest.writeLong(blockedDate);
        dest.writeLong(deletedDate);
        dest.writeInt(fromProcuct ? 1 : 0);
        dest.writeInt(ownerIsOnline ? 1 : 0);
        dest.writeString(ownerIsOnlineText);
        dest.writeInt(recepientIsOnline ? 1 : 0);
        dest.writeString(recepientIsOnlineText);
        dest.writeInt(ownerIsAdmin ? 1 : 0);
        dest.writeInt(recipientIsAdmin ? 1 : 0);
        dest.writeInt(productIsArchived ? 1 : 0);
        dest.writeInt(productIsExpiring ? 1 : 0);
        dest.writeLong(archivationDate);
        dest.writeLong(unreadCount);
        dest.writeString(lastMessage);
        dest.writeInt(isRecepientEnabeCall ? 1 : 0);
        dest.writeInt(isOwnerEnabeCall ? 1 : 0);
        dest.writeInt(productCanBuy ? 1 : 0);
    }

    /**
     * Builds a row for the local chat table under the same column names the two cursor readers
     * use. The image columns receive the result of Image.getUrlFromJSON rather than the raw
     * fields. The dates are divided by 1000 so that a reader's later multiplication restores them,
     * and booleans are put as Boolean values, which SQLite stores as 1 or 0.
     */
    public ContentValues toContentValues() {

        ContentValues values = new ContentValues();
        values.put("is_fake", isFake);
        values.put("id", id);

        values.put(Chat.FIELDS.userId, ownerId);
        values.put(Chat.FIELDS.userName, ownerName);
        values.put(Chat.FIELDS.userImage, getOwnerImageUrl());
        values.put(Chat.FIELDS.userBlacklistDateAdded, ownerBlacklistDateAdd);
        values.put(Chat.FIELDS.userBlacklistStatus, ownerBlackListStatus);
        values.put(Chat.FIELDS.userDisplayPhone, isOwnerEnabeCall);
        values.put(Chat.FIELDS.userIsShop, ownerIsShop);


        values.put(Chat.FIELDS.otherUserId, recepientId);
        values.put(Chat.FIELDS.otherUserName, recepientName);
        values.put(Chat.FIELDS.otherUserImage, getRecipientImageUrl());
        values.put(Chat.FIELDS.otherUserDisplayPhone, isRecepientEnabeCall);
        values.put(Chat.FIELDS.otherUserIsShop, recepientIsShop);

        values.put(Chat.FIELDS.productId, productId);
        values.put(Chat.FIELDS.productName, productName);
        values.put(Chat.FIELDS.productImage, productImage);

        values.put(Chat.FIELDS.productPrice, productPrice);
        values.put(Chat.FIELDS.productIsSold, productIsSold);
        values.put(Chat.FIELDS.productIsBlocked, productIsBlocked);
        values.put(Chat.FIELDS.productBlockMode, productBlockMode);
        values.put(Chat.FIELDS.productSoldMode, productSoldMode);
        values.put(Chat.FIELDS.productArchiveMode, productArchivationMode);
        values.put(Chat.FIELDS.productIsDeleted, productIsDeleted);
        values.put(Chat.FIELDS.productIsArchived, productIsArchived);
        values.put(Chat.FIELDS.productIsExpiring, productIsExpiring);

        values.put("date_last_active", dateLastActive);
        values.put(Chat.FIELDS.productDateSold, soldDate / 1000L);
        values.put(Chat.FIELDS.productDateBlocked, blockedDate / 1000L);
        values.put(Chat.FIELDS.productDateDeleted, deletedDate / 1000L);
        values.put(Chat.FIELDS.productDateArchivation, archivationDate / 1000L);

        values.put(Chat.FIELDS.userIsOnline, ownerIsOnline);
        values.put(Chat.FIELDS.userOnlineText, ownerIsOnlineText);
        values.put(Chat.FIELDS.otherUserIsOnline, recepientIsOnline);
        values.put(Chat.FIELDS.otherUserOnlineText, recepientIsOnlineText);
        values.put(Chat.FIELDS.userIsAdmin, ownerIsAdmin);
        values.put(Chat.FIELDS.otherUserIsAdmin, recipientIsAdmin);

        values.put(Chat.FIELDS.otherUserBlacklistStatus, recepientBlackListStatus);
        values.put(Chat.FIELDS.otherUserBlacklistDateAdded, recipientBlacklistDateAdd);
        values.put(Chat.FIELDS.productCanBuy, productCanBuy);


        return values;
    }

    /**
     * ownerId and recepientId must be non-null. A null respondentId returns false.
     */
    public boolean hasAccess(String respondentId) {
        // For example, with owner u1 and recipient u2, both u1 and u2 give true and u3 gives
        // false.
        return ownerId.equals(respondentId) || recepientId.equals(respondentId);
    }

    /**
     * Returns recepientId only when respondentId equals ownerId. Any other value, including null
     * or an id that matches neither side, returns ownerId.
     */
    public String getInterlocutorId(String respondentId) {
        return ownerId.equals(respondentId) ? recepientId : ownerId;
    }

    /**
     * With forRespondent true this tests the recipient's mask, otherwise the owner's. A status of
     * 3 or 2 gives true; 1 or 0 gives false.
     */
    public boolean isInterlocutorInBlacklist(boolean forRespondent) {
        // blacklist status is a bit mask; bit 2 is checked here, bit 1 in isInterlocutorAddMeToBlacklist
        if (forRespondent) {
            return (recepientBlackListStatus & 2) == 2;
        } else {
            return (ownerBlackListStatus & 2) == 2;
        }
    }

    /**
     * Tests the low bit of the mask for the chosen side: a status of 3 or 1 gives true, while 2 or
     * 0 gives false.
     */
    public boolean isInterlocutorAddMeToBlacklist(boolean forRespondent) {
        if (forRespondent) {
            return (recepientBlackListStatus & 1) == 1;
        } else {
            return (ownerBlackListStatus & 1) == 1;
        }
    }

    /**
     * True when either side's mask is above 0, so a single set bit on one side is enough, for
     * example owner 0 with recipient 1.
     */
    public boolean isBlackListChat() {
        return recepientBlackListStatus > 0 || ownerBlackListStatus > 0;
    }

    /**
     * Replaces the whole mask for the chosen side rather than one bit. Passing 0 clears both bits,
     * and isBlackListChat then depends only on the other side's mask.
     */
    public void changeInterlocutorBlacklistStatus(boolean forRespondent, int status) {
        if (forRespondent) {
            this.recepientBlackListStatus = status;
        } else {
            this.ownerBlackListStatus = status;
        }
    }

    /**
     * Passes the stored owner image through Image.getUrlFromJSON. toContentValues saves this
     * result, not the raw ownerImage field.
     */
    public String getOwnerImageUrl() {
        return Image.getUrlFromJSON(ownerImage);
    }

    public ChatMessage getChatEntity() {
        return chatEntity;
    }

    public void setChatEntity(ChatMessage chatEntity) {
        this.chatEntity = chatEntity;
    }

    public String getRecipientImageUrl() {
        return Image.getUrlFromJSON(recepientImage);
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * Each call builds a new LocalUser that sets only id, name and an image whose link comes from
     * getRecipientImageUrl.
     */
    public LocalUser getRecepientAsLocalUser() {
        LocalUser localUser = new LocalUser();
        localUser.id = recepientId;
        localUser.name = recepientName;
        FeatureImage featureImage = new FeatureImage();
        featureImage.setLink(getRecipientImageUrl());
        localUser.image = featureImage;
        return localUser;
    }

    /**
     * Each call builds a new LocalUser with the owner's id and name and an image whose link comes
     * from getOwnerImageUrl.
     */
    public LocalUser getOwnerAsLocalUser() {
        LocalUser localUser = new LocalUser();
        localUser.id = ownerId;
        localUser.name = ownerName;
        FeatureImage featureImage = new FeatureImage();
        featureImage.setLink(getOwnerImageUrl());
        localUser.image = featureImage;
        return localUser;
    }

    public String getProductId() {
        return productId;
    }

    public String getRecepientId() {
        return recepientId;
    }

    public boolean isRecepientEnabeCall() {
        return isRecepientEnabeCall;
    }

    public boolean isOwnerEnabeCall() {
        return isOwnerEnabeCall;
    }

    public boolean isProductCanBuy() {
        return productCanBuy;
    }

    public void setIsOwnerEnableCall(boolean isOwnerEnableCall) {
        this.isOwnerEnabeCall = isOwnerEnableCall;
    }

    /**
     * Returns the call flag of the side that is not respondentId: the recipient's flag when
     * respondentId equals ownerId, and otherwise the owner's, even when respondentId matches
     * neither side.
     */
    public boolean isInterlocutorEnabeCall(String respondentId) {
        return ownerId.equals(respondentId) ? isRecepientEnabeCall : isOwnerEnabeCall;
    }
}
