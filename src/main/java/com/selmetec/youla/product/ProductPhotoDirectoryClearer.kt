/*
 * Collects the image file paths of all stored product drafts and passes them to the directory
 * manager with the "product_photos" directory name.
 */
package com.selmetec.youla.product

import com.selmetec.youla.productdraft.ProductDraftsStorage
import com.selmetec.youla.presentation.provider.DirectoryManager
import javax.inject.Inject

class ProductPhotoDirectoryClearer @Inject constructor(
        private val directoryManager: DirectoryManager,
        private val draftsStorage: ProductDraftsStorage
) {

    // Clears the product photos directory, keeping only files still referenced by drafts
    fun clear() {
        // Null paths are dropped, and a path used by several drafts appears only once in the set.
        val collectedImages = draftsStorage.getAllDrafts()
                .asSequence()
                .flatMap { draft -> draft.images }
                .map { it.filePath }
                .filterNotNull()
                .toCollection(HashSet())
        directoryManager.clearDirectory(
                "product_photos",
                collectedImages
        )
    }
}
