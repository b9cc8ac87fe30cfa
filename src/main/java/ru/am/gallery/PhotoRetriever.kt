/*
 * Source of all PhotoRecord values; PhotoAndroidRetriever reads them from MediaStore.
 */
package ru.am.gallery

interface PhotoRetriever {

    fun getAll(): List<PhotoRecord>
}
