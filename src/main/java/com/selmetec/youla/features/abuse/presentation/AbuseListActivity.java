/*
 * Shows the list of claim reasons for a product or a user and opens AbuseActivity for the reason
 * the user picks. onCreate reads the target from the intent, falling back to saved state, then
 * starts a CursorLoader on the claim-types content URI, sorted by order_idx. onStart separately
 * asks ClaimRepository to fetch the claim types and shows a refresh spinner while it runs. Rows
 * reach the adapter only through onLoadFinished, which also hides the spinner. A choice is logged
 * to analytics and opens AbuseActivity for result; RESULT_OK closes this screen as well.
 */
package com.selmetec.youla.features.abuse.presentation;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.database.api.model.ProductClaimType;
import com.selmetec.youla.base.database.api.model.UserClaimType;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration;
import com.selmetec.youla.features.abuse.data.ClaimRepository;
import com.selmetec.youla.features.abuse.data.ClaimType;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Serves as the loader callbacks and as the adapter's click listener; the adapter finds the
 * listener by checking whether its Context implements AbuseReasonListener.
 */
public class AbuseListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, AbuseReasonsAdapter.AbuseReasonListener, HasAndroidInjector {
    @Inject SchedulersFactory schedulersFactory;
    @Inject ImageLoader imageLoader;
    @Inject ClaimRepository claimRepository;
    @Inject AbuseAnalytics abuseAnalytics;
    private AbuseReasonsAdapter adapter;
    private RecyclerView reasonsRecyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Source of the screen that opened this one; analytics pairs it with this screen's own Source.
     */
    private Source previousSource;
    /**
     * Read from the intent, and taken from saved state only when the intent carried no mode.
     */
    private int claimMode;
    /**
     * Optional; when present it is sent to analytics as the product id in place of abuseObjId.
     */
    private String productId;


    /**
     * Id of the product or user being reported; when it is empty, onStart does not fetch.
     */
    private String abuseObjId;
    /**
     * Set to true when getClaims completes and back to false on error; onStart fetches only while
     * it is false, so a failed fetch is retried on the next start but a successful one is not.
     */
    private boolean loading = false;

    /**
     * Clears the flag so the next onStart retries, and hides the spinner.
     */
    private void onClaimsError(Throwable throwable) throws Exception {
        displayLoadingError(throwable);
        loading = false;
        setLoading(false);
    }

    /**
     * The parameter shadows the field; only the view changes. The swipe gesture stays enabled only
     * while refreshing.
     */
    private void setLoading(boolean loading) {
        refreshLayout.setEnabled(loading);
        refreshLayout.setRefreshing(loading);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        reasonsRecyclerView = findViewById(R.id.abuse_reasons_lrv);
        refreshLayout = findViewById(R.id.refresh_layout);
    }

