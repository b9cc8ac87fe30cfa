/*
 * Maps the server's email response into an EmailProductResponse: the detail message becomes the
 * success text, and each mail app entry becomes a ChooserItem. An entry is kept only when the
 * package manager yields both a launch intent and resolve info for it. Entries that cannot be
 * resolved on this device are dropped.
 */
package com.selmetec.youla.activities.email;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selmetec.youla.models.email.EmailDTOResponse;
import com.selmetec.youla.models.email.MailApp;
import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EmailMapper implements Function<EmailDTOResponse, EmailProductResponse> {

    private PackageManager packageManager;

    public EmailMapper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public EmailProductResponse apply(EmailDTOResponse emailDTOResponse) throws Exception {
        EmailProductResponse emailProductResponse = new EmailProductResponse();
        emailProductResponse.setSuccessText(emailDTOResponse.getDetailMessage());

        List<MailApp> rawItems = emailDTOResponse.getMailAppList();
        List<ChooserItem> items = new ArrayList<>();

        // A null app list yields an empty applications list rather than null.
        if (rawItems != null){
            for(MailApp app : rawItems){
                Intent intent = PackageManagerExtKt.getLaunchIntent(packageManager, app.getIntent());
                ResolveInfo resolveInfo = PackageManagerExtKt.getResolveInfo(packageManager, intent);

                if (intent != null && resolveInfo != null) {
                    ChooserItem item = new ChooserItem(resolveInfo, app.getName(), intent, app.isMatch());
                    items.add(item);
                }
            }
        }

        emailProductResponse.setApplications(items);

        return emailProductResponse;
    }
}
