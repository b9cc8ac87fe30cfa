/*
 * Base activity that shows a promo code bottom sheet and handles the sheet's two navigation
 * actions. One YPromocodeBottomSheetFragment is created on first use and reused after that. Each
 * navigation action closes the sheet before it starts the next screen.
 */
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

    private YPromocodeBottomSheetFragment bottomSheetFragment;

    @Override
    public void applyPromocode(String promocode) {
        // newInstance already receives the code, and setPromocode passes it again so that a reused
        // sheet also gets the newest code.
        if(bottomSheetFragment == null) {
            bottomSheetFragment = YPromocodeBottomSheetFragment.newInstance(promocode);
        }
        bottomSheetFragment.setPromocode(promocode);

        // The sheet is shown only when it is not added yet. The tag comes from the fragment's
        // own getTag().
        if(!bottomSheetFragment.isAdded()) {
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    public void dismissBottomSheet(){
        // Does nothing when applyPromocode was never called.
        if(bottomSheetFragment != null){
            bottomSheetFragment.dismiss();
        }
    }

    @Override
    public void toEnterPromocode(View view) {
        LocalUser user = getYApplication().getAccountManager().getUser();
        // With no user, nothing happens and the sheet stays open, because the next screen needs
        // the user's bonus value.
        if(user == null){
            return;
        }
        dismissBottomSheet();
        startActivity(new Intent(PromocodeBottomSheetActivity.this, PromocodeActivity.class)
            .putExtra("bonusPerShare", user.accountBonusPerShare));
    }

    @Override
    public void toInviteFriends(View view) {
        LocalUser user = getYApplication().getAccountManager().getUser();
        // Same guard as toEnterPromocode: the user object itself is sent to GetViralBonusActivity,
        // together with the fromUser flag.
        if(user == null){
            return;
        }
        dismissBottomSheet();
        startActivity(new Intent(PromocodeBottomSheetActivity.this, GetViralBonusActivity.class)
            .putExtra("local_user_key", user).putExtra("fromUser", true));
    }
}
