/*
 * Shows the history of one dispute and drives actions on it through DisputeHistoryViewModel.
 * onCreate restores the dispute, order and fromKey from saved state, or from the intent on first
 * launch, and shows the dispute history at once. It then pipes UI events into the view model,
 * reacts to each state the view model emits, and finally posts an Init event. The dispute field is
 * replaced whenever a newer one arrives and is saved with the order and fromKey. Adapter callbacks
 * and swipe-to-refresh become view model events, a direct view model call or screen launches.
 */
package com.selmetec.youla.activities.dispute_history;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.DisputeHistoryAdapter;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.intent.ChatIntent;
import com.selmetec.youla.intent.DisputeIntent;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.events.BaseUiEvent;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.ktx.YActivityExtKt;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own adapter callback, refresh listener and injector host. fromKey steers the chat
 * button and the accept flow, and the values checked are "from_chat" and "from_order".
 */
public class DisputeHistoryActivity extends YActivity implements DisputeHistoryAdapter.DisputeHistoryCallback,
        SwipeRefreshLayout.OnRefreshListener, HasAndroidInjector {

    @Inject
    ViewModelFactory<DisputeHistoryViewModel> viewModelFactory;
    @Inject
    BundleFactory bundleFactory;

    TintToolbar toolbar;
    RecyclerView historyRv;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * order may stay null; only the AcceptResolution branch checks it before use.
     */
    private OrderEntity order;
    private Dispute dispute;
    private DisputeHistoryAdapter adapter;
    private String fromKey;

    private DisputeHistoryViewModel disputeHistoryViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_history);

        toolbar = findViewById(R.id.toolbar);
        historyRv = findViewById(R.id.history_rv);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        findViewById(R.id.chat_button).setOnClickListener(v -> {
            // When opened with "from_chat", finishing returns to the previous screen instead of
            // opening another chat; otherwise an OpenChatClick event with the dispute's chat id is
            // posted.
            if ("from_chat".equals(fromKey))
                finish();
            else
                postEvent(new DisputeEvent.OpenChatClick(dispute.getChatId()));
        });
        toolbar.setOnClickListener(v -> finish());

        toolbar.tint();

        // Saved state takes priority over the intent, so a recreated screen keeps the dispute and
        // order last received from the view model rather than the ones it was started with.
        if (savedInstanceState != null) {
            dispute = savedInstanceState.getParcelable("dispute_extra_key");
            order = savedInstanceState.getParcelable("order_entity_extra_key");
            fromKey = savedInstanceState.getString("DisputeHistoryActivityFromKey");
        } else {
            order = getIntent().getParcelableExtra("order_entity_extra_key");
            fromKey = getIntent().getStringExtra("DisputeHistoryActivityFromKey");
            dispute = getIntent().getParcelableExtra("dispute_extra_key");
        }


        adapter = new DisputeHistoryAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyRv.setLayoutManager(layoutManager);
        historyRv.setAdapter(adapter);

        // Shows the history carried in with the dispute before any load; dispute must be non-null
        // here.
        adapter.setData(dispute.getHistory());

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);


        // The view model is subscribed to UI events before the Init post at the end of onCreate,
        // which lets it receive that event.
        disputeHistoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(DisputeHistoryViewModel.class);
        addDisposable(getUiEvents().subscribe(disputeHistoryViewModel));
        addDisposable(disputeHistoryViewModel.getUIState().subscribe(uiState -> {
            if (uiState instanceof DisputeState.Data) { //data has been loaded
                // Data also ends a swipe refresh and replaces the stored dispute, so later saves,
                // refreshes and events use the loaded version.
                if (adapter != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    dispute = ((DisputeState.Data) uiState).getDispute();
                    adapter.setData(dispute.getHistory());
                }
            } else if (uiState instanceof DisputeState.Loading) { //loading
                showFullScreenLoading(((DisputeState.Loading) uiState).getShow());
            } else if (uiState instanceof DisputeState.Error) { //error during load
                swipeRefreshLayout.setRefreshing(false);
                displayLoadingError(((DisputeState.Error) uiState).getThrowable());
            } else if (uiState instanceof DisputeState.AcceptResolution) { //resolution has been accepted
                DisputeState.AcceptResolution finishResolution = ((DisputeState.AcceptResolution) uiState);
                dispute = finishResolution.getDispute();
                adapter.setData(dispute.getHistory());
                showToast(R.string.resolution_accepted);
                // When opened from an order, the screen returns RESULT_OK to the caller and
                // closes; the return skips the order-intent step below.
                if (finishResolution.getFromOrder()) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // Otherwise an order screen opens only when an order is known, its local type is
                // non-empty and the state carries an intent.
                if (order != null && !TextUtils.isEmpty(order.getLocal_type()) &&
                        finishResolution.getIntent() != null)
                    YActivityExtKt.openOrderIntent(this, finishResolution.getIntent());
            } else if (uiState instanceof DisputeState.SuccessLoadDisputeSetting) {
                DisputeState.SuccessLoadDisputeSetting successLoadDisputeSetting = (DisputeState.SuccessLoadDisputeSetting) uiState;
                // Stores the order from the state, then launches the resolution screen for the
                // current dispute with request code 228, the same code onActivityResult checks
                // before refreshing.
                this.order = successLoadDisputeSetting.getOrder();
                DisputeIntent disputeIntent = new DisputeIntent();
                disputeIntent.withSettings(successLoadDisputeSetting.getSettings());
                disputeIntent.withOrderEntity(this.order);
                disputeIntent.asResolution(this.dispute);
                disputeIntent.executeForResult(this, 228);
            } else if (uiState instanceof DisputeState.SuccessLoadChat) {
                // The chat opens with a source marking the dispute screen's write button; the
                // third source argument is left null.
                Source source = new Source(Source.Screen.DISPUTE,
                        Source.Control.WRITE_BUTTON,
                        null
                );
                ChatIntent.Builder chatIntentBuilder = ChatIntent.newBuilder();
                chatIntentBuilder.setChatEntity(((DisputeState.SuccessLoadChat) uiState).getChat());
                chatIntentBuilder.setSource(source);
                chatIntentBuilder.build().execute(this);
            }
        }));
        // The third DisputeInitData argument is true on first creation and false on recreation.
        // For example, after a configuration change savedInstanceState is non-null, so false is
        // passed.
        postEvent(new BaseUiEvent.Init(bundleFactory.create(new DisputeInitData(dispute, order, savedInstanceState == null))));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate; the saved dispute is the latest one from the view
        // model, not necessarily the intent's.
        outState.putParcelable("dispute_extra_key", dispute);
        outState.putParcelable("order_entity_extra_key", order);
        outState.putString("DisputeHistoryActivityFromKey", fromKey);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the resolution screen launched with code 228 triggers a
        // reload; any other result leaves the list as it is.
        if (resultCode == RESULT_OK &&
                requestCode == 228)
            requestDispute();
    }

    @Override
    public void onSelectImage(List<FeatureImage> featureImageList, int position) {
        PhotoWatchActivity.startWithPhotos(this, new java.util.ArrayList<>(featureImageList), position);
    }

    @Override
    public void onAccept(int historyId) {
        // Asks for confirmation first; the accept event carries the current dispute and order,
        // plus whether the screen was opened from an order.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setMessage(R.string.accept_resolution_alert_msg);
        builder.setPositiveButton(R.string.accept, (dialog, which) -> {
            // A null dispute sends nothing, yet the dialog still closes; isFinishing guards each
            // dismiss so that none runs on a closing activity.
            if (dispute != null)
                postEvent(new DisputeEvent.AcceptResolution(dispute, order, "from_order".equals(fromKey)));
            if (!isFinishing())
                dialog.dismiss();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            if (!isFinishing())
                dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onDeny(int typeOfDeny) {
        // Without a dispute no deny action runs, and deny types other than 20, 30 and 33 fall
        // through the switch and are ignored.
        if (dispute == null)
            return;
        switch (typeOfDeny) {
            case 20: // these deny types lead to offering a new resolution
            case 30:
                postEvent(new DisputeEvent.OpenOfferResolution(dispute, order, "from_order".equals(fromKey)));
                break;
            case 33:
                // Arbiter denial calls the view model directly instead of going through the event
                // stream, and the toast shows right after that call.
                disputeHistoryViewModel.denyResolutionByArbiter(dispute);
                showToast(R.string.deny_arbiter_resolution);
                break;
        }
    }

    private void requestDispute() {
        // Refresh sends the stored dispute, which may be newer than the one first passed in.
        postEvent(new DisputeEvent.Refresh(dispute));
    }

    @Override
    public void onRefresh() {
        requestDispute();
    }
}
