/*
 * Maps a user row between a Cursor and LegacyUserEntity, and inserts it through a ContentResolver.
 * createUserEntity rebuilds nested objects such as the image, store and verification from flat
 * columns. getCv flattens them back, and save inserts the result at the user content URI.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.selmetec.youla.data.model.user.Verification
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity

@SuppressLint("Range")
fun Cursor.createUserEntity(): LegacyUserEntity {
    val user = LegacyUserEntity()
    user.id = getString(getColumnIndex("id"))
    user.name = getString(getColumnIndex("name"))
    user.dateRegistered = getLong(getColumnIndex("date_registered"))
    var img = FeatureImage()
    img.link = getString(getColumnIndex(User.FIELDS.IMAGEURL))
    user.image = img
    user.onlineText = getString(getColumnIndex("onlineText"))
    user.onlineTextDetailed = getString(getColumnIndex("online_text_detailed"))
    // Integer flag columns become booleans by treating any positive value as true, so 1 gives true
    // and 0 gives false.
    user.isBlocked = getInt(getColumnIndex("is_blocked")) > 0
    user.isSubscribed = getInt(getColumnIndex("is_subscribed")) > 0
    user.ratingMark = getFloat(getColumnIndex("rating_mark"))
    user.ratingMarkCount = getInt(getColumnIndex("rating_mark_cnt"))
    user.isExperiencedSeller = getInt(getColumnIndex("experienced_seller")) > 0
    user.isB2bWithManager = getInt(getColumnIndex("b2b_with_manager")) > 0
    val storeId = getString(getColumnIndex("storeid"))
    // A store is attached only when storeid is non-null and non-empty, so a row whose storeid is
    // "" or NULL yields a user with no store.
    user.store = if (storeId.isNullOrEmpty()) null else StoreLiteEntity(
            storeId,
            getString(getColumnIndex("storetitle")),
            ImageEntity(
                    getString(getColumnIndex("storelogoid")),
                    getString(getColumnIndex("storelogourl"))
            )
    )
    val verificationTypeColumn = getColumnIndex("verification_type")
    // Verification is built only when verification_type is not NULL. getCv writes NULL there for a
    // user without verification, which keeps it null when read back.
    if (!isNull(verificationTypeColumn)) {
        val type = getInt(verificationTypeColumn)
        val vkFriendsCount = getInt(getColumnIndex("verification_vk_friends_count"))
        user.verification = Verification(type, vkFriendsCount)
    }
    user.setOnline(getInt(getColumnIndex("isOnline")) > 0)
    user.blacklistStatus = getInt(getColumnIndex("blacklist_status"))
    return user
}

/**
 * Only a subset of the fields that createUserEntity reads is written; for example,
 * date_registered, onlineText and is_subscribed are not included.
 */
fun LegacyUserEntity.getCv() =
        ContentValues().apply {
            put("id", id)
            put("name", name)
            put("isOnline", isOnline())
            put("is_blocked", isBlocked)
            put("rating_mark", ratingMark)
            put("rating_mark_cnt", ratingMarkCount)
            put("storeid", store?.id)
            put("storetitle", store?.title)
            put("storelogoid", store?.logo?.id)
            // The logo URL and the image link fall back to an empty string, while a missing store
            // id and title are stored as null.
            put("storelogourl", store?.logo?.url ?: "")
            if (verification != null) {
                put("verification_type", verification.type)
                put("verification_vk_friends_count", verification.vkFriendsCount)
            } else {
                putNull("verification_type")
                putNull("verification_vk_friends_count")
            }
            put(User.FIELDS.IMAGEURL, image?.link ?: "")
            put("blacklist_status", blacklistStatus)
        }

fun LegacyUserEntity.save(resolver: ContentResolver) {
        // The user URI is converted to a string before the content URI is built.
        resolver.insert(User.URI.USER.toString().buildContentUri(), getCv())
}
