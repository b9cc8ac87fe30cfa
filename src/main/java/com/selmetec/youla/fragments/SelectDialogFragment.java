/*
 * Shows a titled list of selectable values in a material dialog and, on OK, reports the whole list
 * with its slug to the host activity. newInstance stores the title, slug and mode in fields and
 * builds the list through setValues. onCreateDialog then wraps that list in a SelectAdapter inside
 * a RecyclerView. Check changes from the adapter come back through onCheckedChanged and are passed
 * on to the adapter's updateItem. The host gets the result only if its context implements
 * OnPositiveClickListener.
 */
package com.selmetec.youla.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmetec.youla.R;
import com.selmetec.youla.adapters.SelectAdapter;
import com.selmetec.youla.models.dynamic.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDialogFragment extends DialogFragment implements SelectAdapter.OnCheckedChangeListener{
    private String mSlug;

    private String mTitle;
    private boolean mIsMultiselect;

    private List<SelectItem.Value> mValues;
    private SelectAdapter mAdapter;

    private OnPositiveClickListener mCallback;

    public SelectDialogFragment(){}

    /**
     * setValues receives isMulti directly, so it does not depend on mIsMultiselect, which is
     * assigned after it.
     */
    public static SelectDialogFragment newInstance(String slug, String title, List<SelectItem.Value> values, boolean isMulti, boolean withEmpty){
        final SelectDialogFragment fragment = new SelectDialogFragment();
        fragment.mTitle = title;
        fragment.setValues(values, isMulti, withEmpty);
        fragment.mIsMultiselect = isMulti;
        fragment.mSlug = slug;

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mCallback null, so OK then only
        // dismisses the dialog.
        if (context instanceof OnPositiveClickListener) {
            mCallback = (OnPositiveClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    /**
     * Rebuilds mValues from scratch, so a null or empty input gives an empty list with no blank
     * entry. In single-select mode with withEmpty, values [A selected, B] give [empty(false), A,
     * B], and no selected value gives [empty(true), A, B]. In multi-select mode the server order
     * is kept and no blank is added.
     */
    public void setValues(List<SelectItem.Value> values, boolean multi, boolean withEmpty){
        mValues = new ArrayList<>();
        if (values == null || values.isEmpty()) return;

        boolean empty = true;
        for (SelectItem.Value value : values){
            value = SelectItem.Value.from(value);

            // если обычный список и withEmpty == true, пустое значение всегда будет первым
            // в случае с multi все значения будут в порядке сервера
            if (!multi && value.isSelected() && withEmpty){
                empty = false;
            }

            mValues.add(value);
        }

        // если обычный список и withEmpty == true, добавляем в начало пустое значение
        if (withEmpty && !multi){
            mValues.add(0, SelectItem.Value.empty(empty));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter is built on mValues itself, so the list sent on OK is the one the adapter
        // was given.
        initAdapter();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(mTitle);
        // The served material-dialogs 0.9 takes a support-library adapter, so the androidx list is
        // passed as the dialog's custom view instead.
        final RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        builder.customView(list, false);
        builder.positiveText(getString(R.string.ok));
        builder.negativeText(getString(R.string.cancel));
        builder.onPositive((material, dialogAction) -> {
            if (mCallback != null) mCallback.onPositiveClick(mSlug, mValues);
            material.dismiss();
        });
        builder.onNegative((material, dialogAction) -> {
            material.dismiss();
        });
        return builder.build();
    }

    private void initAdapter(){
        mAdapter = new SelectAdapter(mValues, mIsMultiselect);
        mAdapter.setCallback(this);
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        mAdapter.updateItem(position, isChecked);
    }

    public interface OnPositiveClickListener {
        void onPositiveClick(String slug, List<SelectItem.Value> values);
    }
}
