/*
 * Boolean sent as the integer 0 or 1, with value holding that number.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

enum class BaseBoolInt(val value: Int) {
    @SerializedName("0")
    NO(0),
    @SerializedName("1")
    YES(1);
}
