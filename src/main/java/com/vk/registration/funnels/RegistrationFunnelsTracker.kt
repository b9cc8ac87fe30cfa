package com.vk.registration.funnels

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vk.di.context.diContext
import com.vk.registration.funnels.env.impl.DefaultRegistrationEnvironmentProvider
import com.vk.stat.di.StatComponent
import com.vk.stat.sak.model.builders.RegistrationEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.getSentValue

object RegistrationFunnelsTracker {

    private var environmentProvider = DefaultRegistrationEnvironmentProvider()

    /**
     * Both lazies run their loader once. A failed load is cached as null for the life of the
     * process.
     */
    private val multiAccountId = lazy { loadMultiAccountId() }
    private val screenTracker = lazy { loadScreenTracker() }

    private var sid: String? = null
    private var silentToken: String? = null
    private var silentTokenUuid: String? = null
    private var subcode: Int? = null
    private var authProvidersAmount: Int? = null

    private val screenFields = RegistrationScreenFieldsHolder()

    /**
     * This is a var so tests can replace the stack, and init can restore it from a bundle.
     */
    @VisibleForTesting
    internal var screens = RegistrationFunnelScreenStack()

    private var appContext: Context? = null

    fun init(context: Context, bundle: Bundle?) {
        // Only the first init in the process takes effect. Later calls ignore both the context and
        // the bundle, so state is restored only once.
        if (appContext == null) {
            appContext = context.applicationContext
            bundle?.let {
                // A non-null bundle must hold the stack written by saveState. Otherwise the cast
                // yields null and the !! throws.
                screens = (it.getParcelable<Parcelable>("registration_screens") as? RegistrationFunnelScreenStack)!!
                sid = it.getString("registration_sid")
            }
        }
    }

    fun saveState(bundle: Bundle) {
        // These keys must match the ones read in init.
        bundle.putParcelable("registration_screens", screens)
        bundle.putString("registration_sid", sid)
    }

    /**
     * Clear all common fields, that was set before.
     * Common fields will be bound to every registration event.
     */
    fun clearCommonFields() = ThreadUtils.postOnUiThread {
        screenFields.clearCommonFields()
    }

    /**
     * Clears all fields of the screen, that was set before.
     * Fields of the screen will be bound to every registration event related to the current screen.
     * @param screen Screen which fields to clear
     */
    fun clearScreenFields(screen: SchemeStatSak.EventScreen) {
        screenFields.getFieldsForScreen(screen).clear()
    }

    /**
     * Sends simple registration SCREEN_EVENT of [eventType] from current [EventScreen]
     * @param eventType Type of the event to send
     * @param fields Optional fields present in this event. Those fields are appended by [currentScreenFields] to be sent
     * @param userId Optional user_id Long representation Vk Id of the user that is sent to the backend
     * @param screenToSend Optional [EventScreen] to send instead of real current [EventScreen]
     */
    fun event(
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        userId: Long? = null,
        screenToSend: EventScreen? = screens.current ?: EventScreen.NOWHERE,
        error: SchemeStatSak.TypeRegistrationItem.Error? = null,
        to: EventScreen? = null,
        flowSource: String? = RegistrationStatParamsFactory.getFlowSource(),
        flowEntryPoint: String? = RegistrationStatParamsFactory.getFlowEntryPoint()
    ) {
        // An explicit null screenToSend still falls back to the current screen, then to NOWHERE.
        // The screen is resolved on the caller's thread before the UI thread hop.
        val screenToTrack = screenToSend ?: screens.current ?: EventScreen.NOWHERE
        ThreadUtils.runUiThread {
            trackEventOnUi(eventType, to, fields, userId, screenToTrack, error, flowSource, flowEntryPoint)
        }
    }

    val currentScreenFields: ArrayList<SchemeStatSak.RegistrationFieldItem>
        get() = screenFields.getFieldsForScreens(current = screens.current)

    val previousScreenFields: ArrayList<SchemeStatSak.RegistrationFieldItem>
        get() = screenFields.getFieldsForScreens(current = screens.previous)

    fun modifyScreenFields(
        screen: EventScreen,
        modify: (ArrayList<SchemeStatSak.RegistrationFieldItem>) -> ArrayList<SchemeStatSak.RegistrationFieldItem>
    ) {
        // `modify` receives the screen's current list, and its result replaces the stored fields
        // for that screen.
        screenFields.addFieldsForScreen(screen, modify(screenFields.getFieldsForScreen(screen)))
    }

    /**
     * Sets [fields] to send with every registration event for current screen session.
     * @param fields Fields fields to send with every registration event.
     */
    fun setCommonFields(fields: ArrayList<SchemeStatSak.RegistrationFieldItem>) =
        screenFields.addCommonFields(fields)

