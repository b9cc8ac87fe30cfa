/*
 * A Logger that ignores every call, whatever its level, tag, message or throwable.
 */
package selmetec.com.centrifuge.v1.util.log

/**
 * Drops every line.
 */
object DummyLogger : Logger {

	override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) = Unit
}
