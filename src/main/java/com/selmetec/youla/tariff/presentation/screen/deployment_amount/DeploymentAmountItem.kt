/*
 * Sealed set of row models for the deployment amount list. Each subtype works out its own list
 * identity, and content equality for all of them comes from data-class equals.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import androidx.annotation.ColorRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.presentation.OffertItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta

sealed class DeploymentAmountItem : AdapterItem {

    /**
     * Data-class equals compares every constructor property, so any changed field, including meta,
     * counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun shouldCompareContents(): Boolean = true

    data class Text(
        val isSelected: Boolean,
        @ColorRes val textColor: Int,
        val title: String,
        override val meta: DeploymentItemMeta
    ) : DeploymentAmountItem() {

        /**
         * Identity here is the subtype alone, so any two Text rows count as the same item even
         * when their titles differ, and only their contents are compared.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Text
    }

    data class Header(
        val text: String
    ) : DeploymentAmountItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean = item is Header
    }

    data class Footer(
        val description: CharSequence,
        override val meta: OffertItemMeta
    ) : DeploymentAmountItem() {

        override fun itemsTheSame(item: AdapterItem): Boolean = item is Footer
    }

    data class TariffB2bItem(
        val title: String,
        val message: String,
        val btnText: String
    ) : DeploymentAmountItem() {
        /**
         * Like the other subtypes, this one matches any other TariffB2bItem, and title, message
         * and button text matter only to the content comparison.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffB2bItem
    }
}
