/*
 * Defines one denormalised chat table in which a row holds the chat itself, the product it is
 * about and two users: the user block and the other-user block. FIELDS derives every flattened
 * column name by passing a JSON key to Product.productParserCase, User.userParserCase or
 * User.recipientParserCase. onAddFields and PROJECTION both reuse those names, so schema and
 * queries stay in step. ALL_KEYS lists the top-level keys accepted from chat JSON, with each
 * nested object represented by its parser case key. PROJECTION expects a query that joins this
 * table with ChatMessage.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

import java.util.HashSet;

public final class Chat extends YModel {

    /**
     * Each constant is the result of getFieldName on a parser case, so the actual column string is
     * decided by that case and not by this class. The same JSON key, such as "id", yields
     * productId, userId and otherUserId. All three are declared as separate columns in
     * onAddFields, so the cases must map "id" to different names, or table creation would fail on
     * a duplicate column.
     */
    public static final class FIELDS {
        public static final String productId = Product.productParserCase.getFieldName("id");
        public static final String productName = Product.productParserCase.getFieldName("name");
        public static final String productPrice = Product.productParserCase.getFieldName("price");
        public static final String productIsSold = Product.productParserCase.getFieldName("is_sold");
        public static final String productIsDeleted = Product.productParserCase.getFieldName("is_deleted");
        public static final String productIsBlocked = Product.productParserCase.getFieldName("is_blocked");
        public static final String productIsArchived = Product.productParserCase.getFieldName("is_archived");
        public static final String productIsExpiring = Product.productParserCase.getFieldName("is_expiring");
        public static final String productDateSold = Product.productParserCase.getFieldName("date_sold");
        public static final String productDateBlocked = Product.productParserCase.getFieldName("date_blocked");
        public static final String productDateDeleted = Product.productParserCase.getFieldName("date_deleted");
        public static final String productDateArchivation = Product.productParserCase.getFieldName("date_archivation");
        public static final String productCanBuy = Product.productParserCase.getFieldName("can_buy");
        public static final String productArchiveMode = Product.productParserCase.getFieldName("archive_mode");
        public static final String productImage = Product.productParserCase.getFieldName("image");

        /**
         * Renaming a key in this block renames the column in both onAddFields and PROJECTION,
         * because both read these constants.
         */
        public static final String userId = User.userParserCase.getFieldName("id");
        public static final String userName = User.userParserCase.getFieldName("name");
        public static final String userImage = User.userParserCase.getFieldName("image");
        public static final String userDisplayPhoneNum = User.userParserCase.getFieldName("display_phone_num");
        public static final String userDisplayPhone = User.userParserCase.getFieldName("display_phone");
        public static final String userIsOnline = User.userParserCase.getFieldName("isOnline");
        public static final String userOnlineText = User.userParserCase.getFieldName("onlineText");
        public static final String userIsAdmin = User.userParserCase.getFieldName("is_admin");
        public static final String userIsShop = User.userParserCase.getFieldName("is_shop");
        public static final String userExperiencedSeller = User.userParserCase.getFieldName("experienced_seller");
        public static final String userBlacklistStatus = User.userParserCase.getFieldName("blacklist_status");
        public static final String userBlacklistDateAdded = User.userParserCase.getFieldName("blacklist_date_added");
        public static final String userFirstName = User.userParserCase.getFieldName("first_name");
        public static final String userLastName = User.userParserCase.getFieldName("last_name");
        /**
         * The key is taken from User.FIELDS.LOCATION_DESCRIPTION, so this column follows that constant.
         */
        public static final String userProfileField = User.userParserCase.getFieldName(User.FIELDS.LOCATION_DESCRIPTION);
        public static final String userDateRegistered = User.userParserCase.getFieldName("date_registered");
        public static final String userRatingMark = User.userParserCase.getFieldName("rating_mark");
        public static final String userIsSubscribed = User.userParserCase.getFieldName("is_subscribed");
        public static final String userSubscriptionDateAdded = User.userParserCase.getFieldName("subscription_date_added");
        public static final String userFollowersCnt = User.userParserCase.getFieldName("followers_cnt");
        public static final String userFollowingCnt = User.userParserCase.getFieldName("following_cnt");
        public static final String userIsBlocked = User.userParserCase.getFieldName("is_blocked");
        /**
         * block_mode and sold_mode are product columns, resolved through productParserCase, even
         * though they are listed after the user fields.
         */
        public static final String productBlockMode = Product.productParserCase.getFieldName("block_mode");
        public static final String productSoldMode = Product.productParserCase.getFieldName("sold_mode");

        /**
         * These use the same JSON keys as the user block but are resolved through User.recipientParserCase.
         * The table therefore carries both participants in one row.
         */
        public static final String otherUserId = User.recipientParserCase.getFieldName("id");
        public static final String otherUserName = User.recipientParserCase.getFieldName("name");
        public static final String otherUserImage = User.recipientParserCase.getFieldName("image");
        public static final String otherUserDisplayPhoneNum = User.recipientParserCase.getFieldName("display_phone_num");
        public static final String otherUserDisplayPhone = User.recipientParserCase.getFieldName("display_phone");
        public static final String otherUserIsOnline = User.recipientParserCase.getFieldName("isOnline");
        public static final String otherUserIsShop = User.recipientParserCase.getFieldName("is_shop");
        public static final String otherUserExperiencedSeller = User.recipientParserCase.getFieldName("experienced_seller");
        public static final String otherUserOnlineText = User.recipientParserCase.getFieldName("onlineText");
        public static final String otherUserIsAdmin = User.recipientParserCase.getFieldName("is_admin");
        public static final String otherUserBlacklistStatus = User.recipientParserCase.getFieldName("blacklist_status");
        public static final String otherUserBlacklistDateAdded = User.recipientParserCase.getFieldName("blacklist_date_added");
        public static final String otherUserRatingMark = User.recipientParserCase.getFieldName("rating_mark");
        public static final String otherUserFirstName = User.recipientParserCase.getFieldName("first_name");
        public static final String otherUserLastName = User.recipientParserCase.getFieldName("last_name");
        public static final String otherUserProfileField = User.recipientParserCase.getFieldName(User.FIELDS.LOCATION_DESCRIPTION);
        public static final String otherUserDateRegistered = User.recipientParserCase.getFieldName("date_registered");
        public static final String otherUserIsSubscribed = User.recipientParserCase.getFieldName("is_subscribed");
        public static final String otherUserSubscriptionDateAdded = User.recipientParserCase.getFieldName("subscription_date_added");
        public static final String otherUserFollowersCnt = User.recipientParserCase.getFieldName("followers_cnt");
        public static final String otherUserFollowingCnt = User.recipientParserCase.getFieldName("following_cnt");
        public static final String otherUserIsBlocked = User.recipientParserCase.getFieldName("is_blocked");
    }

    /**
     * Builds relative paths by plain concatenation. forRecipient("42") gives "chats/recipient/42"
     * and resetUri("42") gives "chat/42/reset"; note the singular "chat" prefix on the reset path.
     */
    public static final class URI {
        public static Uri chatsUri = Uri.parse("chats");
        public static Uri forRecipient(String id) {
            return Uri.parse("chats/recipient/"+id);
        }
        public static Uri resetUri(String recipientId) {
            return Uri.parse("chat/"+recipientId+"/reset");
        }
    }

    /**
     * Built once when the class initialises. buildKeys reads Product, User and FIELDS statics, so
     * those parser cases must already be usable when Chat is first loaded.
     */
    public static final HashSet<String> ALL_KEYS = buildKeys();
    private static HashSet<String> buildKeys() {
        HashSet<String> keys = new HashSet<>();
        keys.add("id");
        // Case keys stand in for whole nested objects (product, user and recipient) rather than
        // for single columns.
        keys.add(Product.productParserCase.getCaseKey());
        // This is the chat's own flag, stored in the plain "is_deleted" column. It must resolve to
        // a different name than FIELDS.productIsDeleted, since both are declared columns.
        keys.add("is_deleted");
        // date_last_active, date_created and unread_count keep their JSON names, and onAddFields
        // stores all three as long columns.
        keys.add("date_last_active");
        keys.add("date_created");
        keys.add("unread_count");
        keys.add(User.userParserCase.getCaseKey());
        // The recipient case key is what lets one chat JSON fill the otherUser columns alongside
        // the user ones.
        keys.add(User.recipientParserCase.getCaseKey());
        // These two flattened other-user column names are added directly, in addition to the
        // recipientParserCase case key.
        keys.add(FIELDS.otherUserBlacklistStatus);
        keys.add(FIELDS.otherUserBlacklistDateAdded);
        return keys;
    }

    /**
     * Declares the columns in this order: local_id, then the chat id with an extra "REPLACE"
     * argument, then the product, chat, user and other-user blocks, and finally the last-message
     * id, is_fake and the online, admin and shop flags for both users. Every name in PROJECTION
     * that belongs to this table must be declared here, or the query fails on an unknown column.
     */
    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntColumn("local_id", true, true);
        // Within the chain, dates and modes are long columns, flags are boolean, and price and
        // rating marks are double. The two is_subscribed columns are the only boolean columns here
        // given an extra argument, -1.
        builder
            .addStringColumn("id", 100, true, "REPLACE")
                .addStringColumn(FIELDS.productId, 100, false)
                .addStringColumn(FIELDS.productName, 1000, false)
                .addDoubleColumn (FIELDS.productPrice)
                .addBooleanColumn (FIELDS.productIsSold)
                .addBooleanColumn (FIELDS.productIsDeleted)
                .addBooleanColumn (FIELDS.productIsBlocked)
                .addBooleanColumn (FIELDS.productIsArchived)
                .addBooleanColumn (FIELDS.productIsExpiring)
                .addLongColumn (FIELDS.productDateSold)
                .addLongColumn (FIELDS.productDateBlocked)
                .addLongColumn (FIELDS.productDateDeleted)
                .addLongColumn (FIELDS.productBlockMode)
                .addLongColumn (FIELDS.productArchiveMode)
                .addLongColumn (FIELDS.productSoldMode)
                .addLongColumn (FIELDS.productDateArchivation)
                .addStringColumn(FIELDS.productImage, 1000, false)
                .addBooleanColumn ( FIELDS.productCanBuy)
                .addBooleanColumn ("is_deleted")
                .addLongColumn ("date_last_active")
                .addLongColumn ("date_created")
                .addLongColumn ("unread_count")

                .addStringColumn(FIELDS.userId, 100, false)
                .addStringColumn(FIELDS.userName, 1000, false)
                .addStringColumn (FIELDS.userFirstName, 1000, false)
                .addStringColumn (FIELDS.userLastName, 1000, false)
                .addStringColumn (FIELDS.userProfileField, 1000, false)
                .addLongColumn(FIELDS.userDateRegistered)
                .addStringColumn(FIELDS.userImage, 1000, false)
                .addStringColumn(FIELDS.userDisplayPhoneNum, 100, false)
                .addBooleanColumn(FIELDS.userDisplayPhone)
                .addLongColumn(FIELDS.userBlacklistStatus)
                .addLongColumn(FIELDS.userBlacklistDateAdded)
                .addDoubleColumn (FIELDS.userRatingMark)
                .addBooleanColumn (FIELDS.userIsSubscribed, -1)
                .addLongColumn (FIELDS.userSubscriptionDateAdded)
                .addLongColumn (FIELDS.userFollowersCnt)
                .addLongColumn (FIELDS.userFollowingCnt)
                .addBooleanColumn (FIELDS.userIsBlocked)
                .addBooleanColumn (FIELDS.userExperiencedSeller)


                .addStringColumn(FIELDS.otherUserId, 100, false)
                .addStringColumn(FIELDS.otherUserName, 1000, false)
                .addStringColumn (FIELDS.otherUserFirstName, 1000, false)
                .addStringColumn (FIELDS.otherUserLastName, 1000, false)
                .addStringColumn (FIELDS.otherUserProfileField, 1000, false)
                .addLongColumn(FIELDS.otherUserDateRegistered)
                .addStringColumn(FIELDS.otherUserImage, 1000, false)
                .addStringColumn(FIELDS.otherUserDisplayPhoneNum, 100, false)
                .addBooleanColumn(FIELDS.otherUserDisplayPhone)
                .addLongColumn(FIELDS.otherUserBlacklistStatus)
                .addLongColumn(FIELDS.otherUserBlacklistDateAdded)
                .addDoubleColumn (FIELDS.otherUserRatingMark)
                .addBooleanColumn (FIELDS.otherUserIsSubscribed, -1)
                .addLongColumn (FIELDS.otherUserSubscriptionDateAdded)
                .addLongColumn (FIELDS.otherUserFollowersCnt)
                .addLongColumn (FIELDS.otherUserFollowingCnt)
                .addBooleanColumn (FIELDS.otherUserIsBlocked)
                .addBooleanColumn (FIELDS.otherUserExperiencedSeller)

            .addStringColumn("las_msg_id", 100, false)
            .addBooleanColumn("is_fake")
            .addBooleanColumn (FIELDS.userIsOnline)
            .addBooleanColumn (FIELDS.otherUserIsOnline)
            .addStringColumn(FIELDS.userOnlineText, 100, false)
            .addStringColumn(FIELDS.otherUserOnlineText, 100, false)
            .addBooleanColumn(FIELDS.userIsAdmin)
            .addBooleanColumn(FIELDS.userIsShop)
            .addBooleanColumn (FIELDS.otherUserIsAdmin)
            .addBooleanColumn (FIELDS.otherUserIsShop)
            ;
    }

    /**
     * local_id and id exist in both Chat and ChatMessage, so they are qualified with Chat and
     * aliased back to their bare names. date_created is taken from ChatMessage rather than from
     * Chat's own date_created column. sender_id and message exist only in ChatMessage, so a cursor
     * built from this list exposes those values and the message's creation time as date_created.
     */
    public static final String[] PROJECTION = new String[]{
            "Chat.local_id AS local_id",
            "Chat.id AS id",
            FIELDS.productId,
            FIELDS.productName,
            FIELDS.productPrice,
            FIELDS.productIsSold,
            FIELDS.productIsDeleted,
            FIELDS.productIsBlocked,
            FIELDS.productIsArchived,
            FIELDS.productIsExpiring,
            FIELDS.productDateSold,
            FIELDS.productDateBlocked,
            FIELDS.productBlockMode,
            FIELDS.productArchiveMode,
            FIELDS.productDateDeleted,
            FIELDS.productDateArchivation,
            FIELDS.productImage,
            FIELDS.productCanBuy,
            "is_deleted",
            "date_last_active",
            "unread_count",
            FIELDS.userId,
            FIELDS.userName,
            FIELDS.userImage,
            FIELDS.userDisplayPhoneNum,
            FIELDS.userDisplayPhone,
            FIELDS.userIsOnline,
            FIELDS.userOnlineText,
            FIELDS.userIsAdmin,
            FIELDS.userIsShop,
            FIELDS.userBlacklistStatus,
            FIELDS.userBlacklistDateAdded,
            FIELDS.userFirstName,
            FIELDS.userLastName,
            FIELDS.userProfileField,
            FIELDS.userDateRegistered,
            FIELDS.userRatingMark,
            FIELDS.userIsSubscribed,
            FIELDS.userSubscriptionDateAdded,
            FIELDS.userFollowersCnt,
            FIELDS.userFollowingCnt,
            FIELDS.userIsBlocked,
            FIELDS.productBlockMode,
            FIELDS.productSoldMode,
            FIELDS.otherUserId,
            FIELDS.otherUserName,
            FIELDS.otherUserImage,
            FIELDS.otherUserDisplayPhoneNum,
            FIELDS.otherUserDisplayPhone,
            FIELDS.otherUserIsOnline,
            FIELDS.otherUserIsShop,
            FIELDS.otherUserOnlineText,
            FIELDS.otherUserIsAdmin,
            FIELDS.otherUserBlacklistStatus,
            FIELDS.otherUserBlacklistDateAdded,
            FIELDS.otherUserRatingMark,
            FIELDS.otherUserFirstName,
            FIELDS.otherUserLastName,
            FIELDS.otherUserProfileField,
            FIELDS.otherUserDateRegistered,
            FIELDS.otherUserIsSubscribed,
            FIELDS.otherUserSubscriptionDateAdded,
            FIELDS.otherUserFollowersCnt,
            FIELDS.otherUserFollowingCnt,
            FIELDS.otherUserIsBlocked,
            "las_msg_id",
            "ChatMessage.date_created AS date_created",
            "sender_id",
            "message"
    };
}
