package com.selmetec.youla.main.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.navigation.Back;
import com.selmetec.youla.navigation.BackToLocalRoot;
import com.selmetec.youla.navigation.CompositeAction;
import com.selmetec.youla.navigation.NavigationAction;
import com.selmetec.youla.navigation.SelectStack;
import com.selmetec.youla.navigation.reduce.NavigationReducer;
import com.selmetec.youla.navigation.screen.Screen;
import com.selmetec.youla.navigation.state.MultiStackNavState;
import com.selmetec.youla.navigation.state.StackNavState;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class MainNavigationReducerTest {

    private final List<NavigationAction> toOrigin = new ArrayList<>();
    private final NavigationReducer<StackNavState> origin = (action, state) -> {
        toOrigin.add(action);
        return state;
    };
    private final int[] filterClears = {0};
    private final RxFilterManager filterManager = (RxFilterManager) Proxy.newProxyInstance(
            RxFilterManager.class.getClassLoader(), new Class<?>[]{RxFilterManager.class},
            (proxy, method, args) -> {
                if (method.getName().equals("clear")) filterClears[0]++;
                return null;
            });
    private final MainNavigationReducer reducer = new MainNavigationReducer(filterManager, origin);

    private static StackNavState main(int selected, List<Screen> feed, List<Screen> chats) {
        Map<Integer, StackNavState> stacks = new HashMap<>();
        stacks.put(1, new StackNavState(feed));
        stacks.put(4, new StackNavState(chats));
        return new StackNavState(Collections.singletonList(new MainScreen(new MultiStackNavState(stacks, selected))));
    }

    private NavigationAction last() {
        return toOrigin.get(toOrigin.size() - 1);
    }

    @Test
    public void backOnAStackRootGoesHomeOrPassesOnAndAnEmptyStackFinishes() {
        List<Screen> feed = Collections.singletonList(new FeedScreen());
        List<Screen> chats = Collections.singletonList(new ChatScreen());

        // root of a tab other than home: back selects the home stack 1
        reducer.reduce(Back.INSTANCE, main(4, feed, chats));
        assertEquals(1, ((SelectStack) last()).getStackIndex());

        // root of home with no owner activity: Back goes on to the origin, nothing is finished
        reducer.reduce(Back.INSTANCE, main(1, feed, chats));
        assertSame(Back.INSTANCE, last());
        assertEquals(0, filterClears[0]);

        // an empty selected stack: the state stays, the filters are cleared, the origin is not asked
        int asked = toOrigin.size();
        StackNavState broken = main(4, feed, Collections.emptyList());
        assertSame(broken, reducer.reduce(Back.INSTANCE, broken));
        assertEquals(asked, toOrigin.size());
        assertEquals(1, filterClears[0]);
    }

    @Test
    public void stackEnteredFromAnotherReturnsThereOnceAndReselectClearsToRoot() {
        List<Screen> feed = Collections.singletonList(new FeedScreen());
        List<Screen> chats = Collections.singletonList(new ChatScreen());

        reducer.reduce(new MainSelectStack.SelectStackFromPrev(4, null), main(1, feed, chats));
        assertEquals(4, ((SelectStack) last()).getStackIndex());

        // Back on the recorded root pops it and selects the stack it came from
        reducer.reduce(Back.INSTANCE, main(4, feed, chats));
        NavigationAction[] actions = ((CompositeAction) last()).getActions();
        assertEquals(2, actions.length);
        assertSame(Back.INSTANCE, actions[0]);
        assertEquals(1, ((SelectStack) actions[1]).getStackIndex());

        // the return is used once: the next Back on that root is the plain switch home
        reducer.reduce(Back.INSTANCE, main(4, feed, chats));
        assertTrue(last() instanceof SelectStack);

        // reselecting the current stack with clearToLocalRoot pops it to its root; another stack is just selected
        reducer.reduce(new MainSelectStack.SelectStack(4, true), main(4, feed, chats));
        assertSame(BackToLocalRoot.INSTANCE, last());
        reducer.reduce(new MainSelectStack.SelectStack(4, true), main(1, feed, chats));
        assertEquals(4, ((SelectStack) last()).getStackIndex());
    }
}
