/*
 * Maps each car photo to its destructured url, or to previewUrl when url is null.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.model.PhotoCar

fun List<PhotoCar>.getPhotoUrls(): ArrayList<String> {
    val urls = arrayListOf<String>()
    forEach { (url, previewUrl) ->
        urls.add(url ?: previewUrl!!)
    }
    return urls
}
