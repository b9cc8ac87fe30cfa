/*
 * Merges a freshly parsed user JSON into an existing UserEntity and returns the merged copy. The
 * JSON object is turned into its string form and parsed by Gson. A data-class copy of the old user
 * then takes most fields from the parsed user. If parsing fails, the old user is returned
 * untouched.
 */
package com.selmetec.youla.interactor.user

import com.selmetec.youla.data.model.user.UserEntity
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONObject

/**
 * Updates user from JSON object.
 */
class UpdateUserFromJsonInteractor @Inject constructor(
    private val gson: Gson
) {

    fun update(oldUser: UserEntity, newUserJsonObject: JSONObject): UserEntity {
        return try {
            // Any exception here or in the copy below, such as malformed JSON or a null result
            // from Gson, is caught and yields oldUser.
            val newUser = gson.fromJson(newUserJsonObject.toString(), UserEntity::class.java)
            // Fields with an elvis fallback keep the old value when the parsed one is null. For
            // example, a parsed user with a null wallet keeps oldUser.wallet. The other listed
            // fields always take the parsed value, and fields not listed keep their old values.
            return oldUser.copy(
                id = newUser.id,
                name = newUser.name,
                type = newUser.type,
                email = newUser.email,
                dateEmailConfirm = newUser.dateEmailConfirm,
                linkedId = newUser.linkedId,
                isOnline = newUser.isOnline,
                onlineText = newUser.onlineText,
                onlineTextDetailed = newUser.onlineTextDetailed,
                image = newUser.image ?: oldUser.image,
                account = newUser.account ?: oldUser.account,
                ratingMark = newUser.ratingMark,
                prodsActiveCount = newUser.prodsActiveCount,
                prodsSoldCount = newUser.prodsSoldCount,
                prodsArchiveCount = newUser.prodsArchiveCount,
                ordersCount = newUser.ordersCount,
                ordersSellerCount = newUser.ordersSellerCount,
                ordersBuyerCount = newUser.ordersBuyerCount,
                ratingMarkCount = newUser.ratingMarkCount,
                callbackCode = newUser.callbackCode,
                shortName = newUser.shortName,
                shareLink = newUser.shareLink,
                shareText = newUser.shareText,
                isPhoneVerified = newUser.isPhoneVerified,
                wallet = newUser.wallet ?: oldUser.wallet,
                delivery = newUser.delivery ?: oldUser.delivery,
                options = newUser.options ?: oldUser.options,
                geoType = newUser.geoType ?: oldUser.geoType,
                tariffs = newUser.tariffs ?: oldUser.tariffs,
                commonChannel = newUser.commonChannel,
                store = newUser.store ?: oldUser.store,
                paymentBlocked = newUser.paymentBlocked,
                verification = newUser.verification ?: oldUser.verification,
                cvStatus = newUser.cvStatus,
                callsSettings = newUser.callsSettings ?: oldUser.callsSettings,
                socialIds = newUser.socialIds ?: oldUser.socialIds
            )
        } catch (t: Exception) {
            // On failure the same oldUser instance is returned, not a copy of it.
            return oldUser
        }
    }
}
