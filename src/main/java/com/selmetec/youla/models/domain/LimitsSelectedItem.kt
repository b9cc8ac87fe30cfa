/*
 * Exposes a read-only selection flag for items that can be selected.
 */
package com.selmetec.youla.models.domain

interface LimitsSelectedItem {
    val isSelected: Boolean
}
