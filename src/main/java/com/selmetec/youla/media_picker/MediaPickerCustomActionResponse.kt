/*
 * Response carrying the action sheet item the user chose instead of picking media.
 */
package com.selmetec.youla.media_picker

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem

data class MediaPickerCustomActionResponse(val item: ActionSheetItem): MediaPickerResponse()
