/*
 * Lists the sealed outcomes of a republish or edit: open limits or VAS through their intents,
 * refresh, or show a tariff dialog.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.intent.VasIntent

sealed interface RepublishEditResult {
    class OpenLimits(val limitsIntent: LimitsIntent) : RepublishEditResult
    class OpenVas(val vasIntent: VasIntent) : RepublishEditResult
    /**
     * This is a plain class rather than an object, so two instances are never equal.
     */
    class Refresh() : RepublishEditResult
    class ShowTariffCreateDialog() : RepublishEditResult
}
