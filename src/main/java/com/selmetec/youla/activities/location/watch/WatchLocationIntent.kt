/*
 * YIntent that opens WatchLocationActivity with the given WatchLocationData stored in its extras
 * under the class's simple name, the key WatchLocationFragment reads. fillUpAndValidateParameters
 * checks nothing before launch.
 */
package com.selmetec.youla.activities.location.watch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.intent.YIntent

class WatchLocationIntent(val data: WatchLocationData) : YIntent() {
    override fun getTargetIntent(context: Context): Intent {
        return Intent(context,  WatchLocationActivity::class.java).also { intent ->
            val extras = Bundle()
            extras.putParcelable(WatchLocationData::class.simpleName, data)
            intent.putExtras(extras)
        }
    }

    override fun fillUpAndValidateParameters() {
        //do nothing
    }
}
