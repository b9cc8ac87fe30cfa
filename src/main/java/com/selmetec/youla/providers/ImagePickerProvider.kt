/*
 * Defines how callers start picking images from the camera or gallery, forward the host activity's
 * callbacks, and receive chosen files through an observable stream.
 */
package com.selmetec.youla.providers

import android.content.Intent
import android.os.Bundle
import io.reactivex.Observable
import java.io.File

interface ImagePickerProvider {
    fun destroy()
    fun pickFileResults(): Observable<PickFileResult>
    fun getFromCamera(position: Int = 0)
    fun getFromGallery(count: Int = 1, position: Int = 0)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun onSaveInstanceState(state: Bundle)

    class PickFileResult(val files: List<File>, position: Int? = 0)

}
