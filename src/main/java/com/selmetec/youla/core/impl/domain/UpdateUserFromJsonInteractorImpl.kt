/*
 * Merges a partial user update, given as an org.json JSONObject, into an existing UserEntity. The
 * JSON is parsed once with Gson into a full UserEntity, and then the old entity is copied. Most
 * fields come from the parsed entity only when their JSON key is present, while a fixed group of
 * flags, dates and counters is always taken from it. Any exception yields the old entity
 * unchanged, so callers never get a half-merged result.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.interactor.UpdateUserFromJsonInteractor
import com.google.gson.Gson
import kotlin.reflect.KProperty1
import org.json.JSONObject
import javax.inject.Inject

/**
 * The injected Gson instance's configuration decides how JSON names map onto UserEntity fields.
 */
class UpdateUserFromJsonInteractorImpl @Inject constructor(
    private val gson: Gson
) : UpdateUserFromJsonInteractor {

    override fun update(oldUser: UserEntity, newUserJsonObject: JSONObject): UserEntity {
        return try {
            // The JSONObject is turned back into a string because Gson does not read org.json
            // objects directly. Fields whose keys are absent get whatever value Gson leaves when
            // nothing matches.
            val updated = gson.fromJson(newUserJsonObject.toString(), UserEntity::class.java)
            // copy keeps any property not listed here from oldUser. Example: for
            // {"id":5,"name":"A"}, id becomes 5 and name becomes "A", and email stays as in
            // oldUser. isOnline, the rating and count fields, dateEmailConfirm and paymentBlocked
            // are still overwritten from the parsed entity, even though their keys are absent.
            oldUser.copy(

                id = updated.id,
                type = selectValue(newUserJsonObject, updated, oldUser, "type", UserEntity::type),
                linkedId = selectValue(newUserJsonObject, updated, oldUser, "linked_id", UserEntity::linkedId),
                name = selectValue(newUserJsonObject, updated, oldUser, "name", UserEntity::name),
                image = selectValue(newUserJsonObject, updated, oldUser, "image", UserEntity::image),
                isOnline = updated.isOnline,
                onlineText = selectValue(newUserJsonObject, updated, oldUser, "onlineText", UserEntity::onlineText),
                onlineTextDetailed = selectValue(newUserJsonObject, updated, oldUser, "online_text_detailed", UserEntity::onlineTextDetailed),
                shortName = selectValue(newUserJsonObject, updated, oldUser, "short_name", UserEntity::shortName),
                shareLink = selectValue(newUserJsonObject, updated, oldUser, "share_link", UserEntity::shareLink),
                shareText = selectValue(newUserJsonObject, updated, oldUser, "share_text", UserEntity::shareText),
                commonChannel = selectValue(newUserJsonObject, updated, oldUser, "common_channel", UserEntity::commonChannel),
                options = selectValue(newUserJsonObject, updated, oldUser, "options", UserEntity::options),
                ratingMark = updated.ratingMark,
                ratingMarkCount = updated.ratingMarkCount,
                ordersCount = updated.ordersCount,
                prodsActiveCount = updated.prodsActiveCount,
                prodsSoldCount = updated.prodsSoldCount,
                prodsArchiveCount = updated.prodsArchiveCount,
                ordersSellerCount = updated.ordersSellerCount,
                ordersBuyerCount = updated.ordersBuyerCount,
                isPhoneVerified = selectValue(newUserJsonObject, updated, oldUser, "is_phone_verified", UserEntity::isPhoneVerified),
                email = selectValue(newUserJsonObject, updated, oldUser, "email", UserEntity::email),
                dateEmailConfirm = updated.dateEmailConfirm,
                account = selectValue(newUserJsonObject, updated, oldUser, "account", UserEntity::account),
                wallet = selectValue(newUserJsonObject, updated, oldUser, "wallet", UserEntity::wallet),
                delivery = selectValue(newUserJsonObject, updated, oldUser, "delivery", UserEntity::delivery),
                paymentBlocked = updated.paymentBlocked,
                geoType = selectValue(newUserJsonObject, updated, oldUser, "geo_type", UserEntity::geoType),
                tariffs = selectValue(newUserJsonObject, updated, oldUser, "tariffs", UserEntity::tariffs),
                store = selectValue(newUserJsonObject, updated, oldUser, "store", UserEntity::store),
                callbackCode = selectValue(newUserJsonObject, updated, oldUser, "callback_code", UserEntity::callbackCode),
                verification = selectValue(newUserJsonObject, updated, oldUser, "verification", UserEntity::verification),
                socialIds = selectValue(newUserJsonObject, updated, oldUser, "social", UserEntity::socialIds),
                callsSettings = selectValue(newUserJsonObject, updated, oldUser, "call", UserEntity::callsSettings),
                cvStatus = selectValue(newUserJsonObject, updated, oldUser, "cv_status", UserEntity::cvStatus)
            )
        } catch (ignored: Exception) {
            // Reached on any parse or reflection failure. The error is discarded and the same
            // oldUser instance is returned.
            oldUser
        }
    }

    // Takes the new value only when the key is present in the incoming JSON, else keeps the old one
    private fun <A> selectValue(
        json: JSONObject,
        updated: UserEntity,
        old: UserEntity,
        key: String,
        getter: KProperty1<UserEntity, A>
    ): A {
        // has is also true for a key mapped to JSON null, so an explicit null selects the parsed
        // value. The key must match the JSON spelling exactly, because no name mapping happens
        // here.
        return if (json.has(key)) {
            // Reads the property through Kotlin reflection on the parsed entity.
            getter.get(updated)
        } else {
            getter.get(old)
        }
    }
}
