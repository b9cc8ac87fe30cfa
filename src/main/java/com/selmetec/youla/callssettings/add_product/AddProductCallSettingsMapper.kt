/*
 * Turns an optional user into the call-settings labels shown when adding a product.
 */
package com.selmetec.youla.callssettings.add_product

import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.utils.rx.Optional

interface AddProductCallSettingsMapper {
    fun map(userOpt: Optional<UserEntity>): AddProductCallSettings
}
