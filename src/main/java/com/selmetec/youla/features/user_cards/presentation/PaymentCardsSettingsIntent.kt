/*
 * Prepares the launch of PaymentCardsSettingsActivity. withTexts and withIsBonusCardBindApplied
 * store values and return the same instance for chaining. fillUpAndValidateParameters then copies
 * both values into params under the keys that PaymentCardsDataFabric.init reads, and it throws
 * IllegalArgumentException if either one was never set.
 */
package com.selmetec.youla.features.user_cards.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.texts.api.data.model.CardbindTexts

@StabilityInferred(parameters = 0)
class PaymentCardsSettingsIntent: YIntent() {
    /**
     * Null means the value was never set, and validation checks for it.
     */
    private var bonusesText: CardbindTexts? = null
    private var bonusCardBindApplied: Boolean? = null

    override fun getTargetIntent(context: Context) = Intent(context, PaymentCardsSettingsActivity::class.java)

    override fun fillUpAndValidateParameters() {
        params.putParcelable("y_extra_key_bonuses_text", bonusesText ?: throw IllegalArgumentException("PaymentCardsBonusesText is empty"))
        params.putBoolean("y_extra_key_is_bonus_card_bind_applied", bonusCardBindApplied ?: throw IllegalArgumentException("isBonusCardBindApplied is empty") )
    }

    fun withTexts(texts: CardbindTexts): PaymentCardsSettingsIntent {
        bonusesText = texts
        return this
    }

    fun withIsBonusCardBindApplied(isBonusCardBindApplied: Boolean): PaymentCardsSettingsIntent {
        bonusCardBindApplied = isBonusCardBindApplied
        return this
    }

}
