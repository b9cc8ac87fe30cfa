/*
 * Events specific to the favorites tab that extend the shared BaseUiEvent set; the fragment posts
 * OnPause when it pauses.
 */
package com.selmetec.youla.favorites.presentation

import com.selmetec.youla.models.events.BaseUiEvent

sealed class FavoritesTabUiEvent : BaseUiEvent() {
    class OnPause : FavoritesTabUiEvent()
}
