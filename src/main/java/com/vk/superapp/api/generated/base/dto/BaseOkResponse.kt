/*
 * Maps the JSON value "1" to OK, keeping 1 in value.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

enum class BaseOkResponse(
    val value: Int
){
    @SerializedName("1")
    OK(1),
    
}
