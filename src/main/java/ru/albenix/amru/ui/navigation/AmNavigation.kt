/*
 * Builds navigation from a layout id, a view or a layout factory. Each entry point passes the same
 * settings, which name the toolbar, tab layout and progress view ids and the back and close icons.
 */
package ru.albenix.amru.ui.navigation

import android.view.View

import ru.am.navigation.builder.AmNavigationSettings
import ru.am.navigation.builder.AutoLayoutNavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R

fun navigation(id: Int): AutoLayoutNavigationBuilder {
    return AutoLayoutNavigationBuilder.navigation(id, settings())
}

fun navigation(view: View): AutoLayoutNavigationBuilder {
    return AutoLayoutNavigationBuilder.navigation(view, settings())
}

fun navigation(layoutFactory: LayoutFactory): AutoLayoutNavigationBuilder {
    // Unlike the other two entry points, this one calls the builder constructor directly instead
    // of the navigation factory.
    return AutoLayoutNavigationBuilder(layoutFactory, settings())
}

private fun settings(): AmNavigationSettings {
    return AmNavigationSettings.settings {
        toolbarId = R.id.toolbar
        tabLayoutId = R.id.tabLayout
        progressId = R.id.progress

        icToolbarBack = R.drawable.ic_toolbar_back
        icToolbarClose = R.drawable.ic_toolbar_close
    }
}
