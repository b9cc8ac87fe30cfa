/*
 * Shows a bottom sheet that lists the given accounts in a vertical RecyclerView and passes the
 * adapter's click events on to callers. The adapter is built lazily the first time init touches
 * it. It is filled once with the constructor's list. When a VkAccountClick passes through uiEvent,
 * the sheet dismisses itself, and every event, that click included, still reaches the subscriber.
 */
package com.selmetec.youla.auth.presentation.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.AdapterItemDiffCallback
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.VkAccountItem
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import io.reactivex.Flowable

/**
 * Диалог, расширяющийся снизу
 * с аккаунтами ВК
 *
 * В случае, если пользователь выбрал один из аккаунтов,
 * диалог закрывается.
 * Логика того, что нужно сделать в ответ на событие клика по аккаунту,
 * должна быть в ViewModel
 */
internal class VkMatchingAccountsBottomSheetDialog(
    context: Context,
    accounts: List<AdapterItem>,
    imageLoader: ImageLoaderProvider
) : BaseBottomSheetDialog<VkAccountItem>(context) {

    /**
     * Built on first access inside init. The AsyncDifferConfig wraps AdapterItemDiffCallback, so
     * setItems hands list comparison to the differ.
     */
    private val vkAdapter by lazy {
        val diffCallback = AdapterItemDiffCallback()
        VkAccountsAdapter(
            imageLoader,
            LayoutInflater.from(context),
            AsyncDifferConfig.Builder(diffCallback).build()
        )
    }

    /**
     * Each read wraps the adapter's events in a new stream. Dismiss only runs while someone is
     * subscribed, so a caller that never subscribes gets no auto-close on an account click.
     */
    val uiEvent: Flowable<UIEvent>
        get() = vkAdapter.events.doOnNext {
            when (it) {
                is AuthUIEvent.VkAccountClick -> dismiss()
                else -> {
                    // do nothing
                }
            }
        }

    init {
        // Inflated with a null parent, so the view is attached only by setContentView at the end
        // of init.
        val contentView = View.inflate(context, R.layout.auth_vk_accounts_bottom_sheet, null)
        with(contentView) {
            findViewById<ImageView>(R.id.close_iv).setOnClickListener { dismiss() }

            val accountsRv = findViewById<RecyclerView>(R.id.accounts_rv)
            // Tells RecyclerView that changes to the items will not resize the list view itself.
            accountsRv.setHasFixedSize(true)
            accountsRv.layoutManager = LinearLayoutManager(context)
            accountsRv.adapter = vkAdapter

            vkAdapter.setItems(accounts)
        }

        setContentView(contentView)
    }
}
