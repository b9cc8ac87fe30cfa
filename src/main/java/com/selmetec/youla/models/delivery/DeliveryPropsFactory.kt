/*
 * Builds an IDeliveryProps from the user held by the account manager, throwing
 * IllegalArgumentException when there is none. Name fields prefer the delivery data and fall back
 * to the user's own names. Address parts are taken only when city and country names are both
 * non-empty. Any missing value becomes an empty string. With isCityValid false, only names and
 * phone are filled.
 */
package com.selmetec.youla.models.delivery

import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.network.YAccountManager

class DeliveryPropsFactory(
    private val accountManager: YAccountManager
) {

    fun create(isCityValid: Boolean = true): IDeliveryProps = withUserOrThrow { user ->
        when {
            isCityValid -> {
                // When user.delivery is null this yields "" without consulting first_name, since
                // getFieldOrEmpty never calls the lambda then.
                val firstName = user.getFieldOrEmpty { u, d -> d.firstName ?: u.first_name }
                val middleName = user.getFieldOrEmpty { _, d -> d.middleName }
                val lastName = user.getFieldOrEmpty { u, d -> d.lastName ?: u.last_name }

                val route: String = getLocationFieldOrEmpty(user.delivery) { deliveryData ->
                    deliveryData.fullAddress
                }

                val street: String = getLocationFieldOrEmpty(user.delivery) { deliveryData ->
                    deliveryData.addressStreet
                }

                val building: String = getLocationFieldOrEmpty(user.delivery) { deliveryData ->
                    deliveryData.addressBuilding
                }

                val room: String = getLocationFieldOrEmpty(user.delivery) { deliveryData ->
                    deliveryData.addressRoom
                }

                val zipCode: String = getLocationFieldOrEmpty(user.delivery) { deliveryData ->
                    deliveryData.zipCode
                }

                // The delivery phone wins even if empty; user.phone is used only when delivery has
                // no phone and hasPhoneNumber() is true.
                val phone: String = user.delivery?.phone ?: if (user.hasPhoneNumber()) user.phone else ""

                // orEmpty turns a missing delivery or a null cityId into "".
                val cityId = user.delivery?.cityId().orEmpty()

                // City and country names are not gated by getLocationFieldOrEmpty, so they appear
                // even when only one is set.
                val cityName = user.delivery?.cityName ?: ""
                val countryName = user.delivery?.countryName ?: ""

                DeliveryProps(firstName, middleName, lastName, route, street, building, room, zipCode, phone, cityId, cityName, countryName)
            }
            else -> {
                val firstName = user.getFieldOrEmpty { u, d -> d.firstName ?: u.first_name }
                val middleName = user.getFieldOrEmpty { _, d -> d.middleName }
                val lastName = user.getFieldOrEmpty { u, d -> d.lastName ?: u.last_name }

                val phone: String = user.delivery?.phone ?: if (user.hasPhoneNumber()) user.phone else ""

                // Blanks fill route, street, building, room, zip, cityId, cityName and
                // countryName, in the same positional order as the call above.
                DeliveryProps(firstName, middleName, lastName, "", "", "", "", "", phone, "", "", "")
            }
        }
    }

    private fun withUserOrThrow(function: (LocalUser) -> IDeliveryProps): IDeliveryProps {
        val user = accountManager.user ?: throw IllegalArgumentException("no user for  delivery properties creation")

        return function(user)
    }

    private fun LocalUser.getFieldOrEmpty(extractionFun: (LocalUser, UserDeliveryData) -> String?): String {
        return delivery?.let { deliveryData ->
            extractionFun(this, deliveryData) ?: ""
        } ?: ""
    }

    // Address parts are only taken when both city and country are known
    private fun getLocationFieldOrEmpty(location: UserDeliveryData?, extractFun: (UserDeliveryData) -> String?): String {
        // For example, cityName "X" with countryName "" gives false, so every address part becomes
        // "".
        val isLocationValid = location?.cityName.isNullOrEmpty().not() && location?.countryName.isNullOrEmpty().not()

        return when {
            isLocationValid -> {
                // A non-empty cityName implies location is non-null, so the !! cannot throw here.
                extractFun(location!!) ?: ""
            }
            else -> ""
        }
    }
}
