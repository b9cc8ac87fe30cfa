/*
 * Renders a list-level error placeholder. The retry listener is attached once at construction, and
 * each bind only refills the dummy's image, title, description and button text from the ErrorItem
 * resources.
 */
package com.selmetec.youla.core_item.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core_item.R
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy

class ListErrorVh(
        onRetryBtnClickListener: View.OnClickListener,
        v: View
) : RecyclerView.ViewHolder(v) {
    private val dummy: CommonErrorDummy = v.findViewById(R.id.dummy)

    init {
        dummy.retryBtn().setOnClickListener(onRetryBtnClickListener)
    }

    fun bind(item: ErrorItem) = dummy.fillDummy(
            item.imageRes,
            item.titleRes,
            item.descriptionRes,
            item.buttonTextRes
    )
}
