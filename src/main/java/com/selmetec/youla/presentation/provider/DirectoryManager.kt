package com.selmetec.youla.presentation.provider

import java.io.File

interface DirectoryManager {

    /**
     * Create directory in InternalStorage/DirectoryName and return first created file
     * @param dirName - name of directory that want to create
     * @return created file
     */
    fun createNewDirectory(dirName: String): File

    /**
     * Clear input directory from internal storage
     * @param dirName - name of directory that want to clear
     */
    fun clearDirectory(dirName: String, exceptions: Collection<String>): Boolean?

    /**
     * Clear all internal storage dir folders
     */
    fun clearPhotoDirectories()

    /**
     * Return value depends on freeSpaceLimit; units are set by the implementation.
     */
    fun isFreeSpaceAvailable(file: File, freeSpaceLimit: Long): Boolean

    /**
     * Folder names meant for the dirName arguments above.
     */
    companion object Folders {

        const val DEFAULT_MEDIA_FOLDER = "default_media"
        const val PHOTO_PRODUCT = "product_photos"
        const val PHOTO_PORTFOLIO = "portfolio_photos"
        const val PHOTO_CHAT = "chat_photos"
        const val PHOTO_AVATAR = "avatars"
        const val PHOTO_STORE = "store_folder"
        const val PHOTO_DISPUTE = "dispute_photos"
        const val REALTY_PHOTO_FOLDER = "realty_photo"
    }
}
