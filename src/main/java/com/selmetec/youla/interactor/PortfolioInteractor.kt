/*
 * Keeps an in-memory cache of portfolios, applies photo and field edits to cached copies, saves
 * them through the repository, and pushes every changed copy to subscribers through one shared
 * publisher. Photo uploads run through MediaUploadManager, whose listener maps each file hash back
 * to a portfolio id and slot index, records upload progress, and on success puts the uploaded
 * image into its slot and saves the portfolio. Hashes of photos deleted mid-upload are remembered
 * so that late callbacks for them are ignored. onCleared must be called when the owner goes away,
 * to dispose pending requests and stop upload events.
 */
package com.selmetec.youla.interactor

import android.app.Application
import android.os.Parcelable
import com.selmetec.youla.analitycs.PortfolioAnalytics
import com.selmetec.youla.image.MediaUploadManager
import com.selmetec.youla.interfaces.UploadListener
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.network.YError
import com.selmetec.youla.repository.PortfolioRepository
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import timber.log.Timber

class PortfolioInteractor @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val portfolioRepository: PortfolioRepository,
        private val portfolioAnalytics: PortfolioAnalytics,
        application: Application
) {
    /**
     * Receives failures of create and edit requests, and a stored failure again when a later fetch
     * keeps a local copy whose update had failed; when null, these errors are not delivered
     * anywhere.
     */
    var errorConsumer: Consumer<Throwable>? = null

    /**
     * A PublishProcessor replays nothing to late subscribers, which is why portfolioFlowable
     * prepends a fresh fetch.
     */
    private val portfolioPublisher = PublishProcessor.create<Portfolio>()
    /**
     * Keyed by portfolio id; every local edit stores a new copy rather than changing the old one.
     */
    private val portfoliosMap = ConcurrentHashMap<String, Portfolio>()
    /**
     * Keyed by file hash while an upload runs, then by the uploaded image id once it completes.
     */
    private val photosProgressMap = ConcurrentHashMap<String, ProgressInfo>()
    /**
     * Maps a local file hash to the portfolio id and slot index that its upload belongs to.
     */
    private val fileHashToImageMetaInfo = HashMap<String, ImageMetaInfo>()
    /**
     * Holds the last save failure per portfolio id; a successful save or a newer fetch clears it.
     */
    private val updateErrorMap = ConcurrentHashMap<String, Throwable>()
    /**
     * Holds hashes of local photos removed while their upload may still be running; the success
     * and error callbacks drop each entry once they see it.
     */
    private val deletedPhotosSet = HashSet<String>()
    private val compositeDisposablesMap = CompositeDisposablesMap()
    /**
     * Every call of requestUpdatesIfExists stores its subscription under this one key.
     */
    private val portfolioUpdateKey by uniqueLazyKey()

    private val mediaUploadManager = MediaUploadManager(application, object : UploadListener {
        override fun onUploadStart(clientId: String?, fileId: String?) {
            if (fileId == null || deletedPhotosSet.contains(fileId)) return

            photosProgressMap[fileId] = ProgressInfo(isInProgress = true, isProgressStart = true)
            getLocalPortfolioByFileId(fileId)?.let { postPortfolioUpdate(it) }
        }

        override fun onUploadProgress(clientId: String?, progress: Int, fileId: String?) {
            if (fileId == null || deletedPhotosSet.contains(fileId)) return

            photosProgressMap[fileId] = ProgressInfo(progress, isInProgress = true)
            getLocalPortfolioByFileId(fileId)?.let { postPortfolioUpdate(it) }
        }

        override fun onUploadSuccess(clientId: String?, featureImage: Parcelable?, fileId: String?) {
            val image = featureImage as? FeatureImage
            if (image == null || fileId == null) return

            if (!deletedPhotosSet.contains(fileId)) {
                photosProgressMap.remove(fileId)

                fileHashToImageMetaInfo[fileId]?.let { meta ->
                    photosProgressMap[image.id] = ProgressInfo(isProgressComplete = true)

                    // The uploaded image keeps the local file hash, so deletePhoto can later find
                    // its queue, progress and slot entries.
                    image.hash = fileId
                    if (!deletedPhotosSet.contains(fileId)) {
                        updatePhotoInLocalPortfolio(image, meta.portfolioId, meta.index)?.let { portfolio ->
                            updatePortfolio(portfolio)
                            // updatePortfolio saves asynchronously, so the cached copy with the
                            // new image is posted right away instead of waiting for the response.
                            fileHashToImageMetaInfo[fileId]
                                    ?.let { portfoliosMap[it.portfolioId] }
                                    ?.let { postPortfolioUpdate(it) }
                        }
                    }
                }
            }

            // The deletion marker is dropped once the upload has finished, whether it succeeded or
            // failed.
            deletedPhotosSet.remove(fileId)
        }

        override fun onUploadError(clientId: String?, error: YError?, fileId: String?) {
            if (fileId == null) return

            if (!deletedPhotosSet.contains(fileId)) {
                // Failures are recorded under the file hash, the same key the progress entries
                // used.
                photosProgressMap[fileId] = ProgressInfo(isError = true)
                getLocalPortfolioByFileId(fileId)?.let { postPortfolioUpdate(it) }
            }

            deletedPhotosSet.remove(fileId)
        }

        override fun getClientId(): String {
            return this::class.java.simpleName
        }
    })

    fun portfolioFlowable(userId: String, categoryId: String, productId: String?): Flowable<Portfolio> {
        // The filter applies to the initial fetch and to later updates alike, because the
        // publisher carries portfolios of every owner and category.
        return portfolioPublisher
                .startWith(getPortfolioSingle(userId, categoryId, productId).toFlowable())
                .filter { it.ownerId == userId && it.category == categoryId }
    }

    fun isPortfolioAllowedInCategory(categoryId: String) = portfolioRepository.isAllowedInCategory(categoryId)

    fun requestUpdatesIfExists(userId: String, categoryId: String, productId: String?) {
        // The fetched portfolio is posted to the publisher rather than returned; failures are only
        // logged.
        compositeDisposablesMap.put(portfolioUpdateKey, getPortfolioSingle(userId, categoryId, productId)
                .transform(schedulersFactory)
                .subscribe(this::postPortfolioUpdate, { throwable -> Timber.e(throwable) }))
    }

    fun onCleared() {
        compositeDisposablesMap.clearAll()
        mediaUploadManager.unsubscribeFromUploadEvents()
    }

    fun retryUpdate(portfolio: Portfolio) {
        // Resends the cached copy with this id, not the passed instance; nothing happens if the id
        // is not cached.
        portfoliosMap[portfolio.id]?.let { portfolioToUpdate -> updatePortfolio(portfolioToUpdate) }
    }

    fun setPhoto(featureImage: FeatureImage, portfolio: Portfolio, index: Int) {
        // Network images are already uploaded, so they are neither uploaded again nor placed in a
        // slot.
        if (featureImage.network) return

        // Clears a deletion marker for the same hash, so callbacks for this new upload are not
        // ignored.
        deletedPhotosSet.remove(featureImage.hash)

        fileHashToImageMetaInfo[featureImage.hash] = ImageMetaInfo(portfolio.id, index)
        mediaUploadManager.upload(featureImage, ImageSource.PORTFOLIO)

        photosProgressMap[featureImage.hash] = ProgressInfo(isInProgress = true, isProgressStart = true)
        // The portfolio is only posted here, not saved; it is saved once the upload succeeds.
        updatePhotoInLocalPortfolio(featureImage, portfolio.id, index)?.let { postPortfolioUpdate(it) }
    }

    fun deletePhoto(portfolio: Portfolio, index: Int) {
        // An empty slot means nothing to delete; an index outside the list throws.
        val photoToBeDeleted = portfolio.images[index] ?: return
        // The slot is cleared in the cached copy; if the portfolio is not cached, nothing else
        // happens.
        updatePhotoInLocalPortfolio(null, portfolio.id, index)?.let { updatedPortfolio ->
            if (!photoToBeDeleted.network) {
                // Cancels a queued upload and marks the hash so callbacks from an upload already
                // in flight are ignored.
                mediaUploadManager.removeFromQueue(photoToBeDeleted.hash)
                deletedPhotosSet.add(photoToBeDeleted.hash)
                photosProgressMap.remove(photoToBeDeleted.hash)
                fileHashToImageMetaInfo.remove(photoToBeDeleted.hash)
            }
            updatePortfolio(updatedPortfolio)
            postPortfolioUpdate(updatedPortfolio)
        }
    }

    fun setFieldValue(slug: String, values: Set<Portfolio.Value>, portfolio: Portfolio) {
        updateFieldValueInLocalPortfolio(portfolio.id, slug, values)?.let { updatedPortfolio ->
            updatePortfolio(updatedPortfolio)
            postPortfolioUpdate(updatedPortfolio)
        }
    }

    fun getProgressInfo(id: String) = photosProgressMap[id]

    private fun updatePhotoInLocalPortfolio(featureImage: FeatureImage?, portfolioId: String, index: Int): Portfolio? {
        val portfolio = portfoliosMap[portfolioId]
        return portfolio?.let {
            // The list keeps its size: set replaces one slot and throws for an index outside the
            // list.
            val newPhotos = ArrayList(portfolio.images).apply { set(index, featureImage) }
            portfolio.copy(images = newPhotos).also { portfoliosMap[portfolioId] = it }
        }
    }

    private fun updateFieldValueInLocalPortfolio(portfolioId: String, slug: String, values: Set<Portfolio.Value>): Portfolio? {
        val portfolio = portfoliosMap[portfolioId]
        return portfolio?.let {
            // The whole value set for the slug is replaced, not merged with the old one.
            val newFields = HashMap<String, Set<Portfolio.Value>>(portfolio.portfolioValues).apply { put(slug, values) }
            portfolio.copy(portfolioValues = newFields).also { portfoliosMap[portfolioId] = it }
        }
    }

    private fun updatePortfolio(portfolio: Portfolio) {
        // A fake portfolio does not exist on the server yet, so it is created; any other is
        // edited. The request is keyed by the portfolio id it was sent with.
        compositeDisposablesMap.put(portfolio.id, (if (portfolio.isFake) {
            portfolioRepository.createPortfolio(portfolio.ownerId, portfolio.category, portfolio)
        } else {
            portfolioRepository.editPortfolio(portfolio.ownerId, portfolio.category, portfolio)
        }).transform(schedulersFactory).subscribe({ response: Portfolio ->
            // A created portfolio gets a new id, so pending uploads must point to it
            if (portfolio.isFake && !response.isFake) {
                fileHashToImageMetaInfo.entries.forEach { entry ->
                    if (entry.value.portfolioId == portfolio.id) {
                        fileHashToImageMetaInfo[entry.key] = entry.value.copy(portfolioId = response.id)
                    }
                }
            }
            // Images from the cache win over the response, because uploads may have filled or
            // cleared slots while the request ran; the copy is stored under the response id, which
            // differs from the old one after a create.
            val updated = portfoliosMap[portfolio.id]?.let { oldPortfolio -> response.copy(images = oldPortfolio.images) } ?: response
            portfoliosMap[response.id] = updated
            updateErrorMap.remove(portfolio.id)
            postPortfolioUpdate(updated)
            // Analytics receives the ids of non-empty slots in the server response, not in the
            // merged copy.
            val photoIds: List<String> = response.images.filterNotNull().mapNotNull { img -> img.id }
            if (!portfolio.isFake) {
                portfolioAnalytics.updatePortfolio(response.category, photoIds)
            } else {
                portfolioAnalytics.createPortfolio(response.category, photoIds)
            }
        }, { throwable ->
            updateErrorMap[portfolio.id] = throwable
            errorConsumer?.accept(throwable)
        }))
    }

    private fun postPortfolioUpdate(portfolio: Portfolio) = portfolioPublisher.onNext(portfolio)

    private fun getLocalPortfolioByFileId(fileId: String): Portfolio? {
        return fileHashToImageMetaInfo[fileId]?.let { portfoliosMap[it.portfolioId] }
    }

    private fun getPortfolioSingle(userId: String, categoryId: String, productId: String?): Single<Portfolio> {
        return portfolioRepository.getPortfolio(userId, categoryId, productId)
                .map { fetched ->
                    if (!portfoliosMap.containsKey(fetched.id) || fetched.dateUpdated > portfoliosMap[fetched.id]!!.dateUpdated) {
                        portfoliosMap[fetched.id] = fetched
                        updateErrorMap.remove(fetched.id)
                        return@map fetched
                    }

                    // The local copy is not older, so keep it and report a failed pending update
                    portfoliosMap[fetched.id]!!.apply {
                        // A stored failure is reported only if the update subscription for this id
                        // is disposed and its error was recorded.
                        if (compositeDisposablesMap.isDisposed(id) && updateErrorMap.containsKey(id)) {
                            errorConsumer?.accept(updateErrorMap[id])
                        }
                    }
                }
    }

    /**
     * Says which portfolio and which slot index an uploading file belongs to.
     */
    data class ImageMetaInfo(
            val portfolioId: String,
            val index: Int
    )
}
