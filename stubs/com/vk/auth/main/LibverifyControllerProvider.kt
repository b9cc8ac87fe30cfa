// Stand-in for the maker's sign-in SDK phone-check factory contract (com.vk.auth.main.LibverifyControllerProvider): makes the controller of a phone check and clears its data.
package com.vk.auth.main

import android.content.Context

interface LibverifyControllerProvider {

    fun createLibverifyController(context: Context, service: String): LibverifyController

    fun clearLibverifyData(context: Context)
}
