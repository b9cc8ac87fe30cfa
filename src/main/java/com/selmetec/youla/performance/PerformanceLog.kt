/*
 * Both perfLog overloads ignore their arguments and always return 0.
 */
package com.selmetec.youla.performance

@Suppress("FunctionOnlyReturningConstant")
fun perfLog(label: String): Int = 0

@Suppress("FunctionOnlyReturningConstant")
fun perfLog(label: String, startTime: Long): Int = 0
