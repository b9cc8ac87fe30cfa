/*
 * Renders the list's error row and turns a tap on it into a retry-load-more action. The delegate
 * claims every ErrorItem and inflates the common error layout. One click listener is shared by all
 * holders, and it pushes a RetryLoadMore event into the adapter's processor.
 */
package com.selmetec.youla.user_list.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.R
import com.selmetec.youla.core_item.view_holder.ListErrorVh
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.base.utils.ktx.inflate
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

internal class ErrorDelegate(private val clicks: PublishProcessor<UIEvent>) :
        AbsListItemAdapterDelegate<ErrorItem, AdapterItem, ListErrorVh>() {

    /**
     * Only one listener exists per delegate, and each tap emits a fresh RetryLoadMore instance.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        clicks.onNext(UserListUiAction.Click.RetryLoadMore())
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ErrorItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListErrorVh {
        return ListErrorVh(
                clickListener,
                parent.inflate(R.layout.list_common_error_item)
        )
    }

    /**
     * Payloads are ignored, so every bind redraws the whole error item.
     */
    override fun onBindViewHolder(item: ErrorItem, viewHolder: ListErrorVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
