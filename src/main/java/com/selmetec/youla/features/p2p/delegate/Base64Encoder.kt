/*
 * Encodes bytes as Base64 with NO_WRAP, so the result is one line with no line breaks and can be
 * embedded directly in a request.
 */
package com.selmetec.youla.features.p2p.delegate

import android.util.Base64
import javax.inject.Inject

class Base64Encoder @Inject constructor() : (ByteArray) -> String {
    override fun invoke(p1: ByteArray): String {
        return Base64.encodeToString(p1, Base64.NO_WRAP)
    }
}
