/*
 * Reports analytics once an authentication has finished. The constructor runs once and fixes two
 * things: a registration event type mapped from the auth source, and a list of extra field items
 * for that source. sendCompleted passes both to RegistrationFunnel, except for account switches
 * whose source maps to the unknown type. In both branches it then waits for the multi-account id
 * to initialize before sendMultiAccountAnalytics runs. That method reads the entry point from the
 * auth result metadata and sends a multi-account event, switch-from and switch-to registration
 * events, and, when the login was not a switch, an account-added event.
 */
package com.vk.auth

import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.autologinID
import com.vk.auth.main.autologinStartTime
import com.vk.auth.main.backupFlow
import com.vk.auth.main.qrWebToAppQrCodeId
import com.vk.auth.multiaccount.multiAccountEntryPoint
import com.vk.auth.multiaccount.profileFrom
import com.vk.auth.multiaccount.profileTo
import com.vk.core.extensions.toArrayList
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.weakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.multiaccount.api.MultiAccountAnalytics
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.MultiAccountEntryPoint
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent
import com.vk.superapp.sessionmanagment.api.domain.utils.filterIsMaster
import com.vk.trustedhash.di.TrustedHashComponent

/**
 * Every value this class sends is fixed in the constructor, except the session list and the
 * trusted-hash count, which are read from their repositories when events are built. The three
 * components come from weakRefDiContext as soon as an instance is created.
 */
@Suppress("unused")
class AuthAnalyticsCompletedDelegate : ComponentConsumer {

    /**
     * Supplies the metadata that holds the multi-account entry point, the profile types and the QR
     * code id.
     */
    private val authResult: AuthResult
    /**
     * True when the login switched between existing accounts rather than adding one, which changes
     * both the multi-account event type and whether an account-added event is sent.
     */
    private val accountSwitch: Boolean
    /**
     * Forwarded unchanged with every funnel call and registration event.
     */
    private val flowSource: String?
    private val analytics = weakRefDiContext.obtainComponent(MultiAccountComponent::class).analytics
    /**
     * Read twice per multi-account event: once filtered to master sessions for the count, and once
     * in full as the session list.
     */
    private val sessionRepository = weakRefDiContext.obtainComponent(SessionManagementComponent::class).readOnlyRepository
    /**
     * Consulted only for login sources on the backup flow, where its entry count becomes a field
     * value.
     */
    private val trustedHashRepository = weakRefDiContext.obtainComponent(TrustedHashComponent::class).repository
    /**
     * Besides being reported, this picks the branch in sendCompleted and the kind of account-added
     * event.
     */
    private val eventType: SchemeStatSak.TypeRegistrationItem.EventType
    /**
     * Null for sources with no extra fields; FAST_LOGIN and BY_LOGIN yield a list that can be
     * empty instead.
     */
    private val fieldItems: ArrayList<SchemeStatSak.RegistrationFieldItem>?

