/*
 * Lets recognition code open a product screen or a publish flow whose callback receives an image
 * id.
 */
package com.selmetec.youla.recognition.router

import android.content.Context

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.interfaces.Product

interface RecognitionExternalRouter {

    fun openCasaWithProduct(context: Context, product: Product)

    fun openAmRuPublish(baseActivity: BaseActivity, onPublish: (imageId: String) -> Unit)
}
