/*
 * Route events for navigation and system actions; each subclass carries only its own arguments.
 */
package com.selmetec.youla.models

import com.selmetec.youla.interfaces.FieldItem
import com.selmetec.youla.models.auth.AuthType
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.providers.FieldsItemsLoader
import org.json.JSONObject

/**
 * Open and implementing YRouteEvent, so other event types can extend it.
 */
open class BaseRouteEvent() : YRouteEvent {
    class Empty : BaseRouteEvent()
    class Back() : BaseRouteEvent()
    class Close() : BaseRouteEvent()
    class AppSettings() : BaseRouteEvent()
    class PhotoFromCamera(val position: Int = 0) : BaseRouteEvent()
    /**
     * Without arguments, it asks for one photo at position 0.
     */
    class PhotoFromGallery(val position: Int = 0, val count: Int = 1) : BaseRouteEvent()
    /**
     * refererCode is -1 when the caller gives none.
     */
    class RouteJsonAction(val routeJson: JSONObject, val refererCode: Int = -1) : BaseRouteEvent()
    class SelectFieldValue(val item: FieldItem, val presentation: FieldsItemsLoader.Presentation) : BaseRouteEvent()
    class VerifyUserPhone : BaseRouteEvent()
    class ShowPermissionDeniedForeverDialog(val requestCode: Int, val titleId: Int, val messageId: Int) : BaseRouteEvent()
    class Help : BaseRouteEvent()
    /**
     * reloadMode and authType are passed along with the user to edit.
     */
    class EditUser(val user: UserEntity, val reloadMode: Boolean, val authType: AuthType) : BaseRouteEvent()
}
