/*
 * Holds one client's connect, read and write timeouts, in seconds.
 */
package com.selmetec.youla.di.modules.network

class NetworkTimeOutConfig(
	val connectTimeOutInSeconds: Long,
	val readTimeOutInSeconds: Long,
	val writeTimeOutInSeconds: Long,
)
