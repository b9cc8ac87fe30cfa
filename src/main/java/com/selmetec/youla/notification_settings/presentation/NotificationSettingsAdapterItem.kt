/*
 * Row models for the notification settings list. Each variant tells the diffing adapter two
 * things: whether an old row and a new row are the same item, and whether that item's content
 * changed.
 */
package com.selmetec.youla.notification_settings.presentation

import androidx.annotation.DrawableRes

import com.selmetec.youla.presentation.model.AdapterItem

sealed class NotificationSettingsAdapterItem : AdapterItem {

    data class Banner(
            val description: String,
            val title: String
    ) : NotificationSettingsAdapterItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean {
            // Any two Banner rows count as the same item, so a banner with new text is treated as
            // a content change of the existing row.
            return item is Banner
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return this == item
        }
    }

    data class Flag(
            val isEnabled: Boolean,
            @DrawableRes val drawableId: Int,
            val description: String,
            val key: String,
            val title: String
    ) : NotificationSettingsAdapterItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean {
            // Flags are matched by key alone. For example, two Flag rows with the same key that
            // differ only in isEnabled are the same item with changed contents.
            return item is Flag && key == item.key
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return this == item
        }
    }

    class Divider : NotificationSettingsAdapterItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is Divider
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            // Divider is a plain class with no fields, so data-class equality does not apply and
            // its content is simply reported as unchanged.
            return true
        }
    }

    data class Info(val disclaimer: String) : NotificationSettingsAdapterItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is Info
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return this == item
        }
    }
}
