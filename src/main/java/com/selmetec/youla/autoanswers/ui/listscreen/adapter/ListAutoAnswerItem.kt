/*
 * Adapter item for one auto-answer row, with an id and the title and subtitle text.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Авто-ответ пользователя на сообщения покупателей
 */
data class ListAutoAnswerItem(
    val id: String,
    val title: String,
    val subTitle: String
) : AdapterItem {

    /**
     * Same entry whenever the ids match, whatever the title or subtitle.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ListAutoAnswerItem && item.id == id

    /**
     * Data-class equality compares id, title and subtitle.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
}
