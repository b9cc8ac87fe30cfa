/*
 * Adapter item for the list's info card, carrying only its text.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Авто-ответы пользователя на сообщения покупателей. Инфо карточка.
 */
data class ListAutoAnswerInfoItem(
    val text: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ListAutoAnswerInfoItem

    /**
     * Always true, so two info items never count as changed, even when their text differs.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
