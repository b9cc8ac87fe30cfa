/*
 * This mapper variant ignores the user entirely and always returns only the prompt to set calls
 * and time, with null details, so the description stays hidden.
 */
package com.selmetec.youla.callssettings.add_product

import com.selmetec.youla.R
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.Optional
import javax.inject.Inject

class AddProductCallSettingsMapperB @Inject constructor(
    private val resourceProvider: ResourceProvider
) : AddProductCallSettingsMapper {
    override fun map(userOpt: Optional<UserEntity>): AddProductCallSettings {
        return AddProductCallSettings(resourceProvider.getString(R.string.calls_settings_set_calls_and_time))
    }
}
