/*
 * Activity-scoped router that consumes route events and swaps fragments in the activity's content
 * view. Back events go to onBackPressed. List and create events replace the content with a tagged
 * fragment, and the create event's fields are packed into a CreateAutoAnswerParcelable argument.
 * Both transactions use commitAllowingStateLoss, so they run even after the activity state is
 * saved, though the change may be lost on restore.
 */
package com.selmetec.youla.autoanswers.ui

import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerParcelable
import com.selmetec.youla.autoanswers.ui.createscreen.getCreateAutoAnswerFragment
import com.selmetec.youla.autoanswers.ui.listscreen.getListAutoAnswersFragment
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.BaseRouter
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class AutoAnswersRouter @Inject constructor() : BaseRouter(), Consumer<RouteEvent> {

    /**
     * Fragments replace whatever sits in android.R.id.content, the activity's root content view.
     */
    override val replaceableContainerID =
        android.R.id.content

    override fun accept(event: RouteEvent) {
        // Any other RouteEvent matches no branch and is ignored.
        when (event) {
            is BaseRouteEvent.Back -> onBackPressed()
            is AutoAnswersRouteEvent.OpenListScreen -> showListScreen()
            is AutoAnswersRouteEvent.OpenCreateScreen -> showCreateScreen(event)
        }
    }

    private fun showCreateScreen(openCreate: AutoAnswersRouteEvent.OpenCreateScreen) {
        // The trailing lambda receives the prepared transaction and commits it.
        replaceFragment(
            FRAGMENT_TAG_CREATE_AUTO_ANSWER,
            getCreateAutoAnswerFragment(
                CreateAutoAnswerParcelable(
                    openCreate.requestKey,
                    openCreate.resultKeyForCreate,
                    openCreate.resultKeyForDelete,
                    openCreate.itemValues,
                    openCreate.isEdit
                )
            )
        ) {
            commitCreateTransaction(it)
        }
    }

    private fun commitCreateTransaction(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun showListScreen() {
        replaceFragment(FRAGMENT_TAG_LIST_AUTO_ANSWERS, getListAutoAnswersFragment()) {
            commitListTransaction(it)
        }
    }

    private fun commitListTransaction(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.commitAllowingStateLoss()
    }

    private companion object {
        /**
         * The tags name each screen's fragment within the container.
         */
        private const val FRAGMENT_TAG_CREATE_AUTO_ANSWER = "fragment_create_auto_answer"
        private const val FRAGMENT_TAG_LIST_AUTO_ANSWERS = "fragment_list_auto_answers"
    }
}
