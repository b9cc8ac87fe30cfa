/*
 * List item for adding a card of the given cardType string, shown under TYPE_CARD_ADD.
 */
package com.vk.superapp.browser.internal.ui.identity.items

class IdentityAdapterItemAddCard(val cardType: String) : IdentityAdapterItem(TYPE_CARD_ADD)
