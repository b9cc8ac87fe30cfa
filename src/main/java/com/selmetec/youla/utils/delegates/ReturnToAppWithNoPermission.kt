/*
 * Empty Throwable subclass with no message or cause, usable as a typed error signal.
 */
package com.selmetec.youla.utils.delegates

class ReturnToAppWithNoPermission : Throwable()
