/*
 * Runs one chat screen. It reads the chat from the launching intent and shows the product header,
 * the other user's online status and a blacklist or product-state banner. Messages come from the
 * chat's local content URI through a paginated cursor adapter, and GetChatMessageRequest pages of
 * 40 feed that URI. Outgoing text is built as a message entity flagged fake and passed to
 * MessagesService. Picked images are inserted as local rows first and then uploaded by
 * ImageUploadManager, whose callbacks find each row by hash. A chat still flagged fake skips
 * network loading until chatReceiver gets the creation broadcast and rebinds the adapter to the
 * new chat.
 */
package com.selmetec.youla.activities.chat;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.DisputeHistoryActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.lrv.ChatMessagesAdapter;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.DatabaseTask;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YAsyncQueryHandler;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.ChatMessage;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.SearchProduct;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.fcm.NotificationGrouper;
import com.selmetec.youla.fragments.bottomsheet.YBottomSheetFragment;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.image.ImageUploadManager;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.DisputeHistory;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.chat.MessagesChat;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetChatMessageRequest;
import com.selmetec.youla.requests.GetUserRequest;
import com.selmetec.youla.requests.ReportMessageAbuseRequest;
import com.selmetec.youla.requests.UserBlackListRequest;
import com.selmetec.youla.requests.counters.ResetChatCountersRequest;
import com.selmetec.youla.save.SelfSavable;
import com.selmetec.youla.services.MessagesService;
import com.selmetec.youla.social.Sharer;
import com.selmetec.youla.utils.ChatManager;
import com.selmetec.youla.utils.CounterManager;
import com.selmetec.youla.utils.ReviewHelper;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SpSaveUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.UriUtils;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.cocosw.bottomsheet.BottomSheet;
import com.crashlytics.android.Crashlytics;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives message taps from the adapter and upload callbacks from the ImageUploadManager it
 * creates with itself as listener. Most state lives in instance fields declared below the methods.
 * Those fields are shared by the lifecycle methods, the anonymous listeners and the two broadcast
 * receivers.
 */
