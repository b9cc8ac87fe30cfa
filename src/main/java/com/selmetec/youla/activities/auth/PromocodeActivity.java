/*
 * Lets a logged-in user redeem a promo code for bonuses. Submitting through the apply button or
 * the keyboard's Enter/Done fades out the apply button, hides the keyboard and sends a
 * BonusApplyRequest. On success the returned user is stored in the account manager and a dialog
 * offers to close the screen. On failure the HTTP status picks an analytics event and either a
 * titled dialog or a toast. A global layout listener treats a root view shorter than three
 * quarters of the screen as an open keyboard, hiding the skip button and scrolling the form into
 * view.
 */
package com.selmetec.youla.activities.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.user.AdminProfileActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.BonusApplyRequest;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;

public class PromocodeActivity extends YActivity {

    @BindView(R.id.rootView)
    View activityRootView;
    @BindView(R.id.skipButton)
    View skipButton;
    @BindView(R.id.skipButton_smallscreen)
    View skipButtonSmallScreen;
    @BindView(R.id.close_imageView)
    View closeButton;
    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;
    @BindView(R.id.applyButton)
    Button applyButton;
    @BindView(R.id.promocodeEditText)
    EditText promocodeEditText;
    @BindView(R.id.focusWrapper)
    View focusWrapper;
    @BindView(R.id.promocodeDescriptionTextView)
    TextView promocodeDescriptionTextView;

    /**
     * Example: with screenHeight 1920 the threshold is 1440, so a root height of 1000 hides the
     * skip button and scrolls to the bottom, while 1800 shows it again. It depends on
     * screenHeight, which onCreate assigns before registering this listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Despite its name, this holds the root view's current height, not a difference.
            int heightDiff = activityRootView.getHeight();
            // a noticeably shrunk root view means the keyboard is shown
            if (heightDiff < screenHeight * 0.75) {
                setSkipButtonVisible(false);
                rootScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            } else {
                setSkipButtonVisible(true);
            }
        }
    };

    /**
     * Chooses which of the two skip buttons setSkipButtonVisible toggles; fixed once in onCreate.
     */
    private boolean smallScreen;
    private int screenHeight;
    /**
     * Built once in onCreate and reused by the description and the success dialog.
     */
    private String bonusText;

    /**
     * Stores the returned user on the shared account manager before showing the success dialog.
     */
    private YResponseListener<LocalUser> applyListener = new YResponseListener<LocalUser>() {
        @Override
        public void onYResponse(LocalUser localUser) {
            AnalyticsManager.InputPromo.trackCode("Succes");

            getYApplication().getAccountManager().setUser(localUser);
            showSuccessDialog();
        }
    };