    // claim mode 0 is a product claim, 1 is a user claim
    private Uri getClaimUri() {
        Uri uri = null;
        // Any other mode, such as BAD_ABUSE_MODE, gives null, and onStart then skips the fetch.
        switch (claimMode) {
            case 1:
                uri = UserClaimType.URI.TYPES;
                break;
            case 0:
                uri = ProductClaimType.URI.TYPES;
                break;
        }
        return uri;
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Only marks the fetch as done; the rows themselves reach the list through the CursorLoader
     * started in onCreate.
     */
    private void onClaimsLoaded() throws Exception {
        loading = true;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AbuseActivity is started for result here, so its success closes this list too.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override public void onClickReasonItem(ClaimType type) {
        // Describes this click; the same object is forwarded to AbuseActivity as its previous
        // source.
        Source source = new Source(Source.Screen.CHOOSE_CLAIM_TYPE, Source.Control.CHOOSE_BUTTON, null);
        // Product id is productId if set, else abuseObjId in mode 0; user id is abuseObjId only in
        // mode 1. For example, mode 1 with no productId sends (null, abuseObjId).
        abuseAnalytics.claimChooseClaimTypeClickChooseButton(
                type.getId(),
                new Sources(source, previousSource),
                productId != null ? productId : (claimMode == 0 ? abuseObjId : null),
                claimMode == 1 ? abuseObjId : null,
                ClaimType.claimModeToString(claimMode));

        // These extra keys are the ones read back in onCreate, so the same keys must be used by
        // the receiving screen.
        startActivityForResult(
                new Intent(this, AbuseActivity.class)
                        .putExtra("claim_mode_key", claimMode)
                        .putExtra("abuse_obj_id", abuseObjId)
                        .putExtra("previous_source", source)
                        .putExtra("product_id", productId)
                        .putExtra("claim_type_key", type),
                0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abuse_list);

        bindViews();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setNavigationContentDescription(R.string.close_);

        // Moves the spinner's resting position down by refresh_double_height pixels from the top.
        refreshLayout.setProgressViewOffset(false, 0, this.getResources().getDimensionPixelOffset(R.dimen.refresh_double_height));
        refreshLayout.setColorSchemeResources(R.color.ui_accent);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_solid);

        // The app bar takes top padding for the system bars and display cutout, and the scroll
        // view takes bottom padding.
        WindowInsetsKt.applyInsets(findViewById(R.id.appBarLayout), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(findViewById(R.id.scrollView), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());

        Intent initialIntent = getIntent();

        // 789 marks a claim mode that was not passed
        abuseObjId = initialIntent.getStringExtra("abuse_obj_id");
        claimMode = initialIntent.getIntExtra("claim_mode_key", ClaimType.BAD_ABUSE_MODE);
        previousSource = initialIntent.getParcelableExtra("previous_source");
        productId = initialIntent.getStringExtra("product_id");

        // Intent values take priority; saved state only fills an id or mode that the intent
        // lacked.
        if (TextUtils.isEmpty(abuseObjId) && savedInstanceState != null) {
            abuseObjId = savedInstanceState.getString("abuse_obj_id");
        }
        if (claimMode == ClaimType.BAD_ABUSE_MODE && savedInstanceState != null) {
            claimMode = savedInstanceState.getInt("claim_mode_key", ClaimType.BAD_ABUSE_MODE);
        }

        adapter = new AbuseReasonsAdapter(this, imageLoader);

        reasonsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonsRecyclerView.addItemDecoration(new DividerItemDecoration.Builder()
                .setDividerColor(ContextCompat.getColor(this, R.color.ui_divider))
                .build());
        reasonsRecyclerView.setAdapter(adapter);

        // initLoader reuses an existing loader with id 0, so onCreateLoader runs only when none
        // exists. claimMode must be settled before this call.
        getLoaderManager().initLoader(0, null, this);

        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            Source source = new Source(Source.Screen.CHOOSE_CLAIM_TYPE, null, null);
            abuseAnalytics.claimChooseClaimTypeShowScreen(
                    new Sources(source, previousSource),
                    productId != null ? productId : (claimMode == 0 ? abuseObjId : null),
                    claimMode == 1 ? abuseObjId : null,
                    ClaimType.claimModeToString(claimMode));
        }
    }

    @Override public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Every mode other than 0 selects the user types here, unlike getClaimUri, which returns
        // null for unknown modes.
        String typesUri = claimMode == 0 ? ProductClaimType.URI.TYPES.toString() : UserClaimType.URI.TYPES.toString();
        Uri uri = UriKt.buildContentUri(typesUri);
        return new CursorLoader(this,
                uri,
                null,
                null,
                null,
                "order_idx ASC");
    }

    /**
     * Saves the two values that onCreate falls back to when the intent lacks them.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putString("abuse_obj_id", abuseObjId);
        outState.putInt("claim_mode_key", claimMode);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onStart() {
        super.onStart();

        Uri uri = getClaimUri();
        // Needs both a target id and a known mode.
        if (!TextUtils.isEmpty(abuseObjId) && uri!=null){
            if (!loading){
                setLoading(true);
                // The fetch runs on the work scheduler, and its callbacks run on the main
                // scheduler because they touch views.
                addDisposable("key_claims", claimRepository.getClaims(uri)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onClaimsLoaded,
                                this::onClaimsError
                        ));
            }
        }
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.setClaimCursor(cursor);
        adapter.notifyDataSetChanged();
        // The spinner stops whenever cursor rows arrive, even if the repository fetch is still
        // running.
        setLoading(false);
    }

    @Override public void onLoaderReset(Loader<Cursor> loader) { }
}