public final class ChatMessagesActivity extends YActivity
        implements ChatMessagesAdapter.OnMessageClickListener, UploadListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat2);

        // The session id is taken from the "sid" extra first, then from the main action, then from
        // the saved instance state. Each later source is used only while the earlier ones left it
        // empty.
        sid = getIntent().getStringExtra("sid");
        mainAction = getMainAction();
        if (TextUtils.isEmpty(sid)) {
            if (mainAction != null && !TextUtils.isEmpty(mainAction.a()))
                sid = mainAction.a();
        }
        if (TextUtils.isEmpty(sid)) {
            if (savedInstanceState != null)
                sid = savedInstanceState.getString("sid");
        }

        contentResolver = new YContentResolver(this);
        uploadManager = new ImageUploadManager(this, this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        chatManager = ChatManager.getInstance();

        headerLayout = (LinearLayout) findViewById(R.id.messages_header);
        // The "mchat" extra is a precondition: the chat is dereferenced a few lines below, with no
        // null check, to compute the product state.
        chat = getIntent().getParcelableExtra("mchat");
        toolbar = (TintToolbar) findViewById(R.id.toolbar);
        productImageView = (NetworkImageView) findViewById(R.id.product_image);
        productNameView = (TextView) findViewById(R.id.product_name);
        priceView = (TextView) findViewById(R.id.product_price);
        badgeView = (YBadgeView) findViewById(R.id.product_badge);
        messageInput = (EditText) findViewById(R.id.message_input);
        subtitleView = (TextView) findViewById(R.id.chat_title);
        avatarView = (NetworkImageView) findViewById(R.id.chat_avatar);
        sendButton = (ImageView) findViewById(R.id.send_button);
        attachButton = (ImageView) findViewById(R.id.attach_button);
        onlineStatusView = (TextView) findViewById(R.id.online_status);
        onlineIndicator = (ImageView) findViewById(R.id.online_indicator);
        inputContainer = (ViewGroup) findViewById(R.id.message_input_container);
        actionsContainer = (ViewGroup) findViewById(R.id.product_container);

        analyticsStatus = AnalyticsManager.getStatus(this);

        // Computed once here from the five product flags. refreshHeader and updateBlacklistBanner
        // read it later; chatLoadListener swaps the chat but does not recompute it.
        productState = Product.getState(chat.productIsDeleted, chat.productIsBlocked, chat.productIsSold,
                chat.productIsArchived, chat.productIsExpiring);


        // Registered here and unregistered in onDestroy, so send errors and blacklist changes are
        // handled for the whole lifetime of the activity, not just while it is visible.
        registerServiceReceiver();
        NotificationGrouper.getInstance().cancelGroup(this, chat.id);

        messagesList = (LRV) findViewById(R.id.list);

        currentUserId = getYApplication().session.getUserId();
        // isOwner decides which side of the chat is "the other user" throughout the class. The
        // recipient name and image, the blacklist checks and the dispute order type all branch on
        // it.
        isOwner = chat.ownerId.equals(currentUserId);
        // An admin chat is detected from the other participant's flag: the recipient's when the
        // current user owns the chat, the owner's otherwise.
        isAdminChat = isOwner ? chat.recipientIsAdmin : chat.ownerIsAdmin;

        // Admin chats get no input bar or product actions, and the online status is never filled
        // in for them.
        if (isAdminChat) {
            inputContainer.setVisibility(View.GONE);
            actionsContainer.setVisibility(View.GONE);
        } else {
            updateOnlineStatus();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                finish();
            }
        });
        String recepientName = isOwner
                ? chat.recepientName : chat.ownerName;
        toolbar.setTitle(recepientName);

        productImageView.loadImage(chat.productImage);
        productNameView.setText(chat.productName);
        subtitleView.setText(isAdminChat ? getString(R.string.admin_title) : recepientName);
        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this sends on an Enter key event or on the IME
                // Done action even when event is null. Returning true consumes every editor
                // action, including ones that send nothing.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
                    sendMessage(null);
                return true;
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, the same test sendMessage uses. For
                // example, "  " trims to "" and takes the else branch, while " hi " takes the
                // R.color.primary branch.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
                    sendButton.setColorFilter(
                            ContextCompat.c(ChatMessagesActivity.this, R.color.primary), PorterDuff.Mode.SRC_ATOP);
                } else {
                    sendButton.setColorFilter(
                            ContextCompat.c(ChatMessagesActivity.this, R.color.divider_product_page_light), PorterDuff.Mode.SRC_ATOP);
                }
            }
        });
        // reverseLayout is true, so adapter position 0 is laid out at the bottom of the list.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        messagesList.setLayoutManager(layoutManager);
        chatUri = ChatMessage.URI.forChat(chat.id);
        messagesAdapter = new ChatMessagesAdapter(this, chatUri, currentUserId, abuseReportListener);
        messagesAdapter.setOnMessageClickListener(this);
        // The page size must match LIMIT, because loadListener asks for that many rows per
        // request.
        messagesAdapter.setPageSize(LIMIT);
        messagesAdapter.setOnReviewClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                if (v != null) {
                    // The clicked view's tag carries the star value as a String. It is passed to
                    // ReviewHelper together with the chat and ownership, and the result comes back
                    // under request code 1543.
                    String star = (String) v.getTag();
                    Intent intent = new ReviewHelper().createIntent(ChatMessagesActivity.this, chat, star, isOwner, 2);
                    startActivityForResult(intent, 1543);
                }
            }
        });
        messagesList.setAdapter(messagesAdapter);
        messagesAdapter.setLoadState(1);
        messagesAdapter.setOnLoadListener(loadListener);
        messagesList.setRefreshingEnabled(false);
        messagesList.setErrorButtonClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Retrying from the error view always restarts at page 0, and loadMessages resets
                // pageIndex for that.
                messagesList.setState(1);
                loadMessages(0, LIMIT);
            }
        });

        refreshHeader();

        // A fake chat has no server-side messages to fetch, so only a real chat starts the first
        // network page. A fake chat gets load state 0 instead.
        if (!chat.isFake) {
            loadMessages(0, LIMIT);
        } else {
            messagesAdapter.setLoadState(0);
        }
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Tapping the avatar of an admin chat opens the profile directly; any other chat
                // opens the bottom sheet of user actions.
                if (isAdminChat) {
                    openProfile(chat.getInterlocutorId(currentUserId), mainAction);
                } else {
                    showChatBottomSheet();
                }
            }
        });

        // A fake chat listens for either its own creation broadcast, keyed by the chat id, or the
        // generic failure action. chatReceiver unregisters itself after a successful creation.
        if (chat.isFake) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(MessagesService.getChatCreatedAction(chat.id));
            filter.addAction(MessagesService.ACTION_CHAT_FAILED);
            registerReceiver(chatReceiver, filter);
        }

        final View rootView = findViewById(R.id.root);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override public void onGlobalLayout() {
                // The value read is the root view's height, not a measured keyboard height. It is
                // compared with three quarters of the screen height taken once in onCreate.
                int keyboardHeight = rootView.getHeight();
                updateInputBarVisibility(screenHeight * 0.75 < keyboardHeight);
            }
        });
    }

    private void updateInputBarVisibility(boolean keyboardVisible) {
        // With a screen height of 1920, the threshold is 1440. A root height of 1800 passes true
        // and shows the product actions with no header elevation; a height of 1000 hides them and
        // raises the header by 4 dp converted to pixels. Admin chats keep the actions hidden
        // either way.
        boolean showActions = keyboardVisible && !isAdminChat;
        int visibility = showActions ? View.VISIBLE : View.GONE;
        float elevation = showActions ? 0 : ScreenUtils.dpToPx(4);
        actionsContainer.setVisibility(visibility);
        // View elevation exists only from Lollipop on, so older devices just toggle visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerLayout.setElevation(elevation);
        }
    }

    private void showChatBottomSheet() {
        hideKeyboard();

        String name = isOwner ? chat.recepientName : chat.ownerName;
        boolean inInterlocutorBlacklist = chat.isInterlocutorInBlacklist(isOwner);

        // The sheet fragment is built once with the other user's name and blacklist flag. Later
        // calls reuse it and refresh only the blacklist flag, so a status change since the last
        // opening is reflected.
        if (bottomSheet == null) {
            bottomSheet = YBottomSheetFragment
                    .newInstance(name, inInterlocutorBlacklist, true, true, false, true, false, false);
        } else {
            bottomSheet.setInBlacklist(inInterlocutorBlacklist);
        }
        if (!bottomSheet.p()) {
            bottomSheet.a(e(), bottomSheet.i());
        }
    }

    private void updateOnlineStatus() {
        // When the current user is the recipient, the owner's online text and flag are shown; in
        // every other case the recipient's are. The text is lowercased before display.
        if (currentUserId.equals(chat.recepientId)) {
            onlineStatusView.setText(chat.ownerIsOnlineText.toLowerCase());
            setOnlineIndicatorVisible(chat.ownerIsOnline);
        } else {
            onlineStatusView.setText(chat.recepientIsOnlineText.toLowerCase());
            setOnlineIndicatorVisible(chat.recepientIsOnline);
        }
    }

    private void setOnlineIndicatorVisible(boolean visible) {
        if (visible) {
            onlineIndicator.setVisibility(View.VISIBLE);
        } else {
            onlineIndicator.setVisibility(View.GONE);
        }
    }

    private void refreshHeader() {
        badgeView.setState(productState, chat.productBlockMode, chat.productSoldMode);
        // States 0 to 3 hide the price; any other state shows it through
        // TypeFormatter.formatPrice.
        switch (productState) {
            case 0:
            case 1:
            case 2:
            case 3:
                priceView.setVisibility(View.GONE);
                break;
            default:
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(TypeFormatter.formatPrice(this, chat.productPrice));
                break;
        }

        // State 1 locks the input and the attach button and swaps the hint. Only other states
        // restore the saved draft and may take focus.
        if (productState == 1) {
            messageInput.setEnabled(false);
            messageInput.setHint(R.string.message_input_disabled);
            attachButton.setEnabled(false);
        } else {
            // refreshHeader can run more than once, since chatLoadListener calls it again. The
            // flag keeps the draft from being appended to the input a second time.
            if (!draftRestored) {
                String restoredText = (String) SpSaveUtils.restoreSavable(this, draftSaver);
                messageInput.append(restoredText != null ? restoredText : "");
                draftRestored = true;
            }
            if (chat.fromProcuct)
                messageInput.requestFocus();
        }

        if (isAdminChat) {
            avatarView.setImageResource(R.drawable.chat_admin_avatar);
        } else {
            // The avatar shows the other participant: the recipient's image when the session user
            // owns the chat, the owner's otherwise.
            if (chat.ownerId.equals(getUserId())) {
                avatarView.loadImage(chat.getRecipientImageUrl());
            } else {
                avatarView.loadImage(chat.getOwnerImageUrl());
            }
        }

        if (!isAdminChat) {
            // false: on this first fill there is no earlier banner to remove, unlike the refreshes
            // that pass true after a blacklist change.
            updateBlacklistBanner(false);
        }

        CharSequence badgeCD = badgeView.getContentDescription();
        // The badge may have no content description, so an empty string keeps the formatted
        // product description free of a literal "null".
        if (badgeCD == null) badgeCD = "";
        actionsContainer.setContentDescription(String.format(getString(R.string.cd_chat_product_content)
                , chat.productName, badgeCD));
    }

    @Override protected void onStart() {
        super.onStart();
        // The blacklist status is re-read from the local users table only when ChatManager reports
        // it is not up to date.
        boolean updateAdapter = !chatManager.isUpToDate();
        if (updateAdapter)
            refreshBlacklistStatus();
        if (!chat.isFake) {
            // Chat counters are reset on the server only for a real chat, because a fake chat has
            // no server id yet.
            executeRequest(new ResetChatCountersRequest(currentUserId, chat.id, null, null));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toolbar.m();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // enterChat and leaveChat are paired across onResume and onPause, so ChatManager names
        // this chat as current only while the screen is in the foreground.
        enterChat();
        messagesList.refreshState();
    }

    @Override protected void onPause() {
        super.onPause();
        // The bottom sheet is dismissed before the activity leaves the foreground, so it is not
        // left attached when the user returns.
        dismissBottomSheet();
        leaveChat();
    }

    @Override public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
    }

    private void loadMessages(int page, int limit) {
        // Only a first-page load resets the counter. Later pages arrive with pageIndex already
        // incremented by loadListener.
        if (page == 0)
            pageIndex = 0;

        // The request is kept in a field so loadListener can see whether a load is still running
        // before starting the next page.
        messagesRequest = new GetChatMessageRequest(chat.id, createMessagesParams(page, limit),
                messagesResponseListener, messagesErrorListener);
        executeRequest(messagesRequest);
    }

    private YParams createMessagesParams(int page, int limit) {
        // Builds the page and limit parameters, then adds the activity's default parameters on
        // top.
        YParams params = YRequest.createPageParams(page, limit);
        addDefaultParams(params);
        return params;
    }

    @Override protected void onStop() {
        super.onStop();
        // The draft is saved on every stop through draftSaver: non-empty input is written under
        // the chat's key and empty input removes it.
        SpSaveUtils.saveSavable(this, draftSaver);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Teardown releases the adapter, drops the request reference and unregisters both
        // receivers. chatReceiver is unregistered here only while the chat is still flagged fake,
        // because that is the only case where onCreate registered it.
        messagesAdapter.release();
        messagesRequest = null;
        if (chat.isFake) {
            unregisterReceiver(chatReceiver);
        }
        // The local chat counter is reset again on exit, using the session user id.
        CounterManager.resetChatCounter(this, chat.id, getUserId());
        unregisterServiceReceiver();
        uploadManager.release();
        contentResolver.recycle();
    }

    public void sendMessage(View view) {
        // A blacklisted chat never sends. It shows a dialog explaining which side did the
        // blocking.
        if (chat.isBlackListChat()) {
            showBlacklistedDialog();
        } else {
            CharSequence text = messageInput.getText();
            // Empty or whitespace-only input is ignored silently. Sent text is trimmed, so "  hi
            // " goes out as "hi".
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim())) {
                return;
            }

            com.selmetec.youla.models.entity.ChatMessage message = new com.selmetec.youla.models.entity.ChatMessage();
            message.setMessage(text.toString().trim());
            message.setIsRead(false);
            message.setIsFake(true);
            // The creation time is in whole seconds: 1700000000123 ms becomes 1700000000.
            message.setDateCreated(System.currentTimeMillis() / 1000);
            message.setRecipientId(chat.recepientId);
            message.setSenderId(currentUserId);
            message.setChatId(chat.id);
            // The message is flagged fake with local state 1 before the service gets it; the same
            // pair of values is set on image messages.
            message.setLocalState(1);

            MessagesService.sendMessage(this, chat, message, currentUserId, sid);

            // The input is cleared only after the message has been passed to the service, so a
            // failed send leaves the text gone but the message available for resend through
            // onMessageClick.
            messageInput.setText("");
            scrollToLatestListener.onYResponse(true);
            trackSellerMessage();
        }
    }

    private void enterChat() {
        // A fake chat has no server id, so it is not registered as the current chat. chatReceiver
        // calls enterChat again once the real chat arrives.
        if (!chat.isFake) {
            chatManager.setCurrentChat(chat.id);
        }
    }

    private void leaveChat() {
        chatManager.clearCurrentChat();
    }

    private void updateBlacklistBanner(boolean needRemove) {
        // This can run before the adapter exists or from a receiver, so the null check guards both
        // paths.
        if (messagesAdapter != null) {
            if (needRemove) {
                messagesAdapter.removeBanner();
            }
            // The banners have a fixed priority. The other user blocking me comes first, then me
            // blocking the other user, then the product state.
            if (chat.isInterlocutorAddMeToBlacklist(isOwner)) {
                // пользователь добавил меня в черный список
                showStatusBanner(getString(R.string.interlocutor_add_current_user_to_blacklist), " ", 0, false, false);
            } else if (chat.isInterlocutorInBlacklist(isOwner)) {
                // пользователь в черном списке у текущего пользователя
                showStatusBanner(getString(R.string.interlocutor_is_in_blacklist), " ", 0, false, false);
            } else {
                // State 2 shows a banner only when the sold mode is 1. The block and archive texts
                // switch to their temporary or frozen variants when their mode is 2. Any state
                // outside 0 to 3 shows no banner.
                switch (productState) {
                    case 0:
                        showStatusBanner(getString(R.string.deleted_product), " ", chat.deletedDate, false, true);
                        break;
                    case 1:
                        showStatusBanner(
                                chat.productBlockMode == 2
                                        ? getString(R.string.product_blocked_temporary)
                                        : getString(R.string.product_blocked)
                                , " ", chat.blockedDate, false, true);
                        break;
                    case 2:
                        if (chat.productSoldMode == 1) {
                            showStatusBanner(getString(R.string.product_sold), " ", chat.soldDate, false, true);
                        }
                        break;
                    case 3:
                        showStatusBanner(
                                chat.productArchivationMode == 2
                                        ? getString(R.string.product_freezed)
                                        : getString(R.string.product_archived)
                                , " ", chat.archivationDate, false, true);
                        break;
                }
            }
        }
    }

    private void showStatusBanner(String title, String space, long date, boolean useTime, boolean ago) {
        StringBuilder sb = new StringBuilder();
        sb.append(title).append(space);
        // With ago set, the formatted date follows the title and the space. The blacklist banners
        // pass false, so they show just the title and the trailing space.
        if (ago) {
            sb.append(TypeFormatter.formatDate(this, date, true, useTime));
        }

        messagesAdapter.setBanner(sb.toString());
        // Setting the banner text alone is not enough; the adapter must also be told the banner
        // changed for the list to redraw it.
        messagesAdapter.notifyBannerChanged();
    }

    public void showProduct(View view) {
        boolean isActive = !chat.productIsDeleted && !chat.productIsBlocked
                && !chat.productIsArchived && !chat.productIsSold;

        // a deleted product never opens; the owner opens any other, others only an active one or a sold, unblocked one
        if (!chat.productIsDeleted && (isOwner || isActive || chat.productIsSold && !chat.productIsBlocked)) {
            // The visit is tracked before navigation, and only for clicks that pass the visibility
            // rule above.
            AnalyticsManager.VisitAdFromAll.track();
            showProduct(chat.productId, chat.ownerId, true, null, null);
        }
    }

    public void sendImage(View view) {
        // Blocked chats get the same dialog as text sends, so no image flow starts.
        if (chat.isBlackListChat()) {
            showBlacklistedDialog();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.a(R.menu.chat_image_menu);
            builder.a(new MenuItem.OnMenuItemClickListener() {

                @Override public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.camera_from) {
                        // Both menu branches check free space in the chat photo directory against
                        // 51200 before launching anything, and show a toast instead when the check
                        // fails.
                        if (TypeFormatter.hasFreeSpace(getChatPhotoDirectory(), 51200L)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The capture file is named from the current time and its path is kept
                            // in pendingPhotoPath, because the camera result intent does not carry
                            // it back.
                            File photoFile = new File(getChatPhotoDirectory(), "photo" + System.currentTimeMillis() + ".jpg");
                            pendingPhotoPath = photoFile.getPath();
                            // The camera app receives a FileProvider content URI under this
                            // authority with write permission granted, instead of a raw file path.
                            Uri photoUri = FileProvider.getUriForFile(ChatMessagesActivity.this,
                                    "com.selmetec.youla.provider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            UriUtils.grantWritePermission(ChatMessagesActivity.this, intent, photoUri);
                            // The capture is started only if some activity can handle it;
                            // otherwise the tap does nothing.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
                            }
                        } else {
                            showToast(R.string.not_enough_space_error);
                        }
                    } else if (item.getItemId() == R.id.photo_from) {
                        if (TypeFormatter.hasFreeSpace(getChatPhotoDirectory(), 51200L)) {
                            Intent intent = new Intent(ChatMessagesActivity.this, AlbumSelectActivity.class);
                            // The picker is asked for up to 8 images under its "limit" extra, and
                            // results return under REQUEST_AMAZON_PICK.
                            intent.putExtra("limit", 8);
                            startActivityForResult(intent, REQUEST_AMAZON_PICK);
                        } else {
                            showToast(R.string.not_enough_space_error);
                        }
                    }
                    // Returning false leaves the menu item click unconsumed.
                    return false;
                }
            });
            builder.a().show();
        }
    }

    private void sendImages(List<FeatureImage> images) {
        // One message is built per image, with the message id equal to the image hash. That hash
        // is how upload callbacks later find the row.
        com.selmetec.youla.models.entity.ChatMessage[] fakeMessages = new com.selmetec.youla.models.entity.ChatMessage[images.size()];
        for (int i = 0; i < images.size(); i++)
            fakeMessages[i] = buildImageMessage(images.get(i));

        // All rows are inserted in one background database task before uploads begin, so each
        // image appears in the list while it uploads.
        new DatabaseTask(chatUri, null, getContentResolver()).execute(fakeMessages);

        uploadManager.uploadAll(images);
    }

    private com.selmetec.youla.models.entity.ChatMessage buildImageMessage(FeatureImage image) {
        com.selmetec.youla.models.entity.ChatMessage fakeMessage = new com.selmetec.youla.models.entity.ChatMessage();
        // The image hash doubles as the message id. onUploadProgress, onUploadSuccess and
        // onUploadError all receive that hash and act on this row.
        fakeMessage.setId(image.getHash());
        fakeMessage.setIsFake(true);
        fakeMessage.setChatId(chat.id);
        fakeMessage.setSenderId(currentUserId);
        fakeMessage.setDateCreated(System.currentTimeMillis() / 1000);
        fakeMessage.setRecipientId(chat.recepientId);
        fakeMessage.setLocalState(1);
        fakeMessage.setIsRead(false);
        // Image messages carry no text, and the single image is attached to the message entity.
        fakeMessage.setHasText(false);
        fakeMessage.addImage(image);
        return fakeMessage;
    }

    private void retryImageUpload(FeatureImage image, String messageId) {
        // Setting the hash to the existing message id makes the upload's callbacks address that
        // row instead of creating a new one.
        image.setHash(messageId);

        uploadManager.upload(image);
    }

    private void sendPickedImage(FeatureImage image) {
        com.selmetec.youla.models.entity.ChatMessage fakeMessage = buildImageMessage(image);

        // A camera photo is inserted as a single row. It then reuses the retry path, which sets
        // the hash to the one it already has and uploads.
        new DatabaseTask(chatUri, null, getContentResolver()).execute(fakeMessage);

        retryImageUpload(image, image.getHash());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are copied into the chat photo directory before upload, so the originals
        // are never modified.
        if (requestCode == REQUEST_AMAZON_PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            File f = getChatPhotoDirectory();
            List<FeatureImage> featureImages = new ArrayList<>();
            for (Image i : images) {
                String path = i.c;
                String format = TypeFormatter.getExtension(path);
                try {
                    File tmpFile;
                    // PNG files are converted into a new ".jpg" file, while other formats are
                    // copied under their own extension. Both results go through
                    // ImageTools.prepareForUpload.
                    if ("png".equals(format)) {
                        tmpFile = new File(f, System.currentTimeMillis() + ".jpg");
                        TypeFormatter.convertToJpeg(path, tmpFile);

                        ImageTools.prepareForUpload(tmpFile);

                        i.c = tmpFile.getPath();
                    } else {
                        tmpFile = new File(f, System.currentTimeMillis() + "." + format);
                        TypeFormatter.copyFile(new File(path), tmpFile);
                        ImageTools.prepareForUpload(tmpFile);
                        i.c = tmpFile.getPath();
                    }

                    FeatureImage image = new FeatureImage();
                    image.network = false;
                    image.link = tmpFile.getPath();
                    // New uploads start with progress 5 and a fresh hash, which sendImages then
                    // uses as the message id.
                    image.setProgress(5);
                    image.setHash(TypeFormatter.generateHash());
                    featureImages.add(image);
                } catch (Exception ex) {
                    // A failure on one image is logged and that image is skipped. The remaining
                    // images are still sent, and an empty list sends nothing.
                    Crashlytics.logException(ex);
                }
            }
            sendImages(featureImages);
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // A camera result with no remembered path is ignored. A path whose file does not exist
            // shows a generic error toast.
            if (!TextUtils.isEmpty(pendingPhotoPath)) {
                File imageFile = new File(pendingPhotoPath);
                if (imageFile.exists()) {
                    FeatureImage image = new FeatureImage();
                    image.setHash(TypeFormatter.generateHash());
                    ImageTools.prepareForUpload(imageFile);
                    image.network = false;
                    image.link = imageFile.getPath();

                    sendPickedImage(image);
                } else {
                    showToast(R.string.error);
                }
            }
        }
    }

    private void trackSellerMessage() {
        AnalyticsManager.SendSeller.track();

        // A fake chat means this is its first message, so it is tracked as a new chat. The
        // one-time first-message event fires only while firstMessageSent is 0, and the flag is
        // then saved as 1.
        if (chat.isFake) {
            AnalyticsManager.SendSeller.trackNewChat(this, YParams.forChat(chat, getUserId()));
            if (analyticsStatus.firstMessageSent == 0L) {
                AnalyticsManager.Unique.trackFirstMessage(this);
                analyticsStatus.firstMessageSent = 1;
                AnalyticsManager.saveStatus(this, analyticsStatus);
            }
        } else if (analyticsStatus.chatIds != null && analyticsStatus.chatIds.contains(chat.id)) {
            AnalyticsManager.SendSeller.trackExistingChat(this);
            analyticsStatus.chatIds.remove(chat.id);
            AnalyticsManager.saveStatus(this, analyticsStatus);
        }
    }

    private File getChatPhotoDirectory() {
        // getExternalFilesDir can return null when external storage is unavailable, and callers
        // receive that null unchanged. The result of mkdirs is ignored because it also returns
        // false when the directory already exists.
        File f = getExternalFilesDir("chat_photos");
        if (f != null) {
            //noinspection ResultOfMethodCallIgnored
            f.mkdirs();
        }
        return f;
    }

    @Override public void onMessageClick(final com.selmetec.youla.models.entity.ChatMessage message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        builder.a(R.string.chat_message_resend_confirmation_title);

        builder.a(R.string.retry, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                // A message with no images is resent as text through the service. Otherwise only
                // its first image is handled.
                if (message.getImages().isEmpty()) {
                    MessagesService.sendMessage(ChatMessagesActivity.this, chat, message, currentUserId, sid);
                    scrollToLatestListener.onYResponse(true);
                } else {
                    FeatureImage image = message.getImages().get(0);
                    if (image != null) {
                        // A local image that never uploaded has its progress reset and is uploaded
                        // again under the message id. An image already on the network is just sent
                        // as a message with its id set to the message id.
                        if (!image.network) {
                            messagesAdapter.resetUploadProgress(message.getId());
                            retryImageUpload(image, message.getId());
                        } else {
                            image.id = message.getId();
                            sendImageMessage(image, message.getId());
                        }
                    }
                }
                dialogInterface.dismiss();
            }
        });

        builder.b(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel deletes the failed message's local row by id, using a short-lived
                // resolver that is recycled at once.
                YContentResolver resolver = new YContentResolver(ChatMessagesActivity.this);
                resolver.delete(ChatMessage.URI.forChat(chat.id),
                        new Selection().where("id", OPERATOR.EQUAL, message.getId()));
                resolver.recycle();
                dialogInterface.dismiss();
            }
        });
        builder.b().show();
    }

    @Override public void onImageClick(List<FeatureImage> images, int position) {
        PhotoWatchActivity.start(this, images, position);
    }

    @Override public void onDisputeClick(DisputeHistory disputeHistory) {
        // Both the order id and the dispute id must be present. The order type is "sell" for the
        // chat owner and "buy" otherwise.
        if (disputeHistory != null && !TextUtils.isEmpty(disputeHistory.getOrderId()) && !TextUtils.isEmpty(disputeHistory.getDisputeId())) {
            OrderEntity orderEntity = new OrderEntity();
            orderEntity.setId(disputeHistory.getOrderId());
            orderEntity.setLocal_type(isOwner ? "sell" : "buy");
            Dispute dispute = new Dispute();
            dispute.setId(disputeHistory.getDisputeId());

            Intent intent = new Intent(this, DisputeHistoryActivity.class);
            intent.putExtra("order_entity_extra_key", orderEntity);
            intent.putExtra("dispute_extra_key", dispute);
            intent.putExtra("DisputeHistoryActivityFromKey", "from_chat");
            startActivity(intent);
        }
    }

    // region chat Bottom sheet actions
    public void copyUserLink(View view) {
        // Every bottom-sheet action works on the other participant, found by passing the current
        // user id to getInterlocutorId.
        Sharer.copyUserLink(this, chat.getInterlocutorId(currentUserId));
    }

    public void showUserAccount(View view) {
        openProfile(chat.getInterlocutorId(currentUserId), mainAction);
    }

    public void showAbuseList(View view) {
        showAbuseReasons(chat.getInterlocutorId(currentUserId));
    }

    public void showChangeAccountBlockStatusDialog(View view) {
        // The dialog text and the request direction are both taken from the current status: a
        // blacklisted user gets the unlock text and REMOVE, any other user the lock text and ADD.
        boolean isInterlocutorInBlacklist = chat.isInterlocutorInBlacklist(isOwner);
        String title = isInterlocutorInBlacklist ? getString(R.string.unlock_user_dialog_title)
                : getString(R.string.lock_user_dialog_title);
        String message = isInterlocutorInBlacklist ? getString(R.string.unlock_user_dialog_message)
                : getString(R.string.lock_user_dialog_message);
        final UserBlackListRequest.Builder.BLACKLIST_ACTION action = isInterlocutorInBlacklist
                ? UserBlackListRequest.Builder.BLACKLIST_ACTION.REMOVE : UserBlackListRequest.Builder.BLACKLIST_ACTION.ADD;

        // The sheet is dismissed before the confirmation appears, so the two are never shown
        // together.
        dismissBottomSheet();

        new AlertDialog.Builder(ChatMessagesActivity.this, R.style.dialog)
                .a(title)
                .b(message)
                .a(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Admin chats never send a blacklist request, even when the user confirms.
                        if (!isAdminChat) {
                            applyBlacklistAction(action);
                        }
                        dialog.dismiss();
                    }
                })
                .b(R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .b()
                .show();
    }

    private void applyBlacklistAction(UserBlackListRequest.Builder.BLACKLIST_ACTION action) {
        UserBlackListRequest.Builder requestBuilder = UserBlackListRequest.Builder.create()
                .userIds(new String[]{chat.getInterlocutorId(currentUserId)})
                .responseListener(new YResponseListener<Boolean>() {

                    @Override
                    public void onYResponse(Boolean response) {
                        // On success the status is re-read from the local users table rather than
                        // taken from the response, and the banner is then rebuilt from it.
                        refreshBlacklistStatus();
                    }
                })
                .errorListener(new YErrorListener() {

                    @Override
                    public void onYError(YError error) {
                        showError(error);
                    }
                });

        // Each direction is tracked with its own flag, true for ADD and false for REMOVE, before
        // the matching request is built and run.
        switch (action) {
            case ADD:
                AnalyticsManager.BlackLsit.track(true);
                executeRequest(requestBuilder.buildAdd());
                break;
            case REMOVE:
                AnalyticsManager.BlackLsit.track(false);
                executeRequest(requestBuilder.buildRemove());
                break;
        }
    }

    private void refreshBlacklistStatus() {
        new YAsyncQueryHandler(getContentResolver(), new YAsyncQueryHandler.OnQueryCompleteListener() {

            @Override
            public void onQueryComplete(Cursor cursor) {
                // -1 marks "no row found". If the cursor is null or empty the chat is left
                // unchanged; with several rows the last value read wins.
                int blacklistStatus = -1;
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        blacklistStatus = cursor.getInt(0);
                    }
                    cursor.close();
                }
                if (blacklistStatus != -1) {
                    chat.changeInterlocutorBlacklistStatus(isOwner, blacklistStatus);
                    // true removes the old banner before the new one is chosen, so a status change
                    // replaces it instead of adding a second.
                    updateBlacklistBanner(true);
                }
            }
        }).startQuery(
                1,
                null,
                YContentProvider.parseUri(User.URI.ALL.toString()),
                new String[]{"blacklist_status"},
                "id = ?",
                new String[]{chat.getInterlocutorId(currentUserId)},
                null
        );
    }

    /**
     * Callback the adapter receives as abuseReportListener. It passes the chosen reason string
     * back so this activity can run the abuse report.
     */
    public interface OnExecuteRequestListener {
        void onExecuteRequest(String reason);
    }

    private void showBlacklistedDialog() {
        new AlertDialog.Builder(ChatMessagesActivity.this, R.style.dialog)
                .b(getBlacklistMessage())
                .a(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .b()
                .show();
    }

    private String getBlacklistMessage() {
        // The "blacklisted me" text takes priority. Every other blacklisted case falls back to the
        // text saying the other user is in my blacklist.
        return chat.isInterlocutorAddMeToBlacklist(isOwner)
                ? getString(R.string.interlocutor_add_current_user_to_blacklist)
                : getString(R.string.interlocutor_is_in_blacklist);
    }
    // endregion chat Bottom sheet actions

    private void dismissBottomSheet() {
        // Nothing happens until the sheet has been created at least once by showChatBottomSheet.
        if (bottomSheet != null) {
            e().a().a(bottomSheet).b();
        }
    }

    private void registerServiceReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MessagesService.ACTION_SEND_ERROR);
        intentFilter.addAction(MessagesService.ACTION_BLACKLIST_CHANGED);
        // The receiver listens for only two actions, send errors and blacklist changes, and
        // serviceReceiver tells them apart by action.
        registerReceiver(serviceReceiver, intentFilter);
    }

    private void unregisterServiceReceiver() {
        unregisterReceiver(serviceReceiver);
    }

    private void sendImageMessage(FeatureImage image, String messageId) {
        // Used both after a successful upload and when resending an image already on the network.
        // Both paths then trigger the scroll listener and the seller analytics.
        MessagesService.sendImage(this, chat, messageId, image, currentUserId, sid);

        scrollToLatestListener.onYResponse(true);
        trackSellerMessage();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // The session id is stored before super runs, so onCreate can fall back to it after the
        // activity is recreated.
        outState.putString("sid", sid);
        super.onSaveInstanceState(outState);
    }

    /**
     * Page size for every message request and for the adapter's pagination.
     */
    private static final int LIMIT = 40;
    private static final int REQUEST_AMAZON_PICK = 2000;
    private static final int REQUEST_IMAGE_CAPTURE = 1157;

    private MessagesChat chat;
    private boolean isOwner;
    private boolean isAdminChat;
    private String currentUserId;
    private int productState;
    private int screenHeight;
    /**
     * Set only by the camera branch of sendImage and read back in onActivityResult, since the
     * capture result carries no path.
     */
    private String pendingPhotoPath;
    private boolean draftRestored = false;

    private EditText messageInput;
    private TextView onlineStatusView;
    private TextView subtitleView;
    private ImageView attachButton;
    private ImageView sendButton;
    private TextView productNameView;
    private TextView priceView;
    private NetworkImageView productImageView;
    private TintToolbar toolbar;
    private YBadgeView badgeView;
    private ImageView onlineIndicator;
    private NetworkImageView avatarView;
    private LinearLayout headerLayout;
    private ViewGroup inputContainer;
    private ViewGroup actionsContainer;
    private YBottomSheetFragment bottomSheet;

    private Uri chatUri;
    private LinearLayoutManager layoutManager;
    private LRV messagesList;
    private YContentResolver contentResolver;
    private ChatMessagesAdapter messagesAdapter;
    private YRequest messagesRequest;
    private ImageUploadManager uploadManager;
    private AnalyticsManager.Status analyticsStatus;
    private ChatManager chatManager;
    /**
     * Zero-based page counter. loadMessages resets it to 0 for the first page, and loadListener
     * increments it before each further page.
     */
    private int pageIndex = 0;

    private LRVCursorPaginatedAdapter.OnLoadListener loadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {

        @Override public void onLoad(int offset, int limit) {
            // A new page starts only when no request exists or the last one has finished, so
            // repeated scroll triggers do not load the same page twice. The offset argument is
            // ignored and paging relies on pageIndex alone.
            if (messagesRequest == null || !messagesRequest.isRunning()) {
                pageIndex++;
                loadMessages(pageIndex, limit);
            }
        }
    };

    private YResponseListener<Boolean> messagesResponseListener = new YResponseListener<Boolean>() {

        @Override public void onYResponse(Boolean empty) {
            messagesList.setRefreshing(false);
            // The listener's Boolean reports an empty response: true sets load state 1, false sets
            // load state 0.
            if (empty) {
                messagesAdapter.setLoadState(1);
            } else {
                messagesAdapter.setLoadState(0);
            }
        }
    };

    private YErrorListener messagesErrorListener = new YErrorListener() {

        @Override public void onYError(YError error) {
            messagesList.setRefreshing(false);
            // When rows are already shown the list keeps state 0, and only an empty list switches
            // to state 4 for network errors or 3 for others. The adapter's load state becomes 3
            // for network errors and 2 otherwise.
            if (messagesAdapter.getCursorHolder().getCount() > 0) {
                messagesList.setState(0);
            } else {
                messagesList.setState(error.isNetworkError() ? 4 : 3);
            }
            messagesAdapter.setLoadState(error.isNetworkError() ? 3 : 2);
        }
    };

    private SelfSavable draftSaver = new SelfSavable() {

        @Override public Object restore(SharedPreferences preferences) {
            return getDraft(preferences);
        }

        @Override public void save(SharedPreferences.Editor editor) {
            if (chat != null) {
                final String text = messageInput.getText().toString();
                // The draft key is "s_s_u_key" followed by the chat's save key for the current
                // user, so each chat and user pair keeps its own draft.
                final String key = "s_s_u_key" + chat.getChatSaveKey(getMyUserId());
                // Empty input removes the key instead of storing an empty string.
                if (!TextUtils.isEmpty(text)) {
                    editor.putString(key, text);
                } else {
                    editor.remove(key);
                }
            }
        }

        public String getDraft(SharedPreferences preferences) {
            if (chat != null) {
                final String key = "s_s_u_key" + chat.getChatSaveKey(getMyUserId());
                // An unsaved draft, or a missing chat, yields "", which refreshHeader appends
                // without effect.
                return preferences.getString(key, "");
            }
            return "";
        }
    };

    private YResponseListener<Boolean> scrollToLatestListener = new YResponseListener<Boolean>() {

        @Override public void onYResponse(Boolean list) {
            layoutManager.d(0);
        }
    };

    private YResponseListener<MessagesChat> chatLoadListener = new YResponseListener<MessagesChat>() {

        // Replaces the chat with the server copy. When the product is blocked or deleted, the
        // local_main_page and local_search_page flags of its rows in both the product and search
        // product tables are cleared, observers are notified, and the header is then redrawn.
        @Override public void onYResponse(MessagesChat response) {
            if (response != null) {
                chat = response;
                if (response.productIsBlocked ||
                        response.productIsDeleted) {
                    ContentValues values = new ContentValues();
                    values.put("local_main_page", false);
                    values.put("local_search_page", false);
                    YContentResolver contentResolver = new YContentResolver(ChatMessagesActivity.this);
                    contentResolver.update(Product.URI.ALL, values, new Selection().where("id", OPERATOR.EQUAL, response.productId));
                    contentResolver.notifyChange(Product.URI.ALL, (ContentObserver) null);
                    contentResolver.update(SearchProduct.CONTENT_URI, values, new Selection().where("id", OPERATOR.EQUAL, response.productId));
                    contentResolver.notifyChange(SearchProduct.CONTENT_URI, (ContentObserver) null);
                }
                refreshHeader();
            }
        }
    };

    private YErrorListener chatErrorListener = new YErrorListener() {

        @Override public void onYError(YError error) {
            showError(error);
        }
    };


    private BroadcastReceiver chatReceiver = new BroadcastReceiver() {

        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Failure only flags the adapter; the receiver stays registered, so a later
                // creation broadcast can still arrive.
                if (MessagesService.ACTION_CHAT_FAILED.equals(action)) {
                    if (messagesAdapter != null) {
                        messagesAdapter.setCreationFailed(true);
                    }
                } else {
                    // After creation the chat and its URI are replaced, the adapter is reloaded on
                    // the new URI and the first page is requested. The receiver then unregisters
                    // itself so it handles only one creation.
                    chat = MessagesService.getChat(intent);

                    updateOnlineStatus();
                    enterChat();

                    chatUri = ChatMessage.URI.forChat(chat.id);
                    messagesAdapter.setCreationFailed(false);
                    messagesAdapter.reload(ChatMessagesActivity.this, chatUri, null, null, null);
                    messagesAdapter.setLoadState(1);
                    messagesList.setRefreshingEnabled(false);
                    if (!chat.isFake) {
                        loadMessages(0, LIMIT);
                    }
                    unregisterReceiver(this);
                }
            }
        }
    };
    private BroadcastReceiver serviceReceiver = new BroadcastReceiver() {

        @Override public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (MessagesService.ACTION_SEND_ERROR.equals(action)) {
                // A non-empty error text under the "rrmsg" extra is shown first, and
                // handleSendError runs in either case.
                String errorMessage = intent.getStringExtra("rrmsg");
                if (!TextUtils.isEmpty(errorMessage)) {
                    showMessage(errorMessage);
                }
                handleSendError();
            } else if (MessagesService.ACTION_BLACKLIST_CHANGED.equals(action)) {
                // A blacklist change fetches the other user from the server. A non-null result
                // updates the chat's status and replaces the banner.
                executeRequest(new GetUserRequest(
                        chat.getInterlocutorId(getMyUserId()),
                        new YResponseListener<LocalUser>() {

                            @Override
                            public void onYResponse(LocalUser user) {
                                if (user != null) {
                                    chat.changeInterlocutorBlacklistStatus(isOwner, user.blacklistStatus);
                                    updateBlacklistBanner(true);
                                }
                            }
                        }, null));
            }
        }
    };

    private MainAction mainAction;

    @Override public void onUploadStarted(String key, String hash) {
    }

    @Override public void onUploadProgress(String key, int progress, String hash) {
        // Only multiples of 10 reach the adapter: a progress of 30 updates the row, while 35 is
        // skipped.
        if (progress % 10 == 0)
            messagesAdapter.setUploadProgress(hash, progress);
    }

    @Override public void onUploadSuccess(String key, Parcelable entity, String hash) {
        // The upload's entity is cast to FeatureImage and sent as a message whose id is the hash,
        // which is the id of the row created for it.
        sendImageMessage((FeatureImage) entity, hash);
    }

    @Override public void onUploadError(String key, YError error, String hash) {
        // A failed upload changes the state of the row whose id equals the hash, through
        // MessagesService.updateMessageState.
        MessagesService.updateMessageState(contentResolver, chat.id, hash);
    }

    @Override public String getChatId() {
        // Returns the current chat's id, which changes once chatReceiver swaps in the created
        // chat.
        return chat.id;
    }

    //region YResponse, YErrorListener - for ReportMessageAbuseRequest
    YResponseListener<Boolean> blockResponseListener = new YResponseListener<Boolean>() {

        @Override public void onYResponse(Boolean response) {
            // The loading indicator shown by abuseReportListener is hidden on both success and
            // error.
            hideLoading();
            showToast(R.string.product_blocked_later);
        }
    };

    YErrorListener blockErrorListener = new YErrorListener() {

        @Override public void onYError(YError error) {
            hideLoading();
            showError(error);
        }
    };

    //endregion

    OnExecuteRequestListener abuseReportListener = new OnExecuteRequestListener() {

        @Override public void onExecuteRequest(String reason) {
            showLoading();
            // The adapter supplies the reason, and the report is sent with the flag true through
            // the listeners defined just above.
            executeRequest(new ReportMessageAbuseRequest(
                    reason,
                    true,
                    blockResponseListener,
                    blockErrorListener));
        }
    };
}
