/*
 * Converts an optional user into the call-settings summary shown when adding a product.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.user.UserEntity

interface AddProductCallSettingsMapper {
    fun map(userOpt: Optional<UserEntity>): AddProductCallSettings
}
