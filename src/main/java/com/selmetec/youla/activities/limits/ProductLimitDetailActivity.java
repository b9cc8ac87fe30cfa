/*
 * Shows one product limit read from a bundle: title, status, region, category, usage, start and
 * optional finish dates, and a bar whose width reflects the time left. onCreate binds views, loads
 * the limit, and stops early when none is present, so view setup only runs with a limit in hand.
 * The buy button combines the limit parameters and available packages into a purchase intent and
 * opens it for a result. A successful result's user limit response is kept and returned to the
 * caller when this screen closes through onBackPressed.
 */
package com.selmetec.youla.activities.limits;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.intent.BuyLimitPackageIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.limit.ProductLimit;
import com.selmetec.youla.network.LimitService;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.ItemRowView;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

public class ProductLimitDetailActivity extends YActivity {
    private LimitService limitService;
    private ProductLimit productLimit;

    /**
     * Set only from a successful purchase result; whether it is present decides if onBackPressed
     * reports RESULT_OK with it or RESULT_CANCELED.
     */
    @Nullable
    private Parcelable userLimitResponse;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.limitNameTextView)
    TextView limitNameTextView;
    @BindView(R.id.limitStatusTextView)
    TextView limitStatusTextView;
    @BindView(R.id.limitProgressWrapper)
    LinearLayout limitProgressWrapper;
    @BindView(R.id.limitProgressBarView)
    View limitProgressBarView;
    @BindView(R.id.limitRegionWrapper)
    ItemRowView limitRegionWrapper;
    @BindView(R.id.limitCategoryWrapper)
    ItemRowView limitCategoryWrapper;
    @BindView(R.id.limitUsedWrapper)
    ItemRowView limitUsedWrapper;
    @BindView(R.id.limitPayedWrapper)
    ItemRowView limitPayedWrapper;
    @BindView(R.id.limitFinishedWrapper)
    ItemRowView limitFinishedWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_limit_detail);
        ButterKnife.bind(this);

        // Counted only on a fresh start, so recreating the activity from saved state does not log
        // a second view.
        if (savedInstanceState == null) {
            AnalyticsManager.limitDetailShow();
        }
        initServices();
        initAndValidateData(getBundle(savedInstanceState));
        // initAndValidateData has already called finish when the limit is missing, but finish does
        // not end onCreate, so returning here keeps initViews and fillViews from using a null
        // limit.
        if (productLimit == null) {
            return;
        }
        initViews();
        fillViews();
    }

    private void initServices() {
        limitService = new LimitService(YApplication.getApplication(this).requestManager);
    }

    private void initAndValidateData(Bundle bundle) {
        // Same key that onSaveInstanceState writes, so a bundle holding saved state yields the
        // limit saved there.
        productLimit = bundle.getParcelable("y_extra_key_product_limit");
        if (productLimit == null) {
            Crashlytics.logException(new IllegalArgumentException("No productLimit on ProductLimitDetailActivity"));
            finish();
        }
    }

    private void initViews() {
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // A weight sum of 100 lets the bar's layout weight, set in setProgressValue, act as a
        // percentage of the wrapper.
        limitProgressWrapper.setWeightSum(100);
    }

    private void fillViews() {
        setProgressValue(productLimit);
        limitNameTextView.setText(productLimit.getTitle());
        limitStatusTextView.setText(productLimit.getStatusText());
        limitRegionWrapper.setValue(productLimit.getGeoType().getTitle());
        limitCategoryWrapper.setValue(productLimit.getCategory().getName());
        limitUsedWrapper.setValue(productLimit.getUsedText());
        limitPayedWrapper.setValue(getFormattedDate(productLimit.getStart()));

        // The finish time is optional; without it the finish row is hidden rather than shown with
        // an empty value.
        Long finishTime = productLimit.getFinish();
        if (finishTime != null) {
            limitFinishedWrapper.setValue(getFormattedDate(productLimit.getFinish()));
            limitFinishedWrapper.setVisibility(View.VISIBLE);
        } else {
            limitFinishedWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Weight is the share of the duration still left, in whole percent. Example: timeToFinish 3
     * 600 000 and duration 14 400 000 give 3 600 000 * 100 / 14 400 000 = 25, so the bar fills a
     * quarter of the wrapper. The multiply happens in long arithmetic before the divide, so the
     * percentage is not cut to 0 first. A missing or non-positive duration, or a missing time
     * left, leaves the weight at 0 and the bar empty.
     */
    private void setProgressValue(@NonNull ProductLimit productLimit) {
        Long timeToFinish = productLimit.getTimeToFinish();
        Long duration = productLimit.getDuration();
        int progressValue = 0;
        if (duration != null && duration > 0 && timeToFinish != null) {
            progressValue = (int) (timeToFinish * 100 / duration);
        }
        // The new params keep the old width and height but carry the computed weight; other
        // settings on the old params, such as margins, are not copied.
        LinearLayout.LayoutParams initialLayoutParams = (LinearLayout.LayoutParams) limitProgressBarView.getLayoutParams();
        LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(
                initialLayoutParams.width,
                initialLayoutParams.height,
                progressValue
        );
        limitProgressBarView.setLayoutParams(newLayoutParams);
    }

    private String getFormattedDate(Long timeInMills) {
        // A null time yields an empty string, so the row shows blank instead of failing in the
        // formatter.
        return timeInMills != null ? YDateFormatter.getAbsoluteDateTime(timeInMills) : "";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("y_extra_key_product_limit", productLimit);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.buyAnotherPackageButton)
    public void buyAnotherPackage() {
        // The loading overlay stays up until either the success or the error branch below hides
        // it.
        showFullScreenLoading();

        BuyLimitPackageIntent intent = new BuyLimitPackageIntent();
        intent.fromLimitDetail();
        intent.selectedLimit(productLimit);

        // Starts from an intent already marked as opened from limit detail with the current limit,
        // then folds in the limit parameters and this limit's packages; if either request fails,
        // only the error branch runs and no purchase screen opens.
        Single.just(intent)
                .zipWith(limitService.getLimitParameters(), BuyLimitPackageIntent::with)
                .zipWith(limitService.getLimitPackagesInfoByParams(productLimit), BuyLimitPackageIntent::packages)
                .compose(SchedulersTransformer.single2())
                .subscribe(buyLimitPackageIntent -> {
                    hideFullScreenLoading();
                    // The result comes back to onActivityResult, which acts on it only when
                    // isLimitCode accepts the request code.
                    buyLimitPackageIntent.executeForResult(this, 2309);
                }, throwable ->{
                    hideFullScreenLoading();
                    showToast(YError.fromThrowable(throwable, null).getErrorDescription(this));
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for limit request codes are read; cancellations and other
        // requests leave any earlier response untouched.
        if (resultCode == RESULT_OK && YIntent.RequestCodes.isLimitCode(requestCode)) {
            userLimitResponse = data.getParcelableExtra("y_extra_key_user_limit_response");
            boolean forceClose = data.getBooleanExtra("y_extra_key_force_close", false);
            // A force close flag closes this screen at once, passing the new response back to the
            // caller through onBackPressed.
            if (forceClose) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; this method sets the result and finishes itself, and toolbar
        // navigation and force close both route through it.
        if (userLimitResponse != null) {
            setResult(RESULT_OK, new Intent().putExtra("y_extra_key_user_limit_response", userLimitResponse));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
