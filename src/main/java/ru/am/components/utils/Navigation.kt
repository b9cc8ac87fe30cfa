/*
 * Builds an AutoLayoutNavigationBuilder around the given layout factory, passing it settings that
 * name the toolbar, tab layout and progress view ids and the back and close toolbar icons.
 */
package ru.am.components.utils

import ru.am.components.R
import ru.am.navigation.builder.AmNavigationSettings
import ru.am.navigation.builder.AutoLayoutNavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory

/**
 * Common navigation settings
 */
fun navigation(layoutFactory: LayoutFactory): AutoLayoutNavigationBuilder = AutoLayoutNavigationBuilder(
  layoutFactory,
  AmNavigationSettings.settings {
    // Each call creates a new builder, but every builder gets these same resource ids.
    toolbarId = R.id.toolbar
    tabLayoutId = R.id.tabLayout
    progressId = R.id.progress
    icToolbarBack = R.drawable.amru_ic_toolbar_back
    icToolbarClose = R.drawable.amru_ic_toolbar_close
  }
)
