/*
 * Second step of phone entry, where the user types the code received by SMS. Without edit mode,
 * the code, phone and device id are posted as an AuthRequest and handled by the auth listeners
 * inherited from AuthActivity. In edit mode, the code goes to ConfirmNumberRequest; the result
 * either loads the current user and ends with RESULT_OK, or hands off to PhoneUsedActivity, whose
 * result is passed straight back. sendCode asks for a new code in either mode.
 */
package com.selmetec.youla.activities.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PhoneVerifyInfo;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.AuthRequest;
import com.selmetec.youla.requests.ConfirmNumberRequest;
import com.selmetec.youla.requests.GetUserRequest;
import com.selmetec.youla.requests.VerifyNumberRequest;
import com.selmetec.youla.services.BackgroundService;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.LoadingDialog;
import com.selmetec.youla.R;

import org.json.JSONObject;

public final class SubmitPhoneActivity extends AuthActivity {

  public static void startSubmitPhone(Context context, String fullFormattedPhone,
                                      String ufn, boolean isEditMode, MainAction mainAction) {
    context.startActivity(new Intent(context, SubmitPhoneActivity.class)
            .putExtra("fn", fullFormattedPhone)
            .putExtra("ufn", ufn)
            .putExtra("maction", mainAction)
            .putExtra("edt", isEditMode));
  }

  /**
   * Always sets edit mode, so a submitted code takes the ConfirmNumberRequest path, and the caller
   * sees RESULT_OK once the number is confirmed.
   */
  public static void startSubmitPhoneForResult(Activity activity, String fullFormattedPhone,
                                               String ufn, LocalUser localUser,
                                               MainAction mainAction, int requestCode) {
    activity.startActivityForResult(new Intent(activity, SubmitPhoneActivity.class)
            .putExtra("fn", fullFormattedPhone)
            .putExtra("ufn", ufn)
            .putExtra("edt", true)
            .putExtra("local_user", localUser)
            .putExtra("maction", mainAction), requestCode);
  }

  private boolean editMode = false;
  private Toolbar toolbar;
  private EditText codeEditText;
  private String phone;
  private YRequest currentRequest;
  private String deviceId;
  private String code;
  private MainAction mainAction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(2130968656);
    editMode = getIntent().getBooleanExtra("edt", false);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    codeEditText = (EditText) findViewById(2131755624);
    Intent intent = getIntent();
    // The toolbar shows the formatted number from fn, while phone keeps the ufn value that every
    // request sends.
    toolbar.setTitle(intent.getStringExtra("fn"));
    toolbar.setNavigationContentDescription(2131296700);
    phone = intent.getStringExtra("ufn");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    mainAction = getIntent().getParcelableExtra("maction");
    deviceId = TypeFormatter.getDeviceId(this);
  }

  public void sendCode(View view) {
    // In edit mode the resend is a new VerifyNumberRequest with a loading dialog; otherwise the
    // resend goes to BackgroundService without one.
    if (editMode) {
      executeRequest(new VerifyNumberRequest(phone, verifyNumberListener, errorListener));
      showLoading();
    } else {
      BackgroundService.requestSmsCode(this, phone, deviceId);
    }
  }

  public void submitCode(View view) {
    if (!editMode) {
      AnalyticsManager.AuthLocal.trackCodeSubmitted();
    }
    code = codeEditText.getText().toString();
    // An empty code sends nothing and shows no dialog.
    if (!TextUtils.isEmpty(code)) {
      showLoading();
      if (!editMode) {
        ((SocialResponseListener) authResponseListener).setSocialType(AnalyticsManager.Share.SOCIAL.ETC);
        currentRequest = new AuthRequest(METHOD.POST, deviceId, null, authResponseListener, authErrorListener);
        // JSONObject.quote wraps each value in quotes and escapes it; for example, uid abc, phone
        // +1555 and code 1234 give {"uid":"abc","phone":"+1555","code":"1234"}.
        currentRequest.setBody("{\"uid\":" + JSONObject.quote(deviceId) + ",\"phone\":" + JSONObject.quote(phone)
                + ",\"code\":" + JSONObject.quote(code) + "}");
      } else {
        AnalyticsManager.Profile.trackPhoneCodeSubmitted();
        currentRequest =
              new ConfirmNumberRequest(
                      phone, code,
                      verifyInfoListener,
                      errorListener);
      }
      executeRequest(currentRequest);
    }
  }

  private YResponseListener<LocalUser> verifyNumberListener = new YResponseListener<LocalUser>() {
    @Override
    public void onYResponse(LocalUser localUser) {
      hideLoading();
      currentRequest = null;
    }
  };

  private YResponseListener<LocalUser> authSuccessListener = new YResponseListener<LocalUser>() {
    @Override
    public void onYResponse(LocalUser localUser) {
      // The result is set before finish so that it reaches the caller, where InputNumberActivity
      // checks it under request code 2498.
      setResult(Activity.RESULT_OK);
      new YAccountManager(SubmitPhoneActivity.this).saveUser(localUser);
      hideLoading();
      finish();
    }
  };

  private YResponseListener<PhoneVerifyInfo> verifyInfoListener
          = new YResponseListener<PhoneVerifyInfo>() {
    @Override
    public void onYResponse(PhoneVerifyInfo phoneVerifyInfo) {
      // With verify mode 0, the current user is fetched and then saved by authSuccessListener. Any
      // other mode opens PhoneUsedActivity with request code 44567, passing along the phone and
      // code already entered.
      if (phoneVerifyInfo.getVerifyMode() == 0) {
        String uid = getMyUserId();
        executeRequest(new GetUserRequest(uid, authSuccessListener, errorListener));
      } else {
        PhoneUsedActivity.linkNumber(SubmitPhoneActivity.this, phoneVerifyInfo, phone, code, 44567);
      }
    }
  };

  private YErrorListener errorListener = new YErrorListener() {
    @Override
    public void onYError(YError yError) {
      // Clearing currentRequest and the dialog lets the user submit again after the error is
      // shown.
      currentRequest = null;
      hideLoading();
      showError(yError);
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing the dialog here keeps it from outliving the activity's window.
    currentRequest = null;
    hideLoading();
  }

  @Override
  protected void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.show();
  }

  @Override
  protected void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result from PhoneUsedActivity, OK or not, is passed on unchanged, and this screen
    // closes.
    if (requestCode == 44567) {
      setResult(resultCode);
      finish();
    }
  }
}
