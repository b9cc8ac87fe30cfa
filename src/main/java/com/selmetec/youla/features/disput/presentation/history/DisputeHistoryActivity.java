/*
 * Shows the history of one dispute in a pull-to-refresh list. From it the user can accept or deny
 * resolutions, open the dispute chat and view attached photos. The dispute, order and origin key
 * come from the launching intent or, after recreation, from saved state, and onSaveInstanceState
 * writes them back. User actions become DisputeEvent posts, and the view model subscribes to the
 * UI event stream. It answers with DisputeState values, which handleState turns into list updates,
 * loading and error display, toasts and follow-up screens.
 */
package com.selmetec.youla.features.disput.presentation.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.order.Dispute;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.disput.presentation.create.DisputeIntent;
import com.selmetec.youla.features.messenger.intent.ChatIntent;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.BaseUiEvent;

import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

public class DisputeHistoryActivity extends BaseActivity implements DisputeHistoryAdapter.DisputeHistoryCallback, SwipeRefreshLayout.OnRefreshListener, HasAndroidInjector {
    public static final String FROM_CHAT = "from_chat";
    public static final String FROM_EXTRA_KEY = "DisputeHistoryActivityFromKey";
    public static final String FROM_ORDER = "from_order";
    public static final String FROM_PUSH = "from_push";
    @Inject
    BundleFactory bundleFactory;
    @Inject
    ImageLoader imageLoader;
    private DisputeHistoryAdapter adapter;
    /**
     * Origin of the screen, read from FROM_EXTRA_KEY; it is compared with FROM_CHAT for the chat
     * button and with FROM_ORDER to set the fromOrder flag on accept and offer events.
     */
    private String fromKey;
    /**
     * Latest dispute shown; Data and AcceptResolution states replace it, and refresh, accept, deny
     * and chat actions send this copy.
     */
    private Dispute dispute;
    /**
     * Order linked to the dispute; SuccessLoadDisputeSetting replaces it, and handleState checks
     * it for null before reading its local type.
     */
    private OrderEntity order;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Toolbar toolbar;
    private DisputeHistoryViewModel viewModel;
    @Inject
    ViewModelFactory<DisputeHistoryViewModel> viewModelFactory;

    /**
     * When the screen was opened from a chat, it just finishes; otherwise it posts OpenChatClick
     * with the dispute's chat id, and a later SuccessLoadChat state opens the chat.
     */
    private void onOpenChatClick(View view) {
        if (FROM_CHAT.equals(this.fromKey)) {
            finish();
        } else {
            postEvent(new DisputeEvent.OpenChatClick(this.dispute.getChatId()));
        }
    }

    private void onToolbarClick(View view) {
        finish();
    }

    /**
     * Branches on the concrete DisputeState subtype; a state of any other type does nothing.
     */
    private void handleState(DisputeState disputeState) throws Exception {
        if (disputeState instanceof DisputeState.Data) {
            // A Data state is ignored until the adapter exists; after that it stops the refresh
            // spinner and replaces both the stored dispute and the list.
            if (this.adapter != null) {
                this.swipeRefreshLayout.setRefreshing(false);
                Dispute dispute = ((DisputeState.Data) disputeState).getDispute();
                this.dispute = dispute;
                this.adapter.setData(dispute.getHistory());
            }
        } else if (disputeState instanceof DisputeState.Loading) {
            showFullScreenLoading(((DisputeState.Loading) disputeState).getShow());
        } else if (disputeState instanceof DisputeState.Error) {
            this.swipeRefreshLayout.setRefreshing(false);
            displayLoadingError(((DisputeState.Error) disputeState).getThrowable());
        } else if (disputeState instanceof DisputeState.AcceptResolution) {
            DisputeState.AcceptResolution acceptResolution = (DisputeState.AcceptResolution) disputeState;
            Dispute dispute = ((DisputeState.AcceptResolution) disputeState).getDispute();
            this.dispute = dispute;
            this.adapter.setData(dispute.getHistory());
            showToast(R.string.resolution_accepted);
            // When opened from an order, the screen returns RESULT_OK and closes. Otherwise the
            // state's intent runs with request code 344, but only when an order with a non-empty
            // local type is known and the intent is not null.
            if (acceptResolution.getFromOrder()) {
                setResult(RESULT_OK);
                finish();
            } else if (this.order != null && !TextUtils.isEmpty(this.order.getLocal_type()) && acceptResolution.getIntent() != null) {
                acceptResolution.getIntent().executeForResult(this, 344);
            }
        } else if (disputeState instanceof DisputeState.SuccessLoadDisputeSetting) {
            // Keeps the loaded order and opens the resolution form for the current dispute with
            // request code 228; an OK result from it triggers refresh in onActivityResult.
            DisputeState.SuccessLoadDisputeSetting successLoadDisputeSetting = (DisputeState.SuccessLoadDisputeSetting) disputeState;
            OrderEntity order = successLoadDisputeSetting.getOrder();
            this.order = order;
            new DisputeIntent().withSettings(successLoadDisputeSetting.getSettings()).withOrderEntity(order).asResolution(this.dispute).executeForResult(this, 228);
        } else if (disputeState instanceof DisputeState.SuccessLoadChat) {
            // The chat opens with the dispute screen and its write button recorded as the source.
            Source source = new Source(Source.Screen.DISPUTE, Source.Control.WRITE_BUTTON, null);
            ChatIntent.newBuilder().setChatEntity(((DisputeState.SuccessLoadChat) disputeState).getChat()).setSource(source).build().execute(this);
        }
    }

