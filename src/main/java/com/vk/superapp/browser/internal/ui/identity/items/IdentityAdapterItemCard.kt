/*
 * List item that wraps one WebIdentityCard under the fixed TYPE_CARD view type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.api.dto.identity.WebIdentityCard

class IdentityAdapterItemCard(val identityCard: WebIdentityCard) : IdentityAdapterItem(TYPE_CARD)
