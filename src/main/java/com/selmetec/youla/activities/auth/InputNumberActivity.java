/*
 * First screen of phone entry, used both for login and, with the edit_mode extra, for changing the
 * stored number. A valid number is sent through ConfirmSMSRequestWithResponce in login mode or
 * VerifyNumberRequest in edit mode. On success, the matching listener hands the number, possibly
 * corrected by the server, to SubmitPhoneActivity. In edit mode that screen is started for a
 * result, and an OK result is passed back to this activity's caller before it finishes. The
 * MainAction from the starting intent is forwarded unchanged.
 */
package com.selmetec.youla.activities.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ConfirmSMSRequestWithResponce;
import com.selmetec.youla.requests.VerifyNumberRequest;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.LoadingDialog;
import com.selmetec.youla.R;

import ru.galnorel.phone_input_field.PhoneInputField;
import ru.galnorel.phone_input_field.PhoneUtils;

public final class InputNumberActivity extends YActivity {

  private MainAction mainAction;

  public static void startEditMode(Context context) {
    context.startActivity(new Intent(context, InputNumberActivity.class).putExtra("edit_mode", true));
  }

  /**
   * Use this variant when the caller needs to know the number changed: RESULT_OK is set only after
   * SubmitPhoneActivity reports success.
   */
  public static void startEditModeForResult(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, InputNumberActivity.class).putExtra("edit_mode", true), requestCode);
  }

  private boolean editMode = false;
  private PhoneInputField phoneInputField;
  private Toolbar toolbar;
  private Dialog loadingDialog;
  private TextView subtitleView;
  private TextView hintView;
  private String deviceId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsManager.AuthLocal.trackPhoneInputOpened();
    editMode = getIntent().getBooleanExtra("edit_mode", false);

    setContentView(2130968625);
    deviceId = TypeFormatter.getDeviceId(this);
    phoneInputField = (PhoneInputField) findViewById(2131755339);
    hintView = (TextView) findViewById(2131755338);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    subtitleView = (TextView) findViewById(2131755230);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    toolbar.setNavigationContentDescription(2131296700);

    mainAction = getIntent().getParcelableExtra("maction");

    // Edit mode swaps the title and subtitle, shows the hint, and pre-fills the stored number when
    // the user has one.
    if (editMode) {
      toolbar.setTitle(2131297026);
      subtitleView.setText(2131297163);
      hintView.setVisibility(View.VISIBLE);
      LocalUser user = new YAccountManager(this).getLocalUser();
      if (user != null && user.hasPhoneNumber()) {
        phoneInputField.setNumber(user.phone);
      }
    }
  }

  public void submitPhoneNumber(View view) {
    if (!editMode) {
      AnalyticsManager.AuthLocal.trackPhoneSubmitted();
    }
    // An invalid number is ignored without feedback: no request is sent and no loading dialog is
    // shown.
    if (phoneInputField.isValid()) {
      showLoading();
      if (editMode) {
        requestVerifyNumber(phoneInputField.getCompletePhoneNumber());
      } else {
        requestConfirmSms(phoneInputField.getCompletePhoneNumber());
      }
    }
  }

  private void requestConfirmSms(String phone) {
    executeRequest(new ConfirmSMSRequestWithResponce(phone, deviceId, confirmSmsListener, errorListener));
  }

  private void requestVerifyNumber(String phone) {
    executeRequest(new VerifyNumberRequest(phone, verifyNumberListener, errorListener));
  }

  /**
   * The server's answer is a phone number string. If it is non-empty and differs from the field's
   * complete number, '+' plus the answer replaces that number and the display form is recomputed;
   * for example, an answer of 15550100 yields +15550100. If the field yields no complete number,
   * the response is dropped.
   */
  private YResponseListener<String> confirmSmsListener = new YResponseListener<String>() {
    @Override
    public void onYResponse(String ufn) {
      String completePhone = phoneInputField.getCompletePhoneNumber();
      String fn = phoneInputField.getCompleteFormattedPhoneNumber();
      if (completePhone != null) {
        if (!TextUtils.isEmpty(ufn)) {
          if (!completePhone.equals(ufn)) {
            completePhone = '+' + ufn;
            fn = PhoneUtils.formatNumber(completePhone);
          }
        }
        hideLoading();
        if (!editMode) {
          AnalyticsManager.AuthLocal.trackSmsSent();
        }
        SubmitPhoneActivity.startSubmitPhone(InputNumberActivity.this, fn, completePhone, editMode, mainAction);
      }
    }
  };

  /**
   * Applies the same correction as confirmSmsListener, but uses the returned user's phoneClean.
   * The user object is forwarded to SubmitPhoneActivity, and 2498 is the request code matched in
   * onActivityResult.
   */
  private YResponseListener<LocalUser> verifyNumberListener = new YResponseListener<LocalUser>() {
    @Override
    public void onYResponse(LocalUser localUser) {
      String completePhone = phoneInputField.getCompletePhoneNumber();
      String fn = phoneInputField.getCompleteFormattedPhoneNumber();
      if (completePhone != null) {
        if (!TextUtils.isEmpty(localUser.phoneClean)) {
          if (!completePhone.equals(localUser.phoneClean)) {
            completePhone = '+' + localUser.phoneClean;
            fn = PhoneUtils.formatNumber(completePhone);
          }
        }
        hideLoading();
        SubmitPhoneActivity.startSubmitPhoneForResult(InputNumberActivity.this, fn,
                completePhone, localUser, mainAction, 2498);
      }
    }
  };

  private YErrorListener errorListener = new YErrorListener() {
    @Override
    public void onYError(YError yError) {
      hideLoading();
      showError(yError);
    }
  };

  /**
   * The dialog is created once and reused for later requests.
   */
  private void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.show();
  }

  private void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the SubmitPhoneActivity started with 2498 closes this screen. A
    // cancel leaves the user here to try another number.
    if (requestCode == 2498 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
