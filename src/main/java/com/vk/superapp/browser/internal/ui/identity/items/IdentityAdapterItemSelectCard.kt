/*
 * Selectable WebIdentityCard entry; unlike IdentityAdapterItemCard, it uses the TYPE_SELECTOR view
 * type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.api.dto.identity.WebIdentityCard

class IdentityAdapterItemSelectCard(val card: WebIdentityCard) :
    IdentityAdapterItem(TYPE_SELECTOR)
