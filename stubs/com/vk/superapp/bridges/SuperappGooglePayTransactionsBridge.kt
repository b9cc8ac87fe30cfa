// Stand-in for the maker's SuperApp SDK Google Pay payment bridge (com.vk.superapp.bridges.SuperappGooglePayTransactionsBridge): the members its default gives.
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.GooglePayTransactionRequest
import io.reactivex.rxjava3.core.Single

interface SuperappGooglePayTransactionsBridge {
    fun isReadyToPayViaGoogle(): Single<Boolean>
    fun makeTransactionRequest(googlePayTransactionRequest: GooglePayTransactionRequest, activity: Activity, requestCode: Int)
    fun initPaymentsClient(context: Context, isProduction: Boolean)
}

lateinit var superappGooglePayTransactions: SuperappGooglePayTransactionsBridge
