/*
 * Handles a respond-to-vacancy tap for a cached product and returns a
 * ProductRespondToVacancyResult. Unauthorised users get NeedLogin with a login intent for
 * CV_RESPOND. Authorised users get JobReplied if the product is already replied to. Otherwise the
 * current user's CV status decides the outcome: a published CV sends the application and yields
 * SuccessResponded, while any other status yields FillResume with the product id and isAfterCall.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.CvStatus
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductRespondToVacancyInteractor
import com.selmetec.youla.product.island.domain.model.ProductRespondToVacancyResult
import com.selmetec.youla.resume.domain.ApplyForJobInteractor
import io.reactivex.Single
import javax.inject.Inject

class IslandProductRespondToVacancyInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val loginIntentFactory: LoginIntentFactory,
    private val applyForJobInteractor: ApplyForJobInteractor
) : IslandProductRespondToVacancyInteractor {

    override fun respond(
        productId: String,
        prevSource: Source,
        isAfterCall: Boolean
    ): Single<ProductRespondToVacancyResult> =
        productsCachedRepository
            .getCachedProductEntity(productId)
            .flatMap { product ->
                if (currentUserInfoProvider.isAuthorised()) {
                    resolveRespondResult(product, isAfterCall)
                } else {
                    needLoginResult(product, isAfterCall, prevSource)
                }
            }

    private fun resolveRespondResult(
        product: ProductEntity,
        isAfterCall: Boolean
    ): Single<ProductRespondToVacancyResult> {
        // Short-circuits before the user is loaded, so no second application is sent for a job
        // already replied to.
        if (product.isJobReplied) {
            return Single.just(ProductRespondToVacancyResult.JobReplied())
        }

        // Emits true when a resume must be filled in first, and false once the application has
        // been sent.
        return checkUserNeedsResume(
            userSingle = currentUserInfoProvider.getUserSingle(),
            productId = product.id,
            isAfterCall = isAfterCall
        ).map { needFillIn ->
            if (needFillIn) {
                ProductRespondToVacancyResult.FillResume(product.id, isAfterCall)
            } else {
                ProductRespondToVacancyResult.SuccessResponded()
            }
        }
    }

    private fun checkUserNeedsResume(
        userSingle: Single<UserEntity>,
        productId: String,
        isAfterCall: Boolean
    ): Single<Boolean> =
        userSingle.flatMap { user ->
            if (user.cvStatus == CvStatus.PUBLISHED) {
                // With a published CV, the application is sent with a null third argument, and
                // false is emitted only after it completes. If it fails, the error propagates and
                // no result is produced.
                applyForJobInteractor
                    .invoke(productId, isAfterCall, null)
                    .andThen(Single.just(false))
            } else {
                // Any status other than PUBLISHED asks for a resume without applying.
                Single.just(true)
            }
        }

    private fun needLoginResult(
        product: ProductEntity,
        isAfterCall: Boolean,
        prevSource: Source
    ): Single<ProductRespondToVacancyResult> {
        // The action carries the product, isAfterCall and prevSource into the login flow.
        val loginAction = YActionBuilder()
            .applyForJobAction(product, isAfterCall, prevSource)
            .build()
        val loginIntent = loginIntentFactory.createLoginIntent(
            loginAction,
            SourceScreen.CV_RESPOND
        )
        return Single.just(ProductRespondToVacancyResult.NeedLogin(loginIntent))
    }
}
