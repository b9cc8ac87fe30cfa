/*
 * Holds the column list used to read chats joined with product, owner, recipient and last-message
 * data.
 */
package com.selmetec.youla.messenger.models

internal object Fields {
    /**
     * Columns that exist in both MessengerChats and MessengerMessages are qualified with their
     * table and aliased back to a bare name (id, is_fake, date_created), so the result has one
     * column of each name with no ambiguity. The other names are used as they stand, and each must
     * match a column in the query's tables exactly, or the query fails. The prefixes product,
     * owner and recipient group columns by the object they describe. The array is a single shared
     * instance, so writing to any element changes it for every caller.
     */
    val CHAT_PROJECTION = arrayOf(
            // chats
            "MessengerChats.id AS id",
            "MessengerChats.is_fake AS is_fake",
            // messages common
            "unread_count",
            //product
            "productarchive_mode",
            "productbargain_type",
            "productfire_promo_state",
            "productbadgecolor_background",
            "productbadgecolor_text",
            "productbadgetitle",
            "productblock_mode",
            "productcan_buy",
            "productcategory",
            "productcontractor",
            "productdate_archivation",
            "productdate_blocked",
            "productdate_deleted",
            "productdate_sold",
            "productdiscount",
            "productdiscounted_price",
            "productid",
            "productimage",
            "productis_archived",
            "productis_blocked",
            "productis_deleted",
            "productis_expiring",
            "productis_sold",
            "productlinked_id",
            "productlocationcity",
            "productlocationlatitude",
            "productlocationlongitude",
            "productname",
            "productprice",
            "productprice_with_discount_seller",
            "productsold_mode",
            "productsubcategory",
            "producttype",
            "productp2p_call_rating_needed",
            "productpartner_link",
            // ownerOfChat
            "ownerblacklist_date_added",
            "ownerblacklist_status",
            "ownerid",
            "ownerimage",
            "owneris_admin",
            "owneris_blocked",
            "ownerisOnline",
            "owneris_verified",
            "ownername",
            "owneronlineText",
            "owneronline_text_detailed",
            "ownersettings",
            // recipientOfChat
            "recipientblacklist_date_added",
            "recipientblacklist_status",
            "recipientid",
            "recipientimage",
            "recipientis_admin",
            "recipientis_blocked",
            "recipientisOnline",
            "recipientis_verified",
            "recipientname",
            "recipientonlineText",
            "recipientonline_text_detailed",
            "recipientsettings",
            // messages common part
            "MessengerMessages.date_created AS date_created",
            "is_read",
            "message",
            "sender_id",
            "state",
            "type"
    )
}
