/*
 * Collects the events a screen sends to its presentation logic: lifecycle steps, clicks,
 * scrolling, dialog answers, picked files and results from other screens. Most extend the open
 * BaseUiEvent, which implements UIEvent, while Result implements UIEvent directly.
 * PermissionsResult turns raw permission callback data into a set of Permission values and reports
 * whether all were granted or any was denied with no rationale.
 */
package com.selmetec.youla.presentation.events

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.presentation.utils.permission.Permission
import java.io.File
import org.json.JSONObject

open class BaseUiEvent : UIEvent {

    class RestoreState(val bundle: Bundle) : BaseUiEvent()

    class Init(val bundle: Bundle) : BaseUiEvent()

    class SaveState(val bundle: Bundle) : BaseUiEvent()

    /**
     * data is untyped and null by default, so receivers must check and cast it themselves.
     */
    class Create(val data: Any? = null) : BaseUiEvent()

    class Resume : BaseUiEvent()

    class LoadMore : BaseUiEvent()

    class Destroy : BaseUiEvent()

    class Start(val data: Any? = null) : BaseUiEvent()

    class Stop : BaseUiEvent()

    class Retry : BaseUiEvent()

    class Refresh : BaseUiEvent()

    /**
     * Unlike its siblings this is a data class, so two clicks on the same link compare equal.
     */
    data class LinkClick(val link: String) : BaseUiEvent()

    class SystemBack : BaseUiEvent()

    class NavigationBack : BaseUiEvent()

    /**
     * photo may be null, so handlers must not rely on it and can fall back on position.
     */
    class GalleryPhotoClick(
        val portfolioId: String,
        val photo: FeatureImage?,
        val position: Int
    ) : BaseUiEvent()

    class GalleryClick(val portfolioId: String) : BaseUiEvent()

    class OnKeyboardVisibilityChange(val isVisible: Boolean) : BaseUiEvent()

    class RecyclerViewLastCompletelyItemVisibleChanged(
        val isVisible: Boolean
    ) : BaseUiEvent()

    class ScrollToPosition(val position: Int) : BaseUiEvent()

    class OpenAppSettingsClick : BaseUiEvent()

    class Back : BaseUiEvent()

    class DialogDismiss : BaseUiEvent()

    class DialogPositiveClick : BaseUiEvent()

    class DialogNegativeClick : BaseUiEvent()

    class SendToSettingsDialogPositiveClick(val requestCode: Int) : BaseUiEvent()

    class SendToSettingsDialogNegativeClick(val requestCode: Int) : BaseUiEvent()

    class OnReturnFromSettingsWithNoPermission(val requestCode: Int) : BaseUiEvent()

    class ChangeVisibility(
        val visible: Boolean,
    ) : BaseUiEvent()

    /**
     Обновление фреймворка android
     */
    @Deprecated(
        "Обновление фреймворка android",
        ReplaceWith(
            "BaseUiEvent.Result<T>",
            "com.selmetec.youla.models.events",
        )
    )
    class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    ) : BaseUiEvent()

    class Result<T : Any?>(val result: T) : UIEvent {
        // Runtime class of result, null when result is null, so receivers can check the payload
        // type despite erasure.
        val resClass: Class<out T>? = result?.javaClass
    }

    class FilePicked(val file: File, val mimeType: MimeType) : BaseUiEvent()

    class PermissionsResult(
        val requestCode: Int,
        val permissions: Set<Permission>,
    ) : BaseUiEvent() {
        /**
         * This checks the rationale flag of denied permissions only, so a granted permission
         * never counts here.
         */
        val hasAlwaysDeniedPermissions: Boolean
            get() = permissions.any { !it.isGranted && !it.isShouldShowRationale }

        /**
         * True for an empty set, since all() holds when there is nothing to check.
         */
        val isAllPermissionsGranted: Boolean
            get() = permissions.all { it.isGranted }

        companion object {
            /**
             * Pairs each permission with the grant code at the same index, so grantResults must be
             * at least as long as permissions or indexing throws. The rationale lambda runs once
             * per permission, and toSet collapses entries equal under Permission's equality.
             * Example: CAMERA with PERMISSION_DENIED and rationale false makes
             * hasAlwaysDeniedPermissions true and isAllPermissionsGranted false.
             */
            fun create(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray,
                shouldShowRequestPermissionRationale: (String) -> Boolean
            ): PermissionsResult {
                val resultsByPermissions = permissions.mapIndexed { index, permission ->
                    Permission(
                        permission,
                        grantResults[index],
                        shouldShowRequestPermissionRationale.invoke(permission)
                    )
                }.toSet()

                return PermissionsResult(requestCode, resultsByPermissions)
            }

            /**
             * Turns each boolean into the same grant codes the array form uses, true to
             * PERMISSION_GRANTED and false to PERMISSION_DENIED, so both factories feed identical
             * Permission values.
             */
            fun create(
                requestCode: Int,
                permissionToResult: Map<String, Boolean>,
                shouldShowRequestPermissionRationale: (String) -> Boolean
            ): PermissionsResult {
                val resultsByPermissions =
                    permissionToResult.entries.map { (permission, granted) ->
                        Permission(
                            permission,
                            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED,
                            shouldShowRequestPermissionRationale.invoke(permission)
                        )
                    }.toSet()

                return PermissionsResult(requestCode, resultsByPermissions)
            }
        }
    }

    class CarouselButtonItemClick(val action: JSONObject) : BaseUiEvent()
    class CarouselButtonItemBind(val action: JSONObject) : BaseUiEvent()

    class CategoryClick(
        val category: Category,
        val position: Int,
    ): BaseUiEvent()

    /**
     * position is nullable yet defaults to 0, so null only arrives when a caller passes it.
     */
    class LocalFilePicked(
        val files: List<File>,
        val position: Int? = 0
    ): BaseUiEvent()

    class VideoGranted(): BaseUiEvent()
}
