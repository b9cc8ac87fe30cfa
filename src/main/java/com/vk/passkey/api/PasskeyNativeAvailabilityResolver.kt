package com.vk.passkey.api

/**
 * Позволяет определить, доступен ли Passkey на устройстве
 */
fun interface PasskeyNativeAvailabilityResolver {
    /**
     * Определяет, будет ли работать Passkey по аппаратным возможностям устройства
     *
     * @return `true`, если Passkey гарантированно будет поддерживаться
     */
    fun isPasskeyAvailableByHardware(): Boolean

    /**
     * STUB is a getter, so every access builds a new resolver; compare stubs by behaviour, not by
     * identity.
     */
    companion object {
        /**
         * Всегда возвращает false, Passkey никак не будет использоваться
         */
        val STUB: PasskeyNativeAvailabilityResolver
            get() = PasskeyNativeAvailabilityResolver { false }
    }
}
