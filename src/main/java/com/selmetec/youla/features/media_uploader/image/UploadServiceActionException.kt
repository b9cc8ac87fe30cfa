/*
 * Throwable type that carries another throwable as its cause.
 */
package com.selmetec.youla.features.media_uploader.image

class UploadServiceActionException(throwable: Throwable) : Throwable(throwable)
