/*
 * Message-less exception whose type alone identifies the case to callers.
 */
package com.selmetec.youla.exceptions

class TokenNotFoundException : Exception()
