/*
 * Hosts a map inside a FrameLayout. It loads its own Koin modules into a per-view holder and
 * resolves a map delegate view, a controller and a watermark from them, then layers the watermark
 * over the delegate view. The watermark's gravity and margins come from the global logo config.
 * When the view is attached, the controller is created once and the resulting Map goes to any
 * callback stored by getMapAsync. Each attach resumes the controller, and each detach pauses and
 * destroys it and unloads the modules.
 */
package ru.pelraro.maps.sdk.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.brisarex.geo.data.NoContextProvidedException
import ru.brisarex.geo.mapssdk.IMapView
import ru.brisarex.geo.mapssdk.IUrlResolver
import ru.brisarex.geo.mapssdk.KoinHolder
import ru.brisarex.geo.mapssdk.LogoConfig
import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnController
import ru.brisarex.geo.mapssdk.map.MapController
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.mapGlobalConfig
import ru.pelraro.maps.sdk.Map
import ru.pelraro.maps.sdk.R
import ru.pelraro.maps.sdk.internal.MapsUrlResolver

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), IMapView {

    private var mapCallback: ((Map) -> Unit)? = null

    private var map: Map? = null

    override val koinHolder = KoinHolder()

    // View-local definitions: contexts, attributes, watermark view and url resolver
    private val mapModule = module {
        single(named("GlobalContext")) { context.applicationContext }
        // A factory, so each lookup wraps the context in a new weak reference. The watermark
        // provider throws NoContextProvidedException if the referent has been cleared.
        factory(named("LocalContext")) { WeakReference(context) }
        single { attrs }
        single<WatermarkView>(definition = WatermarkParamsProvider)
        single<IUrlResolver>(definition = UrlResolverProvider)
    }

    /**
     * The same array is passed to unloadModules on detach, so exactly these three modules are
     * loaded and unloaded.
     */
    private val modules =
        arrayOf(mapModule, koinHolder.commonDiModules.mainModule, koinHolder.commonDiModules.compassModule)

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this must stay above the
     * get() calls below, or they would resolve before the modules are loaded.
     */
    init {
        koinHolder.koinApp.modules(*modules)
    }

    private val mapViewDelegate: MapViewDelegate = koinHolder.getKoin().get()
    private val mapController: MapController = koinHolder.getKoin().get()
    private val watermarkView: WatermarkView = koinHolder.getKoin().get()

    init {
        // The delegate is added first so the watermark, added afterwards, is drawn on top of it.
        addView(mapViewDelegate as View)

        val params = getWatermarkParams()

        val layoutParams = FrameLayout.LayoutParams(
            resources.getDimension(R.dimen.watermark_width).toInt(),
            resources.getDimension(R.dimen.watermark_height).toInt(),
            params.gravity
        ).apply {
            setMargins(params.marginLeft, params.marginTop, params.marginRight, params.marginBottom)
        }

        addView(watermarkView, layoutParams)
    }

    fun getMapAsync(callback: (map: Map) -> Unit) {
        // If the map already exists, the callback runs at once. Otherwise it is stored, replacing
        // any earlier one, and runs when onCreate completes in onAttachedToWindow.
        map?.let(callback) ?: run { mapCallback = callback }
    }

    /**
     * Uses the system display density rather than this view's resources, and truncates toward
     * zero. For example, 8 dp at density 2.0 gives 16 px.
     */
    private fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun getWatermarkParams(): WatermarkParams {
        val logoConfig = mapGlobalConfig.startOptions.logoConfig

        val logoAlignmentGravity = with(logoConfig.logoAlignment) {
            when (this) {
                LogoConfig.Alignment.BottomRight -> Gravity.BOTTOM or Gravity.END
                LogoConfig.Alignment.BottomLeft -> Gravity.BOTTOM or Gravity.START
                LogoConfig.Alignment.TopRight -> Gravity.TOP or Gravity.END
                LogoConfig.Alignment.TopLeft -> Gravity.TOP or Gravity.START
            }
        }

        // Each side gets this base margin plus its axis padding. For example, a 12 px base with
        // horizontalDp 4 at density 2.5 gives 12 + 10 = 22 px on both left and right.
        val watermarkViewMargins = resources.getDimension(R.dimen.view_margin).toInt()

        return WatermarkParams(
            gravity = logoAlignmentGravity,
            marginLeft = watermarkViewMargins + dpToPx(logoConfig.logoAdditionalPaddings.horizontalDp),
            marginTop = watermarkViewMargins + dpToPx(logoConfig.logoAdditionalPaddings.verticalDp),
            marginRight = watermarkViewMargins + dpToPx(logoConfig.logoAdditionalPaddings.horizontalDp),
            marginBottom = watermarkViewMargins + dpToPx(logoConfig.logoAdditionalPaddings.verticalDp)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The Map is built only on the first attach that finds none; later attaches only resume
        // the controller.
        if (map == null) {
            mapController.onCreate {
                val map = Map(
                    mapController,
                    koinHolder.getKoin().get<MyLocationBtnController>(),
                    koinHolder.getKoin().get<CompassController>()
                )

                // The callback receives the map before it is stored in the field.
                mapCallback?.invoke(map)
                this.map = map
            }
        }
        mapController.onResume()
    }

    override fun onDetachedFromWindow() {
        mapController.onPause()
        mapController.onDestroy()
        // Removes the definitions that init loaded into this view's Koin holder.
        koinHolder.koinApp.koin.unloadModules(modules.asList())
        super.onDetachedFromWindow()
    }

    data class WatermarkParams(
        val gravity: Int,
        val marginLeft: Int,
        val marginTop: Int,
        val marginRight: Int,
        val marginBottom: Int
    )

    private object WatermarkParamsProvider : (Scope, ParametersHolder) -> WatermarkView {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WatermarkView {
            // Dereferences the weak context from the factory; if it has been collected, the elvis
            // throws instead of building a view without a context.
            val localContext = scope.get<WeakReference<Context>>(qualifier = named("LocalContext")).get()
                ?: throw NoContextProvidedException()

            val attrs = scope.get<AttributeSet>()

            return WatermarkView(localContext, attrs)
        }
    }

    private object UrlResolverProvider : (Scope, ParametersHolder) -> IUrlResolver {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MapsUrlResolver()
    }
}
