/*
 * Reports whether a WebView is available by passing the application's package manager to the
 * shared extension check.
 */
package com.selmetec.youla.product.island.presentation

import android.app.Application

import com.selmetec.youla.base.utils.ktx.isWebViewExist

import javax.inject.Inject

class ProductWebViewChecker @Inject constructor(
    private val application: Application
){
    fun isWebViewExist() : Boolean{
        return application.packageManager.isWebViewExist()
    }
}
