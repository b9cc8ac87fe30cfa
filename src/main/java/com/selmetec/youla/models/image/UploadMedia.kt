/*
 * Sealed base of upload items, which lets a when over its cases be exhaustive.
 */
package com.selmetec.youla.models.image

sealed class UploadMedia
