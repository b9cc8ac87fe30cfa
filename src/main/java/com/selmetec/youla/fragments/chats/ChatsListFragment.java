/*
 * Shows the current user's chats in a paginated list backed by a content URI: setupList builds a
 * ChatsAdapter over that URI and requests page 0, and the adapter's load listener asks for later
 * pages while no request is running. The response listener switches the adapter between its
 * states, and the error listener picks list and adapter error states and drops cached chats when
 * page 0 fails. onPause and onResume save and restore those states through an attached
 * LRVStateSaver. Long selection switches the toolbar to a mode whose menu item 101 deletes every
 * selected chat, notifying an attached DeleteChatCallback per chat.
 */
package com.selmetec.youla.fragments.chats;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.ChatsAdapter;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.DeleteChatsRequest;
import com.selmetec.youla.requests.GetChatsPaginationRequest;
import com.selmetec.youla.services.BackgroundService;
import com.selmetec.youla.utils.ChatManager;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.behaviour.YBehavior;
import com.selmetec.youla.views.behaviour.YDependViewWrapper;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVMessagesEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.selmetec.youla.R;

import java.util.Map;

public final class ChatsListFragment extends YFragment implements
        AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener,
        ChatsAdapter.ChatCallbacks {

    /**
     * Implemented by the host context; onAttach stores it and deleteSelectedChats calls it once
     * per chat being deleted.
     */
    public interface DeleteChatCallback {
        void onDeleteChat(MessagesChat chat);
    }

    private static final int pageSize = Product.PAGE_SIZE;

    private LRV recyclerView;
    private TintToolbar toolbar;
    private AppBarLayout appBarLayout;

    private ChatsAdapter adapter;
    private YRequest request;

    /**
     * True while the most recent request was for page 0; the error listener reads it to decide
     * whether to clear cached chats.
     */
    private boolean isFirstPage = true;
    /**
     * Last requested page index; the load listener increments it before each request, and a page-0
     * request resets it.
     */
    private int page = 0;
    private YFragment.LRVStateSaver stateSaver;
    private DeleteChatCallback deleteCallback;
    /**
     * Set in setupList from the session user's id, and used by requests and cache clearing, so
     * neither should run before setupList.
     */
    private Uri chatsUri;

    private Context context;
    private YBehavior behavior;
    /**
     * Keeps setupList, which runs again on every hide/show change, from stacking scroll listeners
     * on the same view; onDestroyView resets it for the next view.
     */
    private boolean scrollListenerAdded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either capability is optional; with no saver, states are neither saved nor restored, and
        // with no callback, deletions only send requests.
        if(context instanceof YFragment.LRVStateSaver) {
            this.stateSaver = (YFragment.LRVStateSaver) context;
        }
        if(context instanceof DeleteChatCallback) {
            this.deleteCallback = (DeleteChatCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130968704, container, false);

        recyclerView = (LRV) rootView.findViewById(2131755710);
        toolbar = (TintToolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this);
        appBarLayout = (AppBarLayout) rootView.findViewById(2131755234);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached so that later callbacks such as clearChatsCache and deleteSelectedChats can skip
        // work when it is null.
        context = getContext();
        // Меняем дефолтный наблюдаемый объект с Recycler
        // на AppBar
        recyclerView.setHeaderLayout(appBarLayout);

        int height = context.getResources()
                .getDimensionPixelSize(2131361808);
        recyclerView.setBottomNavigationHeight(2 * height);
        recyclerView.setEmptyDummy(new LRVMessagesEmptyDummy(context));
        recyclerView.setRVpaddingTop(0);
        setupBehavior();

        showDefaultToolbar();
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        // Both start at the same value, used as is when no saver is attached.
        // isNotSpecialRequest(emptyState) then decides between restoring and resetting.
        int stateLoading = 15465;
        int emptyState = 15465;
        if(stateSaver != null) {
            stateLoading = stateSaver.restoreInt(1);
            emptyState = stateSaver.restoreInt(2);
        }

        // Only touches a list not in state 1, the state setupList and onRefresh set before
        // loading, and only when the cursor holds no rows.
        if(recyclerView.getState() != 1) {
            if(adapter.getCursor().getCount() == 0) {
                if(!isNotSpecialRequest(emptyState)) {
                    adapter.setState(0);
                    recyclerView.setState(2);
                    return;
                }
                // Adapter and list states are restored as a pair from keys 2 and 1, which onPause()
                // writes.
                adapter.setState(emptyState);
                recyclerView.setState(stateLoading);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        // Key 1 receives the list state and key 2 the adapter state, the same keys onResume reads
        // back.
        if(stateSaver != null) {
            stateSaver.saveIntState(1, recyclerView.getState());
            stateSaver.saveIntState(2, adapter.getState());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each hide/show change rebuilds the adapter and requests page 0 again.
        setupList();
    }

    /**
     * Needs the YActivity for the session user; without one the adapter, URI and request are left
     * as they were and only the toolbar call runs.
     */
    private void setupList() {
        YActivity activity = getYActivity();
        if(activity != null) {
            chatsUri = Chat.URI.forRecipient(activity.getSession().user.getId());
            // Closes the previous adapter before replacing it, so a rebuild does not leave the old
            // one open.
            if(adapter != null) {
                adapter.close();
            }
            adapter = new ChatsAdapter(
                    activity,
                    chatsUri,
                    getYActivity().getImageLoader()
            );

            adapter.setState(1);
            adapter.setCallbacks(this);
            adapter.setStep(pageSize);

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            recyclerView.setState(1);
            recyclerView.setOnRefreshListener(this);
            recyclerView.setErrorButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });

            // Запрашиваем первую страницу чатов
            requestChats(0, pageSize);

            adapter.setOnLoadListener(onLoadListener);

            // Refreshing is allowed only when the first fully visible row is at position 0 or
            // below; with no fully visible row the position is -1, which also allows it, while
            // position 3 would disable it.
            if(!scrollListenerAdded) {
                scrollListenerAdded = true;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Stays 0 without a layout manager, so refreshing remains enabled in that
                        // case.
                        int topRowVerticalPosition = 0;
                        if(ChatsListFragment.this.recyclerView.getLayoutManager() != null) {
                            topRowVerticalPosition = ((LinearLayoutManager) ChatsListFragment.this
                                    .recyclerView.getLayoutManager())
                                    .findFirstCompletelyVisibleItemPosition();
                        }
                        ChatsListFragment.this.recyclerView.setRefreshingEnabled(topRowVerticalPosition <= 0);
                    }
                });
            }
        }
        toolbar.m();
    }

    private void setupBehavior() {
        behavior = new YBehavior(getContext(), null);
        behavior.addDependView(new YDependViewWrapper(1.0F, 2131755402));
        behavior.setChangeMode(2);
        ((CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams()).setBehavior(behavior);
    }

    private void requestChats(int page, int pageSize) {
        // For example, page 2 sets isFirstPage false and keeps this.page; page 0 sets it true and
        // resets this.page to 0.
        isFirstPage = page == 0;
        if(isFirstPage) {
            this.page = 0;
        }
        request = new GetChatsPaginationRequest(
                chatsUri,
                createParams(page, pageSize),
                responseListener,
                errorListener
        );
        sendRequest(request);
    }

    /**
     * Deletes every row under chatsUri and notifies observers, so the list empties instead of
     * showing stale chats after a failed first page.
     */
    private void clearChatsCache() {
        // Удаление чатов, для свежих данных
        if(context != null) {
            YContentResolver resolver = new YContentResolver(context);
            resolver.delete(chatsUri, (Selection) null);
            resolver.notifyChange(chatsUri, (ContentObserver) null);
            resolver.recycle();
        }
    }

    private YParams createParams(int page, int pageSize) {
        return YRequest.makePaginationParams(page, pageSize);
    }

    // Слушатель подгрузки страниц
    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int position, int pageSize) {
            // Skips the trigger while a request is still running, so scrolling cannot fire
            // duplicate page requests or advance page twice.
            if(request == null || !request.isRunning()) {
                page += 1;
                requestChats(page, pageSize);
            }
        }
    };

    private YResponseListener<Boolean> responseListener = new YResponseListener<Boolean>() {
        @Override
        public void onYResponse(Boolean data) {
            // Marks chats as loaded in the shared ChatManager on every successful response,
            // whatever the value.
            ChatManager.getInstance().setChatsLoaded(true);

            // A true result puts the adapter in state 1 and false in state 0, the same state the
            // adapter gets in onResume for an empty list whose saved state fails
            // isNotSpecialRequest.
            if(data) {
                adapter.setState(1);
            } else {
                adapter.setState(0);
            }
        }
    };

    private YErrorListener errorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            // Only a failed page 0 clears the cache; a failure on a later page keeps the rows
            // already shown.
            if(isFirstPage) {
                clearChatsCache();
            }
            // With rows present the list goes to state 0 and keeps them; with none it shows state
            // 4 for a network error or 3 otherwise.
            if(adapter.getCursor().getCount() > 0) {
                recyclerView.setState(0);
            } else {
                recyclerView.setState(error.isNetworkError() ? 4 : 3);
            }
            // The adapter gets its own codes: 3 for a network error, 2 for any other error.
            int state = error.isNetworkError() ? 3 : 2;
            adapter.setState(state);
        }
    };

    /**
     * Used only for delete requests: errors are shown by the host activity, and nothing happens if
     * the fragment is detached.
     */
    private YErrorListener activityErrorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            YActivity activity = getYActivity();
            if(activity != null) {
                activity.showError(error);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(adapter != null) {
            adapter.close();
        }
        // Dropping the request lets the load listener start a new one once a view exists again.
        request = null;
        scrollListenerAdded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(behavior != null) {
            behavior.clear();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public void onRefresh() {
        // Puts the list back in state 1 before syncing and reloading, and requesting page 0 also
        // resets the page counter.
        recyclerView.setState(1);
        if(context != null) {
            BackgroundService.requestSync(context);
        }
        requestChats(0, pageSize);
    }

    @Override
    public void onSelectionModeChanged(boolean inSelectionMode) {
        if(inSelectionMode) {
            showSelectionToolbar();
        } else {
            showDefaultToolbar();
        }
    }

    @Override
    public void onChatClicked(MessagesChat chat) {
        YActivity activity = getYActivity();
        if(activity != null) {
            activity.openChat(chat);
        }
    }

    @Override
    public void onChatSelected(String id) {
        // The toolbar title shows the selected count, and delete item 101 is enabled only while at
        // least one chat is selected.
        toolbar.setTitle(String.valueOf(adapter.getSelectedCount()));
        toolbar.getMenu().findItem(101).setEnabled(adapter.getSelectedCount() > 0);
    }

    @Override
    public void onChatDeselected(String id) {
        int selectedChatsCount = adapter.getSelectedCount();
        toolbar.setTitle(String.valueOf(selectedChatsCount));
        toolbar.getMenu().findItem(101).setEnabled(selectedChatsCount > 0);
        // Deselecting the last chat leaves selection mode, the same as pressing the navigation
        // button.
        if(selectedChatsCount == 0) {
            toolbar.setNavigationIcon(null);
            adapter.setSelectionMode(false);
        }
    }

    private void showDefaultToolbar() {
        toolbar.getMenu().clear();
        toolbar.setTitle(2131296781);
        toolbar.setTintNavButton(false);
        toolbar.m();
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Flag 5 is SCROLL plus ENTER_ALWAYS, so the default toolbar scrolls away and returns on
        // any upward scroll.
        params.setScrollFlags(5);
    }

    private void showSelectionToolbar() {
        toolbar.getMenu().clear();
        toolbar.setNavigationIcon(2130837777);
        toolbar.setNavigationContentDescription(2131296475);
        toolbar.setTintNavButton(true);

        // Id 101 is the value onMenuItemClick and the selection callbacks look up, so they must
        // stay equal.
        toolbar.getMenu()
                .add(Menu.NONE, 101, Menu.NONE, 2131296562)
                .setIcon(2130837851)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null) {
                    toolbar.setNavigationIcon(null);
                    adapter.setSelectionMode(false);
                }
            }
        });

        toolbar.setTitle(String.valueOf(adapter.getSelectedCount()));
        toolbar.m();
        appBarLayout.setExpanded(true);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Flag 4 keeps ENTER_ALWAYS but drops SCROLL, so after being expanded the selection
        // toolbar stays on screen.
        params.setScrollFlags(4);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if(menuItem.getItemId() == 101) {
            deleteSelectedChats();
        }
        // Returns false even after deleting, so the click is not reported as consumed.
        return false;
    }

    /**
     * Selection mode is turned off at the end in every case, even when context is null or nothing
     * is selected.
     */
    private void deleteSelectedChats() {
        if(context != null) {
            if(adapter.getSelectedCount() > 0) {
                Map<String, MessagesChat> selectedChats = adapter.getSelectedChats();
                for(String key : selectedChats.keySet()) {
                    MessagesChat chat = selectedChats.get(key);
                    if(deleteCallback != null) {
                        deleteCallback.onDeleteChat(chat);
                    }
                    // Sends one request per chat with no response listener; failures go to
                    // activityErrorListener.
                    sendRequest(new DeleteChatsRequest(chat.id, null, activityErrorListener));
                }
                toolbar.setNavigationIcon(null);
            }
        }
        adapter.setSelectionMode(false);
    }
}
