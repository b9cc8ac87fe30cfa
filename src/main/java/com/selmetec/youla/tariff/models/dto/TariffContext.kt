/*
 * Holds one tariff's counters, which Gson parses from JSON and Android passes between components
 * as a Parcelable. The counters come in groups, and each group has a current size, a next size and
 * a used count. There is a limit group, a boost group and four vas groups (boost, turbo, premium
 * and super). Each vas group also has a nullable id.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so equals compares references. Some property
 * names differ from their JSON keys: nextSize reads next_limit_size, and each vasNext*Size reads
 * vas_*_size_next. Renaming a property keeps parsing working, but changing an annotation string
 * does not.
 */
@Parcelize
class TariffContext(

    @SerializedName("id")
    val id: String,

    @SerializedName("slug_id")
    val slugId: String,

    @SerializedName("geo_type")
    val geoType: String,

    @SerializedName("size")
    val size: Int,

    @SerializedName("next_limit_size")
    val nextSize: Int,

    @SerializedName("used")
    val used: Int,

    @SerializedName("boost_size")
    val boostSize: Int,

    @SerializedName("next_boost_size")
    val nextBoostSize: Int,

    @SerializedName("boost_used")
    val boostUsed: Int,

    @SerializedName("vas_boost_size")
    val vasBoostSize: Int,

    @SerializedName("vas_boost_size_next")
    val vasNextBoostSize: Int,

    @SerializedName("vas_boost_used")
    val vasBoostUsed: Int,

    @SerializedName("vas_turbo_size")
    val vasTurboSize: Int,

    @SerializedName("vas_turbo_size_next")
    val vasNextTurboSize: Int,

    @SerializedName("vas_turbo_used")
    val vasTurboUsed: Int,

    @SerializedName("vas_premium_size")
    val vasPremiumSize: Int,

    @SerializedName("vas_premium_size_next")
    val vasNextPremiumSize: Int,

    @SerializedName("vas_premium_used")
    val vasPremiumUsed: Int,

    @SerializedName("vas_super_size")
    val vasSuperSize: Int,

    @SerializedName("vas_super_size_next")
    val vasNextSuperSize: Int,

    @SerializedName("vas_super_used")
    val vasSuperUsed: Int,


    @SerializedName("vas_boost_id")
    val vasBoostId: String?,

    @SerializedName("vas_turbo_id")
    val vasTurboId: String?,

    @SerializedName("vas_premium_id")
    val vasPremiumId: String?,

    @SerializedName("vas_super_id")
    val vasSuperId: String?

) : Parcelable
