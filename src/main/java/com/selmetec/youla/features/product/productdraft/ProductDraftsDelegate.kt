/*
 * Keeps one product draft per current user. Existence checks, reads and writes all go to the
 * storage under the id from the user info provider, and the mapper converts between the stored
 * draft and FeatureProduct. Loading is a lazy Maybe that wipes the stored draft if loading fails.
 * Saving runs fire-and-forget on the work scheduler and only logs failures.
 */
package com.selmetec.youla.features.product.productdraft

import android.annotation.SuppressLint
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import timber.log.Timber

class ProductDraftsDelegate @Inject constructor(
    private val storage: ProductDraftsStorage,
    private val schedulersFactory: SchedulersFactory,
    private val draftMapper: ProductDraftMapper,
    private val userInfoProvider: CurrentUserInfoProvider,
) {
    fun draftExists(): Boolean {
        return storage.draftExists(currentUserId())
    }

    /**
     * Completes empty when the mapper returns null. On any error the draft is cleared first, and
     * the error still reaches the subscriber.
     */
    fun getLastDraft(): Maybe<FeatureProduct> {
        return Maybe
            .fromCallable<FeatureProduct> { loadDraft() }
            .doOnError(::clearDraftOnError)
    }

    /**
     * The returned Disposable is dropped, so a save cannot be cancelled once it has started.
     */
    @SuppressLint("CheckResult")
    fun saveAsDraftAsync(product: FeatureProduct?) {
        createSaveCompletable(product)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onSaveComplete, ::logSaveError)
    }

    private fun loadDraft(): FeatureProduct? {
        return draftMapper.toFeatureProduct(
            storage.getDraft(currentUserId())
        )
    }

    private fun clearDraftOnError(e: Throwable) {
        storage.setDraft(null, currentUserId())
    }

    private fun currentUserId() = userInfoProvider.getUserId()

    private fun createSaveCompletable(product: FeatureProduct?): Completable {
        return Completable.fromAction { saveDraft(product) }
    }

    private fun saveDraft(product: FeatureProduct?) {
        val draft = draftMapper.fromFeatureProduct(product)
        storage.setDraft(draft, currentUserId())
    }

    private fun onSaveComplete(): Unit = Unit

    private fun logSaveError(e: Throwable) {
        Timber.e(e)
    }
}
