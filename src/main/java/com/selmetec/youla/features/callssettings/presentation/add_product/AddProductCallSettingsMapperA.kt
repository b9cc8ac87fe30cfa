/*
 * Builds the call-settings summary from the user's stored call settings, using localized strings,
 * a phone formatter and a time formatter. A missing user or missing settings gives only a prompt
 * string. Otherwise the subtitle says how the user can be reached, and the details join phone
 * visibility with the calling hours.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product

import com.selmetec.youla.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.PhoneNumberFormatter
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class AddProductCallSettingsMapperA @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) : AddProductCallSettingsMapper {

    override fun map(userOpt: Optional<UserEntity>): AddProductCallSettings {
        val user = userOpt.get()
        val callsSettings = user?.callsSettings
        // With no user or no settings, details stay null, so the view hides the description.
        return if (callsSettings == null) {
            AddProductCallSettings(resourceProvider.getString(R.string.calls_settings_set_calls_and_time))
        } else {
            // The second `get()` is non-null here because a non-null `callsSettings` could only
            // come from a present user.
            val userExt = userOpt.get()!!
            // A system call needs both the flag and a stored phone, so an enabled flag with a null
            // phone falls through to the p2p or disabled text.
            val canMakeSystemCall = callsSettings.systemCallEnabled && userExt.phone != null
            AddProductCallSettings(
                callType = when {
                    canMakeSystemCall -> formatPhone(userExt)
                    callsSettings.p2pCallEnabled -> resourceProvider.getString(R.string.calls_settings_p2p_only)
                    else -> resourceProvider.getString(R.string.calls_settings_calls_disabled)
                },
                details = listOfNotNull(
                    if (callsSettings.systemCallEnabled)
                        resourceProvider.getString(R.string.calls_settings_phone_visible)
                    else
                        resourceProvider.getString(R.string.calls_settings_phone_hidden),
                    if (canMakeSystemCall || callsSettings.p2pCallEnabled) {
                        // Equal start and end times mean calls at any hour. For example, 09:00 to
                        // 18:00 gives the from-to text with both times formatted without seconds.
                        if (callsSettings.callEnabledTo.time - callsSettings.callEnabledFrom.time == 0L)
                            resourceProvider.getString(R.string.calls_settings_calls_time_around)
                        else
                            resourceProvider.getString(R.string.calls_settings_calls_time_from_to,
                                dateTimeFormatter.getTimeWithoutSeconds(callsSettings.callEnabledFrom),
                                dateTimeFormatter.getTimeWithoutSeconds(callsSettings.callEnabledTo))
                    } else null
                ).joinToString(" ")
            )
        }
    }

    /**
     * Yields an empty subtitle when the formatter returns null.
     */
    private fun formatPhone(userExt: UserEntity) =
        phoneNumberFormatter.format(userExt.phone) ?: ""
}
