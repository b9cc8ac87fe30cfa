/*
 * Builds the adapter for the benefits screen by registering one delegate per kind of benefits row
 * on the base adapter's delegate manager.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter

import com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate.BenefitsHeaderDelegate
import com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate.BenefitsListDelegate
import com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate.BenefitsProgressDelegate
import com.selmetec.youla.activeseller.benefits.presentation.adapter.delegate.BenefitsRulesDelegate
import com.selmetec.youla.adapters.BaseAdapter

class BenefitsAdapter : BaseAdapter() {

    init {
        delegatesManager.addDelegate(BenefitsHeaderDelegate())
        delegatesManager.addDelegate(BenefitsProgressDelegate())
        // The list and rules delegates share the base adapter's processor, so clicks inside those
        // rows are emitted on it; the header and progress delegates get no processor.
        delegatesManager.addDelegate(BenefitsListDelegate(processor))
        delegatesManager.addDelegate(BenefitsRulesDelegate(processor))
    }
}
