/*
 * Builds the call-settings labels from the user's settings. The call-type line is one of three
 * things: the formatted phone number, a peer-to-peer-only label, or a calls-disabled label. The
 * details line joins the phone-visibility label with the allowed call hours. If there is no user
 * or no settings, it returns only a prompt to set up calls. The text comes from resource strings
 * and from the phone and time formatters.
 */
package com.selmetec.youla.callssettings.add_product

import com.selmetec.youla.R
import com.selmetec.youla.formatter.PhoneNumberFormatter
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.Optional
import javax.inject.Inject

class AddProductCallSettingsMapperA @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) : AddProductCallSettingsMapper {
    override fun map(userOpt: Optional<UserEntity>): AddProductCallSettings {
        val user = userOpt.get()
        // An empty Optional or missing callsSettings returns only the prompt, with details left
        // null, so the view hides the description.
        val callsSettings = user?.callsSettings ?: return AddProductCallSettings(
            callType = resourceProvider.getString(R.string.calls_settings_set_calls_and_time)
        )

        val phoneUser = userOpt.get()
        val hasPhone = phoneUser?.phone != null
        // This is a lambda, so the phone is formatted only in the branch that shows it; a null
        // formatter result becomes an empty string.
        val phoneNumberLabel: () -> String = {
            phoneNumberFormatter.format(phoneUser?.phone) ?: ""
        }
        // If system calls are enabled but the user has no phone, this is false, so the label falls
        // through to the peer-to-peer or disabled text.
        val showCallsByPhone = callsSettings.systemCallEnabled && hasPhone
        val callsTypeLabel = when {
                showCallsByPhone -> phoneNumberLabel.invoke()
                callsSettings.p2pCallEnabled -> resourceProvider.getString(R.string.calls_settings_p2p_only)
                else -> resourceProvider.getString(R.string.calls_settings_calls_disabled)
            }
        // This depends only on systemCallEnabled, so the visible label appears even when the user
        // has no phone.
        val phoneVisibilityLabel = if (callsSettings.systemCallEnabled) {
            resourceProvider.getString(R.string.calls_settings_phone_visible)
        } else {
            resourceProvider.getString(R.string.calls_settings_phone_hidden)
        }
        val callsTimeLabel = if (showCallsByPhone || callsSettings.p2pCallEnabled) {
            // Equal from and to time values mean round-the-clock calls; any other pair, such as
            // from 09:00 to 18:00, gives the from-to label with both times formatted without
            // seconds.
            if ((callsSettings.callEnabledTo.time - callsSettings.callEnabledFrom.time) == 0L) {
                 resourceProvider.getString(R.string.calls_settings_calls_time_around)
            } else {
                resourceProvider.getString(
                    R.string.calls_settings_calls_time_from_to,
                    dateTimeFormatter.getTimeWithoutSeconds(callsSettings.callEnabledFrom),
                    dateTimeFormatter.getTimeWithoutSeconds(callsSettings.callEnabledTo)
                )
            }
        } else {
            // When neither call kind is active, no hours are added to the details.
            null
        }
        // The visibility label is never null, so details is always a non-empty string; a null
        // hours label is simply dropped.
        val details = listOfNotNull(phoneVisibilityLabel, callsTimeLabel).joinToString(separator = " ")
        return AddProductCallSettings(
            callsTypeLabel,
            details
        )
    }
}
