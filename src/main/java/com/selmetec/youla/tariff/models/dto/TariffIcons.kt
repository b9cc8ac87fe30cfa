/*
 * A Parcelable set of icons keyed by counter kind, which Gson reads from the icons dictionary.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only limitsIcon is non-null. Any vas icon may be absent, so code that shows a vas group must
 * handle null.
 */
@Parcelize
class TariffIcons(

    @SerializedName("limits")
    val limitsIcon: Icon,

    @SerializedName("vas_boost")
    val vasBoostIcon: Icon?,

    @SerializedName("vas_turbo")
    val vasTurboIcon: Icon?,

    @SerializedName("vas_premium")
    val vasPremiumIcon: Icon?,

    @SerializedName("vas_super")
    val vasSuperIcon: Icon?,

    ) : Parcelable
