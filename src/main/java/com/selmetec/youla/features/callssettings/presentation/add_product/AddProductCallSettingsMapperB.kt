/*
 * Alternative mapper that ignores the user entirely.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product

import com.selmetec.youla.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

class AddProductCallSettingsMapperB @Inject constructor(
    private val resourceProvider: ResourceProvider
) : AddProductCallSettingsMapper {

    /**
     * Always returns the prompt text with null details, so the description view stays hidden.
     */
    override fun map(userOpt: Optional<UserEntity>): AddProductCallSettings {
        return AddProductCallSettings(resourceProvider.getString(R.string.calls_settings_set_calls_and_time))
    }
}
