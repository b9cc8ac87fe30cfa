/*
 * Adapter whose init registers the tariff bundle row delegate, handing it the processor inherited
 * from BaseAdapter.
 */
package com.selmetec.youla.presentation.bundlerow

import com.selmetec.youla.presentation.adapters.BaseAdapter

class LimitsTariffBundleRowsAdapter(

): BaseAdapter() {

    init {
        delegatesManager.addDelegate(LimitsTariffBundleRowDelegate(processor))
    }

}
