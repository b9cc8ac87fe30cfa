package com.vk.core.preference.crypto

/** A key or cipher failure of an [EncryptionManager]. */
class EncryptionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
