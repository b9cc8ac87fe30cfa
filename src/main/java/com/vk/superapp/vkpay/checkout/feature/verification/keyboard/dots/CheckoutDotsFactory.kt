/*
 * Supplies the PIN dots view with CheckoutDot instances, each given a fixed square size and equal
 * margins in density-independent pixels.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.keyboard.dots

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.vk.api.sdk.utils.VKUtils
import com.vk.pin.views.dots.base.Dot
import com.vk.pin.views.dots.base.DotsFactory

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
internal class CheckoutDotsFactory : DotsFactory() {

    override fun createDot(context: Context): Dot {
        val checkoutDot = CheckoutDot(context)
        val dotSize = VKUtils.dp(12)
        val margin = VKUtils.dp(10)
        // With 10 dp margins on every side, neighbouring 12 dp dots sit 20 dp apart, so each dot
        // takes a 32 dp slot in the row.
        val layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).also {
            it.setMargins(margin, margin, margin, margin)
        }
        checkoutDot.layoutParams = layoutParams
        return checkoutDot
    }
}
