/*
 * Loads one of two server articles, the user agreement or the advertisement rules, and shows it in
 * a WebView under a toolbar titled with the article's title. onCreate reads the article type from
 * the intent, and afterViews sets up the toolbar and calls doRequest, which picks the request by
 * type. Both requests show a progress view first and hand the result to
 * onRequestCompletedSuccessfully, which wraps the content in an HTML template.
 */
package ru.albenix.amru.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import ru.am.kutils.ViewExtKt;
import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ActivityUserAgreementBinding;
import ru.albenix.amru.model.Article;
import ru.albenix.amru.utils.ExtendedRequestCallback;
import ru.albenix.amru.utils.ExtensionsKt;

public final class UserAgreementActivity extends BaseActivity
{
    public enum UserAgreementTypes
    {
        USER_AGREEMENT,
        ADVERTISEMENT_RULES
    }

    /**
     * Marker text in the advice.html template that getAdviceHtml replaces with the article
     * content.
     */
    private static final String CONTENT_PLACEHOLDER = "REPLACE_THIS";
    public static final String TYPE_EXTRA = "TYPE_EXTRA";

    private UserAgreementTypes type;
    private ActionBar actionBar;
    private ActivityUserAgreementBinding binding;

    public UserAgreementActivity()
    {
        // onCreate overwrites this default with the value of TYPE_EXTRA.
        this.type = UserAgreementTypes.USER_AGREEMENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
        type = (UserAgreementTypes) getIntent().getSerializableExtra(TYPE_EXTRA);
        afterViews();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void afterViews()
    {
        ViewCompat.setElevation(binding.toolbarLayout.appBarLayout, getResources().
                getDimension(R.dimen.shadow_height_small));

        setSupportActionBar(binding.toolbarLayout.toolbar);
        // Kept in a field so onRequestCompletedSuccessfully can set the title once the article
        // arrives.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_toolbar_back);
        doRequest();
    }

    private void doRequest()
    {
        switch (type)
        {
            case USER_AGREEMENT:
                executeUserAgreementRequest();
                break;
            case ADVERTISEMENT_RULES:
                executeAdvertisementRulesRequest();
                break;
        }
    }

    private void executeUserAgreementRequest()
    {
        ViewExtKt.setVisible(binding.apvProgress, true);
        // The first lambda receives the loaded article, and the second hides the progress view
        // shown just above.
        serverApi.getUserAgreement(ExtendedRequestCallback.callback(
                article -> onRequestCompletedSuccessfully(article),
            () -> ViewExtKt.setVisible(binding.apvProgress, false)
        ));
    }

    private void executeAdvertisementRulesRequest()
    {
        ViewExtKt.setVisible(binding.apvProgress, true);
        serverApi.getAdvertisementRules(ExtendedRequestCallback.callback(
            article -> onRequestCompletedSuccessfully(article),
            () -> ViewExtKt.setVisible(binding.apvProgress, false)
        ));
    }

    private void onRequestCompletedSuccessfully(final Article retrievedArticle)
    {
        actionBar.setTitle(retrievedArticle.getTitle());
        binding.webContent.loadDataWithBaseURL(
                null,
                getAdviceHtml(retrievedArticle.getContent()),
                "text/html",
                "utf-8",
                null);
    }

    /**
     * String.replace swaps every literal occurrence of the marker. For example, template
     * <div>REPLACE_THIS</div> with content <p>Text</p> yields <div><p>Text</p></div>. The template
     * is read again on each call.
     */
    private String getAdviceHtml(String content)
    {
        String template = ExtensionsKt
                .readWebTemplateFile(this, "advice.html");
        return template.replace(CONTENT_PLACEHOLDER, content);
    }
}
