/*
 * Registers one nationality-row delegate with the base adapter and passes it the adapter's
 * processor for click events.
 */
package com.selmetec.youla.resume.presentation.nationality.adapter

import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.utils.plusAssign

class NationalityAdapter : BaseAdapter() {
    init {
        delegatesManager += NationalityDelegateAdapter(processor)
    }
}
