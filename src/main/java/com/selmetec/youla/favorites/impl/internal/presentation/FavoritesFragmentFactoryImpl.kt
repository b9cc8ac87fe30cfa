/*
 * Supplies the favorites tab by returning a new FavoritesTabFragment from each create() call.
 */
package com.selmetec.youla.favorites.impl.internal.presentation

import androidx.fragment.app.Fragment

import com.selmetec.youla.favorites.api.FavoritesFragmentFactory

import javax.inject.Inject

internal class FavoritesFragmentFactoryImpl @Inject constructor() : FavoritesFragmentFactory {
    override fun create(): Fragment = FavoritesTabFragment()
}
