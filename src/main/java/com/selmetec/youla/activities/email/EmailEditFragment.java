/*
 * Shows the editable email field and redraws it from each EditData that the activity-scoped view
 * model emits. The two action buttons and the toolbar's navigation button report taps to that view
 * model. Each emission sets the title, texts and navigation icon. It then applies the edit state:
 * the field's color, which button is visible, errors, or the full-screen dialog. Typing is
 * reported through resetValidation, which is detached while processData writes to the field so
 * that writes made in code are not reported back.
 */
package com.selmetec.youla.activities.email;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.activities.email.TextWatcherAdapter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class EmailEditFragment extends YFragment {

    AppBarLayout appBarLayout;
    TintToolbar toolbar;
    TextView emailKey;
    EditText emailValue;
    TextView longDescription;
    TextView sendButton;
    Button confirmButton;

    private EmailAddEditConfirmViewModel viewModel;

    /**
     * Forwards every edit of the field to the view model; the null check covers a callback
     * arriving before onCreateView assigns viewModel.
     */
    private TextWatcher resetValidation = new TextWatcherAdapter(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (viewModel != null){
                viewModel.emailTextChanged(s.toString());
            }        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_edit, container, false);
        bind(view);

        // The same activity-scoped instance that the confirm fragment and the activity use.
        viewModel = ViewModelProviders.of(getActivity()).get(EmailAddEditConfirmViewModel.class);

        confirmButton.setOnClickListener(pp -> {
            // Both buttons send whatever the field holds at tap time, not the last emitted value.
            viewModel.confirmEmailOnEdit(emailValue.getText().toString());
        });
        sendButton.setOnClickListener(pp -> {
            viewModel.sendEmailAgainOnEdit(emailValue.getText().toString());
        });

        // Always reports back with true, matching what the activity passes while this fragment is
        // showing.
        toolbar.setNavigationOnClickListener(pp -> {
            viewModel.onBackPressed(true);
        });

        addDisposable(viewModel.editDataObservable()
                .subscribe(this::processData,
                        this::processError));

        return view;
    }

    private void bind(View view) {
        appBarLayout = view.findViewById(R.id.appBar);
        toolbar = view.findViewById(R.id.toolbar);
        emailKey = view.findViewById(2131428090);
        emailValue = view.findViewById(R.id.emailValue);
        longDescription = view.findViewById(R.id.longDescription);
        sendButton = view.findViewById(R.id.sendBtn);
        confirmButton = view.findViewById(R.id.confirmButton);
    }

    private void processError(Throwable throwable) {
        YError yError = YError.fromThrowable(throwable, null);
        showToast(yError.getErrorDescription(getContext()));
    }

    private void processData(EmailUserContract.EditData editData) {
        FragmentActivity activity = getActivity();

        if (activity == null) return;

        // Detached while the view is filled, so setText below does not call emailTextChanged and
        // echo the value back; it is re-added at the end.
        emailValue.removeTextChangedListener(resetValidation);

        toolbar.setTitle(editData.appTitle);
        emailKey.setText(editData.emailLeftText);

        String email = editData.getEnteredEmail();

        if (!TextUtils.isEmpty(email)){
            emailValue.setText(email);
            emailValue.setSelection(email.length());
        }

        longDescription.setText(editData.longDescription);

        if (editData.isBack) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_close);
        }

        // As on the confirm screen, only state 7 keeps the full-screen dialog up.
        if (editData.getEditState() != 7) {
            hideFullScreenDialog();
        }

        // States 0 and 2 look the same: accent color with the confirm button. 1 turns the field
        // alert-colored and shows any error. 4 is alert-colored with the send button instead. 3
        // hides both buttons. 8 only hides the keyboard and shows the error, leaving color and
        // buttons as before.
        switch (editData.getEditState()) {
            case 0: {
                emailValue.setTextColor(ContextCompat.getColor(activity, R.color.accent));
                sendButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // The keyboard is hidden before the error is displayed so it does not cover it.
                com.selmetec.youla.base.utils.ktx.FragmentKt.hideSoftKeyboard(this);
                sendButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                emailValue.setTextColor(ContextCompat.getColor(activity, R.color.alert));
                YError error = editData.getError();
                if (error != null){
                    displayError(error);
                }
                break;
            }
            case 4: {
                emailValue.setTextColor(ContextCompat.getColor(activity, R.color.alert));
                sendButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                break;
            }
            case 3: {
                emailValue.setTextColor(ContextCompat.getColor(activity, R.color.accent));
                ViewUtils.setVisibility(View.GONE, sendButton, confirmButton);
                break;
            }
            case 2: {
                emailValue.setTextColor(ContextCompat.getColor(activity, R.color.accent));
                sendButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                showFullScreenDialog();
                break;
            }
            case 8: {
                com.selmetec.youla.base.utils.ktx.FragmentKt.hideSoftKeyboard(this);
                YError error = editData.getError();
                if (error != null){
                    displayError(error);
                }
                break;
            }
        }

        // Re-attached only after all view updates, so only later edits are reported.
        emailValue.addTextChangedListener(resetValidation);
    }
}
