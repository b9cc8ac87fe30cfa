/*
 * Shows a wheel picker over a list of strings, preselecting the current value when it is in the
 * list. OK returns the selected string through DialogsKt.closeWithResult, in a bundle keyed by the
 * caller's name. Cancel goes through DialogsKt.cancel. The picker is kept in a field so the OK
 * handler can read its position.
 */
package ru.albenix.amru.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.util.ArrayList;

import ru.am.kutils.DialogsKt;
import ru.am.kutils.keyvalue.BundlesKt;
import ru.albenix.amru.R;

public class OneNumberPickerDialog extends BaseDialogFragment {
    private static String TITLE_EXTRA = "title";
    private static String NAME_EXTRA = "name_extra";
    private static String CURRENT_VALUE_EXTRA = "current_value";
    private static String VALUES_EXTRA = "values_extra";

    /**
     * Assigned in onCreateDialog and read later by the OK button handler.
     */
    NumberPickerView numberPicker;

    public static OneNumberPickerDialog newInstance(ArrayList<String> values, String currentValue, String title, String nameExtra) {
        OneNumberPickerDialog frag = new OneNumberPickerDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_EXTRA, title);
        args.putStringArrayList(VALUES_EXTRA, values);
        args.putString(NAME_EXTRA, nameExtra);
        args.putString(CURRENT_VALUE_EXTRA, currentValue);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_with_one_number_picker, null);

        String currentValue = getArguments().getString(CURRENT_VALUE_EXTRA);
        ArrayList<String> values = getArguments().getStringArrayList(VALUES_EXTRA);
        // A value list is required. Without one, creating the dialog fails with this exception.
        if (values == null) {
            throw new NullPointerException("ValueList can not be NULL");
        }

        numberPicker = view.findViewById(R.id.pickerView);
        String[] stringValues = new String[values.size()];
        stringValues = values.toArray(stringValues);
        initPicker(numberPicker, currentValue, stringValues);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getArguments().getString(TITLE_EXTRA));
        builder.setView(view);
        // The picker value is an index into values, because the range is 0 to size-1. For example,
        // with ["1","2","3"] and the wheel on index 2, "3" is returned.
        builder.setPositiveButton(R.string.action_ok, (dialog, which) ->
                DialogsKt.closeWithResult(this,
                        BundlesKt.bundleTo(getArguments().getString(NAME_EXTRA), values.get(numberPicker.getValue()))));

        builder.setNegativeButton(R.string.dialog_button_cancel, (dialog, which) ->
                DialogsKt.cancel(this));

        return builder.create();
    }

    private void initPicker(NumberPickerView pickerView, String current, String[] stringValues) {
        pickerView.setDisplayedValues(stringValues);
        pickerView.setMinValue(0);
        // The maximum index equals the last array position, so every picker value indexes into
        // values.
        pickerView.setMaxValue(stringValues.length - 1);
        // Wrapping is off, so the wheel stops at the first and last entries.
        pickerView.setWrapSelectorWheel(false);

        // -1 marks "not found". With duplicates, the first matching index wins because the loop
        // breaks on the first match.
        int position = -1;
        // A null current value skips the search, and setValue is never called.
        if (current != null) {
            for (int i = 0; i < stringValues.length; i++) {
               String value = stringValues[i];
                if (current.equals(value)) {
                    position = i;
                    break;
                }
            }
            // Only select when the current value is among the displayed ones
            if (position != -1) {
                pickerView.setValue(position);
            }
        }
    }
}
