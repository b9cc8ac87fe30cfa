package com.selmetec.youla.profileconfirmation.analytics

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.profileconfirmation.adapter.Page
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel

/**
 * Analytics of the profile confirmation flow. Source tells which screen the event happened on. The
 * implementation sends onboardingPageShow and verifyVkBtnClick only for the two verification pages
 * and drops the others.
 */
interface ProfileConfirmationAnalytics {

    /**
     * Показ страницы сценария подтверждения профиля.
     * prevSource - экран, с которого был выполнен переход.
     */
    fun onboardingPageShow(page: Page, prevSource: Source)

    /**
     * Нажатие на кнопку подтверждения профиля в модуле profile_verified_module
     * на экране source.
     */
    fun profileConfirmBtnClick(
        source: Source,
        model: VerificationInfoModel
    )

    /**
     * Показ попапа с пояснением о подтверждении профиля на экране source.
     */
    fun profileConfirmedExplanationPopupShow(
        source: Source,
        model: VerificationInfoModel
    )

    /**
     * Нажатие на элемент how_get_badge в попапе подтверждения профиля.
     */
    fun profileConfirmedHowGetBadgeClick(
        source: Source,
        model: VerificationInfoModel
    )

    /**
     * Показ экрана настроек.
     */
    fun profileSettingsShow(
        source: Source,
        model: VerificationInfoModel
    )

    /**
     * Нажатие на кнопку подтверждения через VK на странице page.
     */
    fun verifyVkBtnClick(page: Page)
}
