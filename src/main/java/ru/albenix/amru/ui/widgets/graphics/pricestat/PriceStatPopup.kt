/*
 * Shows one PriceStatItem's details in a popup at given screen coordinates and reports clicks on
 * it. show stores the item, opens the window at that top-left position, and binds the item through
 * a PopupData holder. Clicks read the stored item, so callback must be assigned and show called
 * before the view can be clicked.
 */
package ru.albenix.amru.ui.widgets.graphics.pricestat

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import ru.am.imageviewer.util.addRoubleEnd
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewPriceStatPopupBinding
import ru.albenix.amru.model.PriceStatItem
import ru.albenix.amru.net.clear.Registry

class PriceStatPopup(view: View, width: Int, height: Int) : PopupWindow(view, width, height) {

    lateinit var callback: (advertId: String, carName: String) -> Unit

    private val binder = ViewPriceStatPopupBinding.bind(view)
    private val popupData = PopupData()
    private var priceStatItem: PriceStatItem? = null

    init {
        isOutsideTouchable = true
        // A background drawable is set with isOutsideTouchable so that touches outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable())
        view.setOnClickListener {
            // Passes the advert id and "brand model". This throws if no item has been shown yet,
            // or if callback was never assigned.
            callback.invoke(priceStatItem?.advertId!!, "${priceStatItem?.brand} ${priceStatItem?.model}")
        }
        animationStyle = R.style.PopupWindow
    }

    fun show(priceStatItem: PriceStatItem, parentView: View, x: Int, y: Int) {
        this.priceStatItem = priceStatItem
        showAtLocation(parentView, Gravity.START or Gravity.TOP, x, y)
        popupData.priceItem = priceStatItem
        binder.setData(popupData)
        // Applies the binding now instead of on the next frame, so the popup shows the new item's
        // data at once.
        binder.executePendingBindings()
    }

    /**
     * Each getter recomputes from priceItem on every read, so the same holder reflects whichever
     * item show last set.
     */
    class PopupData {
        lateinit var priceItem: PriceStatItem

        val carName
            get() = "${priceItem.brand} ${priceItem.model}"
        val carGeneration
            get() = priceItem.generation
        val carImage
            get() = priceItem.photo?.l
        val carAdditionInfo
            get(): CharSequence {
                val context = Registry.registry().context
                val mileage = context.getString(R.string.mileage_unit, "${priceItem.mileage}")
                // Year 2015 with mileage 120000 gives "2015 | " followed by the mileage_unit
                // string formatted with "120000".
                return "${priceItem.year} | $mileage"
            }
        val carPrice
            get(): CharSequence {
                val context = Registry.registry().context
                return addRoubleEnd(context, "${priceItem.price}")
            }
    }
}
