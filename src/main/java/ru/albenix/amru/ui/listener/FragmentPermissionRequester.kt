/*
 * Fragment version of the requester, in which permissions are requested and intents started
 * through the fragment, so permission results return to that fragment.
 */
package ru.albenix.amru.ui.listener

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

/**
 * The default context is read with !!, so building this before the fragment is attached throws
 * NullPointerException.
 */
class FragmentPermissionRequester(
        private val fragment: Fragment,
        private val requestCode: Int,
        context: Context = fragment.context!!
) : ContextPermissionRequester(context) {

    override fun requestPermission() {
        fragment.requestPermissions(permissions, requestCode)
    }

    override fun startIntent(intent: Intent) {
        fragment.startActivity(intent)
    }
}
