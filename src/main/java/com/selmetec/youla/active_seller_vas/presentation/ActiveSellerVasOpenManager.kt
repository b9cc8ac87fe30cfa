/*
 * Picks which VAS screen to open for a product. It asks the interactor whether the active-seller
 * variant is enabled, then calls one of two callbacks on the main scheduler. Loading callbacks
 * wrap the request. The caller keeps the returned Disposable, and disposing it stops the
 * callbacks.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasInteractor
import com.selmetec.youla.models.user.ActiveSellerEntity
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class ActiveSellerVasOpenManager @Inject constructor(
    private val interactor: ActiveSellerVasInteractor,
    private val schedulersFactory: SchedulersFactory
) {

    fun checkActiveSellerAndOpen(
        productId: String,
        activeSellerEntity: ActiveSellerEntity?,
        useCached: Boolean = false,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
        showOriginVas: () -> Unit,
        showActiveSellerVas: () -> Unit
    ): Disposable {
        // A null entity or a null isActive counts as not active.
        val isActiveSeller = activeSellerEntity?.isActive.orFalse()
        return interactor.isActiveSellerVasEnabled(isActiveSeller, productId, useCached)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                showLoading()
            }
            .doAfterTerminate {
                // doAfterTerminate runs after the success or error handler, so loading is hidden
                // on both paths. It does not run when the subscription is disposed.
                hideLoading()
            }
            .subscribe({ isActiveSellerVasEnabled ->
                if (isActiveSellerVasEnabled) {
                    showActiveSellerVas()
                } else {
                    showOriginVas()
                }
            }, {
                // Any failure falls back to the original VAS screen, so the user still gets a
                // screen to use.
                showOriginVas()
                Timber.e(it)
            })
    }

}
