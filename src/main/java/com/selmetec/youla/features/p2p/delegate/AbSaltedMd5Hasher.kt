/*
 * Computes a digest of the input salted with fixed bytes and the current A/B split value, passing
 * the joined string to ImageTools.md5.
 */
package com.selmetec.youla.features.p2p.delegate

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.image.ImageTools
import javax.inject.Inject

class AbSaltedMd5Hasher @Inject constructor(
        private val provider: AbConfigProvider,
        private val salt: ByteArray
) : (String) -> String {

    override fun invoke(input: String): String {
        val ab = provider.provideAbTestConfig().tests.pvSplit

        // Order matters: input, then the salt decoded as UTF-8, then the split value; changing any
        // part or their order changes the digest.
        val string = input + salt.bytesToString() + ab
        return ImageTools.md5(string)
    }

    private fun ByteArray.bytesToString(): String = String(this, Charsets.UTF_8)
}
