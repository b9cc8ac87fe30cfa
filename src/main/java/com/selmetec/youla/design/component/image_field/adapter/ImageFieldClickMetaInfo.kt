/*
 * Marker type for the data passed back to the click and load-error listeners.
 */
package com.selmetec.youla.design.component.image_field.adapter

interface ImageFieldClickMetaInfo
