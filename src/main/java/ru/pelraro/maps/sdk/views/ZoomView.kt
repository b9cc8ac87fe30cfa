/*
 * Provides plus and minus zoom buttons for a map. Taps go to a zoom controller, and that
 * controller can enable or disable each button. The constructor inflates the button layout and
 * reads the linked map view id and the dark-mode flag. onFinishInflate then wires the buttons and
 * swaps their drawables when needed. Attaching fetches a controller from the linked MapView's Koin
 * container and initializes it with this view and the map's first child, and detaching releases
 * that controller.
 */
package ru.pelraro.maps.sdk.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.zoom.ZoomController
import ru.brisarex.geo.mapssdk.zoom.ZoomViewDelegate
import ru.pelraro.maps.data.MapViewIdNotProvidedException
import ru.pelraro.maps.sdk.R

class ZoomView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ZoomViewDelegate {

    private val mapViewId: Int
    private var zoomController: ZoomController? = null
    private val darkModeEnabled: Boolean

    private var plusButton: View? = null
    private var minusButton: View? = null

    init {
        inflate(context, R.layout.zoom_view, this)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ZoomView, 0, 0)
        mapViewId = attributes.getResourceId(R.styleable.ZoomView_mapView, 0)
        darkModeEnabled = attributes.getBoolean(R.styleable.ZoomView_isDarkModeEnabled, true)
        attributes.recycle()

        // Without the mapView attribute the id is zero, and attaching could not locate the map, so
        // construction fails.
        if (mapViewId == 0) {
            throw MapViewIdNotProvidedException("ZoomView")
        }
    }

    private fun onPlusClick(view: View?) {
        zoomController?.onPlusButton()
    }

    private fun onMinusClick(view: View?) {
        zoomController?.onMinusButton()
    }

    override fun disableMinus(disable: Boolean) {
        // Both buttons stay null until onFinishInflate runs, so any call made before that is
        // ignored.
        val minus = minusButton ?: return
        minus.isEnabled = !disable
    }

    override fun disablePlus(disable: Boolean) {
        val plus = plusButton ?: return
        plus.isEnabled = !disable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val serviceParent = rootView.findViewById<ViewGroup>(mapViewId)
        val mapView = serviceParent as MapView
        zoomController = mapView.koinHolder.getKoin().get()
        // The MapViewDelegate cast runs only when Koin returned a controller. The MapView cast
        // above throws if the id names a view of another type.
        zoomController?.let {
            val map = serviceParent.getChildAt(0) as MapViewDelegate
            it.initialize(this, map)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        zoomController?.release()
        zoomController = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val plus = findViewById<View>(R.id.plus)
        plus.setOnClickListener { onPlusClick(it) }
        // The default drawables are applied only when dark mode is disabled and the system is in
        // night mode. The cast requires the layout's plus view to be an AppCompatImageButton.
        if (!darkModeEnabled && plus.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            plus.setBackgroundResource(R.drawable.ic_background_plus_default)
            (plus as AppCompatImageButton).setImageResource(R.drawable.ic_plus_selector_default)
        }
        plusButton = plus

        val minus = findViewById<View>(R.id.minus)
        minus.setOnClickListener { onMinusClick(it) }
        if (!darkModeEnabled && minus.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            minus.setBackgroundResource(R.drawable.ic_background_minus_default)
            (minus as AppCompatImageButton).setImageResource(R.drawable.ic_minus_selector_default)
        }
        minusButton = minus
    }

}