    /**
     * Sets [fields] to send with every registration event associated with [screen].
     * @param screen Event screen associated with fields.
     * @param fields Fields fields to send with every registration event associated with [screen].
     */
    fun setScreenFields(
        screen: EventScreen,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>
    ) = screenFields.addFieldsForScreen(screen, fields)

    /**
     * Mark event screen as actual to others to receive its value and verifying its content via [isCurrentScreenValid]
     * @param current Real event screen to mark as the current one.
     */
    fun updateCurrent(current: EventScreen?, skipWhenReturningBack: Boolean = false) {
        current?.let {
            // The screen tracker is notified only when the screen actually changes. Repeated
            // updates for the same screen are not tracked twice.
            if (screens.current != it) {
                when (it) {
                    // The tracker is null when StatComponent could not be obtained, and then
                    // screen tracking is skipped.
                    EventScreen.START_WITH_PHONE -> screenTracker.value?.trackStartWithPhone()
                    EventScreen.AUTH_PASSWORD -> screenTracker.value?.trackAuthPassword()
                    else -> screenTracker.value?.trackAuthScreen()
                }
            }
        }
        screens.updateCurrent(current, skipWhenReturningBack)
    }

    /**
     * Associate existing registration session ID ([sid]) with next sent registration event.
     */
    fun onSidReceived(sid: String?) {
        // The sid is attached to every following event until it is replaced or reset clears it.
        this.sid = sid
    }

    /**
     * When required screen ([to]) is proceeded we may want to emulate event from the screen was opened immediately before it,
     * if the screen is skipped or checked as incorrect after basic validation without any manual user interaction.
     * @param current event screen to track as from where the user went to [to]
     * @param to event screen which to user proceed
     * @param fields optional fields to send with event
     */
    fun onScreenSkip(current: EventScreen?, to: EventScreen?, fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null) =
        proceedWithSubstitute(current, to, SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_SKIP, fields)

    /**
     * Standard [SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_FOCUS] of [current] screen.
     * @param current event screen to track
     * @param fields optional fields to send with event
     */
    fun onScreenFocus(
        current: EventScreen?,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        to: EventScreen? = null,
    ) {
        // The screen is updated first, so the focus event is attributed to `current`.
        updateCurrent(current)
        trackEventWithCurrent(SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_FOCUS, to, fields)
    }

    /**
     * Standard [SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_BLUR] of [current] screen.
     * Clears elements tracker to be ready for the next screen
     * @param current event screen to track
     * @param fields optional fields to send with event
     */
    fun onScreenBlur(current: EventScreen?, fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null) {
        updateCurrent(current)
        // The blur event is sent before the elements tracker is reset.
        trackEventWithCurrent(SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_BLUR, fields = fields)
        RegistrationElementsTracker.reset()
    }

    /**
     * Back navigation from [current] onto [to] screen.
     * @param current event screen from which the user have returned
     * @param to event screen to which the user have returned
     * @param fields optional fields to send with event
     * @param userId optional user_id Long representation Vk Id of the user that is sent to the backend
     */
    fun onScreenReturn(
        current: EventScreen? = null,
        to: EventScreen? = null,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        userId: Long? = null
    ) = returnToScreen(current, to, SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_RETURN, fields, userId)

    /**
     * The standard [SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_PROCEED] of [current] screen.
     * Clears elements tracker to be ready for the next screen
     * @param current event screen to track
     * @param to event screen to which the user proceeds
     * @param fields optional fields to send with event
     * @param skipWhenReturningBack flag telling skip current screen if it is returned onto [to] from one of the following screens
     * @param error error info field to send with event
     * @param userId optional user_id Long representation Vk Id of the user that is sent to the backend
     */
    fun onScreenProceed(
        current: EventScreen? = screens.current,
        to: EventScreen?,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        skipWhenReturningBack: Boolean = false,
        error: SchemeStatSak.TypeRegistrationItem.Error? = null,
        userId: Long? = null
    ): EventScreen? {
        // This is the screen before proceeding. It is returned so the caller can restore it.
        var backupScreen = current ?: screens.current
        updateCurrent(backupScreen)
        // If there is no current screen and no destination, nothing is sent and the stack is left
        // unchanged.
        if (screens.current == null && to == null) {
            return backupScreen
        }
        // This is sent between the two updateCurrent calls, so it is attributed to the source
        // screen and not to `to`.
        trackEventWithCurrent(SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_PROCEED, to, fields, userId, error)
        updateCurrent(to, skipWhenReturningBack)
        RegistrationElementsTracker.reset()
        return backupScreen
    }

    fun markScreenSkippable(eventScreen: EventScreen?) {
        // Stack changes are made on the UI thread, the same as the other navigation methods.
        ThreadUtils.runUiThread { markSkippable(eventScreen) }
    }

