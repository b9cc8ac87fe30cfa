/*
 * Builds fallback content for a text group when no stored copy is at hand. getDefaultItem turns a
 * group id into a new texts model, fills its placeholders from app resources and serialises it to
 * JSON. getExpireTimeItem returns the lifetime paired with the same group. Both methods branch on
 * the same group ids from TextsDelegateKt, so a new group must be added to both when blocks, or
 * the one that lacks it throws IllegalArgumentException.
 */
package com.selmetec.youla.texts.impl.internal.data

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.texts.api.data.model.BaseTexts
import com.selmetec.youla.texts.api.data.model.CardbindTexts
import com.selmetec.youla.texts.api.data.model.DailyBonusTexts
import com.selmetec.youla.texts.api.data.model.EmailTexts
import com.selmetec.youla.texts.api.data.model.FirePromoTexts
import com.selmetec.youla.texts.api.data.model.FreeBoostPayment
import com.selmetec.youla.texts.api.data.model.LoginTexts
import com.selmetec.youla.texts.api.data.model.MessageFraudTexts
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTexts
import com.selmetec.youla.texts.api.data.model.PhoneBindTexts
import com.selmetec.youla.texts.api.data.model.PromotionsTexts
import com.selmetec.youla.texts.api.data.model.ServiceRequestTexts
import com.selmetec.youla.texts.api.data.model.TooltipTexts
import com.selmetec.youla.texts.api.data.model.VasPaymentText
import com.selmetec.youla.texts.api.data.model.WheelFortuneTexts
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Класс-делегат для текстов по умолчанию.
 */
@Singleton
class TextsDelegate @Inject constructor(
    private val gson: Gson,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Получает текст по умолчанию.
     * @param groupId - Идентификатор группы текста.
     * @return Текст по умолчанию.
     */
    fun getDefaultItem(groupId: String): String {
        // Each branch creates a new model instance, so repeated calls share no state. An id not
        // listed here, including one with different letter case, falls to the else branch and
        // throws.
        val textsItem: BaseTexts<*> = when (groupId) {
            PHONE_BIND -> PhoneBindTexts()
            TOOLTIPS -> TooltipTexts()
            FIRE_PROMO -> FirePromoTexts()
            CARDBIND -> CardbindTexts()
            VAS -> VasPaymentText()
            DAILY_BONUS -> DailyBonusTexts()
            BOOST -> FreeBoostPayment()
            EMAIL -> EmailTexts()
            LOGIN -> LoginTexts()
            SERVICE_REQUEST -> ServiceRequestTexts()
            FRAUD_MESSAGE -> MessageFraudTexts()
            P2P_RATING -> P2pRatingReasonsTexts()
            PROMOTIONS -> PromotionsTexts()
            WHEEL_OF_FORTUNE -> WheelFortuneTexts()
            else -> throw IllegalArgumentException("invalid groupId")
        }
        // Placeholders are filled from the resources as they are at call time, before Gson
        // serialises the model. The returned JSON therefore already holds the resource-based
        // values.
        return gson.toJson(textsItem.ensurePlaceholders(resourceProvider.resources))
    }

    /**
     * Получает время истечения для текста по умолчанию.
     * @param groupId - Идентификатор группы текста.
     * @return Время истечения для текста по умолчанию.
     */
    fun getExpireTimeItem(groupId: String): Long {
        // Every listed group maps to a constant equal to DateUtils.DAY_IN_MILLIS, which is 86 400
        // 000 ms. So LOGIN, for example, yields the same lifetime as VAS.
        val timeExpire = when (groupId) {
            PHONE_BIND -> PHONE_BIND_EXPIRE
            TOOLTIPS -> TOOLTIPS_EXPIRE
            FIRE_PROMO -> FIRE_PROMO_EXPIRE
            CARDBIND -> CARDBIND_EXPIRE
            VAS -> GROUP_VAS_EXPIRE
            DAILY_BONUS -> DAILY_BONUS_EXPIRE
            BOOST -> GROUP_BOOST_EXPIRE
            EMAIL -> EMAIL_EXPIRE
            LOGIN -> LOGIN_EXPIRE
            SERVICE_REQUEST -> SERVICE_REQUEST_EXPIRE
            FRAUD_MESSAGE -> FRAUD_MESSAGE_EXPIRE
            P2P_RATING -> P2P_RATING_EXPIRE
            PROMOTIONS -> GROUP_PROMOTIONS_TRIAL_EXPIRE
            WHEEL_OF_FORTUNE -> WHEEL_OF_FORTUNE_EXPIRE
            else -> throw IllegalArgumentException("invalid groupId")
        }
        return timeExpire
    }
}
