/*
 * Adapts a lambda into a LayoutFactory; the returned view is non-null, so the lambda itself
 * decides how to use inflater and container.
 */
@file:JvmName("LayoutFactoryKt")

package ru.am.navigation.layoutfactory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun layoutFactory(producer: (LayoutInflater, ViewGroup?) -> View): LayoutFactory {
    return object : LayoutFactory {
        override fun produceLayout(inflater: LayoutInflater, container: ViewGroup?): View {
            return producer(inflater, container)
        }
    }
}
