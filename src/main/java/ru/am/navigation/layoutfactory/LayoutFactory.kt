package ru.am.navigation.layoutfactory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Builds a view for the given inflater (null for no view); container is nullable, so implementations must work
 * without a parent.
 */
interface LayoutFactory {

    fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): View?
}
