/*
 * Drives a multi-step limit-purchase flow. A LimitFlowBranch held in an AtomicReference stores the
 * user's choices and produces each LimitFlowState, which is pushed to flowChanges after every user
 * action. init must run first: it builds the branch from the launch or saved Bundle and sets
 * fromScreen, which every analytics payload reads through addLimitSource, and save writes back the
 * keys init reads. Network steps (loading packages, buying, confirming payment) run as Rx Singles
 * through LimitService and report loading, completion or a tagged error on serviceEvents, so retry
 * can replay the step that failed. back walks the branch backwards and, once it has no earlier
 * state, hands control to a LimitCloseCallback.
 */
package com.selmetec.youla.flow.limit

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.LimitCloseCallback
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.models.PaymentMethod
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.limit.GeoType
import com.selmetec.youla.models.limit.LimitPackage
import com.selmetec.youla.models.limit.LimitPackagesResponse
import com.selmetec.youla.models.limit.LimitParametersResponse
import com.selmetec.youla.models.limit.ProductLimit
import com.selmetec.youla.models.limit.ProductLimitsResponse
import com.selmetec.youla.models.limit.UserLimitResponse
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.network.LimitService
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersTransformer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.json.JSONObject

/**
 * The branch holds all flow data; this class forwards UI events to it, emits the state it returns
 * and reports analytics along the way.
 */
