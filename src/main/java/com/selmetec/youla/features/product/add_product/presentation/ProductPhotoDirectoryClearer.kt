/*
 * Empties the product_photos directory except for files that saved drafts still use. It reads
 * every draft, collects the file paths of all their images into a set, and passes that set to the
 * directory manager as the paths to keep.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.features.product.productdraft.ProductDraft
import com.selmetec.youla.features.product.productdraft.ProductDraftsStorage
import com.selmetec.youla.presentation.provider.DirectoryManager

import javax.inject.Inject

class ProductPhotoDirectoryClearer @Inject constructor(private val directoryManager: DirectoryManager,
                                                         private val draftsStorage: ProductDraftsStorage) {

    fun clear() {
        // Photos still referenced by saved drafts must survive the cleanup
        val retainKey = mutableSetOf<String>()
        draftsStorage.getAllDrafts()
                .asSequence()
                .flatMap(::getDraftImages)
                .forEach {
                    // Images with no file path add nothing, and a path shared by several drafts is
                    // kept once because the set drops duplicates.
                    it.filePath?.let { path -> retainKey.add(path) }
                }

        directoryManager.clearDirectory("product_photos", retainKey)
    }

    private fun getDraftImages(draft: ProductDraft) = draft.images
}