    /**
     * When required screen ([to]) is opened we may want to emulate as there was an event of going to [to] screen,
     * if the screen is opened automatically without any user interaction.
     * In other simple words this method will send events for chain screen opening of [to] screen.
     * @param current event screen to track as from where the user went to [to]
     * @param to event screen which to user proceed
     * @param fields optional fields to send with event
     */
    fun onScreenProceedWithSubstitute(
        current: EventScreen?,
        to: EventScreen?,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null
    ) = proceedWithSubstitute(current, to, SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_PROCEED, fields)

    /**
     * Event showing as going from [current] to [to]
     * @param current event screen to track as from where the user went to [to]
     * @param to event screen which to user proceed
     */
    fun onScreenFail(
        current: EventScreen?,
        to: EventScreen?,
        failType: SchemeStatSak.TypeRegistrationItem.EventType
    ) {
        updateCurrent(current)
        trackEventWithCurrent(failType, to)
    }

    fun getTrackingFields(fragment: Fragment?) =
        (fragment as? TrackingFieldsProvider)?.actualFields().collectInfo()

    /**
     * Event showing as going to [to] from [Dialog] which was shown after [current] screen
     * @param current event screen to track as from where the user went to the related [Dialog]
     * @param to event screen to track as where the user went from the related [Dialog]
     * @param fields optional additional fields to be sent with current event
     */
    fun onReturnFromDialogWithAction(
        current: EventScreen?,
        to: EventScreen? = null,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        userId: Long? = null
    ) =
        returnToScreen(
            current,
            to,
            SchemeStatSak.TypeRegistrationItem.EventType.SCREEN_PROCEED,
            fields,
            userId
        )

    /**
     * Returns null when the fragment is not a RegistrationFunnelHost.
     */
    fun getEventScreen(fragment: Fragment?) =
        (fragment as? RegistrationFunnelHost)?.eventScreen

    /**
     * Retrieves current screen and if it is valid to be used
     * @return true when there is a current screen
     */
    val isCurrentScreenValid: Boolean get() = screens.current != null

    /**
     * Retrieves previous screen and if it is valid to be used
     * @return true when there is a previous screen
     */
    val isPreviousScreenValid: Boolean get() = screens.previous != null

    /**
     * Adds auth providers amount to sent registration events as registration item's field.
     */
    fun onAuthProvidersReceived(amount: Int) {
        // This count is attached to every following event. Unlike the subcode, it is never cleared
        // here.
        authProvidersAmount = amount
    }

    /**
     * Adds [silentToken] to [SchemeStatSak.TypeRegistrationItem] as registration item's field.
     */
    fun onExchangeSilentToken(
        silentToken: String,
        silentTokenUuid: String,
        eventType: SchemeStatSak.TypeRegistrationItem.EventType
    ) {
        this.silentToken = silentToken
        this.silentTokenUuid = silentTokenUuid
        // The token values are set only around this one call and are cleared in finally, even if
        // sending throws.
        try {
            event(eventType)
        } finally {
            this.silentToken = null
            this.silentTokenUuid = null
        }
    }

    /**
     * Clears registration session ID ([sid]) value before a new attempt for registration.
     */
    fun reset() = ThreadUtils.runUiThread {
        // sid is cleared only after init. Element tracking and the screen stack are reset in every
        // case.
        appContext?.let {
            sid = null
        }
        RegistrationElementsTracker.reset()
        screens.reset()
    }

    /**
     * Adds subcode to the next sent registration event as registration item's field.
     */
    fun onSubcodeReceived(subcode: Int) {
        // The subcode is used only for the next sent event. sendRegistrationEvent clears it
        // afterwards.
        this.subcode = subcode
    }

    fun wrapBackPressed(
        fr: FragmentManager,
        @IdRes containerId: Int,
        backPressed: () -> Unit
    ) {
        // The outgoing fragment's fields and screen are read before backPressed, which may remove
        // the fragment.
        val oldFragment = fr.findFragmentById(containerId)
        val oldFields = getTrackingFields(oldFragment)
        val oldFrom = getEventScreen(oldFragment)
        // The count is taken before popping. With no entries, the destination is the previously
        // tracked screen and not the container's fragment.
        val backStackCount = fr.backStackEntryCount
        backPressed()
        onScreenReturn(
            current = oldFrom,
            to = when {
                backStackCount > 0 -> getEventScreen(fragment = fr.findFragmentById(containerId))
                else -> screens.previous
            },
            fields = oldFields
        )
    }

    private fun trackEventOnUi(
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        to: EventScreen?,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?,
        userId: Long?,
        current: EventScreen,
        error: SchemeStatSak.TypeRegistrationItem.Error?,
        flowSource: String?,
        flowEntryPoint: String?
    ) {
        sendRegistrationEvent(eventType, to, fields, userId, current, error, flowSource, flowEntryPoint)
    }

