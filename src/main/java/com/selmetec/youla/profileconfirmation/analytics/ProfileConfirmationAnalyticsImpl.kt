/*
 * Turns profile confirmation user actions into tracker events queued through the BaseAnalytics
 * helpers. Each public method builds a JSON event with createYTrackerEvent from a screen name and
 * a block name, then sets the action, element and sources and attaches values such as the verified
 * status. Private JSONObject extensions add a field only when the Source screen calls for it.
 * Onboarding page events share buildOnboardingEvent, which returns null for pages it does not
 * cover, and then nothing is queued.
 */
package com.selmetec.youla.profileconfirmation.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.profileconfirmation.adapter.Page
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class ProfileConfirmationAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder),
    ProfileConfirmationAnalytics {

    override fun onboardingPageShow(
        page: Page,
        prevSource: Source
    ) {
        // Only the two verification pages produce an event. For the three onboarding pages
        // buildOnboardingEvent logs an error and this call sends nothing.
        buildOnboardingEvent(page)?.let {
            queueYTrackerEvent(
                it
                    .actionShow()
                    .sources(Sources(previousSource = prevSource))
            )
        }
    }

    override fun profileConfirmBtnClick(
        source: Source,
        model: VerificationInfoModel
    ) {
        // The element name depends on the model. The product id is added only for PRODUCT or
        // MY_PRODUCT sources, and user_id only for PROFILE sources, so one call yields different
        // payloads per source.
        queueYTrackerEvent(
            createYTrackerEvent(
                screenName(source),
                "profile_verified_module"
            )
                .actionClick()
                .addVerifyButtonElement(model)
                .addProductId(source)
                .values(
                    JSONObject()
                        .addUserId(source)
                        .addVerifiedStatus(model)
                )
        )
    }

    override fun profileConfirmedExplanationPopupShow(
        source: Source,
        model: VerificationInfoModel
    ) {
        queueYTrackerEvent(
            createYTrackerEvent(
                screenName(source),
                "profile_verification_popup"
            )
                .actionShow()
                .sources(
                    Sources(currentSource = source)
                )
                .addProductId(source)
                .values(
                    JSONObject()
                        .addUserId(source)
                        .addVerifiedStatus(model)
                )
        )
    }

    override fun profileConfirmedHowGetBadgeClick(
        source: Source,
        model: VerificationInfoModel
    ) {
        queueYTrackerEvent(
            createYTrackerEvent(
                screenName(source),
                "profile_verification_popup"
            )
                .actionClick()
                .element("how_get_badge")
                .sources(
                    Sources(currentSource = source)
                )
                .addProductId(source)
                .values(
                    JSONObject()
                        .addUserId(source)
                        .addVerifiedStatus(model)
                )
        )
    }

    override fun profileSettingsShow(
        source: Source,
        model: VerificationInfoModel
    ) {
        // Unlike the other source-based events, this one carries no sources and no product or user
        // id, only the verified status.
        queueYTrackerEvent(
            createYTrackerEvent(
                screenName(source),
                "settings"
            )
                .actionShow()
                .values(JSONObject().addVerifiedStatus(model))
        )
    }

    override fun verifyVkBtnClick(page: Page) {
        buildOnboardingEvent(page)?.let {
            queueYTrackerEvent(
                it
                    .actionClick()
                    .element("vk_verify_button")
            )
        }
    }

    private fun buildOnboardingEvent(
        page: Page
    ): JSONObject? {
        val isVkVerified: Boolean
        val isVerifyVkEnabled: Boolean
        val verificationScreen: String
        // Example: PROFILE_VERIFIED_FACE_DISABLED gives screen "verified" with verified="vk" and
        // verification_enable="". The suggestion page gives "profile_verification_onboarding" with
        // the two values swapped.
        when (page) {
            Page.VERIFY_PROFILE_SUGGESTION_FACE_DISABLED -> {
                isVkVerified = false
                isVerifyVkEnabled = true
                verificationScreen = "profile_verification_onboarding"
            }
            Page.PROFILE_VERIFIED_FACE_DISABLED -> {
                isVkVerified = true
                isVerifyVkEnabled = false
                verificationScreen = "verified"
            }
            else -> {
                // Any page outside the two verification ones is logged and yields null rather than
                // a partial event.
                Timber.e("Invalid page: $page")
                return null
            }
        }

        return createYTrackerEvent(
            "profile_verification",
            verificationScreen
        ) values
            // Both flags are written as "vk" when true and as an empty string when false, not as
            // booleans.
            JSONObject()
                .put("verified", if (isVkVerified) "vk" else "")
                .put("verification_enable", if (isVerifyVkEnabled) "vk" else "")
    }

    private fun JSONObject.addProductId(source: Source): JSONObject {
        // The result of productId is not used. Both branches return the receiver, so the builder
        // chain continues on the same object either way.
        return if (source.screen == Source.Screen.PRODUCT || source.screen == Source.Screen.MY_PRODUCT) {
            productId(source.id)
            this
        } else {
            this
        }
    }

    private fun JSONObject.addUserId(source: Source): JSONObject {
        return when (source.screen) {
            // Only PROFILE sources get user_id. putOpt adds nothing when source.id is null, and
            // other screens leave the object unchanged.
            Source.Screen.PROFILE -> this.putOpt("user_id", source.id)
            else -> this
        }
    }

    private fun JSONObject.addVerifyButtonElement(model: VerificationInfoModel): JSONObject {
        // The checks run in order. A model with nothing verified reports the generic button, a
        // VK-verified model reports the face button, and any other state reports the VK button.
        return this.element(
            if (model.isNothingVerified()) {
                "profile_verify_button"
            } else if (model.vkVerified) {
                "face_verify_button"
            } else {
                "vk_verify_button"
            }
        )
    }

    private fun JSONObject.addVerifiedStatus(model: VerificationInfoModel): JSONObject {
        // Any verification at all is reported as "vk"; only a model with nothing verified gives an
        // empty string.
        return putOpt(
            "verified",
            if (model.isNothingVerified()) {
                ""
            } else {
                "vk"
            }
        )
    }

    private fun screenName(source: Source): String {
        // A screen without a mapping logs an error and falls back to an empty screen name instead
        // of failing, so the event is still queued.
        return when (source.screen) {
            Source.Screen.PROFILE -> "profile"
            Source.Screen.MY_PROFILE -> "my_profile"
            Source.Screen.MY_PUBLIC_PROFILE -> "my_public_profile"
            Source.Screen.PRODUCT -> "product"
            Source.Screen.MY_PRODUCT -> "my_product"
            else -> {
                Timber.e("Unsupported screen ${source.screen}")
                ""
            }
        }
    }
}
