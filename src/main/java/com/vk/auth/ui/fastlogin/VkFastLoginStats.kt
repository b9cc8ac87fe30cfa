/*
 * Translates the current fast-login state into an analytics screen plus optional registration
 * field items. getEventAndFieldsByLoginState dispatches on the state subtype and on the isOauth,
 * force and isPromoOk flags. A null first element means no screen is reported, and a null second
 * element means no fields are attached. For loaded users with isPromoOk, it also pushes an extra
 * field to RegistrationFunnelsTracker as a side effect. The internal feature flag is read lazily
 * once and then reused by every later call.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.util.lazyUnsafe
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.toAnalyticsBoolean
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.toggle.anonymous.SakFeatures

internal object VkFastLoginStats {
    /**
     * Evaluated on first access and cached, so later changes to the toggle are not seen by this
     * object.
     */
    private val internalFeatureEnabled by lazyUnsafe { isSmartflowInternalEnabled() }

    private fun isSmartflowInternalEnabled(): Boolean = SakFeatures.Type.VKC_SMARTFLOW_INTERNAL_ANDROID.hasFeatureEnabled()

    fun getEventAndFieldsByLoginState(
        state: VkFastLoginState,
        isOauth: Boolean,
        force: Boolean,
        isPromoOk: Boolean
    ): Pair<EventScreen?, ArrayList<RegistrationFieldItem>?> {
        return when (state) {
            is VkFastLoginState.LoadedUsers -> {
                if (isOauth) {
                    val screen = EventScreen.OAUTH_EXISTING_ACCOUNT
                    // getOrNull yields null for an out-of-range index, which makes each check
                    // below treat that profile part as blank.
                    val user = state.users.getOrNull(state.selectedUserIndex)
                    // Joins the names of the profile parts that are present. For example, a user
                    // with a full name and avatar but a blank phone gives "name_pic", and a
                    // missing user gives an empty string.
                    val name = listOfNotNull(
                        "name".takeIf { !user?.fullName.isNullOrBlank() },
                        "number".takeIf { !user?.phone.isNullOrBlank() },
                        "pic".takeIf { !user?.avatarUrl.isNullOrBlank() },
                    ).joinToString("_")
                    val item = RegistrationFieldItem(
                        RegistrationFieldItem.Name.AUTH_EXISTING_ACCOUNT_OPEN,
                        "",
                        "",
                        name
                    )
                    screen to arrayListOf(item)
                } else {
                    // When disableTrackState is set, nothing is reported for this state.
                    if (state.disableTrackState || isOauth) {
                        null to null
                    } else {
                        // Counts the users whose modify info carries a bottom icon bitmap. Three
                        // users with one such bitmap report "1".
                        val isPersonalized = state.users.count { it.modifiedUser?.modifyInfo?.bottomIconBitmap != null }
                        val personalizedCountEvent = RegistrationFieldItem(
                            RegistrationFieldItem.Name.EXTERNAL_ACCOUNTS_SHOWING,
                            "",
                            "",
                            isPersonalized.toString()
                        )
                        // Lists the non-zero provider app ids in user order, so ids 0, 51 and 7
                        // give "51,7".
                        val contentAuthsValue = state.users
                            .mapNotNull { uiInfo -> uiInfo.silentAuthInfo.providerAppId.takeIf { it != 0 } }
                            .joinToString(",")
                        val versionCode = RegistrationFieldItem(
                            RegistrationFieldItem.Name.CONTENTS_AUTHS,
                            "",
                            "",
                            contentAuthsValue
                        )
                        if (isPromoOk) {
                            // True when the selected user has no modify info. This includes an
                            // out-of-range index, where getOrNull returns null.
                            val smartflow = (state.users.getOrNull(state.selectedUserIndex)?.modifiedUser?.modifyInfo == null)
                            // Sends this field straight to the tracker; the returned pair still
                            // holds only the two items built above.
                            RegistrationFunnelsTracker.setScreenFields(
                                EventScreen.SILENT_AUTH_EXISTING_ACCOUNT,
                                ArrayList(
                                    listOf(
                                        RegistrationFieldItem(
                                            RegistrationFieldItem.Name.IS_ACTIVE_PROFILE,
                                            "",
                                            "",
                                            smartflow.toAnalyticsBoolean()
                                        )
                                    )
                                )
                            )
                        }
                        EventScreen.SILENT_AUTH_EXISTING_ACCOUNT to arrayListOf(personalizedCountEvent, versionCode)
                    }
                }
            }

            is VkFastLoginState.ProvidedUser -> {
                // Reported the same way regardless of the flags.
                EventScreen.SILENT_AUTH_PROVIDED_PHONE to null
            }

            is VkFastLoginState.EnterLogin -> {
                // With tracking disabled, only force yields a screen, and that screen carries no
                // fields.
                if (state.disableTrackState) {
                    if (force) {
                        EventScreen.SILENT_AUTH to null
                    } else {
                        null to null
                    }
                } else {
                    // When the internal feature flag is on, it suppresses the email screen even if
                    // the state allows email and phone.
                    val isEmailAndPhoneAvailable = state.isEmailAndPhoneAvailable && !internalFeatureEnabled
                    val availableReg = RegistrationFieldItem(
                        RegistrationFieldItem.Name.AVAILABLE_REG,
                        "",
                        "",
                        if (state.isCreateAccountBtnAvailable) "1" else "0"
                    )
                    val items = ArrayList<RegistrationFieldItem>().apply { add(availableReg) }

                    // OAuth takes precedence over the email check. Only the plain SILENT_AUTH
                    // branch carries the AVAILABLE_REG item, which is "1" when the create-account
                    // button is available.
                    if (isOauth) {
                        EventScreen.OAUTH_REGISTRATION_PHONE to null
                    } else if (isEmailAndPhoneAvailable) {
                        EventScreen.SILENT_AUTH_EMAIL to null
                    } else {
                        EventScreen.SILENT_AUTH to items
                    }
                }
            }

            else -> {
                // Reached by UsersLoading. As in the disabled EnterLogin case, only force reports
                // a screen.
                if (force) {
                    EventScreen.SILENT_AUTH to null
                } else {
                    null to null
                }
            }
        }
    }

}
