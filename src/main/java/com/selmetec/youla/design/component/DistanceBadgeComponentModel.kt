/*
 * Holds the text and icon visibility that DistanceBadgeComponent.update applies.
 */
package com.selmetec.youla.design.component

class DistanceBadgeComponentModel(
        val text: String,
        val isIconVisible: Boolean
)
