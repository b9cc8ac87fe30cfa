package com.selmetec.youla.features.messenger.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.messenger.ui.chat.ChatFragment;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 10: a signed-in user's chats tab shows the chat list; a chat action (as a chat push carries it) opens the chat. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatsJobTest {

    private static final String ME = "5bd0a3c2e4b0f1a2c3d4e5f6";

    @Test
    public void signedInChatsTabAndAChat() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        // a returning user has allowed notifications already (the landing is behind them)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        returningUser(casa);
        shadowOf(app).clearNextStartedActivities();

        casa.findViewById(R.id.nav_tab_chats).performClick();
        ChatsFragment chats = await(casa.getSupportFragmentManager(), ChatsFragment.class);
        assertNotNull(chats.getView());
        assertNull("a signed-in user stays in the app", shadowOf(app).getNextStartedActivity());

        ChatEntity chat = new Gson().fromJson("{\"id\":\"5f6a7b8c9d0e1f2a3b4c5d6e\",\"unread_count\":1,\"messages\":[],"
                + "\"product\":{\"id\":\"5e1f2a3b4c5d6e7f8a9b0c1d\",\"name\":\"Bicycle\",\"category\":\"sport\",\"subcategory\":\"bicycles\",\"type\":\"product\",\"price\":1500000,\"price_text\":\"15 000\",\"images\":[]},"
                + "\"owner\":{\"id\":\"" + ME + "\",\"name\":\"Anna\"},\"recipient\":{\"id\":\"5a1b2c3d4e5f6a7b8c9d0e1f\",\"name\":\"Oleg\"}}",
                ChatEntity.class);
        casa.getAppRouter().handleAction(
                new YActionBuilder().chatAction(new ChatEntityDescriptor.Chat(chat), new Source(Source.Screen.PUSH)).build());
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the chat action opens a screen", next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertNotNull(await(screen.getSupportFragmentManager(), ChatFragment.class).getView());
    }

    /** A user who chose a city (as GeoAccessActivity applies it) and signed in (as a login ends: token and user in the graph's AccountCache). */
    @SuppressWarnings("unchecked")
    private static void returningUser(CasaActivity casa) throws Exception {
        ExtendedLocation city = new ExtendedLocation();
        city.description = "Kazan";
        city.cityId = "576d0612d53f3d80945f8b5d";
        city.lat = 55.79;
        city.lng = 49.12;
        ((YApplication) casa.getApplication()).getLocationManager().setCustomLocation(city);
        casa.getAppInitializingStateManager().onLocationInitialized();
        Object status = field(casa.getAppInitializingStateManager(), "authStatusProvider");
        AccountCache cache = ((Provider<AccountCache>) field(status, "accountCacheProvider")).get();
        UserEntity user = new Gson().fromJson("{\"id\":\"" + ME + "\",\"type\":\"person\",\"name\":\"Anna\",\"token\":\"c0ffee0123456789\"}", UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static <T extends Fragment> T await(FragmentManager fm, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T found = find(fm, cls);
            if (found != null && found.isResumed()) return found;
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
