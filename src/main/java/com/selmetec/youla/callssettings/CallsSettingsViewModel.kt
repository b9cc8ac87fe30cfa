/*
 * Drives the calls settings screen. UI events arrive in accept, which passes toggles and picked
 * times to the interactor. The interactor's settings stream comes back through the init
 * subscription, which rebuilds viewState and publishes it on viewStateFlowable. Create must come
 * first, because it sets formattedPhone and the initial settings that every later state is built
 * from. Leaving the screen goes through handleClose, which applies pending updates with the
 * current timezone before routing back.
 */
package com.selmetec.youla.callssettings

import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.formatter.PhoneNumberFormatter
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.TimezoneInfoProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.processors.PublishProcessor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class CallsSettingsViewModel @Inject constructor(
    private val callsSettingsInteractor: CallsSettingsInteractor,
    internal val resourceProvider: ResourceProvider,
    private val timezoneInfoProvider: TimezoneInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val callsSettingsAnalytics: CallsSettingsAnalytics,
    locale: Locale
) : BaseVm() {

    /**
     * Key under which the current settings are saved into, and restored from, the state bundle.
     */
    private val KEY_CALLS_SETTINGS = "calls_settings"
    /**
     * FROM and TO mark which time a pending picker result belongs to, stored in chooseTimeFor.
     */
    private val FROM = 1
    private val TO = 2

    /**
     * Null or empty means no phone is known. That disables the system-call switch and makes the
     * system-call checkbox show unchecked.
     */
    private var formattedPhone: String? = null

    private var settingsUpdatesDisposable: Disposable? = null
    private var waitUpdateCompleteDisposable: Disposable? = null

    /**
     * Latest settings from the interactor, and null until the first emission.
     */
    private var settings: CallsSettings? = null
    /**
     * A PublishProcessor does not replay, so a view that subscribes later gets nothing until the
     * next post. Start re-posts the current state for that reason.
     */
    private val viewStatePublisher = PublishProcessor.create<CallsSettingsViewState>()
    val viewStateFlowable: Flowable<CallsSettingsViewState> = viewStatePublisher
    internal var viewState = CallsSettingsViewState()
    private var timezone: TimeZone = TimeZone.getDefault()
    /**
     * "H:mm" gives 24-hour times without a leading zero on the hour, for example 9:05 or 21:30.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("H:mm", locale)
    /**
     * -1 means no picker has been opened, so DatePicked matches neither branch and ignores the
     * time.
     */
    private var chooseTimeFor = -1

    init {
        settingsUpdatesDisposable = callsSettingsInteractor.settingsObservable
                .subscribe { s ->
                    settings = s

                    val isPhoneExist = isPhoneExist()
                    // System calls count as on only if a phone exists. With systemCallEnabled
                    // true, no phone and p2p off, isSystemChecked and isAllChecked are both false.
                    val isSystemChecked = s.systemCallEnabled && isPhoneExist
                    val isAllChecked = isSystemChecked || s.p2pCallEnabled
                    // The loading flag is kept from the current state.
                    val state = viewState.copy(
                            isAllChecked,
                            !isAllChecked,
                            !isAllChecked,
                            isAllChecked,
                            isSystemChecked,
                            s.p2pCallEnabled,
                            callFrom = resourceProvider.getString(R.string.calls_settings_date_from, formatDate(s.callEnabledFrom)),
                            callTo = resourceProvider.getString(R.string.calls_settings_date_to, formatDate(s.callEnabledTo)),
                            timezoneText = getTimezoneText(),
                            phoneNumber = if (s.systemCallEnabled && isPhoneExist) formattedPhone
                                else if (formattedPhone.isNullOrEmpty()) resourceProvider.getString(R.string.calls_settings_not_set)
                                else resourceProvider.getString(R.string.calls_settings_hided),
                            systemCallSwitchEnabled = isPhoneExist
                    )

                    updateViewStateAndPost(state)
                }

        callsSettingsInteractor.settingsErrorObservable.subscribe {
            // Settings errors appear only as a toast and leave the view state untouched.
            postEvent(YServiceEvent.ShowToast(it.getMessageType(resourceProvider)))
        }
    }

    override fun onCleared() {
        callsSettingsInteractor.onCleared()
        settingsUpdatesDisposable?.dispose()
        settingsUpdatesDisposable?.dispose()
        waitUpdateCompleteDisposable?.dispose()
        super.onCleared()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Create -> {
                // Create data must be InitData; anything else fails the cast.
                val initData = event.data as InitData

                // Analytics fires only while no settings have arrived yet, so a repeated Create on
                // a model that already has settings does not log again.
                if (settings == null) {
                    callsSettingsAnalytics.callsSettingsScreenShow(initData.sourceScreen)
                }
                // Set before setInitialSettings, because states built from the settings emission
                // read formattedPhone through isPhoneExist.
                formattedPhone = initData.phone?.let {
                    phoneNumberFormatter.format(it)
                }

                // Settings from the saved bundle take priority over the ones passed in, so edits
                // survive recreation.
                val callsSettings = initData.savedState?.getParcelable<CallsSettings>(KEY_CALLS_SETTINGS)
                        ?: initData.callsSettings
                callsSettingsInteractor.setInitialSettings(callsSettings)
            }
            is BaseUiEvent.Start -> {
                // The device timezone may have changed while away. If its text differs, both times
                // are reformatted in the new zone; otherwise the unchanged state is re-posted for
                // the view.
                invalidateTimezone()
                if (getTimezoneText() != viewState.timezoneText) {
                    settings?.let {
                        updateViewStateAndPost(viewState.copy(
                            callFrom = resourceProvider.getString(
                                R.string.calls_settings_date_from,
                                formatDate(it.callEnabledFrom)
                            ),
                            callTo = resourceProvider.getString(
                                R.string.calls_settings_date_to,
                                formatDate(it.callEnabledTo)
                            ),
                            timezoneText = getTimezoneText()
                        ))
                    }
                } else {
                    postViewState()
                }
            }
            is BaseUiEvent.SaveState -> settings?.let {
                event.bundle.putParcelable(KEY_CALLS_SETTINGS, it)
            }

            is BaseUiEvent.NavigationBack -> handleClose()
            is BaseUiEvent.SystemBack -> handleClose()

            is BaseUiEvent.DialogPositiveClick -> handleClose()
            is BaseUiEvent.DialogNegativeClick -> postEvent(RouteEvent.Back())

            is CallsSettingsUIEvent.AllSettingsCheckChanged ->
                callsSettingsInteractor.setAnyCallsEnabled(event.checked)

            is CallsSettingsUIEvent.SystemSettingsCheckChanged ->
                callsSettingsInteractor.setSystemCallsEnabled(event.checked)

            is CallsSettingsUIEvent.P2pSettingsCheckChanged ->
                callsSettingsInteractor.setP2pCallsEnabled(event.checked)

            is CallsSettingsUIEvent.DateFromClick -> {
                chooseTimeFor = FROM
                showTimePicker(settings?.callEnabledFrom)
            }

            is CallsSettingsUIEvent.DateToClick -> {
                chooseTimeFor = TO
                showTimePicker(settings?.callEnabledTo)
            }

            is CallsSettingsUIEvent.ChangeTimezoneClick ->
                postEvent(RouteEvent.TimeSettings())

            is CallsSettingsUIEvent.DatePicked -> {
                // Uses today's date with the picked hour and minute and zeroed seconds in the
                // default zone. For example, 21:30 becomes today at 21:30:00.000.
                val cal = Calendar.getInstance()
                cal.set(HOUR_OF_DAY, event.hourOfDay)
                cal.set(MINUTE, event.minute)
                cal.set(SECOND, 0)
                cal.set(MILLISECOND, 0)
                val date = cal.time

                when (chooseTimeFor) {
                    FROM -> callsSettingsInteractor.setFromTime(date)
                    TO -> callsSettingsInteractor.setToTime(date)
                }
            }
        }
    }

    internal fun updateViewStateAndPost(newState: CallsSettingsViewState) {
        // Post only when the state actually changed.
        if (newState != viewState) {
            viewState = newState
            postViewState()
        }
    }

    private fun postViewState() {
        this.viewStatePublisher.onNext(viewState)
    }

    private fun isPhoneExist(): Boolean {
        return !formattedPhone.isNullOrEmpty()
    }

    private fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }

    private fun getTimezoneText(): String {
        val tzInfo = timezoneInfoProvider.provideCurrentTimezoneInfo(timezone)
        // Produces the zone name followed by its GMT offset in parentheses.
        return "${tzInfo.timezoneName} (${tzInfo.gmtOffsetText})"
    }

    private fun showTimePicker(date: Date?) {
        val cal = Calendar.getInstance()
        // With no stored time, the picker opens at the current hour and minute.
        date?.let { cal.timeInMillis = it.time }
        postEvent(CallsSettingsServiceEvents.ShowTimePicker(cal.get(HOUR_OF_DAY), cal.get(MINUTE)))
    }

    private fun invalidateTimezone() {
        timezone = TimeZone.getDefault()
        // The formatter shares the zone so that displayed times follow the device timezone.
        dateFormat.timeZone = timezone
    }

    private fun handleClose() {
        // With nothing to apply, the screen closes at once and shows no loading.
        if (!callsSettingsInteractor.needApplyUpdates()) {
            postEvent(RouteEvent.Back())
            return
        }

        updateViewStateAndPost(viewState.copy(fullscreenLoading = true))

        // Drops any earlier apply still in flight, so only the latest one can route back or show
        // an error.
        waitUpdateCompleteDisposable?.dispose()
        // The apply runs with the current timezone. Success navigates back, and failure goes to
        // ApplyUpdatesErrorConsumer, which clears loading.
        waitUpdateCompleteDisposable = callsSettingsInteractor.applyUpdates(timezone)
            .transform(schedulersFactory)
            .subscribe(
                Action { postEvent(RouteEvent.Back()) },
                ApplyUpdatesErrorConsumer(this)
            )
    }

    /**
     * Payload of the Create event. savedState is null on a fresh start, and phone may be null when
     * none is known.
     */
    data class InitData(
        val savedState: Bundle?,
        val callsSettings: CallsSettings,
        val phone: String?,
        val sourceScreen: SourceScreen
    )
}
