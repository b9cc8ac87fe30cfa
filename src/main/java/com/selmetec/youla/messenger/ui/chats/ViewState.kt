/*
 * The chat list screen is in one of four states; only Data carries items plus an optional DiffUtil
 * result.
 */
package com.selmetec.youla.messenger.ui.chats

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

sealed class ViewState {
    class Loading : ViewState()
    class Data(
        val items: List<AdapterItem>,
        val diffResult: DiffUtil.DiffResult?
    ) : ViewState()
    class Error : ViewState()
    class Empty : ViewState()
}
