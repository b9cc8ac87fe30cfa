/*
 * Declares a factory whose create returns a Fragment for the favorites package.
 */
package com.selmetec.youla.favorites.api

import androidx.fragment.app.Fragment

interface FavoritesFragmentFactory {
	fun create(): Fragment
}
