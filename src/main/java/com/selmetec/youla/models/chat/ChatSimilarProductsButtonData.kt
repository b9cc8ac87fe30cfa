/*
 * Carries a button label and a flag saying similar products exist.
 */
package com.selmetec.youla.models.chat

data class ChatSimilarProductsButtonData(val text: String, val isSimilarProductsNotEmpty: Boolean)
