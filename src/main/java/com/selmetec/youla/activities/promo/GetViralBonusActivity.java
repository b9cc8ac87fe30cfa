/*
 * Shows the user's promo code and bonus per share, and lets them send an invite through VK, OK,
 * Facebook, email, SMS or the system share sheet. onCreate takes the user from saved state or the
 * launching intent and fills the views from it. It then refreshes the user from the server, and
 * the fresh code and bonus overwrite the cached ones. Every share channel reads the code back from
 * promoCodeTv and the bonus wording from bonusText, which showBonusInfo sets. The social sharers
 * are created on the first tap and are handed activity results so their SDK flows can finish.
 */
package com.selmetec.youla.activities.promo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.copy.CopyToClipboardActivity;
import com.selmetec.youla.activities.webview.WebViewActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetUserRequest;
import com.selmetec.youla.social.FBSharer;
import com.selmetec.youla.social.OKSharer;
import com.selmetec.youla.social.Sharer;
import com.selmetec.youla.social.SystemSharer;
import com.selmetec.youla.social.VKSharer;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.TintToolbar;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import ru.ok.android.sdk.OkListener;

/**
 * Экран для выполнения вирусной цепочки.
 */

public class GetViralBonusActivity extends YActivity {
    /**
     * Request codes used when the email and SMS apps are launched for a result.
     */
    private static final int SEND_SMS_REQUEST_CODE = 1111;
    private static final int SEND_MAIL_REQUEST_CODE = 2222;
    /**
     * ButterKnife fills these views in onCreate, so they are null until bind runs.
     */
    @BindView(R.id.get_bonus_toolbar) TintToolbar toolbar;
    @BindView(R.id.get_bonus_header_iv) ImageView headerIv;
    @BindView(R.id.get_bonus_promo_code_tv) TextView promoCodeTv;
    @BindView(R.id.get_bonus_promo_info_tv) TextView promoInfoTv;

