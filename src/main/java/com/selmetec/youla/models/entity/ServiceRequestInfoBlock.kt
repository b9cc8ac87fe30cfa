/*
 * Plain immutable holder of a title, description, image URL and button text, with no JSON
 * annotations.
 */
package com.selmetec.youla.models.entity

class ServiceRequestInfoBlock(val title: String,
                              val description: String,
                              val imageUrl: String,
                              val buttonText: String)
