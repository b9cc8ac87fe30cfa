/*
 * Builds a permission-request delegate. Its input is a RequestPermissions event, and its output is
 * the permission-to-granted map from the platform's multiple-permissions contract. On launch, the
 * event's requestCode is extracted and stored. When the result arrives, the code, the result map
 * and permissionCheck are passed to BaseUiEvent.PermissionsResult.create.
 */
package com.selmetec.youla.utils.delegates.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent

fun createActivityResultPermissionDelegate(
    activity: ComponentActivity,
    key: String,
    permissionCheck: (permission: String) -> Boolean
): ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>> =
    ActivityResultDelegateCompat(
        MultiplePermissionsActivityResultContract(),
        activity,
        key,
        { permissions, requestCode ->
            BaseUiEvent.PermissionsResult.create(
                requestCode,
                permissions,
                permissionCheck
            )
        },
        { it.requestCode }
    )

/**
 * Adapts the platform contract so that it accepts the whole event by forwarding only
 * input.permissions. Results are parsed by the platform contract unchanged.
 */
private class MultiplePermissionsActivityResultContract : ActivityResultContract<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>() {
    private val contract: ActivityResultContracts.RequestMultiplePermissions =
        ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: BaseServiceEvent.RequestPermissions): Intent {
        return contract.createIntent(context, input.permissions)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        return contract.parseResult(resultCode, intent)
    }
}
