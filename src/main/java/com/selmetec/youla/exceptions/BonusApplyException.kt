/*
 * Throwable subclass with no message or cause; only its type matters.
 */
package com.selmetec.youla.exceptions

class BonusApplyException : Throwable()
