package com.vk.superapp.logs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * This receiver receives a broadcast when test code (<YOUR APP ID>725) has been entered into the dialler.
 * In Manifest, you must register this receiver to receive the broadcast. The `<data>` host must be <YOUR APP ID>725
 *
 * Пример:
 *
 *  ```
 *  <receiver
 *      android:name="com.vk.superapp.logs.DebugBroadcastReceiver"
 *      android:exported="true">
 *      <intent-filter>
 *          <action android:name="android.provider.Telephony.SECRET_CODE" />
 *
 *          <data
 *              android:host="{YOUR APP ID}725"
 *              android:scheme="android_secret_code"/>
 *      </intent-filter>
 *  </receiver>
 *  ```
 */
public class DebugBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val uri: Uri? = intent.data
        if (intent.action.equals("android.provider.Telephony.SECRET_CODE") &&
            uri != null
        ) {
            val host = uri.host
            if (host != null) {
                // Resolved by name at run time; if the resource is missing the id is 0 and
                // getInteger throws.
                val appIdRes = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
                // Host must equal the app id followed by 725, e.g. app id 123 expects host 123725.
                if (host == context.resources.getInteger(appIdRes).toString() + "725") {
                    val i = Intent(context, SuperappDebugLogsActivity::class.java)
                    // A receiver context is not an activity, so the launch needs a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(i)
                }
            }
        }
    }

    companion object
}
