/*
 * Renders the email edit screen from a stream of EditData and sends user actions back to the view
 * model it shares with the host activity. onCreateView binds views, fetches the activity-scoped
 * EmailAddEditConfirmViewModel, wires the buttons, toolbar and insets, and subscribes renderState
 * to the edit stream. Typing reaches the view model through a text watcher. renderState detaches
 * that watcher while it writes into the field, so programmatic text changes are not reported as
 * user input. Stream errors end in a toast.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FragmentKt;
import com.selmetec.youla.activities.email.TextWatcherAdapter;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.utils.YError;
import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public class EmailEditFragment extends BaseFragment implements Injectable {
    private EmailAddEditConfirmViewModel viewModel;

    AppBarLayout appBar;
    TintToolbar toolbar;
    TextView emailKeyView;
    EditText emailValueView;
    TextView longDescriptionView;
    TextView sendButtonView;
    Button confirmButton;

    /**
     * Forwards every text change; the null check covers edits that arrive before onCreateView has
     * fetched the view model.
     */
    private final TextWatcher emailTextWatcher = new TextWatcherAdapter(){
        @Override
        public void afterTextChanged(@NotNull Editable editable) {
            if(viewModel != null) {
                viewModel.emailTextChanged(editable.toString());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_edit, container, false);

        bindViews(view);

        // No factory is passed, so this relies on the activity having already created the view
        // model with its own factory; the provider then returns that existing instance.
        viewModel = new ViewModelProvider(getActivity())
                .get(EmailAddEditConfirmViewModel.class);

        confirmButton.setOnClickListener(this::onConfirmClicked);

        sendButtonView.setOnClickListener(this::onSendAgainClicked);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        applyWindowInsets(view);

        // Once the stream signals an error, showError runs and, by the RxJava contract, no further
        // states reach renderState from this subscription.
        addDisposable(viewModel.getEditObservable().subscribe(this::renderState,
                this::showError));

        return view;
    }

    private void applyWindowInsets(@NonNull View view){
        // The app bar takes top padding for system bars and the display cutout. The root takes
        // bottom padding that also includes the keyboard inset, so the bottom of the content sits
        // above the keyboard.
        WindowInsetsKt.applyInsets(appBar, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(view.findViewById(R.id.email_edit_root),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime(),
                InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
    }

    private void bindViews(@NonNull View view){
        appBar = view.findViewById(R.id.email_edit_app_bar);
        toolbar = view.findViewById(R.id.toolbar);
        emailKeyView = view.findViewById(R.id.email_key_tv);
        emailValueView = view.findViewById(R.id.email_value_tv);
        longDescriptionView = view.findViewById(R.id.long_description_tv);
        sendButtonView = view.findViewById(R.id.send_button_tv);
        confirmButton = view.findViewById(R.id.confirm_btn);
    }

    /**
     * Both buttons submit the field's current text rather than the last value the view model
     * received through the watcher.
     */
    private void onConfirmClicked(View v){
        viewModel.confirmEmailOnEdit(emailValueView.getText().toString());
    }

    private void onSendAgainClicked(View v){
        viewModel.sendEmailAgainOnEdit(emailValueView.getText().toString());
    }

    /**
     * Always passes true because this fragment is the edit screen, matching what
     * isEditFragmentShown reports when the activity handles back.
     */
    private void onNavigationClicked(View v){
        viewModel.onBackPressed(true);
    }

    private void renderState(@NonNull EmailUserContract.EditData data){
        final FragmentActivity activity = getActivity();
        if(activity == null) return;

        // Detached before setText so that writing the entered email does not echo back into
        // emailTextChanged, and reattached at the end. The early return above happens before
        // detaching, so the watcher is never left removed.
        emailValueView.removeTextChangedListener(emailTextWatcher);

        toolbar.setTitle(data.title);
        emailKeyView.setText(data.subtitle);

        String email = data.getEnteredEmail();
        if(!TextUtils.isEmpty(email)){
            int cursor = emailValueView.getSelectionEnd();
            emailValueView.setText(email);
            emailValueView.setSelection(Math.min(cursor, email.length()));
        }

        longDescriptionView.setText(data.description);

        if(data.showBackIcon){
            toolbar.setNavigationIcon(R.drawable.ic_back_24_accent);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_close);
        }

        // Any state other than LOADING_EDIT clears the full-screen loader, so the first
        // non-loading state after a load hides it.
        if(data.getEditState() != EmailUserContract.EditState.LOADING_EDIT) {
            hideFullScreenLoading();
        }

        // LOADING_EDIT and ERROR leave text colour and button visibility as they were, while the
        // other five states set both. EMAIL_EDIT_EMPTY and EMAIL_EDIT render identically.
        switch (data.getEditState()){
            case EmailUserContract.EditState.EMAIL_EDIT_EMPTY:
                emailValueView.setTextColor(ContextCompat.getColor(activity, R.color.text_link));
                sendButtonView.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case EmailUserContract.EditState.EMAIL_EDIT:
                emailValueView.setTextColor(ContextCompat.getColor(activity, R.color.text_link));
                sendButtonView.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case EmailUserContract.EditState.EMAIL_CONFIRMED:
                emailValueView.setTextColor(ContextCompat.getColor(activity, R.color.text_link));
                ViewUtils.setVisibility(View.GONE, sendButtonView, confirmButton);
                break;
            case EmailUserContract.EditState.EMAIL_NOT_VERIFIED:
                emailValueView.setTextColor(ContextCompat.getColor(activity, R.color.text_error));
                sendButtonView.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                break;
            case EmailUserContract.EditState.EMAIL_VALIDATION_ERROR:
                FragmentKt.hideSoftKeyboard(this);
                sendButtonView.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                emailValueView.setTextColor(ContextCompat.getColor(activity, R.color.text_error));
                YError error = data.getError();
                if(error != null) {
                    displayError(error);
                }
                break;
            case EmailUserContract.EditState.LOADING_EDIT:
                showFullScreenLoading();
                break;
            case EmailUserContract.EditState.ERROR:
                FragmentKt.hideSoftKeyboard(this);
                YError emailError = data.getError();
                if(emailError != null) {
                    displayError(emailError);
                }
                break;
        }

        emailValueView.addTextChangedListener(emailTextWatcher);
    }

    /**
     * Converts the throwable to a YError and shows its localized description as a toast.
     */
    private void showError(Throwable error){
        showToast(YError.fromThrowable(error, null).getErrorDescription(getContext()));
    }
}
