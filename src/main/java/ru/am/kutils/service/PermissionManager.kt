/*
 * Keeps each permission request under its own request code until the host's result comes back.
 * requestThenRun finds the missing permissions and runs action at once if there are none.
 * Otherwise it stores a Request in pending and asks through the host. onRequestPermissionsResult
 * removes that Request by its code and runs either action or onDenied. host and pending are shared
 * by these calls and by onDestroy, which empties both.
 */
package ru.am.kutils.service

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Asks for permissions on behalf of its host (an activity or a fragment, set with
 * Lifecycle.addObserver(permissionManager, host)). The host passes its onRequestPermissionsResult here.
 * A request still waiting when the host is destroyed is dropped.
 */
class PermissionManager : PermissionManagerDelegate, DefaultLifecycleObserver {

    private class Request(val permissions: List<String>, val onDenied: () -> Unit, val action: () -> Unit)

    /**
     * This is null until attach and again after onDestroy; while it is null, requestThenRun
     * returns without running action or onDenied.
     */
    private var host: Any? = null
    private val pending = HashMap<Int, Request>()
    /**
     * Codes cycle through 0x7A00..0x7AFF, so 256 requests can wait under distinct codes. A later
     * request reuses a code and takes that code's place in pending.
     */
    private var nextRequestCode = FIRST_REQUEST_CODE

    internal fun attach(host: Any) {
        this.host = host
    }

    /**
     * A fragment that is not attached has no context, which makes requestThenRun do nothing.
     */
    private fun context(): Context? = when (val current = host) {
        is Activity -> current
        is Fragment -> current.context
        else -> null
    }

    override fun requestThenRun(permissions: List<String>, onDenied: () -> Unit, action: () -> Unit) {
        val context = context() ?: return
        // Only the missing permissions are asked for: with CAMERA granted and RECORD_AUDIO not,
        // only RECORD_AUDIO goes to the request.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            action()
            return
        }
        // Once 0x7AFF has been handed out, the counter wraps back to 0x7A00.
        val requestCode = nextRequestCode++
        if (nextRequestCode > LAST_REQUEST_CODE) {
            nextRequestCode = FIRST_REQUEST_CODE
        }
        pending[requestCode] = Request(permissions, onDenied, action)
        // A fragment asks through its own requestPermissions so that the result reaches the
        // fragment's onRequestPermissionsResult.
        when (val current = host) {
            is Fragment -> @Suppress("DEPRECATION") current.requestPermissions(missing.toTypedArray(), requestCode)
            is Activity -> ActivityCompat.requestPermissions(current, missing.toTypedArray(), requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Codes that are not in pending are ignored, as are all results after onDestroy.
        val request = pending.remove(requestCode) ?: return
        // An empty grantResults counts as denied; otherwise every permission asked for must be
        // granted before action runs.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            request.action()
        } else {
            request.onDenied()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pending.clear()
        host = null
    }

    private companion object {
        // Request codes of fragments must fit in the lower 16 bits.
        const val FIRST_REQUEST_CODE = 0x7A00
        /**
         * Both bounds are below 0xFFFF, so every code in the range passes the 16-bit limit.
         */
        const val LAST_REQUEST_CODE = 0x7AFF
    }
}
