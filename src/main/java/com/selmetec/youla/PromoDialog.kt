/*
 * Shows a PromoView for an AddProductPromo in a dialog with no title, a transparent background, no
 * dimming and full-screen layout. Closing goes through the view: back asks it to hide, and the
 * dialog dismisses itself once the view emits a YUIEvent with id GONE. The subscription made on
 * show is disposed on dismiss.
 */
package com.selmetec.youla

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AddProductPromo
import com.selmetec.youla.utils.ktx.ifYUIEvent
import com.selmetec.youla.util.slComponent
import com.selmetec.youla.views.PromoView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class PromoDialog(context : Context, private val addProductPromo: AddProductPromo) : Dialog(context) {
    @Inject lateinit var imageLoader : ImageLoaderProvider

    val promoView           = PromoView(context)
    val uiEvents : Observable<UIEvent>
        get() = promoView.uiEvents

    private var disposable : Disposable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        promoView.init(addProductPromo)
        setContentView(promoView)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setDimAmount(0f)
        // Injection must come before the next line, because reading the lateinit imageLoader
        // before it is set throws.
        context.slComponent.inject(this)
        promoView.imageLoader = imageLoader
        setOnKeyListener { _, keyCode, event ->
            var result = false
            // Returning true consumes the back key, so the dialog does not cancel itself; other
            // keys fall through to default handling.
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                promoView.hide()
                result = true
            }
            result
        }
        setOnShowListener {
            promoView.show()
            // A new subscription is made on each show, and the dismiss listener disposes it, so
            // repeated show and dismiss cycles do not pile up subscribers.
            disposable = promoView.uiEvents.subscribe { event ->
                event.ifYUIEvent {
                    if (it.id == YUIEvent.GONE) {
                        dismiss()
                    }
                }
            }
        }
        setOnDismissListener {
            disposable?.dispose()
        }
    }
}
