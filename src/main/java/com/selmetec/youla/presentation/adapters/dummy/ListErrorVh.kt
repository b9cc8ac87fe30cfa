/*
 * Holds an error placeholder row: it finds the dummy view once, wires the retry button once, and
 * bind only refills the dummy's image, title, description and button text.
 */
package com.selmetec.youla.presentation.adapters.dummy

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.core.R
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy

class ListErrorVh(
        onRetryBtnClickListener: View.OnClickListener,
        v: View) : RecyclerView.ViewHolder(v) {
    private val dummyView: CommonErrorDummy = v.findViewById(R.id.dummy)

    init {
        // Set once per holder, so every item bound here shares this one retry listener.
        dummyView.retryBtn().setOnClickListener(onRetryBtnClickListener)
    }

    fun bind(item: ErrorItem) {
        dummyView.fillDummy(item.imageRes, item.titleRes, item.descriptionRes, item.buttonTextRes)
    }
}
