/*
 * Shows an error placeholder built from an ErrorItem's image, title, description and button text
 * resources, and wires the placeholder's retry button to the click listener passed in at
 * construction.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy

class ListErrorVh(
        private val clicksListener: View.OnClickListener,
        v: View
) : RecyclerView.ViewHolder(v) {

    private val dummy: CommonErrorDummy = v.findViewById(R.id.count_dummy)

    fun bind(item: ErrorItem) {
        dummy.fillDummy(
                item.imageRes,
                item.titleRes,
                item.descriptionRes,
                item.buttonTextRes
        )

        dummy.retryBtn().setOnClickListener(clicksListener)
    }
}
