/*
 * Shows a dispute's history as a list and lets the user open attached photos, accept or deny a
 * resolution, or go to the dispute's chat. The dispute, the order and an origin key come from the
 * launching intent, or from saved state after recreation. Each action runs a request through
 * executeRequest, and its response listener hides the full-screen loader and, when a dispute comes
 * back, swaps it in and resets the adapter. One shared error listener clears both progress
 * indicators and shows a toast. The origin key decides whether the chat button only finishes and
 * whether accepting closes the screen with RESULT_OK.
 */
package com.selmetec.youla.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.DisputeHistoryAdapter;
import com.selmetec.youla.intent.ChatIntent;
import com.selmetec.youla.intent.DisputeIntent;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetChatRequest;
import com.selmetec.youla.requests.GetOrderRequest;
import com.selmetec.youla.requests.dispute.ApproveResolutionRequest;
import com.selmetec.youla.requests.dispute.DenyResolutionRequest;
import com.selmetec.youla.requests.dispute.GetDisputeHistoryRequest;
import com.selmetec.youla.requests.dispute.GetDisputeSettingsRequest;
import com.selmetec.youla.views.TintToolbar;

import java.util.List;

public class DisputeHistoryActivity extends YActivity
		implements DisputeHistoryAdapter.DisputeHistoryCallback, SwipeRefreshLayout.OnRefreshListener {
	
	/**
	 * Filled by ButterKnife.bind in onCreate; null before that call.
	 */
	@BindView(R.id.toolbar) TintToolbar toolbar;
	@BindView(R.id.history_rv) RecyclerView historyRv;
	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Replaced by every non-null history, deny or approve response, so it can be newer than the
	 * intent extra; its id and chat id drive the history and chat requests.
	 */
	private Dispute dispute;
	private OrderEntity order;
	private DisputeHistoryAdapter adapter;
	/**
	 * Only "from_order" and "from_chat" are checked; any other value, including null, takes the
	 * default branches.
	 */
	private String fromKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dispute_history);
		ButterKnife.bind(this);
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.tint();

		// The saved-state keys match the intent extra keys, so either source fills the same three
		// fields.
		if (savedInstanceState != null){
			dispute = savedInstanceState.getParcelable("dispute_extra_key");
			order = savedInstanceState.getParcelable("order_entity_extra_key");
			fromKey = savedInstanceState.getString("DisputeHistoryActivityFromKey");
		}else{
			order =  getIntent().getParcelableExtra("order_entity_extra_key");
			fromKey = getIntent().getStringExtra("DisputeHistoryActivityFromKey");
			dispute = getIntent().getParcelableExtra("dispute_extra_key");
		}

		// Only a fresh start fetches the history; after recreation the saved dispute is shown as
		// it is until a refresh.
		if (savedInstanceState == null){
			requestDispute();
		}

		adapter = new DisputeHistoryAdapter(this, this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		historyRv.setLayoutManager(linearLayoutManager);
		historyRv.setAdapter(adapter);
		// The history carried in with the dispute shows at once; a later history response
		// overwrites it.
		adapter.setData(dispute.getHistory());
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.accent);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the latest dispute, not the intent extra, so a recreated screen keeps updates from
		// responses.
		outState.putParcelable("dispute_extra_key", dispute);
		outState.putParcelable("order_entity_extra_key", order);
		outState.putString("DisputeHistoryActivityFromKey", fromKey);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 228 is the request code that disputeResponseListener passes to executeForResult, so only
		// an OK return from that resolution screen reloads the history.
		if (resultCode == Activity.RESULT_OK && requestCode == 228){
			requestDispute();
		}
	}

	@Override
	public void onSelectImage(List<FeatureImage> photos, int index) {
		// Passes a new ArrayList built from the list, because startWithPhotos is given that type.
		PhotoWatchActivity.startWithPhotos(this, new java.util.ArrayList<>(photos), index);
	}

	@Override
	public void onAccept(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
		builder.setMessage(R.string.accept_resolution_alert_msg);
		builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With no dispute nothing is sent, but the dialog is still dismissed.
				if (dispute != null){
					executeRequest(new ApproveResolutionRequest(dispute, null, approveResolutionResponseListener, errorListener));
				}
				if (!isFinishing()){
					dialog.dismiss();
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (!isFinishing()){
					dialog.dismiss();
				}
			}
		});
		builder.create().show();
	}

	@Override
	public void onDeny(int position) {
		// The position is matched against fixed values: 20 and 30 start the resolution-offer flow,
		// 33 denies at once, and any other value (or a null dispute) does nothing.
		if (dispute != null){
			switch (position){
				case 20 :
				case 30 :
					showFullScreenLoading();
					// Coming from an order, the order already held is used to load settings.
					// Otherwise the order is reloaded first, and orderResponseListener then loads
					// the settings while the same loader stays up.
					if ("from_order".equals(fromKey)){
						openOfferResolutionWitSettingsLoad();
					}else{
						executeRequest(new GetOrderRequest(order, null, orderResponseListener, errorListener));
					}
				break;
				case 33:
					showFullScreenLoading();
					showToast(R.string.deny_arbiter_resolution);
					// The deny response goes to denyResolutionResponseListener, which shows the
					// returned dispute.
					executeRequest(new DenyResolutionRequest(dispute, null, denyResolutionResponseListener, errorListener));
				break;
			}
		}
	}

	private void openOfferResolutionWitSettingsLoad(){
		executeRequest(new GetDisputeSettingsRequest(order, disputeResponseListener, errorListener));
	}

	@OnClick (R.id.request_chat_btn)
	public void requestChat() {
		// When opened from a chat, finishing returns to the previous screen instead of fetching
		// and opening the chat again.
		if ("from_chat".equals(fromKey)){
			finish();
			return;
		}
		showFullScreenLoading();
		executeRequest(new GetChatRequest(dispute.getChatId(), chatResponse, errorListener));
	}

	private void requestDispute() {
		showFullScreenLoading();
		// From onRefresh the swipe spinner is also active; both the history response and the error
		// listener clear it along with the full-screen loader.
		executeRequest(new GetDisputeHistoryRequest(dispute.getId(), null, historyResponse, errorListener));
	}

	@Override
	public void onRefresh() {
		requestDispute();
	}

	/**
	 * Both indicators are cleared on every response; a null response leaves the current dispute
	 * and list as they were.
	 */
	private YResponseListener<Dispute> historyResponse = new YResponseListener<Dispute>() {
		@Override
		public void onYResponse(Dispute response) {
			hideFullScreenLoading();
			swipeRefreshLayout.setRefreshing(false);
			if (adapter != null && response != null) {
				dispute = response;
				adapter.setData(dispute.getHistory());
			}
		}
	};

	private YResponseListener<ChatEntity> chatResponse = new YResponseListener<ChatEntity>() {
		@Override
		public void onYResponse(ChatEntity response) {
			hideFullScreenLoading();
			ChatIntent.Builder presetIntent = ChatIntent.newBuilder();
			presetIntent.setChatEntity(response);
			presetIntent.build().execute(DisputeHistoryActivity.this);
		}
	};

	/**
	 * Shared by all requests, so it clears the swipe spinner even when only the full-screen loader
	 * was showing.
	 */
	private YErrorListener errorListener = new YErrorListener() {
		@Override
		public void onYError(YError error) {
			hideFullScreenLoading();
			swipeRefreshLayout.setRefreshing(false);
			showToast(error.getErrorDescription(DisputeHistoryActivity.this));
		}
	};

	/**
	 * The swipe spinner is not touched because the deny path never starts it.
	 */
	private YResponseListener<Dispute> denyResolutionResponseListener = new YResponseListener<Dispute>() {
		@Override
		public void onYResponse(Dispute response) {
			hideFullScreenLoading();
			if (response != null){
				dispute = response;
				adapter.setData(dispute.getHistory());
			}
		}
	};

	/**
	 * A null settings response only hides the loader, so no resolution screen opens and no message
	 * is shown.
	 */
	private YResponseListener<DisputeSettings> disputeResponseListener = new YResponseListener<DisputeSettings>() {
		@Override
		public void onYResponse(DisputeSettings response) {
			hideFullScreenLoading();
			if (response != null){
				DisputeIntent intent = new DisputeIntent();
				intent.withSettings(response);
				intent.withOrderEntity(order);
				intent.asResolution(dispute);
				intent.executeForResult(DisputeHistoryActivity.this, 228);
			}
		}
	};

	/**
	 * onAccept never shows the full-screen loader, so none is hidden here. The toast shows even if
	 * the response is null. From an order the screen closes with RESULT_OK; otherwise the order is
	 * shown only when it has a non-empty local type, or else the user stays here.
	 */
	private YResponseListener<Dispute> approveResolutionResponseListener = new YResponseListener<Dispute>() {
		@Override
		public void onYResponse(Dispute d) {
			if (d != null){
				dispute = d;
				adapter.setData(dispute.getHistory());
			}
			showToast(R.string.resolution_accepted);
			if ("from_order".equals(fromKey)){
				setResult(Activity.RESULT_OK);
				finish();
			}else if (order != null && !TextUtils.isEmpty(order.getLocal_type())){
				showOrder(order, null, null, null);
			}
		}
	};

	private YResponseListener<OrderEntity> orderResponseListener = new YResponseListener<OrderEntity>() {
		@Override
		public void onYResponse(OrderEntity response) {
			// On a loaded order the full-screen loader is not hidden here. It stays up until the
			// settings response or an error arrives.
			if (response != null){
				order = response;
				openOfferResolutionWitSettingsLoad();
			}else{
				// A null order ends the flow quietly: no settings request and no error toast.
				hideFullScreenLoading();
			}
		}
	};
}
