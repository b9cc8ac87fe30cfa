/*
 * Global holder for the locator, set after initialization, and for one lazily created FontCache.
 */
package ru.am.imageviewer

import ru.am.communications.Locator
import ru.am.imageviewer.util.FontCache

object Registry {
    lateinit var locator: Locator

    val fontCache: FontCache by lazy { FontCache() }
}
