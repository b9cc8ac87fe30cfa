/*
 * Returns the input SAT only when metadata exists, marks a white-label flow and is not promo-ok.
 * An expected SAT that turns out to be missing is logged as an error and yields null.
 */
package com.vk.auth.whitelabelsatauth

import android.os.Bundle

import com.vk.auth.main.getWhiteLabelFlowInputSat
import com.vk.auth.main.isPromoOk
import com.vk.auth.main.isWhiteLabelFlow
import com.vk.superapp.core.utils.VKCLogger

internal class WhiteLabelFlowDelegate(private val metadata: Bundle?) {

    fun getSat(): String? = metadata?.let {
        if (!it.isWhiteLabelFlow() || it.isPromoOk()) {
            return@let null
        }

        return@let it.getWhiteLabelFlowInputSat()
            ?.also { return@let it }
            ?: run {
                VKCLogger.e("White label flow input SAT is null")
                return null
            }
    }

}
