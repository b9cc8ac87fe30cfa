package com.selmetec.youla.utils

import com.selmetec.youla.models.delivery.IDeliveryProps
import com.selmetec.youla.utils.ktx.isEmptyOrValidName
import com.selmetec.youla.utils.ktx.isNotEmptyAndValidName
import com.selmetec.youla.utils.ktx.isNotEmptyNumberString

/**
 * Class for complex validate delivery data
 */
class DeliveryDataValidator(private val phoneValidator: YPhoneValidator) {

    /**
     * True only if every field passes; an empty list passes.
     */
    fun isValidForChinaBuy(props: IDeliveryProps) = props.asValidationList().all { isValid(it) }

    // second value of the pair is the validation type of the field
    private fun isValid(p: Pair<String, Int>) = when (p.second) {
        // An empty value is allowed, but a non-empty one must be a valid name.
        4 -> p.first.isEmptyOrValidName()
        2 -> p.first.isNotEmptyAndValidName()
        8 -> phoneValidator.isValidNumber(p.first)
        16 -> p.first.isNotEmpty()
        // Unknown validation types always pass.
        32 -> p.first.isNotEmptyNumberString()
        else -> true
    }
}
