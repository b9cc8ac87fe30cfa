package com.selmetec.youla.features.messenger.chats;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.messenger.ui.chat.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 10: a signed-in user's chats tab shows the chat list; a chat action (as a chat push carries it) opens the chat. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatsJobTest {

    @Test
    public void signedInChatsTabAndAChat() throws Exception {
        YApplication app = app();
        // a returning user has allowed notifications already (the landing is behind them)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        casa.findViewById(R.id.nav_tab_chats).performClick();
        ChatsFragment chats = await(casa.getSupportFragmentManager(), ChatsFragment.class);
        assertNotNull(chats.getView());
        assertNull("a signed-in user stays in the app", shadowOf(app).getNextStartedActivity());

        ChatEntity chat = new Gson().fromJson("{\"id\":\"5f6a7b8c9d0e1f2a3b4c5d6e\",\"unread_count\":1,\"messages\":[],"
                + "\"product\":{\"id\":\"5e1f2a3b4c5d6e7f8a9b0c1d\",\"name\":\"Bicycle\",\"category\":\"sport\",\"subcategory\":\"bicycles\",\"type\":\"product\",\"price\":1500000,\"price_text\":\"15 000\",\"images\":[]},"
                + "\"owner\":{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},\"recipient\":{\"id\":\"5a1b2c3d4e5f6a7b8c9d0e1f\",\"name\":\"Oleg\"}}",
                ChatEntity.class);
        casa.getAppRouter().handleAction(
                new YActionBuilder().chatAction(new ChatEntityDescriptor.Chat(chat), new Source(Source.Screen.PUSH)).build());
        Intent next = next(ChatActivity.class);
        assertNotNull("the chat action opens a screen", next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        assertNotNull(await(screen.getSupportFragmentManager(), ChatFragment.class).getView());
    }
}
