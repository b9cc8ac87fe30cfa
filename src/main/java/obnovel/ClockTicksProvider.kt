/*
 * Supplies the system's clock ticks per second, read through POSIX sysconf each time it is
 * invoked.
 */
package obnovel

import android.system.Os
import android.system.OsConstants

object ClockTicksProvider : () -> Long {
    override fun invoke(): Long {
        return Os.sysconf(OsConstants._SC_CLK_TCK)
    }
}