    private YErrorListener errorListener = new YErrorListener() {
        @Override
        public void onYError(YError error) {
            trackError(error);
            // The five statuses from isRecoverableError get a dialog titled by getErrorMessage;
            // any other error only gets a toast. In both cases the apply button is shown again
            // below.
            if (isRecoverableError(error)) {
                showDialog(getErrorMessage(error), error.getErrorDescription(PromocodeActivity.this),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            } else {
                showToast(error.getErrorDescription(PromocodeActivity.this));
            }
            tryHideLoadingDialog();
        }
    };

    /**
     * Only the variant matching smallScreen is changed; the other keeps the visibility onCreate
     * gave it.
     */
    private void setSkipButtonVisible(boolean visible) {
        int visibility = visible
                ? View.VISIBLE
                : View.GONE;
        if (smallScreen) {
            skipButtonSmallScreen.setVisibility(visibility);
        } else {
            skipButton.setVisibility(visibility);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promocode);
        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        AnalyticsManager.InputPromo.trackVisitPage();
        if (!isLoggedIn()) {
            finish();
        }

        // The wrapper takes the initial focus so the promo field does not. After it gains focus it
        // makes itself unfocusable, so it cannot take focus back later.
        focusWrapper.requestFocus();
        focusWrapper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusWrapper.setFocusable(false);
                    focusWrapper.setFocusableInTouchMode(false);
                }
            }
        });
        // Example: a device 560 dp tall counts as small and uses the small-screen skip button
        // instead of the regular one.
        smallScreen = ScreenUtils.getHeightDpOf(this) < 580;
        if (smallScreen) {
            skipButton.setVisibility(View.GONE);
            skipButtonSmallScreen.setVisibility(View.VISIBLE);
        }

        // A missing extra gives 0. The count is joined directly to the word
        // TypeFormatter.pluralForm picks from the three bonus strings, with no separator added
        // here.
        int bonusPerShare = getIntent().getIntExtra("bonusPerShare", 0);
        bonusText = bonusPerShare + TypeFormatter.pluralForm(bonusPerShare, getString(R.string.bonus_1),
                getString(R.string.bonus_2), getString(R.string.bonus_5));
        promocodeDescriptionTextView.setText(getString(R.string.get_your_bonus_description, bonusText));

        screenHeight = ScreenUtils.getHeightPx(this);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildDiagnosticInfo();
            }
        });
        // Always returns true, so every editor action is consumed, including ones that do not
        // submit the code.
        promocodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    buildDiagnosticInfo();
                }
                return true;
            }
        });
    }

    /**
     * The single View parameter matches the signature of a layout's android:onClick handler.
     */
    public void openAdminPage(View view){
        startActivity(new Intent(this, AdminProfileActivity.class));
    }

    public void closePromo(View v) {
        finish();
    }

    /**
     * The code is trimmed but not checked for emptiness, so a blank code is still sent; a 412
     * reply is shown with the promocode_is_empty message. The apply button stays hidden until a
     * listener calls tryHideLoadingDialog.
     */
    private void buildDiagnosticInfo() {
        String promocode = promocodeEditText.getText().toString().trim();
        hideWithFade(applyButton);
        hideSoftKeyboard();
        applyBonus(promocode, applyListener, errorListener);
    }

    private void applyBonus(String promocode, YResponseListener<LocalUser> applyListener,
                            YErrorListener errorListener) {
        // Both listeners go into the request, so exactly one of them handles the outcome.
        executeRequest(new BonusApplyRequest(promocode, applyListener, errorListener));
    }

    /**
     * Builds an alert dialog in the YAlertDialog style from the title, the message, the hide
     * string and the given click listener, then shows it.
     */
    private void showDialog(String title, String message,
                            DialogInterface.OnClickListener hideClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.a(title);
        builder.b(message);
        builder.b(R.string.hide, hideClickListener);
        builder.b().show();
    }

    /**
     * The dialog's button closes the whole screen, not just the dialog.
     */
    private void showSuccessDialog() {
        showDialog(getString(R.string.promocode_accepted),
                getString(R.string.you_get_bonuses, bonusText),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
        tryHideLoadingDialog();

    }

    /**
     * Despite its name, this only shows the apply button again, undoing the hideWithFade from
     * buildDiagnosticInfo.
     */
    private void tryHideLoadingDialog() {
        showView(applyButton);
    }

    /**
     * Exactly the codes that getErrorMessage and trackError map to a message or an event.
     */
    private boolean isRecoverableError(YError error) {
        return error.httpErrorCode == 404
                || error.httpErrorCode == 417
                || error.httpErrorCode == 406
                || error.httpErrorCode == 412
                || error.httpErrorCode == 409;
    }

    /**
     * Any code without a case returns an empty string. The error listener only calls this for
     * codes isRecoverableError accepts, and every one of those has a case.
     */
    private String getErrorMessage(YError error) {
        String errorMessage = "";
        switch (error.httpErrorCode) {
            case 404:
                errorMessage = getString(R.string.promocode_is_wrong);
                break;
            case 406:
                errorMessage = getString(R.string.promocode_was_used_previously);
                break;
            case 409:
                errorMessage = getString(R.string.promocode_is_yours);
                break;
            case 412:
                errorMessage = getString(R.string.promocode_is_empty);
                break;
            case 417:
                errorMessage = getString(R.string.you_have_active_products);
                break;
        }
        return errorMessage;
    }

    /**
     * Codes outside these five send no analytics event.
     */
    private void trackError(YError error) {
        switch (error.httpErrorCode) {
            case 404:
                AnalyticsManager.InputPromo.trackCode("ErrorWrong");
                break;
            case 406:
                AnalyticsManager.InputPromo.trackCode("ErrorDouble");
                break;
            case 409:
                AnalyticsManager.InputPromo.trackCode("ErrorMine");
                break;
            case 412:
                AnalyticsManager.InputPromo.trackCode("ErrorEmpty");
                break;
            case 417:
                AnalyticsManager.InputPromo.trackCode("ErrorHave");
                break;
        }
    }
}
