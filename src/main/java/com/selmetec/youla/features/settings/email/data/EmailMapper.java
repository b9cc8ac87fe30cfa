/*
 * Converts an email server response into the product model a chooser screen can show, as an RxJava
 * Function used in a mapping step. The detail message is copied over as the success text. Each
 * listed mail app's intent string is resolved against the device's PackageManager, and an app is
 * kept only when both a launch intent and a ResolveInfo are found. For example, a response naming
 * three apps where only one is installed yields a single ChooserItem. A null app list yields an
 * empty list.
 */
package com.selmetec.youla.features.settings.email.data;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;
import com.selmetec.youla.features.settings.email.presentation.ChooserItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class EmailMapper implements Function<EmailDTOResponse, EmailProductResponse> {
    private final PackageManager packageManager;

    public EmailMapper(@NonNull PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public EmailProductResponse apply(EmailDTOResponse emailDTOResponse) throws Exception {
        EmailProductResponse emailProductResponse = new EmailProductResponse();
        emailProductResponse.setSuccessText(emailDTOResponse.getDetailMessage());
        List<MailApp> mailApps = emailDTOResponse.getMailAppList();
        // Starts empty, so the result always carries a list even when the response had none.
        List<ChooserItem> chooserItems = new ArrayList<>();
        if (mailApps != null) {
            for (MailApp mailApp: mailApps) {
                // The lookups go through the package manager, so which apps survive depends on
                // what is installed on the device running the code.
                Intent mailAppIntent = PackageManagerExtKt.getLaunchIntent(packageManager, mailApp.getIntent());
                ResolveInfo resolveInfo = PackageManagerExtKt.getResolveInfo(packageManager, mailAppIntent);
                // Both values are needed because the ChooserItem is built from the resolved info,
                // the server-supplied name, the launch intent and the match flag.
                if (mailAppIntent != null && resolveInfo != null) {
                    chooserItems.add(new ChooserItem(resolveInfo, mailApp.getName(), mailAppIntent, mailApp.isMatch()));
                }
            }
        }
        emailProductResponse.setApplications(chooserItems);
        return emailProductResponse;
    }
}
