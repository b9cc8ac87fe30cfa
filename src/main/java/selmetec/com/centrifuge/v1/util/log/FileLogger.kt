/*
 * Appends log lines to a text file under the app's external "logs" directory. log builds a line
 * from a timestamp, the level letter, the tag, the message and the throwable. writeLine adds a
 * second Date() stamp and appends the line, but only while this process holds
 * WRITE_EXTERNAL_STORAGE; otherwise the line is dropped.
 */
package selmetec.com.centrifuge.v1.util.log

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLogger(private val context: Context, private val logName: String) : Logger {
	/**
	 * Resolved at construction; the !! throws if getExternalFilesDir returns null, as it does when
	 * shared storage is unavailable.
	 */
	private val logDirectory = "${context.getExternalFilesDir("logs")!!.path}/"

	private fun hasWritePermission(): Boolean {
		return (context.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED)
	}

	private fun writeLine(line: String?, logName: String) {
		if (hasWritePermission()) {
			val formattedTrace = "${Date()}:$line"
			// For logName "centrifuge_log" this is "<logs dir>/centrifuge_log.file".
			val file = File("$logDirectory$logName.file")
			if (!file.exists()) {
				try {
					// A failure here is only printed; the append below still runs.
					file.createNewFile()
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
			try {
				// Opened in append mode for each line, so earlier lines are kept.
				val buf = BufferedWriter(FileWriter(file, true))
				buf.append(formattedTrace)
				buf.newLine()
				buf.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}

	override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
		val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
		// A null throwable appears as the text "null" at the end of the line.
		writeLine("$formattedDate/ selmetec.com.centrifuge.v1 ${tag(level)}/$tag:  $msg  $throwable", logName)
	}
}
