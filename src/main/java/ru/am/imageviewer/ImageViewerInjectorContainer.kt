/*
 * Sets up image-viewer dependencies: it injects a lazily built Picasso only when the locator has
 * none yet, then stores the locator in Registry.
 */
package ru.am.imageviewer

import com.squareup.picasso.Picasso
import ru.am.communications.InjectorContainer
import ru.am.communications.Locator

class ImageViewerInjectorContainer : InjectorContainer {
    override fun initialise(locator: Locator) {
        if (!locator.picasso.isInitialised) {
            locator.picasso.injectLazy { Picasso.with(locator.context()) }
        }
    }

    override fun afterInitialization(locator: Locator) {
        Registry.locator = locator
    }
}
