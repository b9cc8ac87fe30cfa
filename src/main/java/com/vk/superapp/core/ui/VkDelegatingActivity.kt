package com.vk.superapp.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * An activity that only hosts one fragment. The fragment class and its arguments come in the
 * starting intent, under "fragmentClass" and "fragmentArgs".
 */
open class VkDelegatingActivity : AppCompatActivity() {

    /**
     * Puts a new instance of the fragment class from the intent, with the intent's arguments, into
     * the container. Throws if the intent carries no fragment class.
     */
    protected fun openDelegatedFragment(containerId: Int) {
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = intent.getSerializableExtra(KEY_FRAGMENT_CLASS) as Class<out Fragment>
        val fragment = fragmentClass.newInstance()
        fragment.arguments = intent.getBundleExtra(KEY_FRAGMENT_ARGS)
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    companion object {
        const val KEY_FRAGMENT_CLASS = "fragmentClass"
        const val KEY_FRAGMENT_ARGS = "fragmentArgs"

        @JvmStatic
        fun createIntent(
            context: Context,
            delegateActivityClass: Class<out VkDelegatingActivity>,
            fragmentClass: Class<out Fragment>,
            arguments: Bundle?
        ): Intent = Intent(context, delegateActivityClass)
            .putExtra(KEY_FRAGMENT_CLASS, fragmentClass)
            .putExtra(KEY_FRAGMENT_ARGS, arguments ?: Bundle())

        /**
         * The result comes back to [fragment]'s onActivityResult under [requestCode].
         */
        @JvmStatic
        fun startForResult(
            fragment: Fragment,
            delegateActivityClass: Class<out VkDelegatingActivity>,
            fragmentClass: Class<out Fragment>,
            arguments: Bundle?,
            requestCode: Int
        ) {
            val intent = createIntent(fragment.requireContext(), delegateActivityClass, fragmentClass, arguments)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