    private fun markSkippable(eventScreen: EventScreen?) {
        screens.markScreenSkippable(eventScreen)
    }

    private fun proceedOnUi(current: EventScreen?, to: EventScreen?, eventType: SchemeStatSak.TypeRegistrationItem.EventType, fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?) {
        updateCurrent(current)
        if (screens.current == null && to == null) {
            return
        }
        trackEventWithCurrent(eventType, to, fields)
        // Unlike onScreenProceed, the substituted screen is popped before switching to `to`.
        screens.popCurrent()
        updateCurrent(to)
    }

    private fun returnOnUi(
        current: EventScreen?,
        to: EventScreen?,
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?,
        userIdentifier: Long?
    ) {
        // The target is resolved before updateCurrent changes the stack. It is the explicit `to`,
        // else the screen previous to the current one, else NOWHERE.
        val backupScreen = to ?: screens.previous ?: EventScreen.NOWHERE
        updateCurrent(current)
        trackEventWithCurrent(eventType, backupScreen, fields, userIdentifier)
        // After the return event, the stack is moved to the target screen.
        screens.resetToOrReplaceLast(backupScreen)
    }

    /**
     * The event is attributed to the current screen, which is passed as sendRegistrationEvent's
     * `to`. The destination screen goes into the item's `from` field. Callers must set the current
     * screen before calling this.
     */
    private fun trackEventWithCurrent(
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        to: EventScreen? = null,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null,
        userIdentifier: Long? = null,
        error: SchemeStatSak.TypeRegistrationItem.Error? = null
    ) = sendRegistrationEvent(
        eventType = eventType,
        from = to,
        fields = fields,
        userId = userIdentifier,
        to = screens.current ?: EventScreen.NOWHERE,
        error = error,
        flowSource = RegistrationStatParamsFactory.getFlowSource(),
        flowEntryPoint = RegistrationStatParamsFactory.getFlowEntryPoint()
    )

    private fun proceedWithSubstitute(
        current: EventScreen?,
        to: EventScreen?,
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?
    ) = ThreadUtils.runUiThread {
        proceedOnUi(current, to, eventType, fields)
    }

    private fun returnToScreen(
        current: EventScreen?,
        to: EventScreen?,
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?,
        userIdentifier: Long?
    ) = ThreadUtils.runUiThread {
        returnOnUi(current, to, eventType, fields, userIdentifier)
    }

    private fun sendRegistrationEvent(
        eventType: SchemeStatSak.TypeRegistrationItem.EventType,
        from: EventScreen?,
        fields: ArrayList<SchemeStatSak.RegistrationFieldItem>?,
        userId: Long?,
        to: EventScreen,
        error: SchemeStatSak.TypeRegistrationItem.Error?,
        flowSource: String?,
        flowEntryPoint: String?
    ) {
        // The client id is null until init has provided a context.
        val clientId = appContext?.let { registrationFunnelsBridge.clientId(it) }
        // Explicit fields are combined with the stored fields for both screens. ENV is appended
        // afterwards, so every event carries the environment.
        val set = screenFields.getFieldsForScreens(current = to, to = from, fields = fields)
        val environment = environmentProvider.registrationEnvironment
        set.add(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.ENV,
                "",
                "",
                environment.value
            )
        )
        VKCLogger.d("<$eventType> $to -> $from")
        // A blank multi-account id is sent as null, the same as when the id or its component is
        // unavailable.
        val sentMultiAccountId = multiAccountId.value?.getSentValue()?.id?.takeIf { it.isNotBlank() }
        RegistrationEventBuilder(
            to,
            SchemeStatSak.TypeRegistrationItem(
                event_type = eventType,
                reg_id = sid,
                client_id = clientId?.toString(),
                silent_token_type = silentToken,
                silent_token_uuid = silentTokenUuid,
                multi_account_id = sentMultiAccountId,
                from = from,
                fields = set,
                user_id = userId,
                subcode = subcode,
                flow_source = flowSource,
                flow_entry_point = flowEntryPoint,
                error = error,
                auth_providers_count = authProvidersAmount
            )
        ).buildAndSend()
        // The subcode is attached to one event only and is dropped after it is sent. sid, the auth
        // providers count and the silent token values stay until they are changed.
        subcode = null
    }

    /**
     * Any failure, including a non-Application context or a missing component, yields null instead
     * of throwing.
     */
    private fun loadMultiAccountId() = runCatching {
        (SuperappApiCore.applicationContext as Application).diContext.obtainComponent(MultiAccountComponent::class).analytics.multiAccountId
    }.getOrNull()

    private fun loadScreenTracker() = runCatching {
        (SuperappApiCore.applicationContext as Application).diContext.obtainComponent(StatComponent::class).screenTracker
    }.getOrNull()

}