class LimitsFlowVm @Inject constructor(
        private val requestManager: YRequestManager,
        private val accountManager: YAccountManager,
        private val limitStateFormatter: LimitStateFormatter,
        private val supportHelper: BrowserHelper
) : ViewModel() {

    /**
     * These tags travel with error ServiceStates and come back through retry, so each must stay
     * distinct and match one case of the when in retry.
     */
    private val loadPacksTag = "load_packs_error"
    private val buyErrorTag = "buy_error_tag"
    private val paymentErrorTag = "payment_error_tag"

    /**
     * Set by init and rewritten by chooseSingle and chooseMultiply; reading it through
     * addLimitSource before init throws UninitializedPropertyAccessException.
     */
    private lateinit var fromScreen: String

    private val limitService: LimitService = LimitService(requestManager)
    /**
     * Written by sendState only; back recomputes the state from the branch instead of reading
     * this.
     */
    private val currentState: AtomicReference<LimitFlowState> = AtomicReference()
    /**
     * Null until init; the public actions call branch.get() without a null check, so calling any
     * of them before init throws a NullPointerException.
     */
    private val branch: AtomicReference<LimitFlowBranch> = AtomicReference()
    /**
     * Restored from the bundle and handed to limitPurchased when a product flow ends in a
     * purchase.
     */
    private var finishAction: YAction? = null
    /**
     * Collects every request subscription so onCleared can drop them and no callback touches the
     * subjects after the view model is gone.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * A BehaviorSubject replays the latest state, so a view that subscribes again, for example
     * after recreation, immediately gets the current step.
     */
    val flowChanges: BehaviorSubject<LimitFlowState> = BehaviorSubject.create()
    val paymentMethodChanges: BehaviorSubject<PaymentMethod> = BehaviorSubject.create()

    /**
     * Loading and error events are not replayed, so a subscriber that attaches late misses any
     * event already sent.
     */
    val serviceEvents: PublishSubject<LimitFlowState.ServiceState> = PublishSubject.create()

    /**
     * The branch is built only once; on later calls the existing branch is kept, fromScreen and
     * finishAction are re-read, and the show analytics and current state are sent again.
     */
    fun init(bundle: Bundle) {
        if (branch.get() == null) {
            branch.set(getBranchFromBundle(bundle))
        }
        // Falls back to an empty source when the key is absent.
        fromScreen = bundle.getString("y_extra_key_from_key", "")

        finishAction = bundle.getParcelable("y_extra_key_finish_action")

        val branch = this.branch.get()
        if (branch != null) {
            val sourceJson = JSONObject().addLimitSource()
            branch.sendShowAnalytics(sourceJson)
            val state = branch.getState(limitStateFormatter)
            // Only the geo-type list step gets this extra show event.
            if (state is LimitFlowState.GeoTypesListState) {
                AnalyticsManager.limitGeoTypeShow()
            }
            sendState(state)
        }
    }

    /**
     * Checks keys in priority order: a branch written by save, then a product flow (which needs
     * both the limits and the product), then a package flow. A bundle holding only
     * y_extra_key_product_limits skips the product case, and without limit parameters it reaches
     * the throw.
     */
    private fun getBranchFromBundle(bundle: Bundle): LimitFlowBranch? {
        when {
            bundle.containsKey("Limit_Flow_Branch") -> {
                return bundle.getParcelable<LimitFlowBranch>("Limit_Flow_Branch")
            }
            bundle.containsKey("y_extra_key_product_limits") && bundle.containsKey("y_extra_key_key_product") -> {
                return LimitFlowBranch.ProductBranch().apply {
                    localUser = accountManager.user
                    product = bundle.getParcelable<ProductEntity>("y_extra_key_key_product")
                    bundle.getParcelable<ProductLimitsResponse>("y_extra_key_product_limits")?.let { setProductLimits(it) }
                }
            }
            bundle.containsKey("y_extra_key_limit_parameters") -> {
                val productLimit = bundle.getParcelable<ProductLimit?>("y_extra_key_product_limit")
                val limitPackages = bundle.getParcelable<LimitPackagesResponse?>("y_extra_key_limit_packages")
                return LimitFlowBranch.PackageBranch().apply {
                    localUser = accountManager.user
                    bundle.getParcelable<LimitParametersResponse>("y_extra_key_limit_parameters")?.let { setLimitParameters(it) }
                    // With a known product limit, the package branch is pre-filled with that
                    // limit's category, geo type and packages and marked as having a selected
                    // limit.
                    if (productLimit != null) {
                        this.chooseCategory(productLimit.category)
                        this.chooseGeoType(productLimit.geoType)
                        this.replacePackages(limitPackages)
                        this.setHasSelectedLimit(true)
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("No data for branch creation!")
            }
        }
    }

    /**
     * Writes the branch under Limit_Flow_Branch, which getBranchFromBundle checks first, so a
     * restored screen resumes the same branch. A null bundle is ignored.
     */
    fun save(out: Bundle?) {
        out?.run {
            putString("y_extra_key_from_key", fromScreen)
            putParcelable("Limit_Flow_Branch", branch.get())
            putParcelable("y_extra_key_finish_action", finishAction)
        }
    }

    fun chooseSingle() {
        // fromScreen is changed before the state is sent, so later analytics in this flow carry
        // the new source.
        fromScreen = "limits_over_one"
        branch.get().chooseSingle().run {
            sendState(getState(limitStateFormatter))
        }
    }

    fun chooseMultiply() {
        fromScreen = "limits_over"
        // The press event already carries "limits_over", because fromScreen is assigned just
        // above.
        AnalyticsManager.limitPressNewLimitPack(fromScreen)
        branch.get().chooseMultiply().run {
            sendShowAnalytics(JSONObject().addLimitSource())
            sendState(getState(limitStateFormatter))
        }
    }

    /**
     * Reports the click and the category-list show before the branch moves on to the category
     * step.
     */
    fun chooseGeoType(geoType: GeoType) {
        JSONObject().apply {
            put("limit_geo", geoType.id)
            AnalyticsManager.limitGeoTypeClick(this)
        }
        AnalyticsManager.limitCategoryShow()
        branch.get().chooseGeoType(geoType).run {
            sendState(getState(limitStateFormatter))
        }
    }

    /**
     * The cast requires chooseCategory to return a PackageBranch; a package list is then fetched
     * for the chosen parameters.
     */
    fun chooseCategory(category: CategoryEntity) {
        JSONObject().apply {
            put("category_id", category.id)
            AnalyticsManager.limitCategoryClick(this)
        }
        serviceEvents.onNext(
                LimitFlowState.ServiceState(isLoading = true)
        )
        (branch.get().chooseCategory(category) as LimitFlowBranch.PackageBranch).run {
            disposable.add(getLimitPackagesInfoByParams(limitService)
                    .compose(SchedulersTransformer.single2())
                    .subscribe(
                            { limitPackages ->
                                serviceEvents.onNext(
                                        LimitFlowState.ServiceState()
                                )
                                // Loading is cleared first, then the loaded packages are stored on
                                // the branch and its new state is emitted.
                                sendState(branch.get().setPackages(limitPackages).getState(limitStateFormatter))
                            },
                            { loadError ->
                                sendErrorState(loadError, loadPacksTag)
                            }
                    )
            )
        }
    }

    /**
     * The method is stored on the branch, where buy and handleProductBranch read it, and echoed to
     * paymentMethodChanges for the view.
     */
    fun choosePaymentMethod(method: PaymentMethod) {
        branch.get().paymentMethod = method
        paymentMethodChanges.onNext(method)
    }

    fun buy() {
        serviceEvents.onNext(
                LimitFlowState.ServiceState(isLoading = true)
        )

        // Null when no method was chosen; org.json's put with a null value leaves pay_source out
        // of the payload.
        val source = branch.get().paymentMethod?.getSource()

        val analyticsBuyParams = branch.get().getBuyParams()
        analyticsBuyParams.addLimitSource()
        analyticsBuyParams.put("pay_source", source)
        AnalyticsManager.limitPayMethod(analyticsBuyParams)

        disposable.add(branch.get().buyLimitsPackageWithBranchParams(limitService)
                .compose(SchedulersTransformer.single2())
                .subscribe(
                        { limitPackagePayment ->
                            serviceEvents.onNext(LimitFlowState.ServiceState())

                            // New buy params are built here because the payload above was already
                            // sent.
                            val analyticsBuyParams = branch.get().getBuyParams()
                            analyticsBuyParams.addLimitSource()
                            AnalyticsManager.limitPayWebView(analyticsBuyParams)

                            val paymentBranch = branch.get()
                            // Must be set before getState and before onPaymentSuccess, which reads
                            // this package's id with !!.
                            paymentBranch.createdLimitPackage = limitPackagePayment

                            sendState(
                                    paymentBranch.getState(limitStateFormatter)
                            )
                        },
                        { errorBuy ->
                            sendErrorState(errorBuy, buyErrorTag)
                        }
                )
        )
    }

    /**
     * Close and SMS events add limits_source; the three error-related events below send the bare
     * buy params.
     */
    fun onPayClose() {
        val buyParams = branch.get().getBuyParams()
        buyParams.addLimitSource()
        AnalyticsManager.limitPayClose(buyParams)
    }

    fun onPayClickSms() {
        val buyParams = branch.get().getBuyParams()
        buyParams.addLimitSource()
        AnalyticsManager.limitPayClickSms(buyParams)
    }

    fun onPayShowError() {
        AnalyticsManager.limitPayShowError(branch.get().getBuyParams())
    }

    fun onPayShowRetry() {
        AnalyticsManager.limitPayShowRetry(branch.get().getBuyParams())
    }

    fun onPayCloseError() {
        AnalyticsManager.limitPayCloseError(branch.get().getBuyParams())
    }

    fun back(closeCallback: LimitCloseCallback) {
        val branch = this.branch.get()
        // The state is taken before goBack changes the branch, so both the discard and close
        // analytics and the success flag describe the screen being left.
        val currentState: LimitFlowState? = branch.getState(limitStateFormatter)

        val isSuccessState = (currentState is LimitFlowState.SuccessState)

        if (currentState != null && isSuccessState) {
            val analyticsBuyParams = branch.getBuyParams()
            analyticsBuyParams.addLimitSource()
            AnalyticsManager.limitWaitingClose(analyticsBuyParams)
        }
        if (currentState != null && currentState is LimitFlowState.ChoosePaymentMethodState) {
            val analyticsBuyParams = branch.getBuyParams()
            analyticsBuyParams.addLimitSource()
            AnalyticsManager.limitPayMethodDiscard(analyticsBuyParams)
        }

        // A null result means the branch has no earlier step. Example: leaving the success screen
        // as the first step gives isSuccessState true and closes the flow through
        // handleBranchState.
        val previousState = branch.goBack(limitStateFormatter)

        if (previousState == null) {
            handleBranchState(branch, isSuccessState, closeCallback)
        } else {
            sendState(previousState)
        }
    }

    /**
     * Any branch other than a product branch closes with notFromCreateProduct, whether or not the
     * purchase succeeded.
     */
    private fun handleBranchState(branch: LimitFlowBranch, isLimitFlowStateSuccess: Boolean, closeCallback: LimitCloseCallback) {
        if (branch is LimitFlowBranch.ProductBranch) {
            handleProductBranch(branch, isLimitFlowStateSuccess, closeCallback)
        } else {
            closeCallback.notFromCreateProduct()
        }
    }

    private fun handleProductBranch(productBranch: LimitFlowBranch.ProductBranch,
                                    isLimitFlowStateSuccess: Boolean,
                                    closeCallback: LimitCloseCallback) {
        // Counts as purchased only when the flow ended on the success state and the chosen
        // method's id equals 0; otherwise the product is returned through limitNotPurchased.
        if (isLimitFlowStateSuccess && productBranch.paymentMethod?.id == 0) {
            closeCallback.limitPurchased(finishAction)
        } else {
            closeCallback.limitNotPurchased(productBranch.product)
        }
    }

    /**
     * Clearing disposes pending requests, so their callbacks never run after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    private fun sendState(s: LimitFlowState?) {
        // A null state is rejected with IllegalArgumentException; otherwise it is recorded and
        // then emitted.
        if (s == null) throw IllegalArgumentException("LimitFlowState can't bew null fucking faggot!!!")
        currentState.set(s)
        flowChanges.onNext(s)
    }

    /**
     * Logs the press with the limit source and then opens the link; openLink opens it without
     * analytics.
     */
    fun openMoreLink(link: String) {
        val analyticsParams = JSONObject().addLimitSource()
        AnalyticsManager.limitPressMore(analyticsParams)
        openLink(link)
    }

    fun openLink(link: String) {
        supportHelper.loadUrl(link)
    }

    /**
     * Replays the step named by an error tag; any other tag is ignored. The package case needs a
     * category already stored on a PackageBranch, since !! throws otherwise.
     */
    fun retry(tag: String) {
        when (tag) {
            loadPacksTag -> {
                val category = (branch.get() as LimitFlowBranch.PackageBranch).category!!
                chooseCategory(category)
            }
            buyErrorTag -> buy()
            paymentErrorTag -> onPaymentSuccess()
        }
    }

    fun choosePackageFromList(limitPackage: LimitPackage) {
        val analyticsParams = limitPackage.analyticsJson()
        analyticsParams.addLimitSource()
        analyticsParams.put("category_id", branch.get().getCategoryId())
        AnalyticsManager.limitPayClickPack(analyticsParams)
        // The chosen package is stored before the state is rebuilt, so getState can reflect the
        // selection.
        branch.get().chosenLimitPackage = limitPackage
        sendState(branch.get().getState(limitStateFormatter))
    }

    /**
     * Confirms the package that buy created, by its id; this must run after a successful buy or
     * the !! throws.
     */
    fun onPaymentSuccess() {
        serviceEvents.onNext(
                LimitFlowState.ServiceState(isLoading = true)
        )
        disposable.add(
                limitService
                        .paid(branch.get().createdLimitPackage!!.id)
                        .compose(SchedulersTransformer.single2())
                        .subscribe(
                                { successResult ->
                                    serviceEvents.onNext(LimitFlowState.ServiceState())
                                    branch.get().getBuyParams().addLimitSource().run {
                                        AnalyticsManager.limitWaitingShow(this)
                                    }
                                    // setPaymentDone records the server result on the branch, and
                                    // the state it then produces is emitted.
                                    sendState(branch.get().setPaymentDone(successResult).getState(limitStateFormatter))
                                },
                                { it ->
                                    sendErrorState(it, paymentErrorTag)
                                }
                        )
        )
    }

    private fun sendErrorState(it: Throwable, tag: String) {
        // The throwable is mapped to one of the formatter's texts, with otherError passed for both
        // of the last two categories, so those share one message.
        val message = it.getMessageType(
                limitStateFormatter.networkError, limitStateFormatter.timeoutError,
                limitStateFormatter.dataError, limitStateFormatter.otherError, limitStateFormatter.otherError)
        serviceEvents.onNext(LimitFlowState.ServiceState(error = message, tag = tag))
    }

    /**
     * Returns an unsubscribed Single with no scheduler applied and not added to disposable, so the
     * caller owns threading and disposal.
     */
    fun loadLimits(): Single<UserLimitResponse> {
        return limitService.getUserLimits()
    }

    /**
     * Mutates and returns the same object so it can be chained when building a payload.
     */
    private fun JSONObject.addLimitSource(): JSONObject {
        this.put("limits_source", fromScreen)
        return this
    }

    fun onShowProduct() {
        // Buy params tagged with the limit source are reported when the user goes on to the
        // product.
        val goToProd = branch.get().getBuyParams().addLimitSource()
        AnalyticsManager.limitGoToProd(goToProd)
    }

    fun fromSuccess() {
        (branch.get() as? LimitFlowBranch.ProductBranch)?.let {
            AnalyticsManager.Ad.createForDorsalin(it.product)
        }
    }
}
