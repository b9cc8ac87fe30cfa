/*
 * Forwards each log call to every logger in a fixed list, in list order.
 */
package selmetec.com.centrifuge.v1.util.log

class CompositeLogger(list: List<Logger>) : Logger {
	private val loggers = ArrayList<Logger>()

	init {
		loggers.clear()
		// The entries are copied, so later changes to the caller's list have no effect here.
		loggers.addAll(list)
	}

	override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
		loggers.forEach { it.log(level, tag, msg, throwable) }
	}
}
