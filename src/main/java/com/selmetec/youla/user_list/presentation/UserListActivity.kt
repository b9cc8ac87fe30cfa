/*
 * Builds launch intents for three variants of the user list and hosts the list fragment. Each
 * factory stores an InitialParams under the key InitialParams::class.simpleName. The view model
 * reads the same key back when it has no saved state, so changing the key on only one side breaks
 * screen startup. The activity adds the fragment once and keeps no state of its own.
 */
package com.selmetec.youla.user_list.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.user_list.domain.model.InitialParams
import com.selmetec.youla.user_list.domain.model.UserListScreenType

/**
 * The black list passes only the screen type, with no user id or init action.
 */
fun createBlackListActivity(context: Context) = Intent(context, UserListActivity::class.java).also { intent ->
    val params = InitialParams(UserListScreenType.BLACK_LIST)
    intent.putExtra(InitialParams::class.simpleName, params)
}

fun createFollowersActivity(
    context: Context,
    userId: String,
    initAction: Action?,
) = Intent(context, UserListActivity::class.java).also { intent ->
    val params = InitialParams(UserListScreenType.FOLLOWERS, userId, initAction)
    // putExtra with this key only compiles because InitialParams is Parcelable or Serializable, so
    // it survives the trip through the intent.
    intent.putExtra(InitialParams::class.simpleName, params)
}

fun createFollowingsActivity(
    context: Context,
    userId: String,
    initAction: Action?,
) = Intent(context, UserListActivity::class.java).also { intent ->
    val params = InitialParams(UserListScreenType.FOLLOWINGS, userId, initAction)
    intent.putExtra(InitialParams::class.simpleName, params)
}

/**
 * Hosts UserListFragment. The InitialParams stay in the intent: the screen config and the view
 * model read them from there.
 */
class UserListActivity : BaseActivity(), HasAndroidInjector {

    /**
     * commitNow attaches the fragment synchronously, before onCreate returns. Adding it to
     * android.R.id.content means no layout has to be inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, createUserListFragment())
                .commitNow()
        }
    }
}
