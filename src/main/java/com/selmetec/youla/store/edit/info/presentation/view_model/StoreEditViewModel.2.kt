package com.selmetec.youla.store.edit.info.presentation.view_model

const val STORE_EDIT_TYPE_LOGO = "logo"
const val STORE_EDIT_TYPE_IMAGES = "images"

const val STORE_EDIT_VALIDATE_DISPOSE = "validate"
/**
 * Both sentinels are negative and distinct, so neither can be mistaken for a real list position.
 */
const val STORE_EDIT_DEFAULT_POSITION = -1
const val STORE_EDIT_ERROR_POSITION = -2

const val STORE_EDIT_IMAGE_UPLOAD_DISPOSE = "image_upload"
const val STORE_EDIT_IMAGE_PROGRESS_DISPOSE = "image_progress"
