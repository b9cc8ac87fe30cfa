/*
 * Declares copying a share URL and three share methods that take ProductShareData.
 * onActivityResult takes a request code, a result code and an Intent that may be null.
 */
package com.selmetec.youla.product.island.dependencies

import android.content.Intent
import com.selmetec.youla.product.island.analytics.ProductShareData

interface ProductShareManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun copy(shareUrl: String)
    fun shareSystem(productShareData: ProductShareData)
    fun shareOk(productShareData: ProductShareData)
    fun shareVk(productShareData: ProductShareData)
}
