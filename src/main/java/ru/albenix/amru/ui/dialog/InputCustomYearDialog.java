/*
 * Asks for a year in an InputCustomYearView and returns it to the target fragment only if
 * Validator accepts it. An invalid year flags the view with an error and keeps the dialog open.
 * Cancel goes through DialogsKt.cancel. The soft keyboard is requested as soon as the window
 * appears.
 */
package ru.albenix.amru.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ru.am.kutils.DialogsKt;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.InputCustomYearView;
import ru.albenix.amru.utils.Validator;

public class InputCustomYearDialog extends BaseDialogFragment {
    private static String NAME_EXTRA = "name_extra";

    public static InputCustomYearDialog newInstance(String nameExtra) {
        InputCustomYearDialog frag = new InputCustomYearDialog();
        Bundle args = new Bundle();
        args.putString(NAME_EXTRA, nameExtra);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        final String nameExtra = arguments.getString(NAME_EXTRA);

        final InputCustomYearView inputCustomYearView = new InputCustomYearView(getActivity());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.year);
        builder.setView(inputCustomYearView);
        // The listener is null here so the default auto-dismiss can be replaced after show.
        // Otherwise OK would close the dialog even for an invalid year.
        builder.setPositiveButton(R.string.action_ok, null);

        builder.setNegativeButton(R.string.dialog_button_cancel, (dialog, which) ->
                DialogsKt.cancel(this));

        Dialog dialog = builder.create();
        // Positive button validates the year before closing the dialog
        dialog.setOnShowListener((d) ->
                        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                    if (Validator.isValidYear(inputCustomYearView.getYear())) {
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(nameExtra, inputCustomYearView.getYear());
                        data.putExtras(bundle);
                        // The validated year is sent as RESULT_OK to the target fragment under the
                        // caller's key, and only then is the dialog dismissed.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                        d.dismiss();
                    } else {
                        // The dialog stays open so the user can correct the input and press OK
                        // again.
                        inputCustomYearView.setError(true);
                    }
                })
        );

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is non-null here because onCreateDialog has already run.
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard when the window gains focus.
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
