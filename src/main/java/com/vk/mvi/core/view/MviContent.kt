/*
 * A closed set of content forms: none, an integer layout id, or an existing View.
 */
package com.vk.mvi.core.view

sealed class MviContent {

    object Empty : MviContent()

    data class Layout(val layoutId: Int) : MviContent()

    data class View(val view: android.view.View) : MviContent()

}
