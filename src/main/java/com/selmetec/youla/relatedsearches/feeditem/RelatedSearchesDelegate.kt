/*
 * Adapter delegate that claims every RelatedSearchesAdapterItem and builds its holder from the
 * given layout. Each holder gets the shared inflater, the UI event processor and one view pool.
 */
package com.selmetec.youla.relatedsearches.feeditem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class RelatedSearchesDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>,
    @LayoutRes private val layoutRes: Int,
) : YListDelegate<RelatedSearchesAdapterItem, RelatedSearchesViewHolder>() {

    /**
     * Created once per delegate and passed to every holder it creates. The nested lists of all
     * related-searches rows therefore share recycled query views instead of each keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is RelatedSearchesAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RelatedSearchesViewHolder {
        return RelatedSearchesViewHolder(
            view = layoutInflater.inflate(layoutRes, parent, false),
            layoutInflater = layoutInflater,
            queriesViewPool = recycledViewPool,
            processor = uiEventProcessor
        )
    }
}
