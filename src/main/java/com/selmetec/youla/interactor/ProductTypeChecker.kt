/*
 * Case-insensitive checks of a product type string against three fixed names; a null type matches
 * none of them.
 */
package com.selmetec.youla.interactor

object ProductTypeChecker {
    fun isProduct(productType: String?): Boolean {
        return "product".equals(productType, true)
    }

    fun isProposal(productType: String?): Boolean {
        return "proposal".equals(productType, true)
    }

    fun isNativeAdvert(productType: String?): Boolean {
        return "NativeAdvert".equals(productType, true)
    }
}