    /**
     * Posts Refresh with the current dispute; a Data or an Error state both stop the swipe spinner
     * afterwards.
     */
    private void refresh() {
        postEvent(new DisputeEvent.Refresh(this.dispute));
    }

    /**
     * Positive button: posts AcceptResolution only when a dispute is known, with fromOrder true
     * when fromKey is FROM_ORDER; the dialog is dismissed unless the activity is finishing.
     */
    private void onAcceptConfirmed(DialogInterface dialog, int which) {
        if (this.dispute != null) {
            postEvent(new DisputeEvent.AcceptResolution(this.dispute, this.order, FROM_ORDER.equals(this.fromKey)));
        }
        if (!isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Negative button only dismisses the dialog, and skips that while the activity is finishing.
     */
    private void onAcceptCancelled(DialogInterface dialog, int which) {
        if (!isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only three position values act. 20 or 30 posts OpenOfferResolution. 33 calls
     * denyResolutionByArbiter and shows a toast. Any other value, or a null dispute, does nothing.
     * For example, position 30 fails the first test and reaches the post.
     */
    @Override
    public void onDeny(int position) {
        if (this.dispute == null) {
            return;
        }
        if (position != 20 && position != 30) {
            if (position == 33) {
                this.viewModel.denyResolutionByArbiter(this.dispute);
                showToast(R.string.deny_arbiter_resolution);
                return;
            }
            return;
        }
        postEvent(new DisputeEvent.OpenOfferResolution(this.dispute, this.order, FROM_ORDER.equals(this.fromKey)));
    }

    /**
     * Opens the photo viewer on the given list, starting at position.
     */
    @Override
    public void onSelectImage(List<FeatureImage> list, int position) {
        PhotoWatchActivity.showPhotos(this, list, position, null);
    }

    /**
     * Whatever the position, the dialog acts on the current dispute; the event is posted only once
     * the user confirms.
     */
    @Override
    public void onAccept(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setMessage(R.string.accept_resolution_alert_msg);
        builder.setPositiveButton(R.string.accept, (dialog, which) -> onAcceptConfirmed(dialog, which));
        builder.setNegativeButton(R.string.cancel_, (dialog, which) -> onAcceptCancelled(dialog, which));
        builder.create().show();
    }

    /**
     * Only an OK result for request code 228, the resolution form, leads to a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 228) {
            refresh();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Views and the adapter are set up before the state subscription because handleState uses
     * them. Init is posted last, after the view model has subscribed to the UI events and this
     * screen to its state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_history);
        this.toolbar = (Toolbar) findViewById(R.id.dispute_history_toolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.dispute_history_rv);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.open_chat_button).setOnClickListener(view -> onOpenChatClick(view));
        this.toolbar.setOnClickListener(view -> onToolbarClick(view));
        // isFirstLaunch is true on a fresh start and false when the screen is restored from saved state. It is
        // passed into DisputeInitData.
        boolean isFirstLaunch = true;
        // Saved state takes priority over the intent, so a recreated screen keeps the dispute and
        // order it last held, including updates from states.
        if (savedInstanceState != null) {
            this.dispute = (Dispute) savedInstanceState.getParcelable("dispute_extra_key");
            this.order = (OrderEntity) savedInstanceState.getParcelable("order_entity_extra_key");
            this.fromKey = savedInstanceState.getString(FROM_EXTRA_KEY);
        } else {
            this.order = (OrderEntity) getIntent().getParcelableExtra("order_entity_extra_key");
            this.fromKey = getIntent().getStringExtra(FROM_EXTRA_KEY);
            this.dispute = (Dispute) getIntent().getParcelableExtra("dispute_extra_key");
        }
        DisputeHistoryAdapter disputeHistoryAdapter = new DisputeHistoryAdapter(this, this, this.imageLoader);
        this.adapter = disputeHistoryAdapter;
        this.recyclerView.setAdapter(disputeHistoryAdapter);
        // The layout is vertical and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A dispute must be present by this point, from the intent or saved state; its history is
        // shown right away, before any state arrives.
        this.adapter.setData(this.dispute.getHistory());
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.ui_accent);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_solid);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The toolbar takes top padding for system bars and display cutout, and the root takes the
        // bottom padding.
        WindowInsetsKt.applyInsets(this.toolbar, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(findViewById(R.id.root), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
        // ViewModelProvider keeps the view model across recreation of this activity, so a restored
        // screen receives the same instance.
        DisputeHistoryViewModel disputeHistoryViewModel = new ViewModelProvider(this, this.viewModelFactory).get(DisputeHistoryViewModel.class);
        this.viewModel = disputeHistoryViewModel;
        // Both subscriptions go through addDisposable: the view model consumes this screen's UI
        // events, and handleState consumes the view model's state.
        addDisposable(getUiEvents().subscribe(disputeHistoryViewModel));
        addDisposable(this.viewModel.getUIState().subscribe(state -> handleState(state)));
        if (savedInstanceState != null) {
            isFirstLaunch = false;
        }
        postEvent(new BaseUiEvent.Init(this.bundleFactory.create(new DisputeInitData(this.dispute, this.order, isFirstLaunch))));
    }

    /**
     * Writes the same three keys that onCreate reads; renaming a key on only one side would lose
     * that value on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("dispute_extra_key", this.dispute);
        outState.putParcelable("order_entity_extra_key", this.order);
        outState.putString(FROM_EXTRA_KEY, this.fromKey);
        super.onSaveInstanceState(outState);
    }
}
