/*
 * List item holding whether the save-new-card checkbox is checked.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

internal data class SaveNewCardItem(
    val checked: Boolean
) : ListItem
