package com.selmetec.youla.activities;

import android.content.Intent;
import android.view.View;

import com.selmetec.youla.activities.auth.PromocodeActivity;
import com.selmetec.youla.activities.promo.GetViralBonusActivity;
import com.selmetec.youla.fragments.bottomsheet.YPromocodeBottomSheetFragment;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;

public class PromocodeBottomSheetActivity extends YActivity
    implements YPromocodeBottomSheetFragment.BottomSheetListener{

    /**
     * This is created lazily on the first applyPromocode and reused afterwards, so later calls
     * only replace the code.
     */
    private YPromocodeBottomSheetFragment bottomSheetFragment;

    @Override
    public void applyPromocode(String promocode) {
        if(bottomSheetFragment == null) {
            bottomSheetFragment = YPromocodeBottomSheetFragment.newInstance(promocode);
        }
        bottomSheetFragment.setPromocode(promocode);

        // The sheet is shown only when its p() check is false. The tag comes from the fragment's
        // own i().
        if(!bottomSheetFragment.p()) {
            bottomSheetFragment.show(e(), bottomSheetFragment.i());
        }
    }

    /**
     * Does nothing if no sheet has been created yet.
     */
    public void dismissBottomSheet(){
        if(bottomSheetFragment != null){
            bottomSheetFragment.a();
        }
    }

    @Override
    public void toEnterPromocode(View view) {
        LocalUser user = new YAccountManager(this).getLocalUser();
        // Without a local user both actions return early and the sheet stays open.
        if(user == null){
            return;
        }
        dismissBottomSheet();
        startActivity(new Intent(PromocodeBottomSheetActivity.this, PromocodeActivity.class)
            .putExtra("bonusPerShare", user.accountBonusPerShare));
    }

    @Override
    public void toInviteFriends(View view) {
        LocalUser user = new YAccountManager(this).getLocalUser();
        if(user == null){
            return;
        }
        dismissBottomSheet();
        startActivity(new Intent(PromocodeBottomSheetActivity.this, GetViralBonusActivity.class)
            .putExtra("local_user_key", user).putExtra("fromUser", true));
    }
}
