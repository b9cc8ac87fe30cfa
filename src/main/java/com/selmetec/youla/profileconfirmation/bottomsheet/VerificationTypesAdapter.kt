/*
 * Diff-based adapter for the verification list. It registers VerificationTypeAdapterDelegate with
 * the base class's processor, so row clicks feed that processor.
 */
package com.selmetec.youla.profileconfirmation.bottomsheet

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem

internal class VerificationTypesAdapter(
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.addDelegate(VerificationTypeAdapterDelegate(processor))
    }
}
