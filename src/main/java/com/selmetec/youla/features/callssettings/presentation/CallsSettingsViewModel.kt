/*
 * Backs the calls settings screen. It copies each value from the interactor's settings stream into
 * the view state, turns UI events into interactor calls, and on leaving either saves pending
 * changes or goes straight back. Screen params live in SavedStateHandle, and each settings value
 * is written back there. Displayed times and the update request both use the time zone captured at
 * creation or on the last Start event.
 */
package com.selmetec.youla.features.callssettings.presentation

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.entity.CallsSettings
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.TimezoneInfoProvider
import com.selmetec.youla.domain.utils.PhoneNumberFormatter
import com.selmetec.youla.features.callssettings.domain.CallsSettingsAnalytics
import com.selmetec.youla.features.callssettings.domain.CallsSettingsInteractor
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ShowAlertDialog
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseStateFlowVm
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Key under which the pending apply-updates subscription is kept in disposables.
 */
private const val WAIT_UPDATE_DISP = "WAIT_UPDATE_DISP"

class CallsSettingsViewModel @AssistedInject constructor(
	@Assisted private val savedStateHandle: SavedStateHandle,
	private val callsSettingsInteractor: CallsSettingsInteractor,
	private val resourceProvider: ResourceProvider,
	private val timezoneInfoProvider: TimezoneInfoProvider,
	private val schedulersFactory: SchedulersFactory,
	private val phoneNumberFormatter: PhoneNumberFormatter,
	private val abTestConfig: AbConfigProvider,
	callsSettingsAnalytics: CallsSettingsAnalytics,
	locale: Locale,
) : BaseStateFlowVm<CallsSettingsViewState>(CallsSettingsViewState()) {
	// для отображения на UI
	private var currentSettings: CallsSettings? = null

	// запоминаем таймзону чтобы проверить что она совпадает с той что сейчас
	// она используется для отправки запроса на сервер, а формат времени используется как UI
	private var timezone: TimeZone = TimeZone.getDefault()
	/**
	 * A 24-hour pattern with no leading zero on the hour, so 9:05 and 21:05. refreshTimezone
	 * resets its time zone.
	 */
	private val timeFormat = SimpleDateFormat("H:mm", locale)
	/**
	 * Stays -1 until a from or to field is clicked. A DatePicked event while it is -1 changes
	 * nothing.
	 */
	private var pickerTarget: Int = -1 // 1 - from; 2 - to

	private var formattedPhone: String? = null

	private val screenParamsDelegate = ScreenParamsDelegate<CallsSettingsScreenParams>(
		savedStateHandle = savedStateHandle,
		key = CallsSettingsScreenParams::class.simpleName,
	)
	/**
	 * Reads and writes go straight to SavedStateHandle under the class's simple name, so reading
	 * when nothing is stored throws.
	 */
	private var screenParams: CallsSettingsScreenParams by screenParamsDelegate

	init {
		disposables += callsSettingsInteractor.settingsObservable
			.subscribe(::applySettings)
		// True only if the stream delivered nothing during subscribe, so a first value emitted
		// synchronously skips the screen-show event.
		if (currentSettings == null) {
			callsSettingsAnalytics.callsSettingsScreenShow(screenParams.sourceScreen)
		}
		formattedPhone = screenParams.phoneNumber?.let { phone ->
			phoneNumberFormatter.format(phone)
		}
		// Hands the settings kept in saved state back to the interactor. applySettings keeps those
		// settings up to date.
		callsSettingsInteractor.initialSettings = screenParams.callsSettings
	}

	private fun applySettings(settings: CallsSettings) {
		currentSettings = settings
		// Saving each value into screenParams lets a recreated screen start from the latest edited
		// settings.
		screenParams = screenParams.copy(
			callsSettings = settings,
		)
		val hasPhoneNumber = hasPhoneNumber()
		// System calls count as on only when a phone number is known. For example,
		// systemCallEnabled true with no phone and p2p off gives allCallsEnabled false and shows
		// the disabled description.
		val systemCalls = settings.systemCallEnabled && hasPhoneNumber
		postViewState(
			state.copy(
				allCallsEnabled = settings.p2pCallEnabled || systemCalls,
				// With every call off, the disabled description and the auto hint show instead of
				// the settings list.
				descriptionVisible = !(settings.p2pCallEnabled || systemCalls),
				autoDescriptionVisible = !(settings.p2pCallEnabled || systemCalls),
				allCallsVisible = !abTestConfig.provideAbTestConfig().tests.publicationCallSettingsEnabled,
				settingVisible = settings.p2pCallEnabled || systemCalls,
				systemCallsEnabled = systemCalls,
				p2pCallsEnabled = settings.p2pCallEnabled,
				callFrom = resourceProvider.getString(R.string.calls_settings_date_from, formatTime(settings.callEnabledFrom)),
				callTo = resourceProvider.getString(R.string.calls_settings_date_to, formatTime(settings.callEnabledTo)),
				timezoneText = buildTimezoneText(),
				phoneNumber = when {
					// The phone row shows the number when system calls are effectively on. It
					// shows the hidden label when a number exists but system calls are off, and
					// the not-set label otherwise.
					settings.systemCallEnabled && hasPhoneNumber -> this@CallsSettingsViewModel.formattedPhone
					!this@CallsSettingsViewModel.formattedPhone.isNullOrEmpty() -> resourceProvider.getString(R.string.calls_settings_hided)
					else -> resourceProvider.getString(R.string.calls_settings_not_set)
				},
				// The system calls switch can be used only when a phone number is known.
				systemCallSwitchEnabled = hasPhoneNumber,
			)
		)
	}

	private fun formatTime(date: Date): String =
		timeFormat.format(date)

	/**
	 * Returns the zone name followed by the offset in parentheses, or only the offset text when
	 * the provider gives an empty name.
	 */
	private fun buildTimezoneText(): String {
		val tzInfo = this.timezoneInfoProvider.provideCurrentTimezoneInfo(timezone)
		return if (tzInfo.timezoneName.isNotEmpty())
			"${tzInfo.timezoneName} (${tzInfo.gmtOffsetText})"
		else
			tzInfo.gmtOffsetText
	}

	/**
	 * Leaves at once when there is nothing to save. Otherwise it shows the full-screen loader and
	 * sends the updates with the current timezone on the work scheduler, handling the result on
	 * main.
	 */
	private fun applyUpdatesOrExit() {
		if (!callsSettingsInteractor.needApplyUpdates()) {
			postEvent(
				YRouteEvent.Back()
			)
			return
		}

		postViewState(
			state.copy(
				fullscreenLoading = true,
			)
		)

		disposables[WAIT_UPDATE_DISP] = callsSettingsInteractor.applyUpdates(timezone)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.subscribe(
				::navigateBack,
				::onApplyError,
			)
	}

	private fun navigateBack() {
		postEvent(
			YRouteEvent.Back()
		)
	}

	/**
	 * Hides the loader and shows a dialog. Its positive button retries through applyUpdatesOrExit,
	 * and its negative button goes back without saving, as handled in accept.
	 */
	private fun onApplyError(err: Throwable) {
		postViewState(
			state.copy(fullscreenLoading = false)
		)
		err.doOnType { type, throwable ->
			showErrorDialog(type, throwable)
		}
	}

	private fun showErrorDialog(
		errorType: ErrorType,
		throwable: Throwable,
	) {
		// Network failures get the connection message, and every other error type gets the generic
		// calls settings error.
		when (errorType) {
			ErrorType.NETWORK -> {
				postEvent(
					ShowAlertDialog(
						resourceProvider.getString(R.string.internet_connection_error),
						resourceProvider.getString(R.string.check_internet_connection_and_retry),
						resourceProvider.getString(R.string.y_ok),
						resourceProvider.getString(R.string.calls_settings_error_cancel),
					)
				)
			}
			else -> {
				postEvent(
					ShowAlertDialog(
						resourceProvider.getString(R.string.calls_settings_error_title),
						resourceProvider.getString(R.string.calls_settings_disabled_description),
						resourceProvider.getString(R.string.y_ok),
						resourceProvider.getString(R.string.calls_settings_error_cancel),
					)
				)
			}
		}
	}

	/**
	 * Takes the device's current default zone for both the request and the displayed times.
	 */
	private fun refreshTimezone() {
		val timeZone = TimeZone.getDefault()
		this.timezone = timeZone
		timeFormat.timeZone = timeZone
	}

	private fun hasPhoneNumber(): Boolean = !formattedPhone.isNullOrEmpty()

	private fun showTimePicker(date: Date?) {
		// A null date leaves the calendar at the current time, so the picker opens on now.
		val calendar = Calendar.getInstance()
		date?.let { calendar.timeInMillis = it.time }
		postEvent(
			CallsSettingsServiceEvents.ShowTimePicker(
				hourOfDay = calendar.get(Calendar.HOUR_OF_DAY),
				minute = calendar.get(Calendar.MINUTE),
			)
		)
	}

	override fun accept(t: UIEvent) {
		when {
			// On each Start the zone is read again, since the user may have changed it through
			// TimeSettings. Times are drawn again only when the zone text changed and settings
			// have arrived.
			t is BaseUiEvent.Start -> {
				refreshTimezone()
				if ((buildTimezoneText() != state.timezoneText)) {
					currentSettings?.let { settings ->
						postViewState(
							state.copy(
								callFrom = resourceProvider.getString(R.string.calls_settings_date_from, formatTime(settings.callEnabledFrom)),
								callTo = resourceProvider.getString(R.string.calls_settings_date_to, formatTime(settings.callEnabledTo)),
								timezoneText = buildTimezoneText(),
							)
						)
					}
				}
			}
			t is BaseUiEvent.NavigationBack -> {
				applyUpdatesOrExit()
			}
			t is BaseUiEvent.DialogPositiveClick -> applyUpdatesOrExit()
			// Leaves without applying the pending changes.
			t is BaseUiEvent.DialogNegativeClick -> {
				postEvent(
					YRouteEvent.Back()
				)
			}
			t is CallsSettingsUIEvent.AllSettingsCheckChanged -> {
				callsSettingsInteractor.setAnyCallsEnabled(t.checked)
			}
			t is CallsSettingsUIEvent.SystemSettingsCheckChanged -> {
				callsSettingsInteractor.setSystemCallsEnabled(t.checked)
			}
			t is CallsSettingsUIEvent.P2pSettingsCheckChanged -> {
				callsSettingsInteractor.setP2pCallsEnabled(t.checked)
			}
			t is CallsSettingsUIEvent.DateFromClick -> {
				pickerTarget = 1
				showTimePicker(currentSettings?.callEnabledFrom)
			}
			t is CallsSettingsUIEvent.DateToClick -> {
				pickerTarget = 2
				showTimePicker(currentSettings?.callEnabledTo)
			}
			t is CallsSettingsUIEvent.ChangeTimezoneClick -> {
				postEvent(
					YRouteEvent.TimeSettings()
				)
			}
			// Builds today's date in the default zone with the picked hour and minute and zeroed
			// seconds and milliseconds, for example 22:30:00.000. It then sends that date to the
			// bound chosen by pickerTarget.
			t is CallsSettingsUIEvent.DatePicked -> {
				val calendar = Calendar.getInstance()
				calendar.set(Calendar.HOUR_OF_DAY, t.hourOfDay)
				calendar.set(Calendar.MINUTE, t.minute)
				calendar.set(Calendar.SECOND, 0)
				calendar.set(Calendar.MILLISECOND, 0)
				val date = calendar.time
				when (pickerTarget) {
					1 -> callsSettingsInteractor.setFromTime(date)
					2 -> callsSettingsInteractor.setToTime(date)
				}
			}
		}
	}

	/**
	 * Dagger supplies the SavedStateHandle to each instance through this factory.
	 */
	@AssistedFactory
	interface Factory : ViewModelAssistedFactory<CallsSettingsViewModel>
}
