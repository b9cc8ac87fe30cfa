/*
 * Supplies the galleryMaxCount and activityNotFound texts as plain strings.
 */
package com.selmetec.youla.presentation.delegate

interface AndroidImagePickerStringsDelegate {
    
    val galleryMaxCount: String
    
    val activityNotFound: String
}
