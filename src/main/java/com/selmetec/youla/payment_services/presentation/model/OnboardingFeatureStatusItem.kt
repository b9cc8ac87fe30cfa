/*
 * Wraps one status string as a list row.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class OnboardingFeatureStatusItem(val status: String) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = this === item
    /**
     * Generated equals compares status, so equal text means unchanged content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is OnboardingFeatureStatusItem && this == item
}
