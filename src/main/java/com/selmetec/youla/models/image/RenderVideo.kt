/*
 * An UploadMedia case that carries an id, video and background files, and render parameters.
 */
package com.selmetec.youla.models.image

import com.selmetec.youla.models.video.RenderVideoParams
import java.io.File

class RenderVideo(val id: String,
                  val video: File,
                  val background: File,
                  val renderVideoParams: RenderVideoParams): UploadMedia()
