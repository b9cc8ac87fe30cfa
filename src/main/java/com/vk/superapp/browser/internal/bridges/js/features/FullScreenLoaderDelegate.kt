/*
 * Shows a blocking, non-cancelable progress tied to a BehaviorSubject and hides it by completing
 * that subject.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.extensions.wrapProgress
import com.vk.superapp.auth.js.bridge.api.VkFullScreenLoader
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.reflect.KProperty0

internal class FullScreenLoaderDelegate(
    private val presenter: KProperty0<out VkUiBrowserPresenter?>,
) : VkFullScreenLoader {

    private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun showLoader() {
        // Nothing is shown without a presenter view, and the subscription is disposed together
        // with that view.
        presenter()?.view?.let { view ->
            loadingState.wrapProgress(view.activity(), 0L, cancelable = false).subscribe().disposeOnDestroyOf(view)
        }
    }

    override fun dismissLoader() {
        loadingState.onComplete()
        // A completed subject cannot emit again, so the next showLoader call needs a fresh one.
        loadingState = BehaviorSubject.createDefault(false)
    }
}
