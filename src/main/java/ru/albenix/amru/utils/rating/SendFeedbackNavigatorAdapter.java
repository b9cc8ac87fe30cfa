/*
 * Adapts a Navigation instance to the RateAppView.SendFeedbackNavigator callback that the rate-app
 * widget calls with a rating.
 */
package ru.albenix.amru.utils.rating;

import ru.am.navigation.Navigation;
import ru.albenix.amru.ui.widgets.RateAppView;
import ru.albenix.amru.utils.ViewUtils;

public class SendFeedbackNavigatorAdapter implements RateAppView.SendFeedbackNavigator {

    private final Navigation navigation;

    public SendFeedbackNavigatorAdapter(Navigation nav) {
        navigation = nav;
    }

    @Override
    public void openFeedback(int rate) {
        // NOT IMPLEMENTED
        ViewUtils.showToast("No bro");
    }

}
