package com.vk.superapp.vkhealth.permissions.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Контейнер для [Activity] или [Fragment]
 *
 * Контейнеры нужны для общего доступа к компонентам UI в рамках VkHealthPermissionsManager
 */
class VkHealthComponentWrapper private constructor(
    private var activity: Activity?
) {

    /**
     * Set only by the Fragment constructor, so exactly one of activity and fragment is non-null.
     */
    private var fragment: Fragment? = null

    /**
     * Delegates with a null activity so the accessors fall back to the fragment.
     */
    private constructor(
        fragment: Fragment
    ) : this(activity = null) {
        this.fragment = fragment
    }

    companion object {

        /**
         * The constructors are private, so these factories are the only way to create a wrapper.
         */
        fun from(activity: Activity): VkHealthComponentWrapper {
            return VkHealthComponentWrapper(activity)
        }

        fun from(fragment: Fragment): VkHealthComponentWrapper {
            return VkHealthComponentWrapper(fragment)
        }
    }

    /**
     * [Activity] из контейнера
     *
     * Если в контейнере находится [Fragment], то вернём [Fragment.getActivity]
     */
    fun activity(): Activity? = activity ?: fragment?.activity

    /**
     * [Context] из контейнера
     *
     * Если в контейнере находится [Fragment], то вернём [Fragment.getContext]
     * Если в контейнере находится [Activity], то вернём [Activity]
     */
    fun context(): Context? = activity ?: fragment?.context

    /**
     * [Fragment] из контейнера
     *
     * @see activity - чтобы получить [Activity], если в контейнере [Fragment]
     */
    fun fragment(): Fragment? = fragment
}
