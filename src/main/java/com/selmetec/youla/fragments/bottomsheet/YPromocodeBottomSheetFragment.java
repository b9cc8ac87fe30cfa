/*
 * Shows a promo code in a bottom sheet dialog. newInstance or setPromocode stores the code in a
 * field, and setupDialog inflates the sheet's layout and writes the code into its promocode
 * TextView.
 */
package com.selmetec.youla.fragments.bottomsheet;

import android.app.Dialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;

public class YPromocodeBottomSheetFragment extends BottomSheetDialogFragment{
    private String promocode;

    public static YPromocodeBottomSheetFragment newInstance(String promocode){
        YPromocodeBottomSheetFragment fragment = new YPromocodeBottomSheetFragment();
        fragment.promocode = promocode;
        return fragment;
    }
    public void setPromocode(String code){
        this.promocode = code;
    }
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The text is copied only at this point, so a later setPromocode call does not change a
        // sheet that is already built.
        View view = View.inflate(getContext(), 2130968716, null);
        ((TextView)view.findViewById(R.id.promocode)).setText(promocode);
        dialog.setContentView(view);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is not shown when it is already added.
        if(!isAdded())
            super.show(manager, tag);
    }

    public interface BottomSheetListener {
        void toInviteFriends(View view);
        void toEnterPromocode(View view);
        void applyPromocode(String promocode);
    }
}
