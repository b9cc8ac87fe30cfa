/*
 * Throwable that wraps another throwable, passing it to the parent as its cause.
 */
package com.selmetec.youla.image

class UploadServiceActionException(throwable: Throwable) : Throwable(throwable)
