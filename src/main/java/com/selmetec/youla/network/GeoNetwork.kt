/*
 * Receives a YRequestManager through injection and defines no members that use it.
 */
package com.selmetec.youla.network

import javax.inject.Inject

class GeoNetwork @Inject constructor(
        private val rManager: YRequestManager
) {

}
