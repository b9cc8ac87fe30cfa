package selmetec.com.centrifuge.v1.util.log

import android.util.Log

/**
 * Writes to the Android log at the matching priority.
 */
class AndroidLogger : Logger {

	override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
		when (level) {
			VERBOSE -> Log.v(tag, msg, throwable)
			DEBUG -> Log.d(tag, msg, throwable)
			INFO -> Log.i(tag, msg, throwable)
			WARN -> Log.w(tag, msg, throwable)
			else -> Log.e(tag, msg, throwable)
		}
	}
}
