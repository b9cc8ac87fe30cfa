/*
 * Shows the add-product promo dialog on CasaActivity and exposes the dialog's tab clicks as route
 * events while it is open.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.PromoDialog
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.AddProductPromo
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.Observable

class AddProductPromoWrapper(private val addProductPromo: AddProductPromo?) : AlertWrapper {
    /**
     * This is null until a dialog is shown and again after dismissal; in between it emits a
     * RouteEvent.Tab for each tab click.
     */
    var routeEvents: Observable<RouteEvent>? = null


    override fun showWithContext(activityCtx: YActivity) {
        // Nothing happens unless the activity is alive, is a CasaActivity and a promo was given.
        if (activityCtx.isAlive() && activityCtx is CasaActivity && addProductPromo != null) {
            val promoDialog: PromoDialog = PromoDialog(activityCtx, addProductPromo)
            routeEvents = promoDialog.uiEvents
                .filter { event -> event is YUIEvent.Click.Tab }
                .map { YUIEvent.Click.Tab::class.java.cast(it) }
                .map { RouteEvent.Tab(it) }
            promoDialog.setOnDismissListener { dialog ->
                routeEvents = null
            }
            promoDialog.show()
        }
    }
}
