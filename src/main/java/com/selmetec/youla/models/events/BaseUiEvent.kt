package com.selmetec.youla.models.events

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.media_picker.MimeType
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.providers.ImagePickerProvider
import com.selmetec.youla.utils.permission.Permission
import java.io.File

open class BaseUiEvent : UIEvent {

    class Back : BaseUiEvent()

    class Refresh : BaseUiEvent()

    class LoadMore : BaseUiEvent()

    class Destroy : BaseUiEvent()

    class ScrollToPosition(val position: Int) : BaseUiEvent()

    class NavigationBack : BaseUiEvent()

    class DialogPositiveClick : BaseUiEvent()

    class DialogNegativeClick : BaseUiEvent()

    class SystemBack : BaseUiEvent()

    class Retry : BaseUiEvent()

    class DialogDismiss : BaseUiEvent()

    /**
     * data is optional and untyped; receivers must cast it themselves.
     */
    class Create(val data: Any? = null) : BaseUiEvent()

    class Start(val data: Any? = null) : BaseUiEvent()

    class SaveState(val bundle: Bundle) : BaseUiEvent()

    class RestoreState(val bundle: Bundle) : BaseUiEvent()

    class Init(val bundle: Bundle) : BaseUiEvent()

    class OpenAppSettingsClick : BaseUiEvent()

    class ActionDialogItemClick(val actionsBottomSheetItem: ActionsBottomSheetItem) : BaseUiEvent()

    class LocalFilePicked(val result: ImagePickerProvider.PickFileResult) : BaseUiEvent()

    class ActivityResult(
            val requestCode: Int,
            val resultCode: Int,
            val data: Intent?
    ) : BaseUiEvent()

    class FilePicked(val file: File, val mimeType: MimeType) : BaseUiEvent()

    class VideoGranted : BaseUiEvent()

    class ChangeVisibility(val visible: Boolean) : BaseUiEvent()

    class OnKeyboardVisibilityChange(val isVisible: Boolean) : BaseUiEvent()

    class PermissionsResult(val requestCode: Int, val permissions: Set<Permission>) : BaseUiEvent() {

        /**
         * True for an empty permission set, since all() holds vacuously.
         */
        val isAllPermissionsGranted: Boolean
            get() = permissions.all { it.isGranted }

        // A denied permission for which no rationale should be shown counts as denied for good
        val hasAlwaysDeniedPermissions: Boolean
            get() = permissions.any { !it.isGranted && !it.isShouldShowRationale }

        companion object {

            /**
             * grantResults is read at each permission's index, so a shorter array throws
             * IndexOutOfBoundsException.
             */
            fun create(
                    requestCode: Int,
                    permissions: Array<String>,
                    grantResults: IntArray,
                    shouldShowRequestPermissionRationale: (String) -> Boolean
            ) = PermissionsResult(
                    requestCode = requestCode,
                    permissions = permissions
                            .mapIndexed { index, permission ->
                                Permission(
                                        permission,
                                        grantResults[index],
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // The rationale callback is only consulted from API 23
                                            // (M), where runtime permissions exist.
                                            shouldShowRequestPermissionRationale.invoke(permission)
                                        } else {
                                            // Below M every permission gets false here, so
                                            // hasAlwaysDeniedPermissions is true for any denied
                                            // permission.
                                            false
                                        }
                                )
                            }
                            .toSet()
            )

            /**
             * The activity-result form: each permission with whether it was granted, in the map's order.
             */
            fun create(
                    requestCode: Int,
                    permissionToResult: Map<String, Boolean>,
                    shouldShowRequestPermissionRationale: (String) -> Boolean
            ) = create(
                    requestCode,
                    permissionToResult.keys.toTypedArray(),
                    permissionToResult.values
                            .map { if (it) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                            .toIntArray(),
                    shouldShowRequestPermissionRationale
            )

        }

    }

    /**
     * requestCode ties these dialog and settings events back to the original permission request.
     */
    class PermissionDeniedForeverDialogPositiveClick(val requestCode: Int) : BaseUiEvent()

    class PermissionDeniedForeverDialogNegativeClick(val requestCode: Int) : BaseUiEvent()

    class OnReturnFromSettingsWithNoPermission(val requestCode: Int) : BaseUiEvent()

    class CategoryClick(val category: Category) : BaseUiEvent()

    class RecyclerViewLastCompletelyItemVisibleChanged(
            val isVisible: Boolean
    ) : BaseUiEvent()

    /** The active-seller banner above the top categories was shown (sent on every bind). */
    class ShowActiveSellerTopCategoriesBanner : BaseUiEvent()

    /** A tap on the active-seller banner above the top categories. */
    class ActiveSellerTopCategoriesBannerClick : BaseUiEvent()

    /** A tapped link inside a field's error text; [link] is the link's value. */
    class LinkClick(val link: String) : BaseUiEvent()

    /** A tap on a photo gallery as a whole. */
    class GalleryClick(val portfolioId: String) : BaseUiEvent()

    /** A tap on one photo of a gallery; [photo] is null for an empty slot at [position]. */
    class GalleryPhotoClick(
        val portfolioId: String,
        val photo: FeatureImage?,
        val position: Int
    ) : BaseUiEvent()

}
