/*
 * Models the outcome of phone actualization and converts it to and from the integer codes 0, 1 and
 * 2.
 */
package com.vk.phoneactualization.api.domain

sealed interface PhoneActualizationResult {

    data object PhoneActualized : PhoneActualizationResult

    data object Dismissed : PhoneActualizationResult

    data class OpenVkIdLk(
        val accessToken: String
    ) : PhoneActualizationResult

    companion object {

        /**
         * Any unknown code falls back to Dismissed, and accessToken is used only for code 2.
         * Because toInt drops the token, the caller must supply it again, so
         * toInt(OpenVkIdLk("t")) gives 2 and parseInt(2, "t") rebuilds it.
         */
        fun parseInt(value: Int, accessToken: String): PhoneActualizationResult {
            return when (value) {
                0 -> PhoneActualized
                1 -> Dismissed
                2 -> OpenVkIdLk(accessToken)
                else -> Dismissed
            }
        }

        fun toInt(value: PhoneActualizationResult): Int {
            return when (value) {
                PhoneActualized -> 0
                Dismissed -> 1
                is OpenVkIdLk -> 2
            }
        }
    }
}
