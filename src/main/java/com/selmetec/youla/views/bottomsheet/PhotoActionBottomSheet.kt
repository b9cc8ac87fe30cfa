/*
 * A bottom sheet of actions for a photo slot. Each show method records the slot index, sets the
 * title and a fixed list of actions, and then shows the sheet. A tap is published on clickActions
 * as a pair of the action and the recorded index, so subscribers know which photo the action
 * applies to.
 */
package com.selmetec.youla.views.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import io.reactivex.subjects.PublishSubject

class PhotoActionBottomSheet(context: Context) : ActionsBottomSheet<Action>(context) {
    /**
     * Holds -1 until a show method runs, and it is not reset when the sheet is dismissed.
     */
    private var currentPhotoIndex = -1
    /**
     * A PublishSubject, so taps that happen before anyone subscribes are not delivered.
     */
    val clickActions: PublishSubject<Pair<Action, Int>> = PublishSubject.create()


    /**
     * The non-null assertion throws if the drawable resource cannot be loaded.
     */
    private fun getDrawable(id: Int): Drawable {
        return context.let { ContextCompat.getDrawable(it, id)!! }
    }

    private fun getText(id: Int): CharSequence {
        return context.getText(id)
    }

    /**
     * Used for an empty slot, so it offers only the two ways of adding a photo.
     */
    fun sowForAdd(pos: Int) {
        currentPhotoIndex = pos
        title.setText(R.string.add_photo)
        adapter.setActions(listOf(
            BottomAction(Action.TAKE_PHOTO, getDrawable(R.drawable.icon_menu_camera), getText(R.string.make_photo)),
            BottomAction(Action.ADD_FROM_GALLERY, getDrawable(R.drawable.icon_menu_gallery), getText(R.string.choose_from_gallery))
        ))
        show()
    }

    /**
     * Shows actions for the photo at [pos]: reload, retake, choose from gallery and delete.
     */
    fun showForReload(pos: Int) {
        currentPhotoIndex = pos
        title.setText(R.string.what_to_do)
        adapter.setActions(listOf(
            BottomAction(Action.RELOAD, getDrawable(R.drawable.icon_menu_reload), getText(R.string.reload)),
            BottomAction(Action.TAKE_PHOTO, getDrawable(R.drawable.icon_menu_camera), getText(R.string.retake_photo)),
            BottomAction(Action.ADD_FROM_GALLERY, getDrawable(R.drawable.icon_menu_gallery), getText(R.string.choose_from_gallery)),
            BottomAction(Action.DELETE, getDrawable(R.drawable.icon_menu_trash), getText(R.string.delete))
        ))
        show()
    }

    /**
     * Like showForReload, but offers preview in place of reload.
     */
    fun sowForChange(pos: Int) {
        currentPhotoIndex = pos
        title.setText(R.string.what_to_do)
        adapter.setActions(listOf(
            BottomAction(Action.PREVIEW, getDrawable(R.drawable.icon_menu_eye), getText(R.string.preview)),
            BottomAction(Action.TAKE_PHOTO, getDrawable(R.drawable.icon_menu_camera), getText(R.string.retake_photo)),
            BottomAction(Action.ADD_FROM_GALLERY, getDrawable(R.drawable.icon_menu_gallery), getText(R.string.choose_from_gallery)),
            BottomAction(Action.DELETE, getDrawable(R.drawable.icon_menu_trash), getText(R.string.delete))
        ))
        show()
    }

    /**
     * Offers five actions, with "make main" first and preview third.
     */
    fun sowForAddExtended(pos: Int) {
        currentPhotoIndex = pos
        title.setText(R.string.what_to_do)
        adapter.setActions(listOf(
            BottomAction(Action.SET_MAIN, getDrawable(R.drawable.title_photo), getText(R.string.make_main)),
            BottomAction(Action.TAKE_PHOTO, getDrawable(R.drawable.icon_menu_camera), getText(R.string.retake_photo)),
            BottomAction(Action.PREVIEW, getDrawable(R.drawable.icon_menu_eye), getText(R.string.preview)),
            BottomAction(Action.ADD_FROM_GALLERY, getDrawable(R.drawable.icon_menu_gallery), getText(R.string.choose_from_gallery)),
            BottomAction(Action.DELETE, getDrawable(R.drawable.icon_menu_trash), getText(R.string.delete))
        ))
        show()
    }

    override val clickListener: ActionClickListener<Action>
        get() = object : ActionClickListener<Action> {
        override fun onActionClick(action: Action) {
            // The index is read when the tap happens, so it reports the slot from the most recent
            // show call.
            clickActions.onNext(Pair.create(action, currentPhotoIndex))
        }
    }
}
