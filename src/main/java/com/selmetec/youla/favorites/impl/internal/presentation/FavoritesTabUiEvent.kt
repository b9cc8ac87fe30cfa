/*
 * Fragment-specific UI events; OnPause is posted when the fragment pauses.
 */
package com.selmetec.youla.favorites.impl.internal.presentation

import com.selmetec.youla.presentation.events.BaseUiEvent

internal sealed class FavoritesTabUiEvent : BaseUiEvent() {

    class OnPause : FavoritesTabUiEvent()
}
