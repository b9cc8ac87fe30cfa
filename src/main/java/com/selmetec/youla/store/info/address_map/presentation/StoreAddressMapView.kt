/*
 * Binds the store-address map screen to its view. The constructor sets the toolbar title, back
 * navigation, a light status bar and a top margin taken from the window insets. After that, accept
 * turns incoming service events into UI changes. Map events go straight to mapView, errors go to
 * errorDelegate, and point events show or hide the address card. onCleared undoes the light status
 * bar, so the owner should call it when the screen is torn down.
 */
package com.selmetec.youla.store.info.address_map.presentation

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.design.util.lightStatusBar
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapServiceEvent
import io.reactivex.functions.Consumer

internal class StoreAddressMapView(
    private val errorDelegate: ErrorDelegate,
    private val mapView: MapView,
    private val window: Window,
    uiEventsConsumer: Consumer<UIEvent>,
    view: View
) : Consumer<ServiceEvent> {

    private val addressContainer: View = view.findViewById(R.id.address_ll)
    private val titleComponent: TextComponent = view.findViewById(R.id.address_title_tc)
    private val subtitleComponent: TextComponent = view.findViewById(R.id.address_subtitle_tc)
    private val descriptionComponent: TextComponent = view.findViewById(R.id.address_description_tc)


    init {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.title = toolbar.resources.getString(R.string.store_map_address_title)
        toolbar.setNavigationOnClickListener {
            onBackClick(
                uiEventsConsumer,
                it
            )
        }
        window.lightStatusBar(true)
        val decorView: View = window.decorView
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // rootWindowInsets can be null while the view is not yet attached, which gives a margin of
        // 0 here; the post below reads the insets again later.
        params.topMargin = decorView.rootWindowInsets?.stableInsetTop ?: 0
        toolbar.requestLayout()
        // Reapplies the inset margin after the toolbar's queued work runs, when the insets are
        // more likely to be available, and requests layout again so the new margin takes effect.
        toolbar.post {
            apply(params, decorView)
            toolbar.requestLayout()
        }
    }

    /**
     * Sends Back to the consumer; the view model answers by posting a back route event.
     */
    private fun onBackClick(uiEventsConsumer: Consumer<UIEvent>, v: View) {
        uiEventsConsumer.accept(BaseUiEvent.Back())
    }

    private fun apply(params: ViewGroup.MarginLayoutParams, decorView: View) {
        params.topMargin = decorView.rootWindowInsets?.stableInsetTop ?: 0
    }

    fun onCleared() {
        window.lightStatusBar(false)
    }

    /**
     * Event types not matched by any branch are ignored silently.
     */
    override fun accept(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Error -> {
                errorDelegate.displayError(serviceEvent.throwable)
            }
            is MapServiceEvent.ReplaceState -> {
                mapView.replace(serviceEvent.state)
            }
            is MapServiceEvent.UpdateState -> {
                mapView.update(serviceEvent.partialState)
            }
            is StoreAddressMapServiceEvent.Point.Hide -> {
                addressContainer.isVisible = false
            }
            is StoreAddressMapServiceEvent.Point.Show -> {
                addressContainer.isVisible = true
                // An empty description or subtitle hides that line completely, while the title is
                // always shown and only has its text replaced.
                descriptionComponent.isVisible = serviceEvent.description.isNotEmpty()
                descriptionComponent.updateText(serviceEvent.description)
                subtitleComponent.isVisible = serviceEvent.subtitle.isNotEmpty()
                subtitleComponent.updateText(serviceEvent.subtitle)
                titleComponent.updateText(serviceEvent.title)
            }
        }
    }
}
