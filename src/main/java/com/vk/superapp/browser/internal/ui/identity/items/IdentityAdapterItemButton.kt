/*
 * Button item tied to an identityType string, with its view type given by the caller.
 */
package com.vk.superapp.browser.internal.ui.identity.items

class IdentityAdapterItemButton(
    val identityType: String,
    type: Int
) : IdentityAdapterItem(type)
