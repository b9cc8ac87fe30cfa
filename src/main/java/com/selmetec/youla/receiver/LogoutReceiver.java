/*
 * Handles a logout broadcast. It signs out of the VK and OK SDKs, clears the favourite and
 * my-products flags on products and deletes chats, using null selections for both. It then
 * commits, clears the application's cashService, and reopens MainActivity in login mode while the
 * app is in the foreground.
 */
package com.selmetec.youla.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Chat;
import com.selmetec.youla.database.models.Product;
import com.vk.sdk.VKSdk;

import ru.ok.android.sdk.Odnoklassniki;

/**
 * Помечает все продукты как непринадлежащие данному аккаунту и удаляет все чаты.
 */
public class LogoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (VKSdk.isLoggedIn())
            VKSdk.logout();
        if (Odnoklassniki.hasInstance())
            Odnoklassniki.getInstance().clearTokens();
        YContentResolver contentResolver = new YContentResolver(context);
        ContentValues productValues = new ContentValues();
        productValues.put("local_favorite_page", false);
        productValues.put("local_my_products_page", false);
        contentResolver.update(Product.URI.PRODUCT_LIST, productValues, null);
        contentResolver.delete(Chat.URI.chatsUri, (Selection) null);
		contentResolver.commit();
		getYApplication(context).cashService.clear();
        // The login screen opens only while the app is visible, so a logout received in the
        // background does not bring the app forward.
        if (YApplication.isInForeground()) {
            startLoginActivity(context);
        }
    }

    private YApplication getYApplication(Context context) {
        return (YApplication) context.getApplicationContext();
    }

    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP removes
        // any activities stacked above an existing MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_operation_key", true);
        context.startActivity(intent);
    }
}
