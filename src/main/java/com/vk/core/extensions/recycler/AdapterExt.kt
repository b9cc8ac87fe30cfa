/*
 * Extensions that register a ScrollToTopOnAdapterUpdateObserver on an adapter so changes at
 * position 0 bring the given RecyclerView back to the top.
 */
package com.vk.core.extensions.recycler

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

@Deprecated(
    message = "Use ScrollToTopDelegate.Default()",
    replaceWith = ReplaceWith("fixScrollToFirstItemChangedPositionBehavior(recyclerView, ScrollToTopDelegate.Default())")
)
/**
 * This variant calls notifyDataSetChanged on the adapter in place of scrolling.
 */
fun RecyclerView.Adapter<*>.fixScrollToFirstItemChangedPositionBehavior(adapterRecyclerView: RecyclerView) =
    fixScrollToFirstItemChangedPositionBehavior(
        adapterRecyclerView,
        object : ScrollToTopDelegate {
            @SuppressLint("NotifyDataSetChanged")
            override fun scrollToTop(recyclerView: RecyclerView) {
                notifyDataSetChanged()
            }
        }
    )

fun RecyclerView.Adapter<*>.fixScrollToFirstItemChangedPositionBehavior(
    adapterRecyclerView: RecyclerView,
    scrollToTopDelegate: ScrollToTopDelegate
) =
    registerAdapterDataObserver(ScrollToTopOnAdapterUpdateObserver(adapterRecyclerView, scrollToTopDelegate))
