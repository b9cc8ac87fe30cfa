/*
 * Turns three strings into the Base64 text of the signed JSON request built by
 * RequestParamsBuilder, passing the arguments through in their given order.
 */
package com.selmetec.youla.features.p2p.delegate

import com.selmetec.youla.p2p.delegate.TripleStringFunction

class Base64RequestEncoder(
        private val paramsBuilder: RequestParamsBuilder,
        private val encoder: Base64Encoder
) : TripleStringFunction {

    override fun invoke(p1: String, p2: String, p3: String): String {
        return encoder(paramsBuilder(p1, p2, p3))
    }
}
