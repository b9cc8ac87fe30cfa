/*
 * Input for DynamicActivityResultContract: which product to edit, and whether to offer promotion
 * after editing.
 */
package com.selmetec.youla.features.dynamic.presentation

class DynamicInput(val productId: String, val showPromoteAfterEdit: Boolean)
