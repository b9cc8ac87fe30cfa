/*
 * Parcelable description of a payment sheet button: a title and a button style, both with
 * defaults.
 */
package com.selmetec.youla.payment_services.presentation.model

import android.os.Parcelable
import com.selmetec.youla.design.component.ButtonComponent
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentSheetButton(
    val title: CharSequence = "",
    val style: ButtonComponent.ButtonStyle = ButtonComponent.ButtonStyle.BUY
): Parcelable
