/*
 * Recycler adapter that registers one delegate for archived-product rows and one for error rows in
 * its init block. Both delegates get the inflater and the inherited processor, so their row events
 * go to the same stream.
 */
package com.selmetec.youla.group_unarchive.adapters

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.ErrorDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewType

class GroupUnarchiveAdapter(
    inflater: LayoutInflater,
    imageLoader: ImageLoaderProvider
) : BaseAdapter() {

    /**
     * A null diff result is ignored and the list is left as it was.
     */
    fun dispatchUpdates(diff: DiffUtil.DiffResult?) {
        diff?.dispatchUpdatesTo(this)
    }

    init {
        delegatesManager.addDelegate(ViewType.GROUP_UNARCHIVE, GroupUnarchiveDelegate(inflater, processor, imageLoader))
        delegatesManager.addDelegate(ViewType.ERROR, ErrorDelegate(inflater, processor))
    }
}
