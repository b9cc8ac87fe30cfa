package com.vk.core.ui.bottomsheet

/**
 * Implemented by a context to expose a bottom sheet host, which may be null.
 */
interface BottomSheetHostProvider {
    val bottomSheetHost: BottomSheetHost?
}
