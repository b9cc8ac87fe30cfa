/*
 * Builds IDeliveryProps for the current user, preferring saved delivery data over profile values.
 * create fetches the user through withUser and hands it to buildProps. buildProps resolves names
 * and phone first, then either copies the delivery address or blanks it when the city is not
 * valid. Every missing value becomes an empty string, so the result never holds nulls.
 */
package com.selmetec.youla.delivery.api.model

import com.selmetec.youla.data.model.IDeliveryProps
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.utils.ktx.hasPhoneNumber

class DeliveryPropsFactory(
        private val userInfo: CurrentUserInfoProvider
) {
    /**
     * Throws IllegalArgumentException when the provider has no current user; isCityValid defaults
     * to true.
     */
    fun create(isCityValid: Boolean = true): IDeliveryProps = withUser {
        buildProps(isCityValid, it)
    }

    private fun buildProps(isCityValid: Boolean, user: UserEntity): IDeliveryProps {
        // For example, a delivery first name of "" with a profile first name of "X" yields "X".
        val firstName: String = pickNonEmpty(user.delivery?.firstName, user.firstName ?: "")
        // Unlike the first and last name, the middle name has no profile fallback.
        val middleName: String = pickNonEmpty(user.delivery?.middleName, "")
        val lastName: String = pickNonEmpty(user.delivery?.lastName, user.lastName ?: "")
        // The elvis here means an empty but non-null delivery phone is kept as is, unlike the
        // names. The profile phone is used only when the delivery phone is null and
        // hasPhoneNumber() is true.
        val phone: String = user.delivery?.phone ?: if (user.hasPhoneNumber()) user.phone!! else ""

        // When the city is not valid, the names and phone are kept while all address, zip and city
        // fields are cleared.
        return if (isCityValid) {
            DeliveryProps(
                    firstNameValue = firstName,
                    middleNameValue = middleName,
                    lastNameValue = lastName,
                    addressValue = user.delivery.extractValue { it.addressFull },
                    route = user.delivery.extractValue { it.addressStreet },
                    streetValue = user.delivery.extractValue { it.addressBuilding },
                    roomValue = user.delivery.extractValue { it.addressRoom },
                    zipCodeValue = user.delivery.extractValue { it.zipCode },
                    phoneValue = phone,
                    cityId = user.delivery?.cityId ?: "",
                    cityName = user.delivery?.cityName ?: "",
                    countryName = user.delivery?.countryName ?: ""
            )
        } else {
            DeliveryProps(
                    firstNameValue = firstName,
                    middleNameValue = middleName,
                    lastNameValue = lastName,
                    addressValue = "",
                    route = "",
                    streetValue = "",
                    roomValue = "",
                    zipCodeValue = "",
                    phoneValue = phone,
                    cityId = "",
                    cityName = "",
                    countryName = ""
            )
        }
    }

    // Prefers the delivery value unless it is null or empty
    private fun pickNonEmpty(deliveryField: String?, userField: String): String {
        return if (!deliveryField.isNullOrEmpty()) deliveryField else userField
    }

    /**
     * Yields an empty string when the entity is null or the extractor returns null.
     */
    private fun DeliveryEntity?.extractValue(extractFun: (DeliveryEntity) -> String?): String = this?.let(extractFun) ?: ""

    private fun withUser(function: (UserEntity) -> IDeliveryProps): IDeliveryProps {
        // Reads the user once per create call, so each result reflects the provider's state at
        // that moment.
        val currentUser = userInfo.getUser() ?: throw IllegalArgumentException("no user for  delivery properties creation")
        return function.invoke(currentUser)
    }
}
