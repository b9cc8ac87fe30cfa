// Stand-in for the maker's SuperApp SDK VK Pay checkout status screen (com.vk.superapp.vkpay.checkout.feature.success.CheckoutStatusFragment): only its back-press hook is used here.
package com.vk.superapp.vkpay.checkout.feature.success

import androidx.fragment.app.Fragment

class CheckoutStatusFragment : Fragment() {
    interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }
}
