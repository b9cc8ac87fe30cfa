package com.selmetec.youla.messenger.ui.chat

import androidx.annotation.ColorRes

sealed class ProductBadge {
    class ExternalBadge(
            val colorBackground: Int,
            val colorText: Int,
            val title: String
    ) : ProductBadge() {
        override fun isEmpty(): Boolean {
            // A colour of -1 is the marker toExternalBadge sets when a colour is absent; missing
            // any one part makes the badge empty.
            return colorBackground == -1 || colorText == -1 || title.isEmpty()
        }
    }
    class LocalBadge(
            @ColorRes val colorBackgroundRes: Int,
            @ColorRes val colorTextRes: Int,
            val title: String
    ) : ProductBadge() {
        override fun isEmpty(): Boolean {
            return colorBackgroundRes == -1 || colorTextRes == -1 || title.isEmpty()
        }
    }
    abstract fun isEmpty() : Boolean
}
