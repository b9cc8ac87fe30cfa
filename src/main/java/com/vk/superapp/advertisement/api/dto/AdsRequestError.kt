/*
 * Holds an error code and its message. NO_BANNERS_ERROR is one shared preset instance.
 */
package com.vk.superapp.advertisement.api.dto

data class AdsRequestError(
    val errorCode: Int,
    val errorMessage: String
) {
    companion object {
        val NO_BANNERS_ERROR = AdsRequestError(20, "hasn't banners error")
    }
}