    /**
     * Kept so that onDestroy can cancel a refresh that is still in flight.
     */
    private GetUserRequest userRequest;
    /**
     * The user passed under "local_user_key"; it is saved again in onSaveInstanceState so a
     * recreated screen reuses it.
     */
    private LocalUser localUser;
    /**
     * Each sharer is created on the first tap of its button and reused on later taps;
     * onActivityResult forwards only to those already created.
     */
    private FBSharer facebookSharer;
    private VKSharer vkSharer;
    private OKSharer okSharer;
    private SystemSharer systemSharer;
    /**
     * The bonus amount with its currency word, set by showBonusInfo and passed to every share as
     * part of the invite.
     */
    private String bonusText;
    /**
     * Flags from intent extras that name the entry screen. Only the first true one, checked in the
     * order settings, product, user, is tracked.
     */
    private boolean fromSettings;
    private boolean fromProduct;
    private boolean fromUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selmetec.youla.R.layout.activity_get_viral_bonus);
        ButterKnife.bind(this);
        // Saved state wins over the intent, so a recreated activity keeps the user it stored.
        localUser = readLocalUser(savedInstanceState);

        // Cached values are shown at once; loadUser later replaces them with server data.
        if (localUser != null) {
            showBonusInfo(localUser.accountBonusPerShare);
            setPromoCode(localUser.accountBonusCode);
        }

        fromSettings = getIntent().getBooleanExtra("fromSettings", false);
        fromProduct = getIntent().getBooleanExtra("fromProduct", false);
        fromUser = getIntent().getBooleanExtra("fromUser", false);
        trackSourceScreen();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setNavigationContentDescription(R.string.close);
        Picasso.with(this)
                .load(R.drawable.header_get_viral_bonus)
                .c()
                .a()
                .into(headerIv);

        // Runs after the views are bound, because its callbacks write into them. It finishes the
        // activity when there is no user.
        loadUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every created sharer receives every result and works out from the request code whether
        // the result is its own.
        if (facebookSharer != null) {
            facebookSharer.onActivityResult(requestCode, resultCode, data);
        }
        if (vkSharer != null) {
            vkSharer.handleActivityResult(requestCode, resultCode, data);
        }
        if (okSharer != null) {
            okSharer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets readLocalUser find the same user after recreation.
        outState.putParcelable("local_user_key", localUser);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the callbacks from running against a destroyed activity. Nulling the
        // field prevents a second cancel.
        if (userRequest != null) {
            userRequest.cancel();
            userRequest = null;
        }
    }

    @OnClick(R.id.get_bonus_header_help_btn)
    void openPromoHelpPage() {
        WebViewActivity.start(this, getString(R.string.common_bonus_info_url),
                getString(R.string.have_promo_code_help_from_settings), null);
    }

    /**
     * Shows the loading overlay and fetches the user by id. Success updates the code and bonus
     * text, a null user closes the screen, and an error shows a dialog.
     */
    private void loadUser() {
        showFullScreenLoading();
        // Without a user there is no id to fetch, so the screen closes.
        if (localUser == null) {
            finish();
        } else {
            userRequest = new GetUserRequest(localUser.id, new YResponseListener<LocalUser>() {
                @Override
                public void onYResponse(LocalUser localUser) {
                    // A null response closes the screen instead of leaving the cached values
                    // shown.
                    if (localUser != null) {
                        hideFullScreenLoading();
                        setPromoCode(localUser.accountBonusCode);
                        showBonusInfo(localUser.accountBonusPerShare);

                    } else {
                        GetViralBonusActivity.this.finish();
                    }

                }
            }, new YErrorListener() {
                @Override
                public void onYError(YError error) {
                    // The error text comes from YError for this context; dismissing the dialog
                    // finishes the activity.
                    GetViralBonusActivity.this.hideFullScreenLoading();
                    showErrorDialog(error.getErrorDescription(GetViralBonusActivity.this));

                }
            });
            userRequest.execute();
            addRequest(userRequest);
        }
    }

    /**
     * A null or empty code is ignored, so the current text stays. For example, if "ABC" is cached
     * and the server returns "", "ABC" remains.
     */
    private void setPromoCode(String promo) {
        if (!TextUtils.isEmpty(promo)) {
            promoCodeTv.setText(promo);
        }
    }

    private LocalUser readLocalUser(Bundle savedInstanceState) {
        LocalUser localUser;
        if (savedInstanceState != null) {
            localUser = savedInstanceState.getParcelable("local_user_key");
        } else {
            localUser = getIntent().getParcelableExtra("local_user_key");
        }
        return localUser;
    }

    /**
     * Any way of dismissing the dialog closes the screen, because the listener calls finish.
     */
    private void showErrorDialog(String errorText) {
        new AlertDialog.Builder(this, R.style.YoulaDialogLight)
                .b(errorText)
                .a(R.string.ok, null)
                .a(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GetViralBonusActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Copying is handed to CopyToClipboardActivity, which receives the code and the toast text as
     * extras.
     */
    public void copyPromoCodeToClipBoard(View view) {
        AnalyticsManager.InviteFriends.trackCopyCode();
        startActivity(new Intent(this, CopyToClipboardActivity.class)
                .putExtra(Intent.EXTRA_TEXT, getPromoCode())
                .putExtra("key_extra_toast_msg", getString(R.string.promo_copied)));
    }

    /**
     * Picks the channel from the clicked button's id; ids not listed do nothing.
     */
    public void sharePromo(View view) {
        switch (view.getId()) {
            case R.id.get_bonus_vk_btn:
                if (vkSharer == null) {
                    vkSharer = new VKSharer();
                }
                // The overlay is shown before the share starts; the success, error and start
                // callbacks hide it again.
                showFullScreenLoading();
                vkSharer.shareInvite(this, getPromoCode(), bonusText, new Sharer.SocialTaskCallbacks() {
                    @Override
                    public void onSuccess(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        trackShareChannel("VK");
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_success_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_error_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStart(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                    }
                });
                break;
            case R.id.get_bonus_ok_btn:
                if (okSharer == null) {
                    okSharer = new OKSharer();
                }
                showFullScreenLoading();
                // The result listener's onSuccess marks the sharer as logged in and repeats the
                // invite. The auth listener's onSuccess is counted as a completed OK share.
                okSharer.setResultListener(new OkListener() {
                    @Override
                    public void onError(String error) {
                        hideFullScreenLoading();
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_error_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        okSharer.setLoggedIn(true);
                        okSharer.shareInvite(GetViralBonusActivity.this, getPromoCode(), bonusText, null);
                    }
                });
                okSharer.setAuthListener(new OkListener() {
                    @Override
                    public void onError(String error) {
                        hideFullScreenLoading();
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_error_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        hideFullScreenLoading();
                        trackShareChannel("OK");
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_success_msg, Toast.LENGTH_LONG).show();
                    }
                });
                // The first invite attempt; the result listener may repeat it after a successful
                // login.
                okSharer.shareInvite(this, getPromoCode(), bonusText, null);
                break;
            case R.id.get_bonus_facebook_btn:
                if (facebookSharer == null) {
                    facebookSharer = new FBSharer();
                }
                showFullScreenLoading();
                facebookSharer.shareInvite(this, getPromoCode(), bonusText, new Sharer.SocialTaskCallbacks() {
                    @Override
                    public void onSuccess(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        trackShareChannel("FB");
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_success_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        Toast.makeText(GetViralBonusActivity.this, R.string.get_bonus_share_error_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStart(Sharer.SOCIAL provider) {
                    }
                });
                break;
            case R.id.get_bonus_email_btn:
                // Email and SMS are tracked when the app is launched, not when the message is
                // sent.
                trackShareChannel("Email");
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare "mailto:" limits the choice to email apps.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.get_bonus_invite_subject));
                // The body template gets three arguments in this order: code, share link, bonus
                // text.
                emailIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.get_bonus_invite_body), getPromoCode(), buildShareLink(), bonusText));
                startActivityForResult(emailIntent, SEND_MAIL_REQUEST_CODE);
                break;
            case R.id.get_bonus_sms_btn:
                trackShareChannel("SMS");
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // The "sms:" data URI together with the "sms_body" extra pre-fills the text in a
                // messaging app.
                smsIntent.setData(Uri.parse("sms:"));
                smsIntent.putExtra("sms_body", String.format(getString(R.string.get_bonus_invite_body), getPromoCode(), buildShareLink(), bonusText));
                startActivityForResult(smsIntent, SEND_SMS_REQUEST_CODE);
                break;
            case R.id.get_bonus_more_btn:
                if (systemSharer == null) {
                    systemSharer = new SystemSharer();
                }
                showFullScreenLoading();
                systemSharer.shareInvite(this, getPromoCode(), bonusText, new Sharer.SocialTaskCallbacks() {
                    @Override
                    public void onSuccess(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        trackShareChannel("More");
                    }

                    @Override
                    public void onError(Sharer.SOCIAL provider) {
                        hideFullScreenLoading();
                        // A system share error is reported to the user as no suitable app being
                        // found.
                        Toast.makeText(GetViralBonusActivity.this, R.string.app_not_found, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStart(Sharer.SOCIAL provider) {

                    }
                });
                break;
        }
    }

    /**
     * The link template is first passed through TypeFormatter.addSource with the MORE channel
     * label, and then %s is replaced by the promo code. Email and SMS both use this link.
     */
    private String buildShareLink() {
        return String.format(TypeFormatter.addSource("http://promo.example/code/%s", Sharer.SOCIAL.MORE.label), getPromoCode());
    }

    /**
     * The else-if chain tracks at most one source. If fromSettings and fromUser are both true,
     * only "Settings" is sent; if none is true, nothing is sent.
     */
    private void trackSourceScreen() {
        if (fromSettings) {
            AnalyticsManager.InviteFriends.trackOpen("Settings");
        } else if (fromProduct) {
            AnalyticsManager.InviteFriends.trackOpen("UpAd");
        } else if (fromUser) {
            AnalyticsManager.InviteFriends.trackOpen("Profile");
        }
    }

    private void trackShareChannel(String channel) {
        AnalyticsManager.InviteFriends.trackShare(channel);
    }

    private String getPromoCode() {
        // Appending "" turns the view's CharSequence into a String. The result is whatever the
        // view currently shows.
        return promoCodeTv.getText() + "";
    }

    /**
     * Builds the amount text by putting the number before the word form that TypeFormatter.plural
     * returns for it and the three currency strings, with no space between them.
     */
    public void showBonusInfo(int bonusPerShare) {
        String separateCurrency = bonusPerShare
                + TypeFormatter.plural(bonusPerShare,
                getString(R.string.bonus_currency_singular),
                getString(R.string.bonus_currency_few),
                getString(R.string.bonus_currency_many));
        // The full sentence goes on screen, while bonusText keeps only the amount for the share
        // texts.
        String promoText = getString(R.string.promo_info, separateCurrency);
        bonusText = separateCurrency;
        promoInfoTv.setText(promoText);
    }
}
