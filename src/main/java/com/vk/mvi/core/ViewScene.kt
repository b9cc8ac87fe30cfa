/*
 * Contract for handing renders of type R to a lifecycle-bound observer.
 */
package com.vk.mvi.core

import androidx.lifecycle.LifecycleOwner
import com.vk.mvi.core.data.MviRender

interface ViewScene<R : MviRender<*>> {

    fun render(owner: LifecycleOwner, observer: (R) -> Unit)
}
