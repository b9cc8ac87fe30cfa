/*
 * Limit text item for an identityType string, with a TYPE_LIMIT_TEXT view type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

class IdentityAdapterLimitText(val identityType: String) : IdentityAdapterItem(TYPE_LIMIT_TEXT)
