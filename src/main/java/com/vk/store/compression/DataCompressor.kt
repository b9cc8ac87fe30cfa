/*
 * Declares compress and decompress over whole byte arrays, plus a shared pass-through instance.
 */
package com.vk.store.compression

interface DataCompressor {
    fun compress(input: ByteArray): ByteArray
    fun decompress(input: ByteArray): ByteArray

    companion object {
        /**
         * Both directions return the very same array instance, not a copy.
         */
        val NO_OP: DataCompressor = object : DataCompressor {
            override fun compress(input: ByteArray): ByteArray = input
            override fun decompress(input: ByteArray): ByteArray = input
        }
    }
}
