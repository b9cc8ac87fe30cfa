/*
 * List adapter for PromocionesItem rows; it registers one delegate and passes it the base
 * adapter's processor for row events.
 */
package com.selmetec.youla.promociones.presentation

import android.view.LayoutInflater
import com.selmetec.youla.adapters.BaseAdapter

class PromocionesAdapter(layoutInflater: LayoutInflater) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(PromocionesAdapterDelegate(layoutInflater, processor))
    }
}