    constructor(metaInfo: VkAuthMetaInfo?, authResult: AuthResult, isAccountSwitch: Boolean, flowSource: String?) {
        this.authResult = authResult
        accountSwitch = isAccountSwitch
        this.flowSource = flowSource

        // eventType is a val assigned in each branch, so the when must cover null and every
        // SilentAuthSource value for the assignment to compile. Null, INTERNAL and QR_APP_TO_APP
        // all fall to AUTH_BY_UNKNOWN.
        when (metaInfo?.authSource) {
            null -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.FAST_LOGIN -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_SILENT
            SilentAuthSource.SILENT_LOGIN -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_FAST_SILENT
            SilentAuthSource.BY_GRAY_LINK -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_GRAY_LINK
            SilentAuthSource.BY_LOGIN -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_LOGIN
            SilentAuthSource.BY_OAUTH, SilentAuthSource.ADDITIONAL_OAUTH -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_OAUTH
            SilentAuthSource.REGISTRATION -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.REGISTRATION
            SilentAuthSource.BUTTON -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_BUTTON
            SilentAuthSource.INTERNAL -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.BY_PHONE -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_PHONE
            SilentAuthSource.BY_EMAIL -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_EMAIL
            SilentAuthSource.BY_ECOSYSTEM_PUSH -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_ECOSYSTEM_PUSH
            SilentAuthSource.BY_PASSKEY -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_PASSKEY
            SilentAuthSource.AUTOLOGIN -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_AUTOLOGIN
            SilentAuthSource.QR_APP_TO_APP -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.QR_WEB_TO_APP -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_QR_CODE
            SilentAuthSource.BY_MAX_MESSENGER -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_MAX
            SilentAuthSource.BY_OFFICIAL_MESSENGER -> eventType = SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_VKME
        }

        // Only AUTOLOGIN, QR_WEB_TO_APP, the two login sources and the two OAuth sources attach
        // fields; every other source gives null.
        fieldItems = when (metaInfo?.authSource) {
            SilentAuthSource.AUTOLOGIN -> arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                // Read from the shared sign-up holder at construction, so it reflects whatever
                // that holder contains at this moment.
                val metadata = AuthLib.signUpDataHolder.metadata
                // Carries the start time in value and the current time in milliseconds in type.
                // With no metadata, value becomes the string "null".
                add(SchemeStatSak.RegistrationFieldItem(
                    name = SchemeStatSak.RegistrationFieldItem.Name.EVENT_DURATION,
                    value = metadata?.autologinStartTime.toString(),
                    type = System.currentTimeMillis().toString()
                ))
                // The autologin id goes in sid while value and type stay empty.
                add(SchemeStatSak.RegistrationFieldItem(
                    name = SchemeStatSak.RegistrationFieldItem.Name.AUTOLOGIN_ID,
                    value = "",
                    type = "",
                    sid = metadata?.autologinID,
                ))
            }
            // Unlike autologin, the QR code id is taken from the auth result metadata, not from
            // the sign-up holder.
            SilentAuthSource.QR_WEB_TO_APP -> arrayListOf(
                SchemeStatSak.RegistrationFieldItem(
                    name = SchemeStatSak.RegistrationFieldItem.Name.QR_CODE_ID,
                    value = "",
                    type = "",
                    sid = authResult.metadata?.qrWebToAppQrCodeId,
                )
            )
            // The list is created empty and gets an item only on the backup flow.
            SilentAuthSource.FAST_LOGIN,
            SilentAuthSource.BY_LOGIN -> arrayListOf<SchemeStatSak.RegistrationFieldItem>().apply {
                // Any exception while reading the metadata counts as not being on the backup flow,
                // so the list stays empty rather than the constructor failing.
                if (runCatching { AuthLib.signUpDataHolder.metadata?.backupFlow == true }.getOrNull() == true) {
                    // For example, with three stored trusted hashes the BACKUP field gets sid "3".
                    val size = trustedHashRepository.getAll().size
                    add(SchemeStatSak.RegistrationFieldItem(
                        name = SchemeStatSak.RegistrationFieldItem.Name.BACKUP,
                        value = "",
                        type = "",
                        sid = size.toString(),
                    ))
                }
            }
            // The external OAuth service name comes from the meta info itself; it is null if the
            // meta info gives none.
            SilentAuthSource.BY_OAUTH, SilentAuthSource.ADDITIONAL_OAUTH -> arrayListOf(
                SchemeStatSak.RegistrationFieldItem(
                    name = SchemeStatSak.RegistrationFieldItem.Name.OAUTH_SERVICE,
                    value = "",
                    type = "",
                    sid = metaInfo?.externalOauthService,
                )
            )
            else -> null
        }
    }

    /**
     * Without an entry point in the auth result metadata, nothing at all is sent, including the
     * switch-from and switch-to events.
     */
    private fun sendMultiAccountAnalytics(prevUserId: UserId, currentUserId: UserId) {
        val multiAccountEntryPoint = authResult.metadata?.multiAccountEntryPoint
            ?: return

        // Used only by the account-added event at the end. A Deeplink entry point yields two
        // items: DEEPLINK with "1" as its fourth argument, then TO_SWITCHER_FROM with the entry
        // point's value. Logout or Unknown yields an empty list.
        val multiAccountEvent = listOfNotNull(
            if (multiAccountEntryPoint is MultiAccountEntryPoint.Deeplink) {
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.DEEPLINK,
                    "",
                    "",
                    "1"
                )
            } else null,
            if (multiAccountEntryPoint !is MultiAccountEntryPoint.Logout &&
                multiAccountEntryPoint !is MultiAccountEntryPoint.Unknown) {
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.TO_SWITCHER_FROM,
                    "",
                    "",
                    multiAccountEntryPoint.value,
                )
            } else null
        ).toArrayList()

        // This local eventType shadows the field of the same name. Only entry points reached
        // through a switcher pass themselves on as testFlowEntryPoint; all others pass null. A
        // login that is not a switch always reports SWITCH_ADD_AUTH.
        val (eventType, testFlowEntryPoint) = if (accountSwitch) when (multiAccountEntryPoint) {
                    is MultiAccountEntryPoint.ProfileMenu,
                    is MultiAccountEntryPoint.LK,
                    is MultiAccountEntryPoint.Miniapp,
                    is MultiAccountEntryPoint.SettingsLogout,
                    is MultiAccountEntryPoint.SuperappMenu,
                    is MultiAccountEntryPoint.Settings,
                    is MultiAccountEntryPoint.LongTap,
                    is MultiAccountEntryPoint.Restore,
                    is MultiAccountEntryPoint.Sharing,
                    is MultiAccountEntryPoint.Deeplink ->
                        SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH_FROM_SWITCHER to multiAccountEntryPoint
                    is MultiAccountEntryPoint.Logout -> SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH to null
                    is MultiAccountEntryPoint.QrWebToApp -> SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH_ADD_AUTH to null
                    is MultiAccountEntryPoint.Push -> SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH_FROM_PUSH to null
                    is MultiAccountEntryPoint.Unknown -> SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH to null
                    is MultiAccountEntryPoint.VideoOfflineRelated,
                    is MultiAccountEntryPoint.VkVideoProfile,
                    is MultiAccountEntryPoint.VkVideoSettings,
                    is MultiAccountEntryPoint.VkVideoMainKids ->
                            SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH_FROM_SWITCHER to multiAccountEntryPoint
                    is MultiAccountEntryPoint.VkVideoOnboardingMainTab,
                    is MultiAccountEntryPoint.VkVideoOnboardingProfile,
                    is MultiAccountEntryPoint.VkVideoOnboardingSettingsBanner,
                         ->
                            SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH to null
                }
            else SchemeStatSak.TypeMultiaccountsItem.EventType.SWITCH_ADD_AUTH to null


        // sessionCount counts only master sessions, while the full authorized list is sent beside
        // it; hasIntersection is always true here.
        analytics.send(
            MultiAccountAnalytics.SendData(
                eventType = eventType,
                currentScreen = SchemeStatSak.EventScreen.NOWHERE,
                userId = currentUserId,
                previousUserId = prevUserId,
                sessionCount = sessionRepository.authorizedSessions.filterIsMaster().size,
                superAppSessionList = sessionRepository.authorizedSessions,
                hasIntersection = true,
                testFlowEntryPoint = testFlowEntryPoint
            )
        )

        // The switch-from event is attributed to the previous user and carries profileFrom when
        // the metadata has it.
        analytics.sendRegistration(
            MultiAccountAnalytics.SendRegistrationData(
                null,
                eventType = SchemeStatSak.TypeRegistrationItem.EventType.SWITCH_FROM_ACCOUNT,
                userId = prevUserId,
                fieldItems = listOfNotNull(
                    if (multiAccountEntryPoint !is MultiAccountEntryPoint.Logout &&
                        multiAccountEntryPoint !is MultiAccountEntryPoint.Unknown) {
                        SchemeStatSak.RegistrationFieldItem(
                            SchemeStatSak.RegistrationFieldItem.Name.TO_SWITCHER_FROM,
                            "",
                            "",
                            multiAccountEntryPoint.value,
                        )
                    } else null,
                    authResult.metadata?.profileFrom?.let {
                        SchemeStatSak.RegistrationFieldItem(
                            SchemeStatSak.RegistrationFieldItem.Name.PROFILE_TYPE,
                            "",
                            "",
                            it.value,
                        )
                    }
                ),
                flowSource = flowSource,
            )
        )

        // This mirrors the switch-from event, but for the current user with profileTo.
        analytics.sendRegistration(
            MultiAccountAnalytics.SendRegistrationData(
                null,
                eventType = SchemeStatSak.TypeRegistrationItem.EventType.SWITCH_TO_ACCOUNT,
                userId = currentUserId,
                fieldItems = listOfNotNull(
                    if (multiAccountEntryPoint !is MultiAccountEntryPoint.Logout &&
                        multiAccountEntryPoint !is MultiAccountEntryPoint.Unknown) {
                        SchemeStatSak.RegistrationFieldItem(
                            SchemeStatSak.RegistrationFieldItem.Name.TO_SWITCHER_FROM,
                            "",
                            "",
                            multiAccountEntryPoint.value,
                        )
                    } else null,
                    authResult.metadata?.profileTo?.let {
                        SchemeStatSak.RegistrationFieldItem(
                            SchemeStatSak.RegistrationFieldItem.Name.PROFILE_TYPE,
                            "",
                            "",
                            it.value,
                        )
                    }
                ),
                flowSource = flowSource,
            )
        )

        // Sent only when an account was added, not when switching between existing accounts.
        if (accountSwitch.not()) {
            analytics.sendRegistration(
                MultiAccountAnalytics.SendRegistrationData(
                    null,
                    eventType = if (silentAuthEventTypes.contains(this.eventType)) {
                        SchemeStatSak.TypeRegistrationItem.EventType.MULTI_ACC_ADD_ACCOUNT
                    } else {
                        SchemeStatSak.TypeRegistrationItem.EventType.ACCOUNT_WAS_ADDED_TO_MULTIACC_WITH_AUTH
                    },
                    userId = currentUserId,
                    fieldItems = multiAccountEvent,
                    flowSource = flowSource,
                )
            )
        }
    }

    /**
     * Independent of sendCompleted: it passes only flowSource to the funnel and touches no
     * multi-account state.
     */
    fun sendAuthTokenProvided() {
        RegistrationFunnel.onAccessTokenProvided(flowSource)
    }

    /**
     * prevUserId is the account active before this login; currentUserId is the one just
     * authorized.
     */
    fun sendCompleted(prevUserId: UserId, currentUserId: UserId) {

        // An account switch with an unknown source skips the funnel completion and goes straight
        // to multi-account analytics.
        if (accountSwitch && eventType == SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN) {

            // Multi-account events wait until the multi-account id is ready. If initialization
            // fails, the error is logged and no multi-account event is sent.
            analytics.multiAccountId.initIfNeed(
                onSuccess = { sendMultiAccountAnalytics(prevUserId, currentUserId) },
                onError = WebLogger::e
            )

        } else {

            // fieldItems may be null or empty here, depending on the source handled in the
            // constructor.
            RegistrationFunnel.onAuthFullyCompleted(
                type = eventType,
                list = fieldItems,
                uid = currentUserId.value,
                flowSource = flowSource
            )

            // This runs after the funnel call, so funnel completion is reported before any
            // multi-account event.
            analytics.multiAccountId.initIfNeed(
                onSuccess = { sendMultiAccountAnalytics(prevUserId, currentUserId) },
                onError = WebLogger::e
            )
        }

    }

    /**
     * Shared by all instances, since the set of silent event types does not depend on constructor
     * arguments.
     */
    private companion object {
        /**
         * Silent logins count as a plain multi-account add rather than an add that required
         * authentication.
         */
        val silentAuthEventTypes = listOf(
            SchemeStatSak.TypeRegistrationItem.EventType.AUTH_SILENT,
            SchemeStatSak.TypeRegistrationItem.EventType.AUTH_FAST_SILENT,
        )
    }
}
