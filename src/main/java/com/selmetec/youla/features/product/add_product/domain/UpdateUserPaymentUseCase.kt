/*
 * Sends an update to the current user's "wallet" settings carrying a payment flag, and emits
 * whether payment is enabled on the user that comes back. parseArgs must run before the
 * subscription is built, because the JSON carries the flag it stores; until then the flag is
 * false.
 */
package com.selmetec.youla.features.product.add_product.domain

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.utils.ktx.isPaymentEnabled
import com.selmetec.youla.utils.rx.SingleUseCaseAbstract
import javax.inject.Inject
import org.json.JSONObject

class UpdateUserPaymentUseCase @Inject constructor(
        private val userService: UserServiceProvider,
        schedulersFactory: SchedulersFactory
) : SingleUseCaseAbstract<Boolean>(schedulersFactory) {

    private var paymentEnabled: Boolean = false
    private val walletKey = "wallet"
    private val paymentEnabledKey = "payment_enabled"

    /**
     * The JSON is supplied as a lambda, so it reads paymentEnabled whenever it is invoked; the
     * emitted Boolean comes from the returned user, not from the flag that was sent.
     */
    override fun buildSubscription() = userService.updateCurrentUserSettings(walletKey) { buildSettingsJson() }
        .map(UserEntity::isPaymentEnabled)

    override fun parseArgs(args: Bundle) {
        // A missing key makes getBoolean return false, so the request would then send false.
        paymentEnabled = args.getBoolean(paymentEnabledKey)
    }

    private fun buildSettingsJson(): JSONObject {
        return JSONObject().apply {
            put(paymentEnabledKey, paymentEnabled)
        }
    }

}
