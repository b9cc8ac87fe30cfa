/*
 * Compares a nullable product type string, ignoring case, against three fixed type names; a null
 * type always gives false.
 */
package com.selmetec.youla.domain.interactor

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
