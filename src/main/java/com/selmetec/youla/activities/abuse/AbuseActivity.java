/*
 * Lets the user write a message for one chosen complaint reason and send it, either about a
 * product or about a user. onCreate reads the claim mode, target id and ClaimType from the intent
 * and shows the type's image, name and description. Tapping the send menu item sets RESULT_OK and
 * shows a full-screen loader. It then posts the claim through ClaimApi on the work scheduler and
 * handles the outcome on the main scheduler. Success shows a toast and finishes; failure hides the
 * loader and shows the error, leaving the screen open.
 */
package com.selmetec.youla.activities.abuse;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.api.ClaimApi;
import com.selmetec.youla.features.abuse.data.ClaimType;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;
import com.squareup.picasso.Picasso;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class AbuseActivity extends YActivity implements Toolbar.OnMenuItemClickListener, HasAndroidInjector {

    @Inject
    ClaimApi claimApi;
    @Inject
    SchedulersFactory schedulersFactory;

    TintToolbar toolbar;
    ImageView abuseImageView;
    TextView abuseNameTextView;
    TextView abuseDescriptionTextView;
    EditText messageEditText;

    private int claimMode;
    private String abuseObjectId;
    private ClaimType claimType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abuse);
        bind();
        setupBackButton(toolbar);
        toolbar.inflateMenu(R.menu.menu_send_abuse_report);
        toolbar.tint();
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationContentDescription(R.string.go_back);

        // A missing extra gives 0, so the screen treats the claim as a product claim.
        claimMode = getIntent().getIntExtra("claim_mode_key", 0);
        abuseObjectId = getIntent().getStringExtra("abuse_obj_id");
        // The caller must pass a ClaimType under this key, because setViewContent reads from it on
        // the next line and the send handler reads its id.
        claimType = getIntent().getParcelableExtra("claim_type_key");
        setViewContent(claimType);
        messageEditText.requestFocus();
    }

    private void bind() {
        toolbar = findViewById(R.id.toolbar);
        abuseImageView = findViewById(R.id.abuseImageView);
        abuseNameTextView = findViewById(R.id.abuseNameTextView);
        abuseDescriptionTextView = findViewById(R.id.abuseDescriptionTextView);
        messageEditText = findViewById(R.id.messageEditText);
    }

    private void setViewContent(ClaimType abuse) {
        // fit() makes Picasso wait until the ImageView is laid out and then scale the image to
        // that view's size.
        Picasso.with(this)
                .load(abuse.getUrl())
                .fit()
                .into(abuseImageView);
        abuseNameTextView.setText(abuse.getName());
        abuseDescriptionTextView.setText(abuse.getDescription());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the send item is handled; any other item id falls through to return false.
        switch (item.getItemId()) {
            case R.id.menu_send:
                // The result is set as soon as send is tapped, before the request finishes;
                // AbuseListActivity closes itself when it receives RESULT_OK.
                setResult(RESULT_OK);
                AnalyticsManager.Report.onToAbuse();
                showFullScreenLoading();
                // 0 - claim on a product, 1 - claim on a user
                switch (claimMode) {
                    // Any claimMode other than 0 or 1 matches neither case, so no request is sent.
                    case 0:
                        // The message text is read when the item is tapped, and an empty field is
                        // sent as it is. Callbacks are observed on the main scheduler so they can
                        // touch views and finish the activity.
                        addDisposable(claimApi.postClaims(abuseObjectId, claimType.getId(),
                                messageEditText.getText().toString())
                                .subscribeOn(schedulersFactory.getWork())
                                .observeOn(schedulersFactory.getMain())
                                .subscribe(() -> this.onAbuseSuccess(), e -> onAbuseFailed(e)));
                        break;
                    case 1:
                        addDisposable(claimApi.postUserClaims(abuseObjectId, claimType.getId(),
                                messageEditText.getText().toString())
                                .subscribeOn(schedulersFactory.getWork())
                                .observeOn(schedulersFactory.getMain())
                                .subscribe(() -> this.onAbuseSuccess(), e -> onAbuseFailed(e)));
                }
        }
        // False reports the click as not consumed to the Toolbar, even after a send has started.
        return false;
    }

    /**
     * Finishing here hands the RESULT_OK set at tap time back to the calling screen.
     */
    private void onAbuseSuccess() {
        hideFullScreenLoading();
        showToast(R.string.your_abuse_sended);
        finish();
    }

    /**
     * Failure keeps the typed message on screen, so tapping send again retries the same claim.
     */
    private void onAbuseFailed(Throwable error) {
        hideFullScreenLoading();
        displayError(error);
    }

}
