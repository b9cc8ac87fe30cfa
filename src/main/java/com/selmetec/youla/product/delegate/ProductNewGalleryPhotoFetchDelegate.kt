/*
 * Preloads product gallery images when the cached A/B config turns on the new product gallery and
 * turns off the Glide loader. In any other case it completes at once.
 */
package com.selmetec.youla.product.delegate

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.config.api.AbConfigProvider
import io.reactivex.Completable
import javax.inject.Inject

class ProductNewGalleryPhotoFetchDelegate @Inject constructor(
        private val imageLoader: ImageLoader,
        private val abConfigProvider: AbConfigProvider
) {
    /**
     * Each URL gets its own preload and the preloads are merged, so the result completes only
     * after all of them finish. An empty list gives an already completed Completable.
     */
    fun fetch(urls: List<String>, imageHeight: Int): Completable =
            if (abConfigProvider.provideAbTestConfigCached().tests.useNewProductGallery
                            && urls.isNotEmpty()
                            && abConfigProvider.provideAbTestConfigCached().tests.enableGlideImageLoader.not()) {
                urls
                        .map { preloadImageCompletable(it, imageHeight) }
                        .let { Completable.merge(it) }
            } else {
                Completable.complete()
            }

    private fun preloadImageCompletable(url: String, imageHeight: Int): Completable =
            Completable.fromAction {
                imageLoader.load(url, ImageLoader.LoadTarget.Preload, imageLoader
                        .makeRequest()
                        .apply {
                            // The width is passed as zero and the height is the requested one.
                            resize(0, imageHeight)
                            resizeOriginalModel(true)
                        })
            }
}
