package com.selmetec.youla.presentation.fragments

import android.os.Bundle
import com.selmetec.youla.presentation.model.VasAutoRenewalBottomSheetInitData

fun createVasAutoRenewalBottomSheetFragment(initData: VasAutoRenewalBottomSheetInitData): VasAutoRenewalBottomSheetFragment {
    return VasAutoRenewalBottomSheetFragment().apply {
        arguments = Bundle().apply {
            // The key is the class's simple name, so renaming the class changes the key the reader
            // must use.
            putParcelable(VasAutoRenewalBottomSheetInitData::class.simpleName, initData)
        }
    }
}
