package com.selmetec.youla.messenger.providers

import android.content.Intent
import android.os.Bundle
import io.reactivex.Observable
import java.io.File

/**
 * The chat's image picker, bound to one fragment, which forwards its activity-result, permission
 * and save-state callbacks here. Camera and gallery results come out as files.
 */
interface MessengerImagePickerProvider {
    fun clear()
    fun destroy()
    fun getFromCamera()
    fun getFromGallery()
    fun subscribeToCamera(): Observable<File>
    fun subscribeToGallery(): Observable<List<File>>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun onSaveInstanceState(state: Bundle)
}
