// Stand-in for the maker's SuperApp SDK VK Pay checkout loader contract (com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderView).
package com.vk.superapp.vkpay.checkout.feature.loader.overlay

interface LoaderView {
    fun showLoader()
    fun hideLoader()
}
