/*
 * Shows a placeholder screen for a product while its full data loads, then opens the product page
 * and finishes itself. onCreate reads the ids from the intent, fills the title and price from the
 * local cursor, and sends a GET for the product. On success, proceedToProduct records a view (only
 * for another user's product), blocks back navigation and starts the product page. After that, the
 * flag shouldFinish makes onPause finish this screen after a delay, and makes onResume finish it
 * at once. A failed request shows a snackbar whose action retries the same request.
 */
package com.selmetec.youla.activities.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ProductFieldRequest;
import com.selmetec.youla.utils.TypeFormatter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.selmetec.youla.R;

/**
 * Implements the cursor listener so changes to the cached product row refresh the title and price.
 */
public class ProductStartActivity extends YActivity implements YCursor.OnChangeListener {
	private ProductFieldRequest productRequest;
	private String productId;
	private String ownerId;
	private String sid;
    /**
     * Optional intent extras. They are sent as "source" and "engine" only when non-empty.
     */
    private String source = null;
    private String engine = null;

	@BindView(R.id.title_text_view)
	TextView titleTextView;

	@BindView(R.id.price_text_view)
	TextView priceTextView;

    @BindView(R.id.buttons_layout)
    View buttonsWrapper;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;

	private YCursor cursor;

	/**
	 * True only for a logged-in user whose id equals the owner id. It hides the action buttons and
	 * skips view tracking.
	 */
	private boolean ownProduct = false;

    private MainAction action;
	/**
	 * Becomes false once the product page is launched, so later back presses are ignored.
	 */
	private boolean backAllowed = true;

	/**
	 * Set when the product page starts. onPause and onResume read it to finish this screen.
	 */
	private boolean shouldFinish = false;

	/**
	 * Any load error ends up as a snackbar with a retry action.
	 */
	private YErrorListener errorListener = new YErrorListener() {
		@Override
		public void onYError(YError error) {
            showError(error.getErrorDescription(ProductStartActivity.this));
		}
	};

