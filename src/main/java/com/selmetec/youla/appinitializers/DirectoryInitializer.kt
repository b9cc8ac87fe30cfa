/*
 * Clears photo directories in the background on every start. A Completable runs both clearers on
 * the work scheduler, and initialize() returns without waiting for them.
 */
package com.selmetec.youla.appinitializers

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.features.product.add_product.presentation.ProductPhotoDirectoryClearer
import com.selmetec.youla.presentation.provider.DirectoryManager
import dagger.Lazy
import io.reactivex.Completable
import javax.inject.Inject

class DirectoryInitializer @Inject constructor(
    private val directoryManager: Lazy<DirectoryManager>,
    private val productPhotoDirectoryClearer: Lazy<ProductPhotoDirectoryClearer>,
    private val schedulersFactory: SchedulersFactory
) : Initializer {

	override fun initialize() {
		// subscribe() has no error callback, so an exception from the action goes to the global
		// RxJava 2 error handler, which ErrorHandlerInitializer sets to log through Timber.
		Completable.fromAction {
			//Чистим фоторедактор при каждом запуске
			directoryManager.get().clearPhotoDirectories()
			// Runs only after clearPhotoDirectories() returns; if that call throws, this clear is
			// skipped.
			productPhotoDirectoryClearer.get().clear()

		}
			.subscribeOn(schedulersFactory.work)
			.subscribe()
	}
}
