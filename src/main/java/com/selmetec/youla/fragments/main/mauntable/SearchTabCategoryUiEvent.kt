/*
 * Sealed UI event type whose only event is Resume.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.adapters.UIEvent

sealed class SearchTabCategoryUiEvent : UIEvent {
    class Resume: SearchTabCategoryUiEvent()
}
