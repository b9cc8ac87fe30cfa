/*
 * Adapter delegate that claims every DeploymentItem.Text and builds its holder from the
 * tariff_item_deployment_text layout. The consumer receives the holder's click events, and the
 * processor is handed to the YViewHolder base.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentItemTextDelegate(
    private val consumer: Consumer<UIEvent>,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DeploymentItem.Text, DeploymentItemTextViewHolder>() {

    /**
     * Matching is by type alone, so the list and the position never affect which delegate handles
     * an item.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is DeploymentItem.Text
    }

    override fun onCreateViewHolder(parent: ViewGroup): DeploymentItemTextViewHolder {
        // attachToRoot is false so the row is not added to parent here; parent only supplies the
        // root's layout params.
        return DeploymentItemTextViewHolder(
            consumer,
            layoutInflater.inflate(R.layout.tariff_item_deployment_text, parent, false),
            processor
        )
    }
}
