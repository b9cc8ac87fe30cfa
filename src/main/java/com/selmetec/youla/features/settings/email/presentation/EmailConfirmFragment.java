/*
 * Shows the confirm step of the email flow. It binds its views, shares the Activity-scoped
 * ViewModel, and renders each confirm state the ViewModel emits. Rendering switches between the
 * check-email and OK buttons, a full-screen loader, a client chooser sheet, error display and
 * toasts, and can launch a mail client. Clicks are forwarded to the ViewModel, which decides the
 * next state; the subscription is made in onCreateView and passed to addDisposable.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FragmentKt;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.utils.YError;

public class EmailConfirmFragment extends BaseFragment implements Injectable {
    private EmailAddEditConfirmViewModel viewModel;
    private ChooserItemBottomSheet chooserSheet;

    /**
     * Runs for each confirm state, including the one replayed on subscription. It always hides the
     * keyboard, and does nothing more while the fragment has no Activity.
     */
    private void render(@NonNull EmailUserContract.ConfirmData confirmData) {
        FragmentKt.hideSoftKeyboard(this);
        if (getActivity() != null) {
            emailText.setText(confirmData.title);
            descriptionText.setText(confirmData.description);

            // With no clients there is nothing to open, so only the OK button is shown.
            if (confirmData.getItems().isEmpty()) {
                checkEmailButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            } else {
                checkEmailButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);
            }

            // Every state except 207 hides the loader, so whatever state follows a resend removes
            // it.
            if (confirmData.getState() != 207) {
                hideFullScreenLoading();
            }
            switch (confirmData.getState()) {
                case 205:
                    if (chooserSheet != null && chooserSheet.isShowing()) {
                        chooserSheet.dismiss();
                    }
                    break;
                case 207:
                    showFullScreenLoading();
                    break;
                // Any open sheet is dismissed before a new one is built, so only one chooser is on
                // screen at a time.
                case 206:
                    if (chooserSheet != null && chooserSheet.isShowing()) {
                        chooserSheet.dismiss();
                    }
                    chooserSheet = new ChooserItemBottomSheet(getActivity(), this::onChooserItemSelected, getActivity().getPackageManager());
                    chooserSheet.setOnCancelListener(this::onChooserCancelled);
                    chooserSheet.show(confirmData.getItems());
                    break;
                case 209:
                    // The ViewModel emits 209 with a one-item list, either the only client or the
                    // preferred one.
                    ChooserItem item = confirmData.getItems().get(0);
                    if (viewModel != null) {
                        viewModel.onPostClientClicked(item);
                    }
                    startActivity(item.getIntent());
                    break;
                case 208:
                    displayError(confirmData.getError());
                    break;
                case 210:
                    if (chooserSheet != null && chooserSheet.isShowing()) {
                        chooserSheet.dismiss();
                    }
                    showToast(confirmData.getToastMessage());
                    break;
                default:
                    break;
            }
        }
    }

    private void showError(Throwable throwable) {
        // Errors from the confirm stream are shown as a toast with the error's description.
        YError error = YError.fromThrowable(throwable, null);
        showToast(error.getErrorDescription(getContext()));
    }

    ImageView toolbarButton;

    TextView emailText;

    TextView descriptionText;

    Button checkEmailButton;

    Button okButton;

    TextView sendAgainText;

    ScrollView scrollView;

    LinearLayout contentLayout;

    private void bindViews(View view) {
        toolbarButton = view.findViewById(R.id.toolbar_button_iv);
        emailText = view.findViewById(R.id.email_tv);
        descriptionText = view.findViewById(R.id.email_confirm_description_tv);
        checkEmailButton = view.findViewById(R.id.check_email_btn);
        okButton = view.findViewById(R.id.ok_got_it_btn);
        sendAgainText = view.findViewById(R.id.send_again_tv);
        scrollView = view.findViewById(R.id.scrollView);
        contentLayout = view.findViewById(R.id.linearLayout);
    }

    /**
     * When the content is taller than the scroll view, it is pinned to the bottom with a 16 dp
     * margin; otherwise it is centred with no margin.
     */
    private void updateContentGravity() {
        if (contentLayout != null) {
            // The cast requires the content's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            if (scrollView.getHeight() < contentLayout.getHeight()) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = ScreenUtils.dpToPx(16);
            } else {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.bottomMargin = ScreenUtils.dpToPx(0);
            }
            contentLayout.setLayoutParams(layoutParams);
        }
    }

    private void onBackClicked(View view) {
        viewModel.onBackPressed(false);
    }

    private void onSendAgainClicked(View view) {
        // The address to resend is read from the email text view, which render fills from the
        // confirm data title.
        viewModel.sendEmailAgain(emailText.getText().toString());
    }

    private void onCheckEmailClicked(View view) {
        viewModel.checkEmail();
    }

    private void onOkClicked(View view) {
        viewModel.okGotIt();
    }

    private void onChooserItemSelected(ChooserItem item) {
        if (viewModel != null) {
            viewModel.onPostClientClicked(item);
        }
        startActivity(item.getIntent());
    }

    private void onChooserCancelled(DialogInterface dialogInterface) {
        if (viewModel != null) {
            viewModel.onCancelChooserDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // The sheet is built with the Activity, so it is dismissed and released together with this
        // view.
        if (chooserSheet != null && chooserSheet.isShowing()) {
            chooserSheet.dismiss();
        }
        chooserSheet = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that both heights are measured before the gravity is chosen.
        toolbarButton.post(() -> updateContentGravity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_email_confirm, container, false);
        bindViews(fragmentView);

        WindowInsetsKt.applyInsets(
            fragmentView,
                WindowInsetsCompat.Type.systemBars() |
                WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getVERTICAL()
        );

        // Scoped to the Activity, so any fragment of that Activity asking for this class gets the
        // same ViewModel and its states.
        viewModel = new ViewModelProvider(getActivity()).get(EmailAddEditConfirmViewModel.class);

        toolbarButton.setOnClickListener(this::onBackClicked);
        sendAgainText.setOnClickListener(this::onSendAgainClicked);
        checkEmailButton.setOnClickListener(this::onCheckEmailClicked);
        okButton.setOnClickListener(this::onOkClicked);
        // The replay delivers the latest confirm state at once, so the screen is drawn right after
        // the subscription is made.
        addDisposable(viewModel.getConfirmObservable().subscribe(this::render, this::showError));
        return fragmentView;
    }
}
