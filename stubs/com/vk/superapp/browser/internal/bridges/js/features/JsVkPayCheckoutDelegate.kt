// Stand-in for the maker's SuperApp SDK VK Pay checkout bridge delegate (com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate),
// from its one caller (PayFormHandler takes it and calls nothing on it): no VK Pay checkout runs in this build.
package com.vk.superapp.browser.internal.bridges.js.features

class JsVkPayCheckoutDelegate
