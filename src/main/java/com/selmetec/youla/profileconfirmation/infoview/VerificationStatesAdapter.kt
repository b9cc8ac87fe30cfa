/*
 * Registers the single delegate so the base adapter can render VerificationStateItem rows.
 */
package com.selmetec.youla.profileconfirmation.infoview

import com.selmetec.youla.presentation.adapters.BaseAdapter

class VerificationStatesAdapter : BaseAdapter() {

    init {
        delegatesManager.addDelegate(VerificationStateAdapterDelegate())
    }
}
