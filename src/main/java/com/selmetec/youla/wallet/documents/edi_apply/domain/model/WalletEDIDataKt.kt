/*
 * Converts the form's operator id and EDI id into a request input or into named string pairs.
 */
@file:JvmName("WalletEDIDataKt")

package com.selmetec.youla.wallet.documents.edi_apply.domain.model

import com.selmetec.youla.type.WalletEdoDataInput

fun WalletEDIData.toWalletEDIDataInput(): WalletEdoDataInput =
        WalletEdoDataInput(operatorId, ediId)

/**
 * The order is fixed: operator id first, then EDI id.
 */
fun WalletEDIData.toPairs(): List<Pair<String, String>> =
        listOf(
                Pair("operator_id", operatorId),
                Pair("edi_id", ediId)
        )
