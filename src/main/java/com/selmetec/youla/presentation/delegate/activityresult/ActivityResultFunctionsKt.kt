/*
 * Builds a permission request delegate. Its contract wraps RequestMultiplePermissions so that the
 * input is a RequestPermissions event carrying the permissions and a request code. The code is
 * saved on launch, and the returned map of permission to granted flag becomes a PermissionsResult
 * event with that code and the rationale check.
 */
package com.selmetec.youla.presentation.delegate.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent

fun createActivityResultPermissionDelegate(
    activity: ComponentActivity,
    key: String,
    shouldShowRequestPermissionRationale: (String) -> Boolean
): ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>> {
    return ActivityResultDelegateCompat(
        contract = object : ActivityResultContract<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>() {
            private val permissionsContract = ActivityResultContracts.RequestMultiplePermissions()

            // Only the permissions go into the intent; the request code travels through the
            // delegate's stored code instead.
            override fun createIntent(context: Context, input: BaseServiceEvent.RequestPermissions): Intent {
                return permissionsContract.createIntent(context, input.permissions)
            }

            // The result maps each requested permission name to whether it was granted.
            override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
                return permissionsContract.parseResult(resultCode, intent)
            }
        },
        activity = activity,
        key = key,
        mapper = { map, requestCode ->
            BaseUiEvent.PermissionsResult.create(requestCode, map, shouldShowRequestPermissionRationale)
        },
        extractCode = { input -> input.requestCode }
    )
}
