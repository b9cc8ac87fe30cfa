/*
 * Groups the photos from PhotoRetriever into albums and returns them asynchronously. The record
 * list is fetched once, on first use, and cached. albumMap buckets URIs by bucketId in first-seen
 * order. From these, albums builds an "ALL" entry plus one entry per bucket. Both public methods
 * do their work on ioExecutor and call back on that executor's thread.
 */
package ru.am.gallery

import android.net.Uri
import java.util.concurrent.Executor

class AlbumPhotoService(
    private val photoRetriever: PhotoRetriever,
    private val ioExecutor: Executor,
    private val allPhotoAlbumName: String
) {

    private val savedPhotoRecords: List<PhotoRecord> by lazy { photoRetriever.getAll() }

    private val albumMap: Map<String, List<Uri>> by lazy {
        val map = LinkedHashMap<String, MutableList<Uri>>()
        savedPhotoRecords.forEach { record ->
            val albumUris = map.getOrPut(record.bucketId) { mutableListOf() }
            albumUris.add(record.uri)
        }
        map
    }

    private val albums: List<PhotoAlbum> by lazy {
        val res: MutableList<PhotoAlbum> = mutableListOf()
        // With no records, the list holds only the ALL album, with 0 photos and a null thumbUri.
        res.add(
            PhotoAlbum(
                id = "ALL",
                name = allPhotoAlbumName,
                photoCount = savedPhotoRecords.size,
                thumbUri = savedPhotoRecords.firstOrNull()?.uri
            )
        )
        // Keeps each bucket's first record, so albums follow first appearance and take that
        // record's name; records in buckets A, B, A give ALL(3), A(2), B(1).
        savedPhotoRecords
            .distinctBy { it.bucketId }
            .forEach { record ->
                res.add(
                    PhotoAlbum(
                        id = record.bucketId,
                        name = record.bucketName,
                        photoCount = albumMap[record.bucketId]!!.size,
                        thumbUri = albumMap[record.bucketId]?.firstOrNull()
                    )
                )
            }
        res
    }

    fun getAlbums(callback: (List<PhotoAlbum>) -> Unit) {
        ioExecutor.execute {
            callback(albums)
        }
    }

    fun getPhotos(albumId: String, callback: (List<Uri>) -> Unit) {
        ioExecutor.execute {
            val uriList = when (albumId) {
                "ALL" -> savedPhotoRecords.map { it.uri }
                else -> {
                    // An unknown albumId throws on the executor thread, so the callback is never
                    // invoked.
                    requireNotNull(albumMap[albumId]) {
                        "There is no album with albumId = $albumId"
                    }
                }
            }
            callback(uriList)
        }
    }
}
