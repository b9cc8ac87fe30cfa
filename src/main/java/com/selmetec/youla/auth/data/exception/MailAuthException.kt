/*
 * Exception type that carries no message or cause of its own.
 */
package com.selmetec.youla.auth.data.exception

class MailAuthException : Exception()
