/*
 * Shows the signed-in user's product limit packages, split into active and inactive lists, and
 * starts the flows for viewing, buying, retrying or cancelling them. onCreate restores a
 * UserLimitResponse from saved state or launch extras, wires the views, then renders it through
 * fillViews. Each network call goes through LimitService and is registered with addDisposable,
 * with full-screen loading shown around most of them. Every successful call, and every OK result
 * from a limit-flow child screen whose request code YIntent.RequestCodes.isLimitCode accepts,
 * replaces userLimitResponse and calls fillViews again, so that field is the single source of what
 * the screen shows.
 */
package com.selmetec.youla.activities.limits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import clearnet.android.R;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.recyclerview.ProductLimitAdapter;
import com.selmetec.youla.intent.BuyLimitPackageIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.limit.ProductLimit;
import com.selmetec.youla.models.limit.UserLimitResponse;
import com.selmetec.youla.network.LimitService;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.ItemRowView;

import java.util.List;

public class ProductLimitsActivity extends YActivity {
	@BindView(com.selmetec.youla.R.id.toolbar) Toolbar toolbar;

	@BindView(com.selmetec.youla.R.id.limit_description_tv) TextView limitDescriptionTextView;
	@BindView(com.selmetec.youla.R.id.limits_more_wrapper) ItemRowView limitsMoreWrapper;
	@BindView(com.selmetec.youla.R.id.add_limit_wrapper) ItemRowView addLimitWrapper;

	@BindView(com.selmetec.youla.R.id.product_limits_dummy_wrapper) View productLimitsDummyWrapper;

	@BindView(com.selmetec.youla.R.id.active_limits_title_text_view) TextView activeLimitsTitleTextView;
	@BindView(com.selmetec.youla.R.id.active_limits_separator) View activeLimitsSeparatorView;
	@BindView(com.selmetec.youla.R.id.active_limits_recycler_view) RecyclerView activeLimitsRecyclerView;

	@BindView(com.selmetec.youla.R.id.inactive_limits_title_text_view) TextView inactiveLimitsTitleTextView;
	@BindView(com.selmetec.youla.R.id.inactive_limits_separator) View inactiveLimitsSeparatorView;
	@BindView(com.selmetec.youla.R.id.inactive_limits_recycler_view) RecyclerView inactiveLimitsRecyclerView;

	@BindView(R.id.scrollView) NestedScrollView scrollView;

	private ProductLimitAdapter activeLimitsAdapter;
	private ProductLimitAdapter inactiveLimitsAdapter;

