/*
 * Returns the number of configured processors from POSIX sysconf, which can differ from the number
 * currently online.
 */
package obnovel

import android.system.Os
import android.system.OsConstants

object ProcessorConfCountProvider : () -> Long {
    override fun invoke(): Long {
        return Os.sysconf(OsConstants._SC_NPROCESSORS_CONF)
    }
}
