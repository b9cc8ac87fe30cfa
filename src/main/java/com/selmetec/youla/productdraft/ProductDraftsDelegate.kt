/*
 * Sits between screens and ProductDraftsStorage, keeping one draft per user id, which is read
 * fresh from CurrentUserInfoProvider on each call. Loading reads and migrates the stored draft,
 * then maps it back to a FeatureProduct. Saving maps the other way and writes on the work
 * scheduler, returning nothing the caller could wait on.
 */
package com.selmetec.youla.productdraft

import android.annotation.SuppressLint
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import timber.log.Timber

class ProductDraftsDelegate @Inject constructor(
                private val
                storage: ProductDraftsStorage,
                private val schedulers: SchedulersFactory,
                private val mapper: ProductDraftMapper,
                private val userInfoProvider: CurrentUserInfoProvider) {

    /**
     * Maybe.fromCallable completes empty when loadDraft returns null because no draft is stored.
     * Any failure, such as a category that cannot be resolved, deletes the stored draft before the
     * error reaches the subscriber.
     */
    fun getLastDraft(): Maybe<FeatureProduct?> {
        return Maybe.fromCallable { loadDraft() }
                .doOnError { onLoadError(it) }
    }

    fun draftExists(): Boolean {
        return storage.draftExists(userId)
    }

    /**
     * The disposable is dropped, so the write cannot be cancelled and its errors only reach the
     * log.
     */
    @SuppressLint("CheckResult")
    fun saveAsDraftAsync(product: FeatureProduct?) {
        createSaveCompletable(product)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .subscribe(
                { onSaveComplete() },
                ErrorLogger
            )
    }

    private fun loadDraft(): FeatureProduct? {
        val draft = storage.getDraft(userId)
        val product = mapper.toFeatureProduct(draft)
        return product
    }

    private fun saveDraft(product: FeatureProduct?) {
        val draft = mapper.fromFeatureProduct(product)
        storage.setDraft(draft, userId)
    }

    private val userId: String
        get() = userInfoProvider.getUserId()

    private fun onLoadError(e: Throwable) {
        storage.setDraft(null, userId)
    }

    private fun createSaveCompletable(product: FeatureProduct?): Completable {
        return Completable.fromAction { saveDraft(product) }
    }

    private fun onSaveComplete() {
    }

    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.e(e)
        }
    }
}
