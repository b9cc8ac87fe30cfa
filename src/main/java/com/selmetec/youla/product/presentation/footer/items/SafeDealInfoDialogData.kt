/*
 * Holds the safe deal dialog's title and description, and either may be null.
 */
package com.selmetec.youla.product.presentation.footer.items

data class SafeDealInfoDialogData(
    val title: String?,
    val description: String?
)
