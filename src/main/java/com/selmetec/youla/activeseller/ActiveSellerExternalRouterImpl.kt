/*
 * Routes the active-seller screens to other parts of the app. Product choice and product creation
 * run through activity-result delegates, product viewing goes through AppRouter, and links open in
 * a web view. registerActivityResult must run before openChooseProduct or openCreateProduct,
 * because it creates the two lateinit delegates; calling either open method first throws
 * UninitializedPropertyAccessException. It also adds both delegates to the lifecycle as observers
 * and returns one Flowable that merges their UI events, so the caller sees the results of both
 * screens on a single stream.
 */
package com.selmetec.youla.activeseller

import android.content.Context

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle

import com.selmetec.youla.actions.ProductAction
import com.selmetec.youla.activeseller.landing.domain.model.reult.ActiveSellerChooseProductResultEmpty
import com.selmetec.youla.activeseller.landing.domain.model.reult.ActiveSellerCreateProductResult
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerExternalRouter
import com.selmetec.youla.activities.product.CreateProductActivity
import com.selmetec.youla.activities.product.CreateProductActivityResultContract
import com.selmetec.youla.activities.product.CreateProductInputData
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.choose_product.ChooseProductActivity
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResult
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResultContract
import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.contract.ChooseProductType
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.delegates.activityresult.ActivityResultDelegate

import io.reactivex.Flowable

import javax.inject.Inject

class ActiveSellerExternalRouterImpl @Inject constructor(
    private val appRouter: AppRouter
) : ActiveSellerExternalRouter {

    /**
     * Set only in registerActivityResult. Its mapper wraps the Int that the contract returns in an
     * ActiveSellerCreateProductResult.
     */
    private lateinit var createProductDelegate: ActivityResultDelegate<CreateProductInputData, Int>

    private lateinit var chooseProductDelegate: ActivityResultDelegate<ChooseProductInputData, ChooseProductActivityResult?>

    /**
     * The mapper ignores the returned ChooseProductActivityResult, even when it is null, and
     * always emits an empty choose-product result, so subscribers get no data about the chosen
     * product.
     */
    private fun makeChooseProductDelegate(registry: ActivityResultRegistry) =
        ActivityResultDelegate(
            contract = ChooseProductActivityResultContract(),
            activityResultRegistry = registry,
            key = ChooseProductActivity::class.java.simpleName,
            mapper = { BaseUiEvent.Result(ActiveSellerChooseProductResultEmpty()) }
        )

    private fun makeCreateProductDelegate(registry: ActivityResultRegistry) =
        ActivityResultDelegate(
            contract = CreateProductActivityResultContract(),
            activityResultRegistry = registry,
            key = CreateProductActivity::class.java.simpleName,
            mapper = { creationResult ->
                BaseUiEvent.Result(
                    ActiveSellerCreateProductResult(creationResult)
                )
            }
        )

    override fun openChooseProduct(
        subTitle: String,
        categoriesId: List<Int>,
        subcategoriesId: List<Int>,
        vasTypes: List<String>
    ) {
        // The header has a null first field and only the subtitle. The category, subcategory and
        // VAS type lists are passed through unchanged.
        chooseProductDelegate.launch(
            input = ChooseProductInputData(
                type = ChooseProductType.MY_ACTIVE_SELLER_PRODUCTS,
                header = ChooseProductInputData.Header(null, subTitle),
                categoriesId = categoriesId,
                subCategoriesId = subcategoriesId,
                vasTypes = vasTypes
            )
        )
    }

    override fun openCreateProduct(selectedTopCategoryId: String?) {
        createProductDelegate.launch(
            input = CreateProductInputData(
                sourceScreen = SourceScreen.ACTIVE_SELLER,
                selectedTopCategoryId = selectedTopCategoryId
            )
        )
    }

    /**
     * Opening a product expects no result, so it goes through AppRouter with the active-seller
     * screen as its source rather than through a delegate.
     */
    override fun openProduct(productId: String) {
        appRouter.handleAction(
            action = ProductAction(
                ProductEntity(productId),
                Source(Source.Screen.ACTIVE_SELLER)
            )
        )
    }

    override fun registerActivityResult(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent> {
        // Both delegates must exist before they are added as observers and before their uiEvents
        // are read below.
        createProductDelegate = makeCreateProductDelegate(registry)
        chooseProductDelegate = makeChooseProductDelegate(registry)
        lifecycle.addObserver(createProductDelegate)
        lifecycle.addObserver(chooseProductDelegate)
        // mergeWith interleaves events from both delegates in the order they arrive.
        return createProductDelegate.uiEvents.mergeWith(chooseProductDelegate.uiEvents)
    }

    /**
     * Takes a Context from the caller because the intent is started directly, not through a
     * delegate.
     */
    override fun openWebView(context: Context, url: String) {
        WebViewIntent().withURL(url).execute(context)
    }
}
