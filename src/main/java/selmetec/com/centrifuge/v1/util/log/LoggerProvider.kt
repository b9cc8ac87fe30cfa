/*
 * Supplies the library's logger: get returns DummyLogger, and init stores the Context needed to
 * build the file-backed composite logger.
 */
package selmetec.com.centrifuge.v1.util.log

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object LoggerProvider {
	/**
	 * Must be set through init before compositeLogger is first read, or lateinit access throws.
	 */
	private lateinit var context: Context

	private val dummyLogger: Logger by lazy { DummyLogger }

	@Suppress("unused")
	private val compositeLogger: CompositeLogger by lazy {
		val logger: Logger = AndroidLogger()

		CompositeLogger(listOf(
				logger,
				FileLogger(context, "centrifuge_log"))
		)
	}

	fun get(): Logger = dummyLogger

	fun init(contentProviderContext: Context) {
		// The Context is held statically, so it lives as long as this object.
		context = contentProviderContext
	}
}