	private UserLimitResponse userLimitResponse;
	private LimitService limitService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.selmetec.youla.R.layout.activity_product_limits);

		ButterKnife.bind(this);

		// Saved state takes precedence over the launch intent, so a recreated activity shows the
		// last response it held rather than the one it was first started with.
		Bundle extras = savedInstanceState;
		if(savedInstanceState == null) {
			extras = getIntent().getExtras();
		}

		// The order matters: fillViews reads userLimitResponse with no null check, so initData
		// must have loaded it from one of the two bundles first.
		initServices();
		initData(extras);
		initViews();
		fillViews();
	}

	private void initServices() {
		this.limitService = new LimitService(YApplication.getApplication(this).requestManager);
	}

	private void initData(Bundle bundle) {
		if(bundle != null) {
			userLimitResponse = bundle.getParcelable("y_extra_key_user_limit_response");
		}
	}

	private void initViews() {
		toolbar.setNavigationOnClickListener(v -> finish());

		// The link URL is not known here; fillViews stores it as the row's tag, and the click
		// reads it back at click time, so it always uses the latest response.
		limitsMoreWrapper.setOnClickListener(v -> openWebView(limitsMoreWrapper.getTitle(),
				(String) limitsMoreWrapper.getTag()));

		addLimitWrapper.setOnClickListener(v -> openCreateLimitActivity());

		this.activeLimitsAdapter = new ProductLimitAdapter();
		this.inactiveLimitsAdapter = new ProductLimitAdapter();

		activeLimitsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		inactiveLimitsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		activeLimitsRecyclerView.setAdapter(activeLimitsAdapter);
		inactiveLimitsRecyclerView.setAdapter(inactiveLimitsAdapter);

		// Both lists share one click handler, so active and inactive items behave the same way
		// when tapped.
		addDisposable(activeLimitsAdapter.getClicks().subscribe(this::onProductLimitClick));
		addDisposable(inactiveLimitsAdapter.getClicks().subscribe(this::onProductLimitClick));

		// With nested scrolling off, each list scrolls as part of the surrounding NestedScrollView
		// instead of scrolling on its own.
		ViewCompat.setNestedScrollingEnabled(activeLimitsRecyclerView, false);
		ViewCompat.setNestedScrollingEnabled(inactiveLimitsRecyclerView, false);
	}

	private void onProductLimitClick(ProductLimit productLimit) {
		// A limit whose payment failed opens the retry/cancel dialog instead of the detail screen.
		if(productLimit.isPaymentFailed()) {
			showPaymentFailedAlert(productLimit);
		} else {
			Intent intent = new Intent(this, ProductLimitDetailActivity.class);
			intent.putExtra("y_extra_key_product_limit", productLimit);
			startActivityForResult(intent, 2309);
		}
	}

	private void showPaymentFailedAlert(ProductLimit productLimit) {
		// Skipping the dialog while the activity is finishing keeps it from being attached to a
		// window that is going away.
		if(!isFinishing()) {
			AlertDialog alertDialog = new AlertDialog.Builder(this, com.selmetec.youla.R.style.YAlertDialog)
					.setTitle(com.selmetec.youla.R.string.unsuccess_payment)
					.setMessage(com.selmetec.youla.R.string.unsuccess_payment_limit_message)
					.setPositiveButton(com.selmetec.youla.R.string.retry, (dialog, which) -> {
						retryPayment(productLimit);
						dialog.dismiss();
					})
					.setNegativeButton(com.selmetec.youla.R.string.cancel, (dialog, which) -> {
						// The loading overlay appears only when the activity is still alive, but
						// the cancel request is sent in either case.
						if(!isFinishing()) {
							dialog.dismiss();
							showFullScreenLoading();
						}
						cancelPayment(productLimit);
					})
					.setCancelable(false)
					.create();

			alertDialog.show();
		}
	}

	private void cancelPayment(ProductLimit productLimit) {
		addDisposable(limitService.end(productLimit.getId())
				.compose(SchedulersTransformer.single2())
				.subscribe(response -> {
					// Loading is hidden on both success and failure, which balances the overlay
					// shown when cancel was pressed.
					hideFullScreenLoading();
					this.userLimitResponse = response;
					fillViews();
				}, throwable -> {
					hideFullScreenLoading();
					showToast(YError.fromThrowableWithDetail(throwable, throwable.getMessage())
							.getErrorDescription(this));
				}));
	}

	private void retryPayment(ProductLimit productLimit) {
		showFullScreenLoading();
		// The failed limit is ended first. Its fresh response is saved, and it seeds a purchase
		// intent preselected with the same limit.
		addDisposable(limitService.end(productLimit.getId())
				.map(limitUserResponse -> {
					userLimitResponse = limitUserResponse;
					BuyLimitPackageIntent buyLimitPackageIntent = new BuyLimitPackageIntent();
					buyLimitPackageIntent.selectedLimit(productLimit);
					buyLimitPackageIntent.fromLimitsPack();
					return buyLimitPackageIntent;
				})
				.zipWith(limitService.getLimitParameters(), (buyLimitPackageIntent, limitParametersResponse) -> {
					buyLimitPackageIntent.with(limitParametersResponse);
					return buyLimitPackageIntent;
				})
				.zipWith(limitService.getLimitPackagesInfoByParams(productLimit), (buyLimitPackageIntent, limitPackageResponse) -> {
					buyLimitPackageIntent.packages(limitPackageResponse);
					return buyLimitPackageIntent;
				})
				.compose(SchedulersTransformer.single2())
				.subscribe(buyLimitPackageIntent -> {
					hideFullScreenLoading();
					// The screen is redrawn from the response saved in map before the purchase
					// flow opens, so the ended limit is already shown when the user returns.
					fillViews();
					buyLimitPackageIntent.executeForResult(this, 2309);
				}, throwable -> {
					hideFullScreenLoading();
					showToast(YError.fromThrowableWithDetail(throwable, throwable.getMessage())
							.getErrorDescription(this));
				}));
	}

	private void fillViews() {
		limitDescriptionTextView.setText(userLimitResponse.getTitle());
		limitsMoreWrapper.setTag(userLimitResponse.getLinkUrl());

		List<ProductLimit> activeLimits = userLimitResponse.getActiveLimits();
		List<ProductLimit> inactiveLimits = userLimitResponse.getInactiveLimits();

		// The placeholder replaces both sections only when both lists are empty. Otherwise each
		// section shows or hides on its own.
		if(activeLimits.size() <= 0 && inactiveLimits.size() <= 0) {
			productLimitsDummyWrapper.setVisibility(View.VISIBLE);

			setActiveLimitsVisibility(View.GONE);
			setInactiveLimitsVisibility(View.GONE);
		} else {
			productLimitsDummyWrapper.setVisibility(View.GONE);

			fillActiveLimitsList(activeLimits);
			fillInactiveLimitsList(inactiveLimits);
		}

		// Scroll back to the top once the content is laid out
		scrollView.post(() -> scrollView.scrollTo(0, 0));
	}

	private void fillActiveLimitsList(List<ProductLimit> activeLimits) {
		// The title is the count followed by the word form TypeFormatter.pluralForm chooses for
		// that count from three lower-cased strings. With 3 active limits it reads "3 " plus the
		// chosen form.
		boolean  hasActiveOffers = activeLimits.size() > 0;

		setActiveLimitsVisibility(hasActiveOffers ? View.VISIBLE : View.GONE);
		if(hasActiveOffers) {
			int limit = activeLimits.size();
			String activeLimitsCount = activeLimits.size() + " "
					+ TypeFormatter.pluralForm(
					limit,
					getString(com.selmetec.youla.R.string.active_package_1).toLowerCase(),
					getString(com.selmetec.youla.R.string.active_package_2).toLowerCase(),
					getString(com.selmetec.youla.R.string.active_package_5).toLowerCase());

			activeLimitsTitleTextView.setText(activeLimitsCount);
			activeLimitsAdapter.setData(activeLimits);
		} else {
			// Clearing the adapter keeps old rows from a previous response from staying in the
			// hidden list.
			activeLimitsAdapter.clear();
		}
	}

	private void fillInactiveLimitsList(List<ProductLimit> inactiveLimits) {
		boolean  hasInactiveOffers = inactiveLimits.size() > 0;

		// Unlike the active section, this title's text is never set here, so it keeps whatever the
		// layout gives it.
		setInactiveLimitsVisibility(hasInactiveOffers ? View.VISIBLE : View.GONE);
		if(hasInactiveOffers) {
			inactiveLimitsAdapter.setData(inactiveLimits);
		} else {
			inactiveLimitsAdapter.clear();
		}
	}

	/**
	 * The title, separator and list always share one visibility, so a section is never half shown.
	 */
	private void setActiveLimitsVisibility(int visibility) {
		activeLimitsTitleTextView.setVisibility(visibility);
		activeLimitsSeparatorView.setVisibility(visibility);
		activeLimitsRecyclerView.setVisibility(visibility);
	}

	private void setInactiveLimitsVisibility(int visibility) {
		inactiveLimitsTitleTextView.setVisibility(visibility);
		inactiveLimitsSeparatorView.setVisibility(visibility);
		inactiveLimitsRecyclerView.setVisibility(visibility);
	}

	private void openWebView(String title, String link) {
		WebViewIntent intent = new WebViewIntent();
		intent.withURL(link);
        intent.withTitle(title);
        intent.execute(this);
	}

	private void openCreateLimitActivity() {
		showFullScreenLoading();
		// Creating a new limit needs only the limit parameters; no limit is preselected, unlike
		// the retry path.
		addDisposable(limitService.getLimitParameters()
				.compose(SchedulersTransformer.single2())
				.subscribe(response -> {
					hideFullScreenLoading();
					BuyLimitPackageIntent buyLimitPackageIntent = new BuyLimitPackageIntent();
					buyLimitPackageIntent.with(response);
					buyLimitPackageIntent.fromLimitsPack();
					buyLimitPackageIntent.executeForResult(this, 2309);
				}, throwable -> {
					hideFullScreenLoading();
					// Passing null as the detail means the toast relies on YError alone, while the
					// other handlers pass the throwable's message.
					showToast(YError.fromThrowable(throwable, null).getErrorDescription(this));
				}));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the response lets onCreate rebuild the screen after recreation without another
		// network request.
		outState.putParcelable("y_extra_key_user_limit_response", userLimitResponse);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The returned extras are expected to carry an updated response under the same key as the
		// launch extras; initData then swaps it in before the redraw.
		if(resultCode == Activity.RESULT_OK && YIntent.RequestCodes.isLimitCode(requestCode)) {
			initData(data.getExtras());
			fillViews();
		}
	}
}
