// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): resolving a RuStore error needs RuStore, which is absent here.
package ru.rustore.sdk.pushclient.utils

import android.content.Context
import ru.rustore.sdk.core.exception.RuStoreException

/**
 * Would open RuStore to install, update or sign in; with no RuStore it does nothing.
 */
fun RuStoreException.resolveForPush(context: Context) {
}
