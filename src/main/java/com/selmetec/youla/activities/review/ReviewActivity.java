/*
 * Lets the user rate another user with stars and a comment, keeping the screen's state in a
 * ReviewHelper that is initialised from the intent and saved state. onCreate fills the header from
 * the helper and picks hint texts by mode. onResume fetches any earlier rating for that user once
 * and copies it into the widgets through onReviewChange. sendReview checks the input; in mode 1 it
 * passes the sold request body to a lazily built SoldHelper, and in other modes it sends the
 * review through ReviewInteractor and returns a RESULT_OK intent. A global layout listener shrinks
 * the comment card when the root view gets shorter.
 */
package com.selmetec.youla.activities.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.api.ReviewApi;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.interactor.review.ReviewInteractor;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.ReviewHelper;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SoldHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class ReviewActivity extends YActivity implements HasAndroidInjector {
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	ReviewApi reviewApi;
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

	RelativeLayout rootRl;
	private ReviewHelper reviewHelper;
	AppBarLayout appBarLayout;
	TintToolbar toolbar;
	ScrollView scrollView;
	NetworkImageView avatarIv;
	TextView nameTv;
	RatingBar ratingBar;
	CardView cardViewTextContainer;
	EditText reviewCommentEt;
	TextView reviewHintTV;
	Button reviewBtn;
	@Inject
	MessengerApi messengerApi;
	@Inject
	ReviewInteractor reviewInteractor;
	/**
	 * Full screen height in pixels, compared with the root's height in onGlobalLayout.
	 */
	private int screenHeight;
	private SoldHelper soldHelper;
	private FeatureProduct product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);

		rootRl = findViewById(R.id.root_rl);
		appBarLayout = findViewById(R.id.appbar);
		toolbar = findViewById(R.id.toolbar);
		scrollView = findViewById(R.id.scroll_view);
		avatarIv = findViewById(R.id.avatar_iv);
		nameTv = findViewById(R.id.name_tv);
		ratingBar = findViewById(R.id.ratingBar);
		cardViewTextContainer = findViewById(R.id.card_view_text_container);
		reviewCommentEt = findViewById(R.id.review_comment_editText);
		reviewHintTV = findViewById(R.id.review_hint_tv);
		reviewBtn = findViewById(R.id.review_btn);
		reviewBtn.setOnClickListener((s) -> {
			sendReview();
		});
		if (hasNewUnpublishFlow()) {
			reviewBtn.setText(R.string.done);
		} else {
			reviewBtn.setText(R.string.review_btn_text);
		}

		toolbar.tint();
		toolbar.setNavigationOnClickListener((view) -> finish());
		toolbar.setNavigationContentDescription(R.string.go_back);
		// The listener is added before screenHeight is set a few lines below; this works because
		// no layout pass runs until onCreate has returned.
		rootRl.requestFocus();
		rootRl.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

		reviewHelper = new ReviewHelper();
		screenHeight = ScreenUtils.getScreenHeightInPixels(this);

		// product is read before reviewHelper.init, so it is already set if SoldHelper is created
		// later in this method.
		if (savedInstanceState != null) {
			product = savedInstanceState.getParcelable("product_intent_key");
		} else {
			Intent intent = getIntent();
			product = intent.getParcelableExtra("product_intent_key");
		}
		// If the helper cannot initialise from the intent and saved state, the screen closes; the
		// return stops the code below from reading an uninitialised helper.
		if (!reviewHelper.init(getIntent(), savedInstanceState)) {
			finish();
			return;
		}
		avatarIv.download(reviewHelper.getAvatarUrl());
		nameTv.setText(reviewHelper.getName());
		ratingBar.setStepSize(1.0f);

		// Mode 1 always uses the sold hints and creates SoldHelper up front; other modes choose
		// sold or review hints from isSellOrder.
		if (reviewHelper.getMode() == 1) {
			reviewHintTV.setText(R.string.review_hint_sold);
			reviewCommentEt.setHint(R.string.review_comment_hint_sold);
			createSoldHelperIfNeeded();
		} else {
			if (reviewHelper.isSellOrder()) {
				reviewHintTV.setText(R.string.review_hint_sold);
				reviewCommentEt.setHint(R.string.review_comment_hint_sold);
			} else {
				reviewHintTV.setText(R.string.review_hint_review);
				reviewCommentEt.setHint(R.string.review_comment_hint_review);
			}
		}
		// Pushes the helper's rating and comment, possibly restored from saved state, into the
		// widgets.
		onReviewChange();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set only on success, so a failed lookup is tried again on the next onResume.
		if (!reviewHelper.previousReviewChecked()) {
			addDisposable("key_review",
					reviewApi.getUserRating(reviewHelper.getUserId())
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.doOnSubscribe(disposable -> showFullScreenLoading())
							.doAfterTerminate(this::hideFullScreenLoading)
							.subscribe(review -> {
								reviewHelper.setPreviousReviewChecked(true);
								reviewHelper.setRating((float) review.getMark());
								reviewHelper.setComment(review.getComment());
								onReviewChange();
							}, e -> {
								// A 404 status is not shown to the user, and neither is any error
								// that is not a ServerDetailException; every failure still
								// re-enables the button and hides the loader.
								if (e instanceof ServerDetailException && ((ServerDetailException) e).getStatusCode() != 404) {
									displayLoadingError(e);
								}
								onError();
							}));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// SoldHelper exists only if mode 1 or a skip created it, so it is released only then.
		if (soldHelper != null) {
			soldHelper.releaseResources();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("product_intent_key", product);
		// The helper writes its own state next to the product, and onCreate reads it back through
		// reviewHelper.init.
		reviewHelper.save(outState);
		super.onSaveInstanceState(outState);
	}

	private void sendReview() {
		float rating = ratingBar.getRating();
		String comment = reviewCommentEt.getText().toString();

		// The check uses the widget values, but the request below reads rating and comment back
		// from reviewHelper.
		if (reviewHelper.dataIsCorrect(rating, comment)) {
			reviewHelper.sendAnalytics();

			if (reviewHelper.getMode() == 1) {
				String requiredFieldsJson = reviewHelper.getSoldRequestBody();
				createSoldHelperIfNeeded();
				// Mode 1 sends no review here: the JSON body from the helper goes to SoldHelper,
				// and createSoldHelperIfNeeded returns the one made in onCreate.
				soldHelper.forceSoldOnYoulaAfterReview(requiredFieldsJson);
			} else {
				// The button is disabled to block repeat taps while the request runs; both success
				// and onError enable it again.
				reviewBtn.setEnabled(false);
				addDisposable("key_send_review",
						reviewInteractor.sendReview(reviewHelper.getUserId(), reviewHelper.getProductId(),
								reviewHelper.getRating(), reviewHelper.getComment(), reviewHelper.getMessageId(), reviewHelper.getChatId())
								.subscribeOn(schedulersFactory.getWork())
								.observeOn(schedulersFactory.getMain())
								.doOnSubscribe(disposable -> showFullScreenLoading())
								.doAfterTerminate(this::hideFullScreenLoading)
								.subscribe(review -> {
											reviewBtn.setEnabled(true);
											if (reviewHelper != null) {
												reviewHelper.reviewSuccess();

												setResult(Activity.RESULT_OK, reviewHelper.prepareReviewResultIntent(review));

												int mode = reviewHelper.getMode();
												// Only modes 2 and 3 close after success; in any
												// other mode the screen stays open with RESULT_OK
												// already set.
												if (mode == 2 || mode == 3) {
													finish();
												}
											}
										},
										e -> {
											displayError(YError.fromThrowable(e, null));
											onError();
										}));
			}
		} else {
			// Under the new unpublish flow, invalid input skips through SoldHelper instead of
			// showing the rating alert.
			if (hasNewUnpublishFlow()) {
				createSoldHelperIfNeeded();
				soldHelper.skip();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
				builder.setMessage(R.string.wrong_rating_alert_msg);
				builder.setPositiveButton(R.string.ok, (dialog, which) -> {
					// Dismiss is skipped once the activity is finishing.
					if (!ReviewActivity.this.isFinishing()) {
						dialog.dismiss();
					}
				});
				AlertDialog ratingAlert = builder.create();
				ratingAlert.show();
			}
		}
	}

	/**
	 * Shared error ending for both requests: it re-enables the button and hides the full-screen
	 * loader.
	 */
	private void onError() {
		reviewBtn.setEnabled(true);
		hideFullScreenLoading();
	}


	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			int height = rootRl.getHeight();
			// Example: with screenHeight 2000, the root counts as shrunk below 1500. If the button
			// is 150, the card 450, the app bar 160 and 8dp is 24, the total is 784; against a
			// root of 700 the card is cut by 84 to 366 px. Once the root is at least three
			// quarters of the screen, the card goes back to 152dp.
			if (height < screenHeight * 0.75) {
				scrollView.fullScroll(View.FOCUS_DOWN);
				int controlsHeight = reviewBtn.getHeight()
						+ cardViewTextContainer.getHeight()
						+ appBarLayout.getHeight()
						+ ScreenUtils.dpToPx(8);
				if (controlsHeight > height) {
					int dif = controlsHeight - height;
					int cardHeight = cardViewTextContainer.getHeight();

					ViewGroup.LayoutParams layoutParams = cardViewTextContainer.getLayoutParams();
					layoutParams.height = cardHeight - dif;
					cardViewTextContainer.setLayoutParams(layoutParams);
				}
			} else {
				ViewGroup.LayoutParams layoutParams = cardViewTextContainer.getLayoutParams();
				layoutParams.height = ScreenUtils.dpToPx(152);
				cardViewTextContainer.setLayoutParams(layoutParams);
			}
		}
	};

	/**
	 * Overwrites whatever the user typed with the helper's values, so it is called only at
	 * start-up and after the earlier rating arrives.
	 */
	public void onReviewChange() {
		hideFullScreenLoading();
		ratingBar.setRating(reviewHelper.getRating());
		reviewCommentEt.setText(reviewHelper.getComment());
	}

	/**
	 * Built once. It takes chat id and source screen from reviewHelper, and takes product as it
	 * stands at the first call.
	 */
	private SoldHelper createSoldHelperIfNeeded() {
		if (soldHelper == null) {
			soldHelper = new SoldHelper(this,
					product,
					null,
					productsRepository,
					schedulersFactory, messengerApi, soldAnalytics, soldRepository, supportLinkProvider);

			soldHelper.setChatId(reviewHelper.getChatId());
			soldHelper.setSourceScreen(reviewHelper.getSourceScreen());
		}
		return soldHelper;
	}

	/**
	 * The same A/B flag as in BuyersActivity; here it picks the button label and the branch taken
	 * for invalid input.
	 */
	private boolean hasNewUnpublishFlow() {
		return abConfigProvider.provideAbTestConfig().getTests().getNewUnpublishFlow();
	}

}
