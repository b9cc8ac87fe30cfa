// Stand-in for the maker's SuperApp SDK VK Pay card entry form (com.vk.superapp.vkpay.checkout.core.ui.views.VkCardForm): three fields (number, expiry, CVC) and the card typed in.
package com.vk.superapp.vkpay.checkout.core.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

class VkCardForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val numberField = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
    private val expireField = EditText(context).apply { inputType = InputType.TYPE_CLASS_DATETIME }
    private val cvcField = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    init {
        orientation = VERTICAL
        addView(numberField)
        addView(expireField)
        addView(cvcField)
    }

    /** What is in the fields now, as typed. */
    fun getInputtedCard(): InputtedCard = InputtedCard(
        number = numberField.text.toString().filter { it.isDigit() },
        expireDate = expireField.text.toString(),
        cvc = cvcField.text.toString(),
    )

    /** A card as typed into the form: digits of the number, expiry as MM/YY, CVC. */
    data class InputtedCard(
        val number: String,
        val expireDate: String,
        val cvc: String,
    ) {
        override fun toString(): String = "InputtedCard(number=**** ${number.takeLast(4)}, expireDate=$expireDate)"
    }
}
