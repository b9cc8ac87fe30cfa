/*
 * Builds the launch intent for PaymentCardsSettingsActivity, carrying card-binding texts and a
 * bonus flag. Callers set both values through the chained with-methods, and
 * fillUpAndValidateParameters then copies them into params. It throws IllegalArgumentException if
 * either was never set, so both setters must be called first.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity
import com.selmetec.youla.models.texts.CardbindTexts

class PaymentCardsSettingsIntent : YIntent() {

    /**
     * Stays null until withTexts is called, and a null here makes validation fail.
     */
    private var texts: CardbindTexts? = null
    private var isBonusCardBindApplied: Boolean? = null

    fun withTexts(texts: CardbindTexts): PaymentCardsSettingsIntent {
        this.texts = texts
        return this
    }

    fun withIsBonusCardBindApplied(isBonusCardBindApplied: Boolean): PaymentCardsSettingsIntent {
        this.isBonusCardBindApplied = isBonusCardBindApplied
        return this
    }

    override fun fillUpAndValidateParameters() {
        params.putParcelable(ExtraKeys.BONUSES_TEXT, texts ?: throw IllegalArgumentException("PaymentCardsBonusesText is empty"))
        params.putBoolean(ExtraKeys.IS_BONUS_CARD_BIND_APPLIED, isBonusCardBindApplied ?: throw IllegalArgumentException("isBonusCardBindApplied is empty"))
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PaymentCardsSettingsActivity::class.java)
    }
}
