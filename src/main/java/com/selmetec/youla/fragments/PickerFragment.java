/*
 * Dialog that shows a list of strings in a horizontal gallery picker and reports the chosen
 * string, together with the caller's position, when OK is pressed. newInstance stores the values
 * both in fields and in the arguments bundle. onCreateDialog reloads them from the arguments when
 * the fields are empty after recreation. Gallery selection keeps mSelectedYear current, and
 * tapping an item only scrolls the gallery to it.
 */
package com.selmetec.youla.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmetec.youla.R;
import com.selmetec.youla.adapters.recyclerview.PickerAdapter;
import com.selmetec.youla.views.pickertransformers.ScaleTransformer;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends DialogFragment implements PickerAdapter.OnItemClickListener {

    private List<String> mItems;
    /**
     * Starts as the value given to newInstance and is replaced on every gallery selection change,
     * so OK reports the last selected item.
     */
    private String mSelectedYear;
    private int mParentPosition;
    private PickerViewHolder mViewHolder;
    private PickerAdapter mAdapter;
    private OnPositiveClickListener mCallback;
    private boolean mCalledFromFragment = false;
    private String mTitle;

    private static final String ARG_TITLE = "title";
    private static final String ARG_SELECTED_YEAR = "selected_year";
    private static final String ARG_PARENT_POSITION = "parent_position";
    private static final String ARG_ITEMS = "items";

    /**
     * The items are copied into a new ArrayList because the bundle accepts only ArrayList, while
     * the field keeps the caller's list.
     */
    public static PickerFragment newInstance(String title, String selectedYear, int position, List<String> items) {
        PickerFragment pickerFragment = new PickerFragment();
        pickerFragment.mItems = items;
        pickerFragment.mTitle = title;
        pickerFragment.mParentPosition = position;
        pickerFragment.mSelectedYear = selectedYear;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SELECTED_YEAR, selectedYear);
        args.putInt(ARG_PARENT_POSITION, position);
        args.putStringArrayList(ARG_ITEMS, new ArrayList<>(items));
        pickerFragment.setArguments(args);
        return pickerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the callback only when mCalledFromFragment is false and the host
        // implements OnPositiveClickListener. Otherwise OK just dismisses the dialog.
        if (!mCalledFromFragment) {
            if (context instanceof OnPositiveClickListener) {
                mCallback = (OnPositiveClickListener) context;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the OK handler cannot call a host that is no longer attached.
        mCallback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh instance already has mItems set and skips this step. After recreation the fields
        // are empty and are restored from the arguments under the same keys newInstance wrote.
        if (mItems == null && getArguments() != null) {
            Bundle args = getArguments();
            mItems = args.getStringArrayList(ARG_ITEMS);
            mTitle = args.getString(ARG_TITLE);
            mParentPosition = args.getInt(ARG_PARENT_POSITION);
            mSelectedYear = args.getString(ARG_SELECTED_YEAR);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.picker_view, null);
        initViewHolder(contentView);
        builder.customView(contentView, false);
        builder.positiveText(getString(R.string.ok));
        builder.negativeText(getString(R.string.cancel2));
        // The listener receives the position passed to newInstance and the current selection. The
        // dialog is dismissed whether or not a callback exists.
        builder.onPositive((dialog, which) -> {
            if (mCallback != null) {
                mCallback.onPositiveClick(mParentPosition, mSelectedYear);
            }
            dialog.dismiss();
        });
        builder.onNegative((dialog, which) -> dialog.dismiss());
        builder.title(mTitle);
        return builder.build();
    }

    private void initViewHolder(View view) {
        mViewHolder = new PickerViewHolder(view);
        initPicker();
    }

    private void initPicker() {
        mAdapter = new PickerAdapter(mItems);
        mAdapter.setCallback(this);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(1);
        // Sets the starting item. With an empty selection the gallery opens on the last item, and
        // otherwise on that value's index in mItems. For example, items [a, b, c] with no
        // selection start at index 2.
        layoutManager.attach(mViewHolder.mPicker, TextUtils.isEmpty(mSelectedYear) ? mItems.size() -1 : mItems.indexOf(mSelectedYear));
        layoutManager.setItemTransformer(new ScaleTransformer());
        layoutManager.setOnItemSelectedListener((recyclerView, item, position) -> mSelectedYear = mAdapter.getItem(position));
        mViewHolder.mPicker.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Taps only scroll the gallery, and mSelectedYear is not changed here.
        mViewHolder.mPicker.smoothScrollToPosition(position);
    }

    class PickerViewHolder {
        RecyclerView mPicker;

        public PickerViewHolder(View view) {
            mPicker = view.findViewById(R.id.picker);
        }
    }

    /**
     * Implemented by the host context and called from the OK button with the parent position and
     * the selected string.
     */
    public interface OnPositiveClickListener {
        void onPositiveClick(int parentPosition, String selectedYear);
    }
}
