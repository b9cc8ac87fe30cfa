/*
 * Holds one snapshot of the deployment amount screen. Every field has a default, so a bare state
 * has no items, empty strings, zero padding and bottomViewVisibility false.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem

class DeploymentAmountState(
    val items: List<AdapterItem> = emptyList(),
    val button: PaymentSheetButton = PaymentSheetButton(),
    val title: String = "",
    val typeView: String = "",
    val bottomViewVisibility: Boolean = false,
    val listPadding: Int = 0,
    val firstSize: Int = 0
)
