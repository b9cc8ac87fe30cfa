/*
 * Builds an adapter with two delegates, one for subscription group items and one for error items.
 * Both get the adapter's own processor, so their clicks reach one shared event stream.
 */
package com.selmetec.youla.adapters.subscriptions_group

import android.view.LayoutInflater
import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.ErrorDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewType

class SubscriptionsGroupListAdapter(inflater: LayoutInflater, imageLoader: ImageLoaderProvider) : BaseAdapter() {
    init {
        delegatesManager.addDelegate(ViewType.SUBSCRIPTIONS_GROUP, SubscriptionsGroupDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(ViewType.ERROR, ErrorDelegate(inflater, processor))
    }
}
