/*
 * Upload callbacks: an integer progress, an exception on failure, or completion.
 */
package com.selmetec.youla.interfaces

interface VideoUploadListener {

    fun onProgress(progress: Int)

    fun onError(e: Exception)

    fun onComplete()
}
