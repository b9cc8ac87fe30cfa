/*
 * Shows the form rows in a RecyclerView built on BaseAsyncDifferAdapter, using the given
 * AsyncDifferConfig for list diffing. Editable requisite fields and WalletTextItem headings are
 * each handled by their own delegate. Each delegate claims items by type, so one list can mix both
 * kinds.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletTextItem
import com.selmetec.youla.wallet.requisites.fields.edit.WalletRequisitesEditItemDelegate

class WalletPaperDocumentsByMailAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // Only the edit delegate receives the base adapter's processor; the text delegate is built
        // with no arguments.
        delegatesManager.addDelegate(WalletRequisitesEditItemDelegate(processor))
            .addDelegate(WalletTextItemDelegate())
    }
}

/**
 * Binds the WalletTextItem rows of this form: it inflates item_text itself and passes no event
 * processor to the holder.
 */
private class WalletTextItemDelegate : YListDelegate<WalletTextItem, WalletTextItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletTextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletTextItemViewHolder {
        return WalletTextItemViewHolder(parent.inflate(R.layout.item_text))
    }
}

private class WalletTextItemViewHolder(view: View) : YViewHolder<WalletTextItem>(view) {

    /**
     * The cast requires item_text's root view to be a TextComponent; any other root throws
     * ClassCastException when the holder is created.
     */
    private val textComponent = itemView as TextComponent

    /**
     * Text, style and colour are all set on every bind, because a reused holder may still show
     * another item's values; textColor is resolved through context.getColorCompat.
     */
    override fun bind(item: WalletTextItem) {
        textComponent.updateText(item.title)
        textComponent.setComponentTextStyle(item.textStyle)
        textComponent.setTextColor(textComponent.context.getColorCompat(item.textColor))
    }
}
