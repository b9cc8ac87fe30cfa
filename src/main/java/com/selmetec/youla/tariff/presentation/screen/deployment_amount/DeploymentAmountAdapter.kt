/*
 * Shows the deployment amount list by giving each item kind its own delegate. All three delegates
 * share the base adapter's processor, and only the footer and text delegates also get the event
 * consumer.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.LayoutInflater
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer

class DeploymentAmountAdapter(consumer: Consumer<UIEvent>, layoutInflater: LayoutInflater) :
    BaseAdapter() {
    init {
        // The header delegate gets no consumer, so header rows cannot send UI events back to the
        // ViewModel.
        delegatesManager.addDelegate(DeploymentAmountItemFooterDelegate(consumer, layoutInflater, processor))
        delegatesManager.addDelegate(DeploymentAmountItemHeaderDelegate(layoutInflater, processor))
        delegatesManager.addDelegate(DeploymentAmountItemTextDelegate(consumer, layoutInflater, processor))
    }
}
