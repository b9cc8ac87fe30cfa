/*
 * Shows the confirmation screen for an entered email and redraws it from each ConfirmData that the
 * view model emits. Button taps go straight to that view model. It is fetched from the activity's
 * provider, so the activity and the edit fragment share the same instance. Each emission sets the
 * texts and picks which of the two action buttons is visible. It then acts on its state code: it
 * opens a chooser sheet, launches an app directly, dismisses the sheet, shows an error or a toast,
 * or shows or hides a full-screen dialog.
 */
package com.selmetec.youla.activities.email;

import android.content.Context;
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

import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.ScreenUtils;

public class EmailConfirmFragment extends YFragment {

    ImageView toolbarButton;
    TextView email;
    TextView emailDescription;
    Button checkEmail;
    Button okGotIt;
    TextView sendEmailAgain;
    ScrollView scrollView;
    LinearLayout linearLayout;

    private EmailAddEditConfirmViewModel viewModel;
    /**
     * Kept between emissions so that states 205 and 210 can dismiss a sheet opened by an earlier
     * 206 emission; it stays null until the first 206 arrives.
     */
    private ChooserItemBottomSheet bottomSheetDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach, so getActivity() already returns the host whose window is
        // asked to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_confirm, container, false);
        // Has to run before the listeners below are attached, because they dereference the view
        // fields that bind fills.
        bind(view);

        // Scoped to the activity rather than this fragment, so state set here is still there after
        // the activity swaps fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(EmailAddEditConfirmViewModel.class);

        toolbarButton.setOnClickListener(v -> viewModel.onBackPressed(false));
        // Resends to the address currently shown in the email view, which processData fills from
        // data.email.
        sendEmailAgain.setOnClickListener(v -> viewModel.sendEmailAgain(email.getText().toString()));

        checkEmail.setOnClickListener(v -> viewModel.checkEmail());

        okGotIt.setOnClickListener(v -> viewModel.okGotIt());

        // The subscription is registered with addDisposable so it is released together with the
        // fragment; stream errors become a toast through processError.
        addDisposable(viewModel.confirmDataObservable()
                .subscribe(this::processData,
                        this::processError));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pin the content to the bottom when it does not fit, otherwise center it
        toolbarButton.post(() -> {
            if (linearLayout != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();

                // Example: a 800 px scroll view holding 1000 px of content gets BOTTOM gravity and
                // a 16 dp margin, while 600 px of content gets CENTER and no margin.
                if (scrollView.getHeight() < linearLayout.getHeight()) {
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.bottomMargin = ScreenUtils.dpToPx(16);
                } else {
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.bottomMargin = ScreenUtils.dpToPx(0);
                }

                linearLayout.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Converts any Throwable into a YError and shows its localized description as a toast.
     */
    private void processError(Throwable throwable) {
        YError yError = YError.fromThrowable(throwable, null);
        showToast(yError.getErrorDescription(getContext()));
    }

    private void processData(EmailUserContract.ConfirmData data) {
        com.selmetec.youla.base.utils.ktx.FragmentKt.hideSoftKeyboard(this);
        // Bails out once detached, so the view updates and startActivity calls below never run
        // without a host.
        if (getActivity() == null) return;

        email.setText(data.email);
        emailDescription.setText(data.description);

        // An empty chooser list means there is no app to open, so okGotIt replaces checkEmail; any
        // non-empty list shows checkEmail instead.
        if (data.getItems().isEmpty()) {
            checkEmail.setVisibility(View.GONE);
            okGotIt.setVisibility(View.VISIBLE);
        } else {
            checkEmail.setVisibility(View.VISIBLE);
            okGotIt.setVisibility(View.GONE);
        }

        // Every state except 207 clears the full-screen dialog, so it stays visible only while
        // consecutive emissions carry 207.
        if (data.getState() != 207) {
            hideFullScreenDialog();
        }

        switch (data.getState()) {
            case 206: {
                // Picking an app first reports the choice to the view model, then launches that
                // item's own intent; the PackageManager is handed to the sheet for its use.
                bottomSheetDialog = new ChooserItemBottomSheet(getActivity(), it -> {
                    if (viewModel != null){
                        viewModel.onPostClientClicked(it);
                    }
                    startActivity(it.getIntent());
                }, getActivity().getPackageManager());

                // Cancelling the sheet is reported so the view model learns that no app was
                // picked.
                bottomSheetDialog.setOnCancelListener(dialogInterface -> {
                    if (viewModel != null) {
                        viewModel.onCancelChooserDialog();
                    }
                });

                bottomSheetDialog.show(data.getItems());
                break;
            }
            case 209: {
                // Opens the first item without showing a chooser; this state needs at least one
                // item, otherwise get(0) throws.
                ChooserItem item = data.getItems().get(0);
                if (viewModel != null){
                    viewModel.onPostClientClicked(item);
                }
                startActivity(item.getIntent());
                break;
            }
            case 205: {
                // The null and isShowing checks keep this a no-op when no sheet was ever opened or
                // it is already gone.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                break;
            }
            case 208: {
                displayError(data.getError());
                break;
            }
            case 210: {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                // Same dismissal as 205, followed by the toast text carried in the data.
                showToast(data.getToastMessage());
                break;
            }
            case 207: {
                showFullScreenDialog();
                break;
            }
        }
    }

    /**
     * Looks up each view field in the inflated root; findViewById returns null for an id that the
     * layout lacks.
     */
    private void bind(View view) {
        toolbarButton = view.findViewById(R.id.buttonToollbar);
        email = view.findViewById(2131428093);
        emailDescription = view.findViewById(R.id.emailDescription);
        checkEmail = view.findViewById(R.id.checkEmail);
        okGotIt = view.findViewById(R.id.okGotIt);
        sendEmailAgain = view.findViewById(R.id.sendEmailAgain);
        scrollView = view.findViewById(clearnet.android.R.id.scrollView);
        linearLayout = view.findViewById(R.id.linearLayout);
    }
}
