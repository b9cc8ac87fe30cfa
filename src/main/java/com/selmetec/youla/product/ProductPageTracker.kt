/*
 * Measures a product page opening as a performance trace that stops once both the load and render
 * steps have counted down, and times product mapping with a second trace. start opens the trace
 * unless the source screen is ignored or a countdown has already finished. Load and render
 * callbacks feed the countdown, and its end stops the trace as success or fail, based on the
 * latest load result. Trace names come from a cached AB flag read once at construction. State is
 * held in atomics, and once one countdown finishes, start opens no further trace.
 */
package com.selmetec.youla.product

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.performance.TraceLevel
import com.selmetec.youla.base.utils.CountDownAction
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.utils.ktx.productStatus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductPageTracker @Inject constructor(
    private val performanceManager: PerformanceManager,
    abConfigProvider: AbConfigProvider
) {
    private val traceName: String
    private val mappingTraceName: String

    init {
        val abTestConfig = abConfigProvider.provideAbTestConfigCached()
        if (abTestConfig.tests.standaloneProductScreenEnabled) {
            traceName = "s_product_new"
            mappingTraceName = "s_product_map_new"
        } else {
            traceName = "s_product"
            mappingTraceName = "s_product_map"
        }
    }

    /**
     * Null until the first start; while it is null, countDown and putAttributesIfActive do
     * nothing.
     */
    private val countDownAction: AtomicReference<CountDownAction> = AtomicReference()

    private val mappingStopped = AtomicBoolean(false)
    private val countDownFinished = AtomicBoolean(false)
    private val loadSuccess = AtomicBoolean(false)

    private val ignoredScreens = listOf(
        Source.Screen.PUSH,
        Source.Screen.DEEPLINK,
        Source.Screen.APP_LINK,
        Source.Screen.APP_LINK_SEARCH_ENGINE,
        Source.Screen.DEFAULT
    )

    private fun putAttributesIfActive(attrs: Map<String, String>) {
        if (countDownAction.get() != null) {
            performanceManager.putAttributes(traceName, attrs)
        }
    }

    private fun countDown(step: String) {
        countDownAction.get()?.countDown(step)
    }

    /**
     * Setting this flag makes every later start return early for the lifetime of this singleton.
     */
    private fun onCountDownFinished() {
        countDownFinished.set(true)
        val result = if (loadSuccess.get()) {
            "success"
        } else {
            "fail"
        }
        performanceManager.stopTrace(traceName, result)
    }

    fun onProductLoadStop(isSuccess: Boolean, product: Product? = null) {
        loadSuccess.set(isSuccess)
        countDown(ProductPageTrackingStep.LOAD)
        putAttributesIfActive(mapOf("success" to isSuccess.toString()))
        val status = product?.productStatus?.productStatusName()
        if (status != null) {
            putAttributesIfActive(mapOf("status" to status))
        }
        // При ошибке засчитываем и шаг скрытия shimmer'а
        if (!isSuccess) {
            // This counts both steps, so the trace stops at once with the "fail" result.
            onProductRenderStop()
        }
    }

    fun onProductRenderStop() {
        countDown(ProductPageTrackingStep.RENDER)
    }

    fun start(screen: Source.Screen) {
        if (countDownFinished.get() || ignoredScreens.contains(screen)) {
            return
        }
        if (countDownAction.get() != null) {
            // Предыдущий трейс не завершён — закрываем его как неуспешный
            performanceManager.putAttributes(traceName, mapOf("success" to false.toString()))
            performanceManager.stopTrace(traceName)
        }
        // The new countdown replaces the old one, so late load or render callbacks now count
        // toward this trace.
        countDownAction.set(
            CountDownAction(
                steps = listOf(
                    ProductPageTrackingStep.LOAD,
                    ProductPageTrackingStep.RENDER
                ),
                action = ::onCountDownFinished
            )
        )
        performanceManager.startTrace(
            key = traceName,
            level = TraceLevel.experimentLevelOrFallback()
        )
    }

    fun startProductMapping() {
        // Once stopProductMapping has run, later starts do nothing, and getAndSet makes the stop
        // call reach the trace at most once.
        if (mappingStopped.get()) return
        performanceManager.startTrace(mappingTraceName)
    }

    fun stopProductMapping() {
        if (!mappingStopped.getAndSet(true)) {
            performanceManager.stopTrace(mappingTraceName)
        }
    }
}

/**
 * Codes outside 0 to 6 fall back to "inactive", and 4 and 5 both map to "active".
 */
private fun Int.productStatusName(): String? = when (this) {
    0 -> "deleted"
    1 -> "blocked"
    2 -> "sold"
    3 -> "inactive"
    4, 5 -> "active"
    6 -> "master_exists"
    else -> "inactive"
}
