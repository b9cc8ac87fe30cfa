/*
 * Defines the three row models of the create-auto-answer list: a message text field, a start/end
 * time row and a clickable titled row. Each model implements AdapterItem's two comparisons.
 * itemsTheSame decides whether two entries are the same row. contentsTheSame decides whether that
 * row must be redrawn, and for all three it is data-class equality over every constructor
 * property.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem

sealed class CreateAutoAnswerItem(open val id: String) : AdapterItem {

    data class Message(
        override val id: String,
        val text: String,
        val maxLength: Int,
        val hasError: Boolean = false
    ) : CreateAutoAnswerItem(id) {

        /**
         * Matches by type alone and ignores id, so two Message entries with different ids still
         * count as the same row.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Message

        override fun contentsTheSame(item: AdapterItem) = item == this
    }

    data class Time(
        override val id: String,
        val startTime: String,
        val endTime: String
    ) : CreateAutoAnswerItem(id) {

        /**
         * Like Message, matches any Time regardless of id.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Time

        override fun contentsTheSame(item: AdapterItem) = item == this
    }

    data class Clickable(
        override val id: String,
        val text: String,
        val title: String,
        val hasError: Boolean = false,
        val isIconVisible: Boolean = false,
        @DrawableRes val iconRes: Int = 0,
        val iconTintColor: Int? = null
    ) : CreateAutoAnswerItem(id) {

        /**
         * Unlike the other two models, it also needs equal ids, so several Clickable rows in one
         * list stay distinct.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Clickable && id == item.id

        override fun contentsTheSame(item: AdapterItem) = item == this
    }
}
