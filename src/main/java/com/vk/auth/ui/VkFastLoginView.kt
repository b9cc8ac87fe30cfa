/*
 * Shows a horizontal list of accounts from a silent-auth provider, with a login button and a "use
 * another account" button below it. When attached, it redraws from a list it already holds; with
 * no list, it fetches accounts on a background thread and shows a progress view until update()
 * lays out the result. A failed fetch counts as no accounts. The users field ties the parts
 * together: update() sets it, instance state saves and restores it, and a non-null value means
 * attaching never fetches again.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.client.R
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.VkSilentAuthInfoProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VkFastLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the inflated layout; the other methods only toggle visibility.
     */
    private val progress: View
    private val usersRecycler: RecyclerView
    private val loginButton: View
    private val useAnotherAccountButton: View

    private val usersAdapter = FastLoginUsersAdapter()
    /**
     * Runs the provider call off the main thread; results come back through
     * AndroidSchedulers.mainThread().
     */
    private val usersProviderScheduler = Schedulers.newThread()
    private var usersProvider = VkSilentAuthInfoProvider(context)
    private var usersDisposable: Disposable? = null

    /**
     * Stays null until a fetch finishes or state is restored; once set, onAttachedToWindow reuses
     * it instead of fetching.
     */
    private var users: List<SilentAuthInfo>? = null

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.vk_fast_login_view_layout, this, true)

        progress = findViewById(R.id.progress)
        usersRecycler = findViewById(R.id.users_recycler)
        loginButton = findViewById(R.id.login_btn)
        useAnotherAccountButton = findViewById(R.id.use_another_account_btn)

        usersRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        usersRecycler.adapter = usersAdapter
        usersRecycler.addItemDecoration(UserItemDecoration())
        // Turns off change animations so rebinding the list does not cross-fade items.
        usersRecycler.itemAnimator?.changeDuration = 0
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val myState = state as CustomState
        super.onRestoreInstanceState(myState.superState)
        // Views are not touched here; onAttachedToWindow applies the restored list.
        users = myState.users
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fetches only when no subscription is alive. Example: detaching mid-fetch disposes it, so
        // with users still null the next attach starts a new fetch.
        users?.let(::update) ?: run {
            if (usersDisposable == null || usersDisposable?.isDisposed == true) {
                loadUsers()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels an unfinished fetch; its result is then never applied and users stays as it was.
        usersDisposable?.dispose()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val myState = CustomState(superState)
        myState.users = users
        return myState
    }

    fun setSilentAuthInfoProvider(provider: VkSilentAuthInfoProvider) {
        // The fetch callable reads this field when it runs, so the provider should be set before
        // the first attach triggers loadUsers.
        usersProvider = provider
    }

    fun setOnLoginClick(listener: (user: SilentAuthInfo) -> Unit) {
        // The current user is read at click time, and the listener is skipped when the adapter
        // returns null.
        loginButton.setOnClickListener { usersAdapter.getCurrentUser()?.let(listener) }
    }

    fun setOnUseAnotherAccountClick(listener: () -> Unit) {
        useAnotherAccountButton.setOnClickListener { listener() }
    }

    private fun loadUsers() {
        // Drops any earlier subscription so that only one result reaches update().
        usersDisposable?.dispose()
        usersDisposable = Observable.fromCallable { usersProvider.getSilentAuthInfos() }
            .subscribeOn(usersProviderScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the subscription starts, so everything is hidden behind the progress
                // view until update() runs.
                progress.visibility = View.VISIBLE
                usersRecycler.visibility = View.GONE
                loginButton.visibility = View.GONE
                useAnotherAccountButton.visibility = View.GONE
            }
            .subscribe(
                {
                    update(it)
                },
                {
                    // Any provider error is shown the same way as an empty account list.
                    update(emptyList())
                }
            )
    }

    private fun update(users: List<SilentAuthInfo>) {
        this.users = users
        usersAdapter.setUsers(users)

        progress.visibility = View.GONE
        // The login button is shown in both cases; only the list and the other button depend on
        // having accounts.
        loginButton.visibility = View.VISIBLE
        if (users.isNotEmpty()) {
            usersRecycler.visibility = View.VISIBLE
            useAnotherAccountButton.visibility = View.VISIBLE
        } else {
            usersRecycler.visibility = View.GONE
            useAnotherAccountButton.visibility = View.GONE
        }
    }

    private class UserItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val itemCount = parent.layoutManager?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            // Example with 3 items: the left offsets are 8, 12 and 12 dp, and position 2 also gets
            // 8 dp on the right; a single item gets 8 dp on both sides.
            if (position == 0) {
                outRect.left += VKUtils.dp(8)
            } else {
                outRect.left += VKUtils.dp(12)
            }

            if (position == itemCount - 1) {
                outRect.right += VKUtils.dp(8)
            }
        }
    }

    /**
     * Holds the base view state plus the account list; the parcel constructor reads the list after
     * super, in the order writeToParcel writes it.
     */
    private class CustomState : BaseSavedState {

        constructor(superState: Parcelable?) : super(superState)
        constructor(parcel: Parcel) : super(parcel) {
            // A list written as null comes back as null, so the restored view fetches again on
            // attach.
            users = parcel.createTypedArrayList(SilentAuthInfo.CREATOR)
        }

        var users: List<SilentAuthInfo>? = null

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeTypedList(users)
        }

        companion object {
            /**
             * Exposed as a static field so the Parcelable machinery can find CREATOR.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CustomState> = object : Parcelable.Creator<CustomState> {
                override fun createFromParcel(parcel: Parcel) = CustomState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CustomState>(size)
            }
        }
    }
}