	/**
	 * The Boolean result is ignored; any success moves on to the product page.
	 */
	private YResponseListener<Boolean> responseListener = new YResponseListener<Boolean>() {
		@Override
		public void onYResponse(Boolean response) {
			proceedToProduct();
		}
	};

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.root_view)
	View rootView;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_product_activity);
        setFullscreenLayout();
		ButterKnife.bind(this);
        shimmerFrameLayout.b();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // sid is resolved in order: intent extra, then the main action's sid, then saved state,
        // each used only if the previous one is empty.
        sid = getIntent().getStringExtra("sid");
        source = getIntent().getStringExtra("kprdsrc");
        engine = getIntent().getStringExtra("kprdeng");
		action = getMainAction();
        if (TextUtils.isEmpty(sid) && action != null && !TextUtils.isEmpty(action.getSid())) {
            sid = action.getSid();
        }
        if (savedInstanceState != null && TextUtils.isEmpty(sid)) {
            sid = savedInstanceState.getString("sid");
        }
		ownerId = getIntent().getStringExtra("owid");
		// Normalised to an empty string so the equals call below cannot fail on null.
		if (TextUtils.isEmpty(ownerId)) {
            ownerId = "";
        }
		ownProduct = isLoggedIn() && ownerId.equals(getMyUserId());
		if (!ownProduct) {
            AnalyticsManager.ActionAdPage.trackView(isLoggedIn());
        }

		buttonsWrapper.setVisibility(ownProduct ? View.GONE : View.VISIBLE);
        // productId must be set before initCursor and loadProduct, because both build the product
        // URI from it.
        productId = getIntent().getStringExtra("prid");

		// The cursor fills the views from cached data first, and the network load then runs
		// alongside.
		initCursor();
		loadProduct();
		handler = new Handler();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the product page finishes this screen at once.
        if(shouldFinish){
            finish();
        }
    }

    private void setFullscreenLayout() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

	private void loadProduct() {
		productRequest = new ProductFieldRequest(METHOD.GET,
            Product.URI.byId(productId),
            buildSubscribedParams(),
            Product.FIELDS,
            responseListener,
            errorListener);
        executeRequest(productRequest);
	}

	/**
	 * Used for the view-recording POST. can_buy becomes "1" or "0" from the first cursor row and
	 * is left out when the cursor is null or empty.
	 */
	private YParams buildExtendedParams() {
		YParams params = buildBaseParams();
        if(!TextUtils.isEmpty(source)) {
            params = params.add("source", source);
        }
        if(!TextUtils.isEmpty(engine)) {
            params = params.add("engine", engine);
        }
		if(cursor != null && cursor.moveToPositionSafely(0)) {
            String isBuyAvailable = cursor.getBoolean("can_buy") ? "1" : "0";
            params.add("can_buy", isBuyAvailable);
        }
		return params;
	}

	private YParams buildSubscribedParams() {
		YParams params = buildBaseParams();
        params.add("is_subscribed", "true");

        return params;
	}

	/**
	 * target_user is added only when logged in. Common params are added for every request.
	 */
	private YParams buildBaseParams() {
		YParams params = new YParams();
		if (isLoggedIn() ) {
            params = params.add("target_user", getMyUserId());
        }
        addCommonParams(params);
		return params;
	}

	private void proceedToProduct() {
		// если нет своего продукта
		if (!ownProduct) {
			// No success listener is set, so the page opens without waiting for the view-recording
			// POST, but its errors still reach the snackbar.
			executeRequest(new ProductFieldRequest(METHOD.POST, Product.URI.views(productId), buildExtendedParams(), Product.FIELDS, null, errorListener));
		}
		backAllowed = false;
		showProduct(productId, ownerId, ownProduct, getMainAction());
	}

	public void showProduct(String productId, String ownerId, Boolean ownProduct, MainAction mainAction) {
		Intent intent = buildProductIntent(productId, ownerId, ownProduct, mainAction, true, sid);
		// Set before startActivity so the pause that follows schedules the delayed finish.
		shouldFinish = true;
		startActivity(intent);
		overridePendingTransition(R.anim.fade_in, 0);
	}

	private void initCursor() {
		YContentResolver resolver = new YContentResolver(this);

        cursor = resolver.query(
            this, Product.URI.byId(productId),
            null, null, null
        );
		// Registering before the direct onChange call means both the initial fill and later
		// changes go through the same path.
		cursor.setOnChangeListener(this);
		onChange();
		resolver.recycle();
	}

	@Override
	public void onChange() {
		// An empty cursor leaves the views unchanged. The price is read as a long and widened to
		// double for formatting.
		if (cursor.moveToPositionSafely(0)) {
			titleTextView.setText(cursor.getString("name"));
            priceTextView.setText(
                TypeFormatter.formatPrice((Context) this, (double) cursor.getLong("price"))
            );
		}
	}

	@Override
	public void onBackPressed() {
		// When back is blocked, nothing happens. Otherwise the request is cancelled and the cursor
		// closed after the normal back handling.
		if (backAllowed) {
			super.onBackPressed();
			if (productRequest != null) {
                productRequest.cancel();
            }
			if (cursor != null) {
                cursor.close();
            }
		}
	}

	private void showError(String message) {
		showSnackBar(message, rootView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                shimmerFrameLayout.b();
				// Retries the same request object, so the parameters built at load time are
				// reused.
				executeRequest(productRequest);
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("sid", sid);
		super.onSaveInstanceState(outState);
	}

    @Override
    protected void onPause() {
        super.onPause();
        // The delay is three times the shimmer_duration integer, in milliseconds, for postDelayed.
        // For example, 800 gives 2400 ms.
        int duration = getResources().getInteger(R.integer.shimmer_duration) * 3;
        if (shouldFinish) {
            // Hiding the root view and turning off the exit animation keeps this screen from
            // showing as it finishes behind the product page.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    overridePendingTransition(0, 0);
                    rootView.setVisibility(View.GONE);
                    finish();
                }
            }, duration);
        }
    }
}
