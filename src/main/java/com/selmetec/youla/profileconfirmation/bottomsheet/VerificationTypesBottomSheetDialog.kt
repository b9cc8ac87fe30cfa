/*
 * Bottom sheet that lists the Face and Vk verification choices and reports which one is tapped.
 * Its init inflates the layout, wires the close icon to dismiss, fills the adapter with the two
 * items and attaches it to the recycler. Only then does it set the inflated view as the content.
 * Callers subscribe to getUiEvents to receive row clicks.
 */
package com.selmetec.youla.profileconfirmation.bottomsheet

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.profileconfirmation.R

import io.reactivex.Flowable

internal class VerificationTypesBottomSheetDialog(
    context: Context,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseBottomSheetDialog<VkAccountItem>(context) {

    private val adapter: VerificationTypesAdapter by lazy { VerificationTypesAdapter(diffConfig) }

    init {
        View.inflate(context, R.layout.verification_types_bottom_sheet, null).apply {
            findViewById<View>(R.id.close_iv).setOnClickListener { dismiss() }
            // Face is listed first and Vk second, and this list order is the on-screen order.
            adapter.setItems(listOf(VerificationTypeItem.Face(), VerificationTypeItem.Vk()))
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecorator(com.selmetec.youla.core.R.drawable.divider_horizontal_offset_52,
                    end = 0
                )
            )

            setContentView(this)
        }
    }

    fun getUiEvents(): Flowable<UIEvent> {
        // doOnNext runs only while someone is subscribed. Without a subscriber, a row click does
        // not close the sheet. With one, every event dismisses the sheet before it reaches the
        // subscriber.
        return adapter.events.doOnNext { dismiss() }
    }
}
