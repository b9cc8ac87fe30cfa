/*
 * A gallery source that reports an empty result as soon as it starts, and ignores stop and update
 * requests.
 */
package com.selmetec.youla.design.component.image_picker

internal class EmptyGalleryFetcher(private val callback: FetcherResult) : GalleryFetcher {

    override fun start() {
        callback.acceptResult(emptyList())
    }

    override fun stop() { }

    override fun update() { }
}
