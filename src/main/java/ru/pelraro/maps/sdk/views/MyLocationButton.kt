/*
 * Shows a map's my-location button whose icon follows the state a controller sets, and passes taps
 * to that controller. Construction reads the linked map view id and the dark-mode flag from XML,
 * then starts with the not-active icon. On attach, the button finds the map view by id from its
 * root view. It gets a controller from that map's Koin container and initializes the controller
 * with itself and the map's first child. On detach, the controller is released and dropped.
 */
package ru.pelraro.maps.sdk.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.pelraro.maps.data.MapViewIdNotProvidedException
import ru.pelraro.maps.sdk.R

class MyLocationButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs), MyLocationBtnDelegate {
    private val mapViewId: Int

    /**
     * Each pair holds the drawable used when dark mode is disabled and the system is in night
     * mode, then the drawable used in every other case. Changing a pair does not redraw the button
     * until the next state setter runs.
     */
    var activeImageRes: Pair<Int, Int> = Pair(R.drawable.ic_my_position_blue_default, R.drawable.ic_my_position_blue)
    var notActiveImageRes: Pair<Int, Int> = Pair(R.drawable.ic_my_position_gray_default, R.drawable.ic_my_position_gray)
    var freeImageRes: Pair<Int, Int> = Pair(R.drawable.ic_my_position_black_default, R.drawable.ic_my_position_black)
    private var controller: MyLocationBtnController? = null

    private val darkModeEnabled: Boolean

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CurrentLocationView, 0, 0)
        mapViewId = attributes.getResourceId(R.styleable.CurrentLocationView_mapView, 0)
        // This defaults to true, and in that case selectImageRes always returns the second
        // drawable of a pair.
        darkModeEnabled = attributes.getBoolean(R.styleable.CurrentLocationView_isDarkModeEnabled, true)
        attributes.recycle()

        // A zero id means the mapView attribute was missing, so attaching could not find the map;
        // construction fails early instead.
        if (mapViewId == 0) {
            throw MapViewIdNotProvidedException("CurrentLocationView")
        }

        setNotActive()

        setBackgroundResource(selectImageRes(R.drawable.ic_transparent_oval_default, R.drawable.ic_transparent_oval))
        scaleType = ImageView.ScaleType.CENTER

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        elevation = resources.getDimension(R.dimen.view_elevation)

        setOnClickListener { onLocationButtonClick(it) }
    }

    // With dark mode disabled and the system in night mode, the first (default) image is used.
    @DrawableRes
    private fun selectImageRes(@DrawableRes imageRes: Int, @DrawableRes nightImageRes: Int): Int {
        return if (!darkModeEnabled && resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            imageRes
        } else {
            nightImageRes
        }
    }

    /**
     * Taps made before attach or after detach find no controller and do nothing.
     */
    private fun onLocationButtonClick(view: View?) {
        controller?.onClick()
    }

    private var inProgress: Boolean = false

    override fun isInProgress(): Boolean {
        return inProgress
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val serviceParent = rootView.findViewById<ViewGroup>(mapViewId)

        // The view found by id must be a MapView, and its first child must implement
        // MapViewDelegate, or these casts throw.
        val map = serviceParent.getChildAt(0) as MapViewDelegate
        val mapView = serviceParent as MapView
        controller = mapView.koinHolder.getKoin().get()
        controller?.initialize(this, map)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        controller?.release()
        controller = null
    }

    /**
     * Ignores the parent's measure specs and always takes the fixed button width and height
     * dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resources.getDimensionPixelSize(R.dimen.button_width),
                resources.getDimensionPixelSize(R.dimen.button_height))
    }

    override fun setActive() {
        setImageResource(selectImageRes(activeImageRes.first, activeImageRes.second))
    }

    override fun setFree() {
        setImageResource(selectImageRes(freeImageRes.first, freeImageRes.second))
    }

    /**
     * Passing true shows the free icon. Passing false only clears the flag and leaves the current
     * icon until another state setter runs.
     */
    override fun setInProgress(isInProgress: Boolean) {
        if (isInProgress) {
            setImageResource(selectImageRes(freeImageRes.first, freeImageRes.second))
        }
        inProgress = isInProgress
    }

    override fun setNotActive() {
        setImageResource(selectImageRes(notActiveImageRes.first, notActiveImageRes.second))
    }

}
