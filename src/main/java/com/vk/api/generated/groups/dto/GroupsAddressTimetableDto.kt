/*
 * Holds a weekly schedule with one optional day entry per weekday, filled by Gson from
 * three-letter day keys and passed between Android components as a Parcelable.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any day missing from the JSON stays null. Properties run alphabetically rather than in weekday
 * order, so destructuring yields fri, mon, sat, sun, thu, tue, wed.
 */
@Parcelize
public data class GroupsAddressTimetableDto(
    @SerializedName("fri")
    public val fri: GroupsAddressTimetableDayDto? = null,
    @SerializedName("mon")
    public val mon: GroupsAddressTimetableDayDto? = null,
    @SerializedName("sat")
    public val sat: GroupsAddressTimetableDayDto? = null,
    @SerializedName("sun")
    public val sun: GroupsAddressTimetableDayDto? = null,
    @SerializedName("thu")
    public val thu: GroupsAddressTimetableDayDto? = null,
    @SerializedName("tue")
    public val tue: GroupsAddressTimetableDayDto? = null,
    @SerializedName("wed")
    public val wed: GroupsAddressTimetableDayDto? = null
) : Parcelable
