/*
 * Empty view holder that binds nothing, for stub items in the island product list.
 */
package com.selmetec.youla.product.island.presentation.adapter.stub

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.IslandStubAdapterItem

class IslandStubViewHolder(
        view: View) : YViewHolder<IslandStubAdapterItem>(view)
