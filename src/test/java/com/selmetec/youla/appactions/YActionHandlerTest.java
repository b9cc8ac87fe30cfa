/*
 * Drives YActionHandler through three routes, with collaborators either faked by dynamic proxies
 * or allocated without running constructors. The handler helper wires these fakes together. The
 * fake user provider reads the authorised field on every call. Both the fake filter manager and
 * the observe helper append to log, so one list shows whether a filter is stored before its route
 * event. The tests check feed actions for their key, their event and which subscriber receives
 * them. They check the chat list for sign-in, the hop to the main screen and routing. They check
 * that a p2p chat found after its screen finished starts nothing.
 */
package com.selmetec.youla.appactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.config.api.model.AbTestConfig;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.messenger.chat.ChatRepository;
import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.features.order.data.OrderApi;
import com.selmetec.youla.features.own_profile.domain.ProfileInteractor;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.user.domain.LoadUserInteractor;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.data.model.Filter;
import com.selmetec.youla.filters.api.domain.action.MainFeedAction;
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.navigation.YRouteEvent;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.texts.api.data.TextRepository;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies the activities, the main Looper and the SharedPreferences the handler needs
 * on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class YActionHandlerTest {

    /** A screen of the app other than the main one. */
    public static class OtherActivity extends BaseActivity {
    }

    /**
     * Starts false. Flipping it mid-test changes the answer the handler gets next, because the
     * fake reads it on each call.
     */
    private boolean authorised;
    /** the key of each filter stored, and "event" of each route event, in the order they happen. */
    private final List<String> log = new ArrayList<>();

    /**
     * Returns a proxy for the interface that answers each call by passing a text key to answer.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // The key is the method name, followed by a space and the first argument when there is
            // one. For example, updateFilterByKey with a HOME_FILTER_KEY first argument gives
            // "updateFilterByKey HOME_FILTER_KEY".
            Object result = answer.apply(method.getName() + (args != null && args.length > 0 ? " " + args[0] : ""));
            // A null answer for a primitive boolean return becomes false, because a proxy handler
            // that returns null for a primitive type makes the call throw NullPointerException.
            return result == null && method.getReturnType() == boolean.class ? false : result;
        });
    }

    /** Collaborators that the routes under test never reach: bare instances, no constructor run. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) throws Exception {
        // theUnsafe is a private static field, so it is read through reflection after
        // setAccessible.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // allocateInstance creates the object without running any constructor, so all its fields
        // keep their default values.
        return (T) ((sun.misc.Unsafe) f.get(null)).allocateInstance(type);
    }

    /**
     * Each test builds its own handler, so fakes and state never carry over between tests.
     */
    private YActionHandler handler() throws Exception {
        // Every call answers with a fresh AbTestConfig built from nulls. The real
        // VkLinkingInteractor and LoginIntentFactory below read it.
        AbConfigProvider abConfig = fake(AbConfigProvider.class, name -> new AbTestConfig(null, null, null));
        // Only isAuthorised answers from the field. Other methods return null, or false when they
        // return boolean.
        CurrentUserInfoProvider user = fake(CurrentUserInfoProvider.class,
                name -> name.equals("isAuthorised") ? authorised : null);
        RxFilterManager filters = fake(RxFilterManager.class, name -> {
            // Records the key passed first to updateFilterByKey, so the order of storing against
            // routing shows in log.
            if (name.startsWith("updateFilterByKey ")) log.add(name.substring("updateFilterByKey ".length()));
            return null;
        });
        // The argument order must match the constructor. The three lambdas yield null whenever
        // they are invoked.
        return new YActionHandler(
                new VkLinkingInteractor(user, abConfig, RuntimeEnvironment.getApplication().getSharedPreferences("t", 0)),
                unused(ChatRepository.class), new Handler(Looper.getMainLooper()), user,
                fake(UserServiceProvider.class, name -> null), unused(ProductsRepository.class),
                fake(PushAnalytics.class, name -> null), filters, unused(OrderApi.class),
                fake(TextRepository.class, name -> null), unused(NotificationGrouper.class),
                unused(ProfileInteractor.class), unused(LoadUserInteractor.class),
                fake(SchedulersFactory.class, name -> null), () -> null,
                fake(SubscribeInteractor.class, name -> null), () -> null,
                fake(CategoryInteractor.class, name -> null), unused(CheckPaymentConfigInteractor.class),
                new LoginIntentFactory(abConfig), unused(UserSuspectCheckInteractor.class),
                fake(SuspectActionsAnalytics.class, name -> null), () -> null);
    }

    /**
     * Subscribes a new TestObserver to routeEvents and returns it.
     */
    private TestObserver<YRouteEvent> observe(YActionHandler handler) {
        TestObserver<YRouteEvent> observer = new TestObserver<>();
        // doOnNext runs only for events delivered to this subscription. That is why log holds each
        // event once even with two subscribers, as long as only one of them receives events.
        handler.routeEvents().doOnNext(event -> log.add("event " + event.getClass().getSimpleName())).subscribe(observer);
        return observer;
    }

    @Test
    public void feedActionsStoreTheirFilterThenRouteAndOnlyTheLatestSubscriberHearsIt() throws Exception {
        YActionHandler handler = handler();
        // The activity is built but not set up, so the handler sees a CasaActivity without its
        // lifecycle having run.
        BaseActivity casa = Robolectric.buildActivity(CasaActivity.class).get();
        // Two subscriptions on one handler. The assertions expect the second to take over from the
        // first.
        TestObserver<YRouteEvent> first = observe(handler);
        TestObserver<YRouteEvent> latest = observe(handler);

        // An empty filter is stored under HOME_FILTER_KEY and routes OpenFeed.
        handler.handle(casa, new MainFeedAction(new Filter(), null));
        // Gson fills only the search field, which is what separates the second search action from
        // the first.
        Filter search = new Gson().fromJson("{\"search\":\"bike\"}", Filter.class);
        // With no search text, the filter goes under CATEGORY_FILTER_KEY and CategoryResult is
        // routed.
        handler.handle(casa, new SearchFeedAction(new Filter()));
        // With search text "bike", the key becomes CATEGORY_SEARCH_FILTER_KEY and the event
        // becomes CategorySearchResult.
        handler.handle(casa, new SearchFeedAction(search));

        // the filter is stored under the key of its feed before the feed is routed to
        assertEquals(List.of("HOME_FILTER_KEY", "event OpenFeed",
                "CATEGORY_FILTER_KEY", "event CategoryResult",
                "CATEGORY_SEARCH_FILTER_KEY", "event CategorySearchResult"), log);
        // One route event for each of the three actions, all delivered to the latest subscription.
        assertEquals(3, latest.values().size());
        // the earlier subscription was dropped when the latest one came
        assertEquals(0, first.values().size());
    }

    @Test
    public void chatListAsksToSignInFirstAndOpensThroughTheMainScreen() throws Exception {
        YActionHandler handler = handler();
        // OtherActivity is a BaseActivity that is not the main screen, which picks the branch that
        // starts CasaActivity.
        BaseActivity other = Robolectric.buildActivity(OtherActivity.class).get();
        BaseActivity casa = Robolectric.buildActivity(CasaActivity.class).get();
        TestObserver<YRouteEvent> events = observe(handler);
        // The same instance is handled three times, so the routed event can be checked by identity
        // at the end.
        ChatsAction chats = new ChatsAction();

        // signed out: the sign-in screen is started, nothing is routed
        handler.handle(casa, chats);
        // getNextStartedActivity removes the intent it returns, so later checks on casa see only
        // newer starts.
        Intent login = shadowOf(casa).getNextStartedActivity();
        // The message is the started class name, so a failure shows which screen was opened.
        assertTrue(login.getComponent().getClassName(), !login.getComponent().getClassName().equals(CasaActivity.class.getName()));
        assertEquals(0, events.values().size());

        // The fake now reports a signed-in user on its next call.
        authorised = true;
        // from another screen the main screen is started, carrying the action
        handler.handle(other, chats);
        // The main screen is started, rather than the action being routed.
        assertEquals(CasaActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, events.values().size());

        // on the main screen the action is routed to it
        handler.handle(casa, chats);
        // Nothing new is started on casa, because the sign-in intent was already taken above.
        assertNull(shadowOf(casa).getNextStartedActivity());
        // The first route event wraps the very ChatsAction that was handled.
        assertSame(chats, ((YRouteEvent.Action) events.values().get(0)).getAction());
    }

    @Test
    public void chatFoundForP2pAfterTheScreenWasLeftOpensNothing() throws Exception {
        YActionHandler handler = handler();
        // Built but not set up; finish below marks it finishing.
        BaseActivity left = Robolectric.buildActivity(OtherActivity.class).get();
        // A chat with an id and no unread messages, as the lookup would return it.
        ChatEntity chat = new Gson().fromJson("{\"id\":\"c1\",\"unread_count\":0}", ChatEntity.class);
        // the chat lookup succeeds only after the user has left the screen
        left.finish();
        // A private method, reached by reflection. A change to its parameter types makes
        // getDeclaredMethod throw NoSuchMethodException.
        Method found = YActionHandler.class.getDeclaredMethod("openChatFromP2pEntity",
                BaseActivity.class, ChatFromP2pAction.class, String.class, ChatEntity.class);
        found.setAccessible(true);
        // Calls it as the lookup's success would, for the finished activity.
        found.invoke(handler, left, new ChatFromP2pAction(new Source(Source.Screen.DEFAULT), "p1"), "chat_from_p2p", chat);

        // No intent is started from a screen that has finished.
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
