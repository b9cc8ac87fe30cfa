/*
 * Connects the LoginActivity logo, texts and close icon to its fields, and routes taps on the VK,
 * OK and admin-page views to loginVk, loginOk and openAdminPage. unbind clears the fields and
 * removes the three click listeners, so it must follow the constructor and may run only once.
 */
package com.selmetec.youla.activities.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131297354;

  private View view2131297353;

  private View view2131296372;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.privacyPolicyTv = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTv, "field 'privacyPolicyTv'", TextView.class);
    target.authByPhoneTv = Utils.findRequiredViewAsType(source, R.id.authByPhoneTv, "field 'authByPhoneTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageViewLogo'", ImageView.class);
    // findRequiredView throws if the layout lacks the id, and names the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.login_vk_view, "method 'loginVk'");
    view2131297354 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has finished the
    // current one, so a double tap does not start loginVk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginVk();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ok_view, "method 'loginOk'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.admin_page_button, "method 'openAdminPage'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAdminPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.privacyPolicyTv = null;
    target.authByPhoneTv = null;
    target.descriptionTv = null;
    target.titleTv = null;
    target.imageViewLogo = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through these views.
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
