/*
 * Defines the row kinds of an adapter list: a header, a progress row, a benefit list with its
 * entries, and a rules row. Each kind decides whether another item fills the same slot, and
 * content checks use data-class equality.
 */
package com.selmetec.youla.activeseller.benefits.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem

sealed class BenefitsItem : AdapterItem {
    /**
     * Data-class equals compares every constructor field, so in BenefitList a change to any entry
     * in items also counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    data class Header(
        @DrawableRes val picture: Int,
        val title: String,
        val description: String
    ) : BenefitsItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Header
    }

    data class Progress(
        val progress: Int,
        val description: String
    ) : BenefitsItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Progress
    }

    data class BenefitList(
        val header: String,
        val items: List<BenefitItem>
    ) : BenefitsItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is BenefitList
    }

    data class BenefitItem(
        val id: String,
        @ColorRes val pointColor: Int,
        val description: String,
        val buttonText: String?
    ) : BenefitsItem() {
        /**
         * Entries match by id alone, so an entry whose colour or text changed still counts as the
         * same row.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is BenefitItem && item.id == id
    }

    class Rules : BenefitsItem() {
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Rules
        /**
         * Rules has no fields and no equals override, so the inherited check would compare
         * references; returning true makes any two Rules rows equal in content.
         */
        override fun contentsTheSame(item: AdapterItem): Boolean = true
    }
}
