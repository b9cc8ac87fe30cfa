/*
 * A list-to-list RxJava Function over adapter items whose mapping can be fed a string-to-boolean
 * map through updateUsers.
 */
package com.selmetec.youla.subscriptions.api

import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Function

interface SubscriptionListRemapper : Function<List<AdapterItem>, List<AdapterItem>> {

    fun updateUsers(userMap: Map<String, Boolean>)
}
