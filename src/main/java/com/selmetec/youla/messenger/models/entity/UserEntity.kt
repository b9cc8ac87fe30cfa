/*
 * Models a chat participant as Gson reads it from JSON, one constructor property per key named in
 * its SerializedName, and is Parcelable so it can travel in Android bundles. Keys mix snake_case
 * and camelCase, as isOnline and onlineText show, so renaming a property must leave its annotation
 * string unchanged.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.selmetec.youla.data.model.CallsDisabledDialogInfo
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these properties, so ImageEntity, Settings and
 * StoreLiteEntity must be Parcelable too.
 */
@Parcelize
class UserEntity(
        @SerializedName("is_admin") val isAdmin: Boolean,
        @SerializedName("is_blocked") val isBlocked: Boolean,
        @SerializedName("isOnline") val isOnline: Boolean,
        @SerializedName("image") val image: ImageEntity?,
        @SerializedName("blacklist_status") val blacklistStatus: Int,
        @SerializedName("blacklist_date_added") val blacklistDateAdded: Long,
        @SerializedName("id") val id: String,
        @SerializedName("settings") val settings: Settings?,
        @SerializedName("display_phone_num") val displayPhoneNumber: String?,
        @SerializedName("onlineText") val onlineText: String?,
        @SerializedName("online_text_detailed") val onlineTextDetailed: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("store") val store: StoreLiteEntity?
) : Parcelable {
    @Parcelize
    class Settings(
           @SerializedName("display_phone") val isDisplayPhone: Boolean,
           @SerializedName("p2p_call_enabled") val p2pCallEnabled: Boolean,
           @SerializedName("p2p_video_call_enabled") val p2pVideoCallEnabled: Boolean,
           @SerializedName("disabled_call_alert") val disabledCallAlert: CallsDisabledDialogInfo?
    ): Parcelable {
        /**
         * True whenever disabledCallAlert is present; a null alert gives false, whatever the p2p
         * flags say.
         */
        val isCallsWillBeAvailableLater: Boolean
            get() = disabledCallAlert != null
    }
}
