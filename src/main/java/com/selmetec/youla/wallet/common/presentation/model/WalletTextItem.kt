/*
 * Plain text row whose style defaults to BODY_1 and whose color resource defaults to text_primary.
 */
package com.selmetec.youla.wallet.common.presentation.model

import androidx.annotation.ColorRes
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.R

data class WalletTextItem(
    val title: String,
    val textStyle: TextStyle = TextStyle.BODY_1,
    @ColorRes val textColor: Int = R.color.text_primary
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
    /**
     * Identity is the title, so equal text with a different style or color counts as one item with
     * changed contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTextItem && item.title == this.title
}
