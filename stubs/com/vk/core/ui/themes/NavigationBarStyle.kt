// Stand-in for the maker's core UI navigation-bar styles (com.vk.core.ui.themes.NavigationBarStyle): follow the theme, or force dark or light.
package com.vk.core.ui.themes

enum class NavigationBarStyle { DYNAMIC, DARK, LIGHT }
