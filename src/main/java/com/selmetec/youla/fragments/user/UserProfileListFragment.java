/*
 * Abstract base that joins YFragment with its clear-request and init hooks and the
 * swipe-to-refresh listener, and adds no members of its own.
 */
package com.selmetec.youla.fragments.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.fragments.YFragment;

public abstract class UserProfileListFragment extends YFragment
		implements YFragment.ClearRequest,
		YFragment.InitFragment,
		SwipeRefreshLayout.OnRefreshListener {
}
