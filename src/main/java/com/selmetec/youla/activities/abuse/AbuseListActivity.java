/*
 * Shows the list of complaint reasons for a product or a user and opens AbuseActivity for the
 * reason the user picks. The mode and target id come from the intent, falling back to the saved
 * state. A CursorLoader reads the matching claim types from the content provider, ordered by
 * order_idx, into the adapter. Meanwhile onStart asks ClaimRepository to refresh those types for
 * the mode's URI, once per activity instance. The refresh indicator is on during that request and
 * turned off when the loader delivers data or the request fails.
 */
package com.selmetec.youla.activities.abuse;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.AbuseReasonsAdapter;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.ProductClaimType;
import com.selmetec.youla.database.models.UserClaimType;
import com.selmetec.youla.features.abuse.data.ClaimType;
import com.selmetec.youla.features.abuse.data.ClaimRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class AbuseListActivity extends YActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        AbuseReasonsAdapter.AbuseReasonListener, HasAndroidInjector {

    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ClaimRepository claimRepository;

    TintToolbar toolbar;
    RecyclerView abuseReasonsRv;
    SwipeRefreshLayout refreshLayout;

    private int mode;
    private String abuseObjectId;

    private AbuseReasonsAdapter adapter;

    /**
     * Becomes true only when a refresh completes and stays false after an error, so the next
     * onStart tries again. It is not saved, so a recreated activity refreshes again.
     */
    private boolean isUpdated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abuse_list);
        bind();
        setupBackButton(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setNavigationContentDescription(R.string.close);
        toolbar.tint();

        // Moves the refresh spinner's resting position down by the refresh_double_height
        // dimension.
        refreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelOffset(R.dimen.refresh_double_height));
        refreshLayout.setColorSchemeResources(R.color.accent);

        abuseObjectId = getIntent().getStringExtra("abuse_obj_id");
        // 789 marks a mode that was not passed
        mode = getIntent().getIntExtra("claim_mode_key", 789);

        // The saved values are used only when the intent lacks them: an empty id, or a mode still
        // equal to the 789 sentinel.
        if (TextUtils.isEmpty(abuseObjectId) && savedInstanceState != null) {
            abuseObjectId = savedInstanceState.getString("abuse_obj_id");
        }

        if (mode == 789 && savedInstanceState != null) {
            mode = savedInstanceState.getInt("claim_mode_key", 789);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        adapter = new AbuseReasonsAdapter(this);

        abuseReasonsRv.setLayoutManager(linearLayoutManager);
        abuseReasonsRv.setAdapter(adapter);

        // The loader reads mode in onCreateLoader, so mode must be resolved before this call; id 0
        // and null args are the only values used.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Uri modeUri = getModeUri();

        // Refreshes only with a non-empty target id and a mode of 0 or 1 (getModeUri is null
        // otherwise), and only if no earlier refresh has succeeded.
        if (!TextUtils.isEmpty(abuseObjectId) && modeUri != null && !isUpdated) {
            onDownload(true);
            // On success only the flag changes; the spinner is turned off by onLoadFinished or, on
            // error, by the branch below.
            addDisposable("key_claims", claimRepository.getClaims(modeUri)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(
                            () -> isUpdated = true,
                            e -> {
                                displayLoadingError(e);
                                isUpdated = false;
                                onDownload(false);
                            }));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        // Both values are saved so onCreate can restore them when the intent has none.
        saveState.putString("abuse_obj_id", abuseObjectId);
        saveState.putInt("claim_mode_key", mode);
        super.onSaveInstanceState(saveState);
    }

    /**
     * Returns null for any mode other than 0 or 1, including the 789 sentinel, which turns off the
     * network refresh in onStart.
     */
    private Uri getModeUri() {
        switch (mode) {
            case 0:
                return ProductClaimType.URI.TYPES;
            case 1:
                return UserClaimType.URI.TYPES;
        }
        return null;
    }

    private void onDownload(boolean isUpdating) {
        // Enabling the layout only while loading keeps the user from starting a pull-to-refresh
        // when no request is running.
        refreshLayout.setEnabled(isUpdating);
        refreshLayout.setRefreshing(isUpdating);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // This mapping differs from getModeUri: every mode other than 0 selects user claim types,
        // so the sentinel 789 loads UserClaimType.URI.TYPES.
        Uri uri = (mode == 0) ? ProductClaimType.URI.TYPES : UserClaimType.URI.TYPES;
        uri = YContentProvider.buildUri(uri.toString());
        // Uses all columns and no selection, sorted by order_idx ascending.
        return new CursorLoader(this, uri, null, null, null, "order_idx ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each newly delivered cursor replaces the adapter's previous one, and the whole list is
        // redrawn.
        adapter.setClaimCursor(cursor);
        adapter.notifyDataSetChanged();
        onDownload(false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        //no op
    }

    @Override
    public void onClickReasonItem(ClaimType abuse) {
        // Passes the same three extra keys that AbuseActivity reads in its onCreate.
        Intent intent = new Intent(this, AbuseActivity.class)
                .putExtra("claim_mode_key", mode)
                .putExtra("abuse_obj_id", abuseObjectId)
                .putExtra("claim_type_key", abuse);
        // The result is handled in onActivityResult below, which does not check the request code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AbuseActivity sets RESULT_OK when send is tapped, so the reason list closes along with
        // it.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private void bind() {
        toolbar = findViewById(R.id.toolbar);
        abuseReasonsRv = findViewById(R.id.abuseReasonsRv);
        refreshLayout = findViewById(R.id.refreshLayout);
    }
}
