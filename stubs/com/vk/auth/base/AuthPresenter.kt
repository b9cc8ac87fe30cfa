// Stand-in for the maker's sign-in SDK screen presenter contract (com.vk.auth.base.AuthPresenter): the life-cycle calls a sign-in screen makes on its presenter.
package com.vk.auth.base

import android.content.Intent
import android.os.Bundle
import com.vk.auth.main.AuthStatSender

interface AuthPresenter<V : AuthView> {

    val authScreen: AuthStatSender.Screen

    fun attachView(view: V)

    fun detachView()

    fun onSaveState(outState: Bundle) = Unit

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun onDestroy() = Unit
}
