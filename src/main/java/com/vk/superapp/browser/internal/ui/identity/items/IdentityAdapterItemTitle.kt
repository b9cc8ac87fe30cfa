/*
 * Header item holding a title string, with a TYPE_TITLE view type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

class IdentityAdapterItemTitle(val title: String) : IdentityAdapterItem(TYPE_TITLE)
