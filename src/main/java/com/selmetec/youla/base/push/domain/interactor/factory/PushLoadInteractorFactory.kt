/*
 * Picks the ActionLoadInteractor that fetches the extra data for a push, chosen from ActionParams
 * by screen or by type. The product, user, category, order-details and email loaders are obtained
 * through their providers each time one is selected. The image, fallback-image, additional-info
 * and unsupported loaders are companion lambdas, built lazily and then reused. Those lambdas
 * receive the factory so they can reach its pushImageLoader and userLoadInteractor providers.
 */
package com.selmetec.youla.base.push.domain.interactor.factory

import com.selmetec.youla.base.action.api.ActionLoadInteractor
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.LoadResult
import com.selmetec.youla.base.push.domain.interactor.load.CategoryLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.EmailTextsLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.OrderDetailsLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.ProductLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.PushImageLoader
import com.selmetec.youla.base.push.domain.interactor.load.UserLoadInteractor
import com.selmetec.youla.base.push.ktx.asActionAdditionalInfo
import javax.inject.Provider
import timber.log.Timber

class PushLoadInteractorFactory(
    private val productLoadInteractor: Provider<ProductLoadInteractor>,
    private val userLoadInteractor: Provider<UserLoadInteractor>,
    private val emailTextsLoadInteractor: Provider<EmailTextsLoadInteractor>,
    private val categoryLoadInteractor: Provider<CategoryLoadInteractor>,
    private val orderDetailsLoadInteractor: Provider<OrderDetailsLoadInteractor>,
    private val pushImageLoader: Provider<PushImageLoader>
) {

    /**
     * Passing this lets the companion builders reach the private providers, and each wrapper is
     * created at most once per factory instance.
     */
    private val imageLoadInteractorLazy = lazy { createImageInteractor(this) }
    private val additionalInfoLoadInteractorLazy = lazy { createAdditionalInfoInteractor(this) }
    private val fallbackImageInteractor = lazy { createFallbackImageInteractor(this) }
    private val unsupportedLoadInteractorLazy = lazy { createUnsupportedInteractor() }

    private val fallbackImageLoadInteractor: ActionLoadInteractor
        get() = fallbackImageInteractor.value

    private val imageLoadInteractor: ActionLoadInteractor
        get() = imageLoadInteractorLazy.value

    private val additionalInfoLoadInteractor: ActionLoadInteractor
        get() = additionalInfoLoadInteractorLazy.value

    private val unsupportedLoadInteractor: ActionLoadInteractor
        get() = unsupportedLoadInteractorLazy.value

    // Selects the loader by push type, or by screen when the push has one
    fun get(params: ActionParams): ActionLoadInteractor = if (params.hasScreen) {
        // A screen always wins over the type, so a type 2 push with screen 4 gets the category
        // loader rather than the product loader.
        selectByScreen(params)
    } else {
        when (params.type) {
            // Type 1 and type 13 both load params.imageUrl, but type 1 produces a LoadResult whose
            // first argument is false instead of true.
            1 -> fallbackImageLoadInteractor
            2, 5, 7, 9 -> productLoadInteractor.get()
            6, 8 -> userLoadInteractor.get()
            // Type 11 without a screen still goes through selectByScreen, so only params.screen
            // decides, and any unlisted value ends at the unsupported loader.
            11 -> selectByScreen(params)
            12 -> additionalInfoLoadInteractor
            13 -> imageLoadInteractor
            else -> unsupportedLoadInteractor
        }
    }

    /**
     * Maps screen ids to loaders, and any screen not listed, such as 1 or 19, gets the unsupported
     * loader.
     */
    private fun selectByScreen(
        params: ActionParams
    ) = when (params.screen) {
        7 -> productLoadInteractor.get()

        8, 9, 10, 11 -> userLoadInteractor.get()

        4, 5 -> categoryLoadInteractor.get()

        2, 3, 6, 12, 14, 15, 16, 18, 20,
        29, 30, 31, 36, 37, 39, 41 -> imageLoadInteractor

        17 -> orderDetailsLoadInteractor.get()

        21 -> emailTextsLoadInteractor.get()
        else -> unsupportedLoadInteractor
    }

    companion object {
        private fun createFallbackImageInteractor(factory: PushLoadInteractorFactory) =
            ActionLoadInteractor { loadFallbackImage(factory, it) }

        /**
         * Loads the image at params.imageUrl and wraps the result as additional info, with false
         * as the first LoadResult argument.
         */
        private fun loadFallbackImage(
            factory: PushLoadInteractorFactory,
            input: ActionLoadInteractor.Input
        ) = LoadResult(
            false,
            factory.pushImageLoader.get().load(input.params.imageUrl).asActionAdditionalInfo()
        )

        private fun createImageInteractor(factory: PushLoadInteractorFactory) =
            ActionLoadInteractor { loadImage(factory, it) }

        /**
         * Identical to loadFallbackImage except that true is passed as the first LoadResult
         * argument.
         */
        private fun loadImage(
            factory: PushLoadInteractorFactory,
            input: ActionLoadInteractor.Input
        ) = LoadResult(
            true,
            factory.pushImageLoader.get().load(input.params.imageUrl).asActionAdditionalInfo()
        )

        private fun createAdditionalInfoInteractor(factory: PushLoadInteractorFactory) =
            ActionLoadInteractor { loadUserAdditionalInfo(factory, it) }

        /**
         * Invalid input never reaches the user loader and gets a false result carrying
         * ActionAdditionalInfo.Empty.
         */
        private fun loadUserAdditionalInfo(
            factory: PushLoadInteractorFactory,
            input: ActionLoadInteractor.Input
        ) = if (input.isValid)
            factory.userLoadInteractor.get().loadAdditionalInfo(input)
        else
            LoadResult(false, ActionAdditionalInfo.Empty)

        private fun createUnsupportedInteractor() =
            ActionLoadInteractor { logUnsupported(it) }

        /**
         * Logs the push type and all raw params as an error, then returns an empty false result so
         * the caller still gets a LoadResult.
         */
        private fun logUnsupported(input: ActionLoadInteractor.Input): LoadResult {
            val params = input.params
            Timber.e("Trying to load additional info by unsupported push, type = ${params.type}, custom = ${params.allParams}")
            return LoadResult(false, ActionAdditionalInfo.Empty)
        }
    }
}
