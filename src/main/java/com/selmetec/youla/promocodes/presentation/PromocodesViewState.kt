/*
 * Screen states the view model posts: Loading while fetching, then Loaded with items, Empty, or
 * Error carrying the failure.
 */
package com.selmetec.youla.promocodes.presentation

import com.selmetec.youla.models.ViewState

sealed class PromocodesViewState : ViewState {
    class Empty : PromocodesViewState()
    class Error(val throwable: Throwable) : PromocodesViewState()
    class Loaded(val items: List<PromocodesAdapterItem>) : PromocodesViewState()
    class Loading : PromocodesViewState()
}
