/*
 * Signals a failed bonus application, with no message and no cause.
 */
package com.selmetec.youla.domain.exceptions

class BonusApplyException : Throwable()
