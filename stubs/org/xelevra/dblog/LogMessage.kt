// Stand-in for dblog (org.xelevra.dblog, a log kept on the device): one logged line.
package org.xelevra.dblog

class LogMessage(
    val tag: String,
    val message: String,
    val time: Long
)
