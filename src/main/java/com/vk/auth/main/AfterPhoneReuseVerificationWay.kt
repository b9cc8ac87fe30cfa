package com.vk.auth.main

/**
 * Verification way used after phone reuse, mapped to a [SilentAuthSource].
 */
enum class AfterPhoneReuseVerificationWay {
    BY_PUSH, BY_PHONE;

    /**
     * Every value other than BY_PUSH maps to BY_PHONE.
     */
    fun mapToAuthSource(): SilentAuthSource = when (this) {
        BY_PUSH -> SilentAuthSource.BY_ECOSYSTEM_PUSH
        else -> SilentAuthSource.BY_PHONE
    }

    companion object {

        /**
         * Returns null, instead of throwing, for null or for a name that matches no constant.
         */
        fun parseSafe(name: String?): AfterPhoneReuseVerificationWay? = try {
            name?.let { valueOf(it) }
        } catch (_: Throwable) {
            null
        }
    }
}
