/*
 * Handles VK auth route events as an RxJava Consumer. It also receives the host activity and saved
 * state in onCreate, and gets save and destroy calls from the fragment.
 */
package com.selmetec.youla.auth.login.vk

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

interface VkAuthRouter : Consumer<RouteEvent> {
    fun onCreate(activity: FragmentActivity, savedInstanceState: Bundle?)
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle)
}
