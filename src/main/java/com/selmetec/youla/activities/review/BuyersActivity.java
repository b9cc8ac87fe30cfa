/*
 * Shows the chats about one product as a paged list, so the seller can pick a buyer, and sends the
 * chosen buyer on to the review screen. onCreate restores the product, chat id and source screen
 * from saved state or from the launching intent. It then starts loader 811, whose BuyersChatLoader
 * fetches chats and passes them to onLoadFinished. The pagination scroll listener and the error
 * snackbar's retry both ask that same loader for the next page. A lazily built SoldHelper, sharing
 * the product, chat id and source screen, handles skip, back under the new unpublish flow, and
 * results coming back from the review screen.
 */
package com.selmetec.youla.activities.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.BuyersChatAdapter;
import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.loader.BuyersChatLoader;
import com.selmetec.youla.loader.LoadingResult;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.util.LegacyModelsConverter;
import com.selmetec.youla.utils.ReviewHelper;
import com.selmetec.youla.utils.SoldHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyersActivity extends YActivity
		implements BuyersChatAdapter.OnChatClickListener,
		LoaderManager.LoaderCallbacks<LoadingResult<List<ChatEntity>>>, HasAndroidInjector {
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	MessengerApi messengerApi;
	@Inject
	SoldAnalytics soldAnalytics;
	@Inject
	SoldRepository soldRepository;
	@Inject
	AbConfigProvider abConfigProvider;
	@Inject
	SupportLinkProvider supportLinkProvider;
	@Inject
	ProductsRepository productsRepository;

	/**
	 * Chat id and source screen are only passed through, to the review intent and to SoldHelper;
	 * they are kept across recreation under the same keys the launching intent uses.
	 */
	private String chatId;
	private String sourceScreen;
	TintToolbar toolbar;
	SwipeRefreshLayout refreshLayout;
	CoordinatorLayout coordinatorLayout;
	RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private BuyersChatAdapter adapter;

	private SoldHelper soldHelper;
	private FeatureProduct featureProduct;
	/**
	 * Saved list scroll position, held until the first successful load puts data into the adapter.
	 */
	private Parcelable restoredState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buyers);

		toolbar = findViewById(R.id.toolbar);
		refreshLayout = findViewById(R.id.swipe_refresh_layout);
		coordinatorLayout = findViewById(R.id.snack_container);
		recyclerView = findViewById(R.id.recycler_view);
		TextView skipTv = findViewById(R.id.skipTv);
		// Skip goes through SoldHelper, which is built on first use from the fields read below;
		// the click can only arrive after onCreate has filled them.
		skipTv.setOnClickListener(v -> {
			getSoldHelper().skip();
		});
		// The A/B flag only picks the label here; the same flag also changes what back does in
		// onBack.
		if (hasNewUnpublishFlow()) {
			skipTv.setText(R.string.skip);
		} else {
			skipTv.setText(R.string.no_byer_in_list);
		}

		// These fields must be filled before initLoader, because onCreateLoader reads
		// featureProduct.id.
		if (savedInstanceState != null) {
			restoredState = savedInstanceState.getParcelable("llm_state_extra_key");
			featureProduct = savedInstanceState.getParcelable("product_intent_key");
			chatId = savedInstanceState.getString("y_extra_key_chat_id");
			sourceScreen = savedInstanceState.getString("y_extra_key_source_screen");
		} else {
			Intent intent = getIntent();
			featureProduct = intent.getParcelableExtra("product_intent_key");
			chatId = intent.getStringExtra("y_extra_key_chat_id");
			sourceScreen = intent.getStringExtra("y_extra_key_source_screen");
		}
		toolbar.setNavigationOnClickListener((view) -> onBack());
		toolbar.setNavigationContentDescription(R.string.go_back);
		toolbar.tint();
		// Pull-to-refresh is switched off; the layout serves only as a progress spinner, driven by
		// setRefreshing in loadNextPage and onLoadFinished.
		refreshLayout.setEnabled(false);
		refreshLayout.setColorSchemeResources(R.color.accent);
		// The adapter starts with no data; onLoadFinished supplies the list, and chat clicks come
		// back to this activity through onChatClick.
		adapter = new BuyersChatAdapter(null, this, getString(R.string.blocked_user));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		// Loader id 811 must match the id looked up in loadNextPage. The intent extras become the
		// args of onCreateLoader, which reads any preloaded chats from them.
		getSupportLoaderManager().initLoader(811, getIntent().getExtras(), this);

		recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
			@Override
			public void onLoadMore() {
				loadNextPage();
			}
		});
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	/**
	 * Asks the live BuyersChatLoader for another page, and its boolean answer decides whether the
	 * spinner shows. Nothing happens if no loader of that type is registered under 811.
	 */
	private void loadNextPage() {
		Loader<LoadingResult<List<ChatEntity>>> loader = getSupportLoaderManager().getLoader(811);
		if (loader instanceof BuyersChatLoader) {
			if (((BuyersChatLoader) loader).loadNextPage()) {
				refreshLayout.setRefreshing(true);
			} else {
				refreshLayout.setRefreshing(false);
			}
		}
	}

	@Override
	public void onChatClick(ChatEntity chat) {
		// Null chats, chats without a recipient and chats with a blocked recipient are all
		// ignored, so only a usable recipient reaches startReview.
		if (chat != null && chat.getRecipient() != null) {
			//Диалог с заблокированным пользователем
			if (chat.getRecipient().isBlocked()) {
				return;
			}

			startReview(chat);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keys match the ones read in onCreate; the layout manager state lets onLoadFinished
		// restore the scroll position after the list reloads.
		outState.putParcelable("llm_state_extra_key", layoutManager.onSaveInstanceState());
		outState.putParcelable("product_intent_key", featureProduct);
		outState.putString("y_extra_key_chat_id", chatId);
		outState.putString("y_extra_key_source_screen", sourceScreen);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, goes to SoldHelper, which is created here if
		// needed; this includes the review started in startReview with code 8110.
		getSoldHelper().onActivityResult(requestCode, resultCode, data);
	}

	private void startReview(ChatEntity chat) {
		ReviewHelper reviewHelper = new ReviewHelper();

		// The recipient is converted to the legacy user model, and the product, source screen and
		// chat id are passed on as they are.
		Intent intent = reviewHelper.prepareSellIntent(
				BuyersActivity.this,
				LegacyModelsConverter.INSTANCE.convert(chat.getRecipient()),
				featureProduct,
				sourceScreen,
				chatId);

		startActivityForResult(intent, 8110);
	}

	/**
	 * Built once and cached. Product, chat id and source screen are taken at the first call, so
	 * later reassignment of those fields does not reach an existing helper.
	 */
	public SoldHelper getSoldHelper() {
		if (soldHelper == null) {
			soldHelper = new SoldHelper(
					this,
					featureProduct,
					null,
					productsRepository,
					schedulersFactory, messengerApi,
					soldAnalytics,
					soldRepository,
					supportLinkProvider
			);
			soldHelper.setChatId(chatId);
			soldHelper.setSourceScreen(sourceScreen);
		}
		return soldHelper;
	}

	@NonNull
	@Override
	public Loader<LoadingResult<List<ChatEntity>>> onCreateLoader(int id, Bundle args) {
		// Preloaded chats from the args seed the loader; a missing list becomes an empty one, so
		// the loader always gets a non-null list.
		ArrayList<ChatEntity> chats = args.getParcelableArrayList("msg_chat_extra_key");
		String productId = featureProduct.id;
		if (chats == null) {
			chats = new ArrayList<>();
		}
		return new BuyersChatLoader(this, productId, chats, schedulersFactory, messengerApi);
	}

	@Override
	public void onLoadFinished(
			@NonNull Loader<LoadingResult<List<ChatEntity>>> loader,
			@NonNull LoadingResult<List<ChatEntity>> result) {
		// The spinner stops on every outcome. An empty or failed result leaves the adapter's
		// current data in place, and a snackbar appears only when an error object is present.
		refreshLayout.setRefreshing(false);
		if (result.isEmpty() || result.hasError()) {
			handleError(result.getError());
			return;
		}
		adapter.setData(result.getResult());
		// Scroll state is applied once and then cleared, so later pages do not jump back to the
		// saved position.
		if (restoredState != null) {
			layoutManager.onRestoreInstanceState(restoredState);
			restoredState = null;
		}
	}

	@Override
	public void onLoaderReset(@NonNull Loader<LoadingResult<List<ChatEntity>>> loader) {

	}

	private void handleError(YError error) {
		if (error != null) {
			// The snackbar's retry action asks for the next page again rather than reloading from
			// the start.
			showSnackBar(error.getErrorDescription(this), refreshLayout, (v) -> loadNextPage());
		}
	}

	private boolean hasNewUnpublishFlow() {
		return abConfigProvider.provideAbTestConfig().getTests().getNewUnpublishFlow();
	}

	/**
	 * Both the toolbar arrow and the system back key land here. Under the new unpublish flow back
	 * means skip through SoldHelper; otherwise the screen closes with RESULT_CANCELED.
	 */
	private void onBack() {
		if (hasNewUnpublishFlow()) {
			getSoldHelper().skip();
		} else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}
}
