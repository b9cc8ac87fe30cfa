/*
 * Provides a spacer row with no fields for list adapters.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Пустая ячейка-отступ.
 */
class VasPaymentPadding16 : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is VasPaymentPadding16
    }

    /**
     * With no state that could differ, the contents of two spacers always match.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }
}
