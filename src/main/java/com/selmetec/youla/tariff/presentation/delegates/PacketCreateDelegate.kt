/*
 * Delegate that claims PacketCreateItem rows and builds a PacketCreateViewHolder for each from the
 * packets_item_create layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.PacketCreateItem
import com.selmetec.youla.tariff.presentation.viewholders.PacketCreateViewHolder
import org.reactivestreams.Processor

class PacketCreateDelegate(
	private val layoutInflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<PacketCreateItem, PacketCreateViewHolder>() {

	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
		item is PacketCreateItem

	override fun onCreateViewHolder(parent: ViewGroup): PacketCreateViewHolder {
		// Inflating with the parent and attachToRoot set to false applies the parent's layout
		// params without attaching the view; the RecyclerView adds the view itself.
		val itemView = layoutInflater.inflate(R.layout.packets_item_create, parent, false)
		// The holder receives this delegate's inflater and the shared processor along with its
		// view.
		return PacketCreateViewHolder(layoutInflater, processor, itemView)
	}

}
