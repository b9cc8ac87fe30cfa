/*
 * Routes the lottery screens out to the rest of the app: choosing a product through an activity
 * result, creating a product, opening a product's promotion screen, and opening a web page.
 * registerChooseProductActivityResult must be called before showChooseProductScreen, because it
 * creates the delegate that launch uses. The chosen product id comes back as a result event on the
 * Flowable that registration returns.
 */
package com.selmetec.youla.lottery

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.actions.CreateProductAction
import com.selmetec.youla.actions.VasAction
import com.selmetec.youla.actions.YActionHandler
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.choose_product.ChooseProductActivity
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResult
import com.selmetec.youla.choose_product.contract.ChooseProductActivityResultContract
import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.contract.ChooseProductType
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryVasChooseProductResultData
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.delegates.activityresult.ActivityResultDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Flowable
import javax.inject.Inject
import timber.log.Timber

class LotteryExternalRouterImpl @Inject constructor(
    private val actionHandler: YActionHandler,
    private val productsRepository: ProductsRepository,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) : LotteryExternalRouter {

    /**
     * Assigned only in registerChooseProductActivityResult; using it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityResultDelegate: ActivityResultDelegate<ChooseProductInputData, ChooseProductActivityResult?>

    override fun registerChooseProductActivityResult(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent> {
        activityResultDelegate = createDelegate(registry)

        // The delegate observes the given lifecycle. Calling register again replaces the delegate
        // that later launches use.
        lifecycle.addObserver(activityResultDelegate)
        return activityResultDelegate.uiEvents
    }

    override fun showChooseProductScreen() {
        val inputData =
            ChooseProductInputData(
                ChooseProductType.MY_PRODUCTS_FOR_LOTTERY,
                ChooseProductInputData.Header(
                    resourceProvider.getString(R.string.lotteryvas_choose_product_header_title),
                    resourceProvider.getString(R.string.lotteryvas_choose_product_header_subtitle)
                )
            )
        // The header texts are read from resources on every call, and the result arrives later on
        // the registered Flowable.
        activityResultDelegate.launch(inputData)
    }

    override fun showNewProductScreen(context: Context) {
        // A context that is not a BaseActivity makes this cast throw ClassCastException. The
        // action gets null as its first argument and the VAS lottery source screen.
        actionHandler.handle(
            context as BaseActivity,
            CreateProductAction(
                null,
                SourceScreen.VAS_LOTTERY
            )
        )
    }

    override fun showPromotionsScreen(activity: BaseActivity, productId: String) {
        // The subscription joins the activity's disposables. The product loads on the work
        // scheduler, and the intent built from its entity opens with a VasAction. The full-screen
        // loader is shown on subscribe and hidden after either success or error.
        activity.disposables += productsRepository.getProductEntity(productId)
            .map { entity ->
                ProductIntent()
                    .withProductId(entity.id)
                    .withSource(Source(Source.Screen.VAS_LOTTERY))
                    .withProductEntity(entity)
                    .withType(entity.type)
                    .withAction(VasAction())
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { activity.showFullScreenLoading(true) }
            .doAfterTerminate { activity.showFullScreenLoading(false) }
            .subscribe(
                { intent -> intent.execute(activity) },
                { e ->
                    Timber.e(e)
                    // Besides being logged, the error is shown to the user through the activity.
                    activity.displayLoadingError(e)
                }
            )
    }

    override fun showWebView(context: Context, url: String) {
        WebViewIntent().withURL(url).execute(context)
    }

    /**
     * The launcher is registered under ChooseProductActivity's simple name. A null output becomes
     * result data with a null product id.
     */
    private fun createDelegate(registry: ActivityResultRegistry) =
        ActivityResultDelegate(
            ChooseProductActivityResultContract(),
            registry,
            ChooseProductActivity::class.java.simpleName
        ) { output -> BaseUiEvent.Result(LotteryVasChooseProductResultData(output?.productId)) }
}
