/*
 * View holder for the spacer row; it declares nothing beyond its base.
 */
package com.selmetec.youla.adapters.item.padding

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder

class Padding16ViewHolder(view: View) : YViewHolder<Padding16Item>(view)
