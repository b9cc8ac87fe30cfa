/*
 * Log levels, rising by one from VERBOSE (-504) to ERROR (-500); JvmName exposes them to Java as
 * LoggerKt.
 */
@file:JvmName("LoggerKt")

package selmetec.com.centrifuge.v1.util.log

const val VERBOSE = -504

const val DEBUG = -503

const val INFO = -502

const val WARN = -501

const val ERROR = -500
