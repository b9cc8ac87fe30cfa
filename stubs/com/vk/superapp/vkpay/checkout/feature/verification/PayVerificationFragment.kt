// Stand-in for the maker's SuperApp SDK VK Pay PIN verification screen (com.vk.superapp.vkpay.checkout.feature.verification.PayVerificationFragment): only its back stack tag is used here.
package com.vk.superapp.vkpay.checkout.feature.verification

import androidx.fragment.app.Fragment

class PayVerificationFragment : Fragment() {
    companion object {
        val TAG: String = PayVerificationFragment::class.java.simpleName
    }
}
