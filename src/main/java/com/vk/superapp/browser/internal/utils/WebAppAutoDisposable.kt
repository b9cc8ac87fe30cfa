/*
 * Ties an RxJava Disposable's lifetime to a web app view or an Android Activity. A view takes it
 * into its own disposables collection. For an activity that is already finishing or destroyed, it
 * is disposed at once; otherwise a listener on the application disposes it when that same activity
 * is destroyed, then removes itself.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.base.js.bridge.VkUiView
import io.reactivex.rxjava3.disposables.Disposable

internal class WebAppAutoDisposable {

    fun addDisposable(view: VkUiView?, disposable: Disposable) {
        val activity: FragmentActivity? = view?.activity() as? FragmentActivity
        if (view != null) {
            // The view's disposables collection now owns it; when that collection is cleared is up
            // to the view.
            view.disposables.add(disposable)
        } else if (activity != null) {
            addDisposable(activity, disposable)
        }
    }

    fun addDisposable(activityDestroyed: Activity?, disposable: Disposable) {
        // The disposable is disposed immediately here instead of waiting for a destroy callback.
        if (activityDestroyed?.isFinishing == true || activityDestroyed?.isDestroyed == true) {
            disposable.dispose()
        } else {
            // A null activity registers nothing and leaves the disposable running.
            activityDestroyed?.application?.registerActivityLifecycleCallbacks(object :
                EmptyActivityLifecycleCallbacks() {
                override fun onActivityDestroyed(activity: Activity) {
                    if (activityDestroyed == activity) {
                        // Unregistering keeps this one-shot listener from staying on the
                        // application after its activity is gone.
                        activityDestroyed.application
                            .unregisterActivityLifecycleCallbacks(this)
                        disposable.dispose()
                    }
                }
            })
        }
    }

    /**
     * No-op adapter, so the listener above overrides only onActivityDestroyed.
     */
    private open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            /*do nothing*/
        }

        override fun onActivityStarted(activity: Activity) {
            /*do nothing*/
        }

        override fun onActivityResumed(activity: Activity) {
            /*do nothing*/
        }

        override fun onActivityPaused(activity: Activity) {
            /*do nothing*/
        }

        override fun onActivityStopped(activity: Activity) {
            /*do nothing*/
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            /*do nothing*/
        }

        override fun onActivityDestroyed(activity: Activity) {
            /*do nothing*/
        }
    }
}
