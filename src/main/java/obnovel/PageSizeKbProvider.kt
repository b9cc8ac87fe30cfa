/*
 * Reads the memory page size in bytes via sysconf and passes it through byteToKb.
 */
package obnovel

import android.system.Os
import android.system.OsConstants
import ru.ok.android.webrtc.utils.byteToKb

object PageSizeKbProvider : () -> Any {
    override fun invoke() =
            byteToKb(Os.sysconf(OsConstants._SC_PAGESIZE))
}
