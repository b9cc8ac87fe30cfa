/*
 * Shows a bottom sheet that lists VK accounts and closes when one is picked. Construction inflates
 * the layout, wires the close icon and the list, fills the adapter and sets the content view.
 * Callers subscribe to uiEvent to get row events, and a VkAccountClick also dismisses the sheet.
 */
package com.selmetec.youla.auth.login.old.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable

class VkMatchingAccountsBottomSheetDialog(
        context: Context,
        accounts: List<AdapterItem>,
        imageLoader: ImageLoader,
        diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseBottomSheetDialog<VkAccountItem>(context) {

    /**
     * Created on first access, which is the assignment to the list inside init. The lambda reads
     * the constructor parameters directly.
     */
    private val adapter: VkAccountsAdapter by lazy {
        createAdapter(imageLoader, context, diffConfig)
    }

    init {
        val view = View.inflate(context, R.layout.auth_vk_accounts_bottom_sheet, null)
        with(view) {
            val accountsRv: RecyclerView = findViewById(R.id.accounts_rv)
            val close: ImageView = findViewById(R.id.close_iv)
            // The qualified this is needed because inside with(view) a bare dismiss would resolve
            // against the View receiver.
            close.setOnClickListener { this@VkMatchingAccountsBottomSheetDialog.dismiss() }
            with(accountsRv) {
                // Tells RecyclerView that changes to the items do not change its own size.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                // Qualified because a bare adapter here would mean RecyclerView's own adapter
                // property.
                adapter = this@VkMatchingAccountsBottomSheetDialog.adapter
            }
        }
        adapter.setItems(accounts)
        setContentView(view)
    }

    private fun createAdapter(
            imageLoader: ImageLoader,
            context: Context,
            diffConfig: AsyncDifferConfig<AdapterItem>
    ) = VkAccountsAdapter(imageLoader, LayoutInflater.from(context), diffConfig)

    /**
     * Each read builds a new chain. Other events pass through unchanged, and the sheet dismisses
     * only while someone is subscribed.
     */
    val uiEvent: Flowable<UIEvent>
        get() = adapter
                .events
                .doOnNext { if (it is AuthUIEvent.VkAccountClick) dismiss() }
}
