/*
 * Opens the group unarchive screen without any extras.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.selmetec.youla.group_unarchive.activities.GroupUnarchiveActivity

class GroupUnarchiveIntent : YIntent() {

    override fun getTargetIntent(context: Context): Intent? =
            Intent(context, GroupUnarchiveActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
                // context. Assigning flags replaces any flags already on this fresh intent.
                if (context !is AppCompatActivity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

    override fun fillUpAndValidateParameters() {

    }
}
