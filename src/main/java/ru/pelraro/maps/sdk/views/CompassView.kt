/*
 * Provides a compass widget that the map's CompassController drives. Construction inflates the
 * layout, reads the map view id and dark-mode flag from XML attributes, and fails if no id is
 * given. Attaching to a window finds that MapView in the same view hierarchy and takes a
 * controller from its Koin container. It then hands the controller this view and the map's first
 * child. The controller calls back into the rotate and setState methods, and detaching releases
 * it.
 */
package ru.pelraro.maps.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.brisarex.geo.mapssdk.compass.CompassController
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.compass.CompassViewState
import ru.brisarex.geo.mapssdk.compass.PhysicalRotationView
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.pelraro.maps.data.MapViewIdNotProvidedException
import ru.pelraro.maps.sdk.R

/**
 * attrs is non-null because the mapView attribute is mandatory, so the view is meant to be created
 * from a layout.
 */
public class CompassView internal constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), CompassViewDelegate {
    private val arrowView: PhysicalRotationView
    private val backgroundView: PhysicalRotationView
    private val darkModeEnabled: Boolean
    private val mapViewId: Int
    private var compassController: CompassController? = null
    /**
     * Stays null until rotateBackground is first called, so rotateArrowToBackground does nothing
     * before then.
     */
    private var lastBackgroundBearing: Float? = null

    init {
        View.inflate(context, R.layout.compass_view, this)

        @SuppressLint("CustomViewStyleable")
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CompassView, 0, 0
        )

        mapViewId = attributes.getResourceId(R.styleable.CompassView_mapView, 0)
        // Dark-mode drawables are used unless the layout sets this to false.
        darkModeEnabled = attributes.getBoolean(R.styleable.CompassView_isDarkModeEnabled, true)
        // Recycled before the id check so the typed array is returned even when the exception
        // below is thrown.
        attributes.recycle()

        // getResourceId returns the 0 fallback when the mapView attribute is absent.
        if (mapViewId == 0) {
            throw MapViewIdNotProvidedException("CompassView")
        }

        arrowView = findViewById(R.id.arrow)
        backgroundView = findViewById(R.id.background)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lookup starts at rootView, so the map must already be in this window's hierarchy; a
        // missing view or one that is not a MapView makes the cast throw.
        val mapView = rootView.findViewById<ViewGroup>(mapViewId) as MapView
        compassController = mapView.koinHolder.getKoin().get()
        // Relies on the MapView's first child implementing MapViewDelegate.
        val delegate = mapView.getChildAt(0) as MapViewDelegate
        compassController?.initialize(this, delegate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release and clear so a later reattach obtains and initializes a fresh controller.
        compassController?.release()
        compassController = null
    }

    override fun rotateArrow(bearing: Float) {
        arrowView.rotationUpdate(bearing, true)
    }

    override fun rotateArrowToBackground() {
        lastBackgroundBearing?.let {
            rotateArrow(it)
        }
    }

    override fun rotateBackground(bearing: Float) {
        // Remembered so rotateArrowToBackground can align the arrow with the background's last
        // bearing.
        lastBackgroundBearing = bearing
        backgroundView.rotationUpdate(bearing, true)
    }

    override fun setState(state: CompassViewState) {
        // Night mode is read from the current configuration on each call, so a theme change takes
        // effect on the next setState.
        val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                == Configuration.UI_MODE_NIGHT_YES)

        // Without dark mode support, night theme falls back to the default drawables
        if (!darkModeEnabled && night) {
            // Any state other than Blue falls through to the black drawables.
            if (state == CompassViewState.Blue) {
                arrowView.setImageResource(R.drawable.ic_comp_arrow_blue_default)
                backgroundView.setImageResource(R.drawable.ic_compass_background_blue_default)
            } else {
                arrowView.setImageResource(R.drawable.ic_comp_arrow_black_default)
                backgroundView.setImageResource(R.drawable.ic_compass_background_black_default)
            }

            backgroundView.setBackgroundResource(R.drawable.ic_transparent_oval_default)
            return
        }

        if (state == CompassViewState.Blue) {
            arrowView.setImageResource(R.drawable.ic_comp_arrow_blue)
            backgroundView.setImageResource(R.drawable.ic_compass_background_blue)
        } else {
            arrowView.setImageResource(R.drawable.ic_comp_arrow_black)
            backgroundView.setImageResource(R.drawable.ic_compass_background_black)
        }
    }
}
