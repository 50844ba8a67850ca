/*
 * Checks that actions dispatched through YYStore reach the HostStore and YCloudStore reducers and
 * middlewares, and that LoginUtil reads its answers from HostStore. The first test fills every
 * host field and reads each one back by identity. It then shows that re-sending an equal account
 * keeps the same state object, and that a null account gives uid 0 and a logged-out result. The
 * second test covers two things: API-method maps merge, with later keys winning and an empty map
 * changing nothing; and a presence update rewrites only the online state of the YCloud current
 * account. Both stores are singletons, so each test sets every value it reads before reading it.
 */
package com.yy.mobile.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvato.core.user.UserInfo;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginModel;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.action.AddDataModuleApiMethodAction;
import com.yy.mobile.model.action.UpdatePresenceAction;
import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.model.store.action.HostState_AccountsAction;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.model.store.action.HostState_LastLoginAccountAction;
import com.yy.mobile.model.store.action.HostState_LastLogoutAccountAction;
import com.yy.mobile.model.store.action.HostState_LoginModelAction;
import com.yy.mobile.model.store.action.YCloudState_CurrentAccountAction;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** J09: the host store's reducers and middlewares, and LoginUtil reading the current account. */
@RunWith(RobolectricTestRunner.class)
public class HostStoreTest {

    /**
     * Builds an Account with only the uid and online state set, passing null to the builder; the
     * tests need nothing more to tell accounts apart.
     */
    private static Account account(long uid, UserInfo.OnlineState state) {
        return new Account.Builder(null).setUserId(uid).setOnlineState(state).build();
    }

    @Test
    public void dispatchedActionsChangeHostStateAndLoginUtilFollows() {
        // The two accounts have different uids and states, so each assertion shows which account a
        // field holds.
        Account a = account(77, UserInfo.OnlineState.Online);
        Account b = account(78, UserInfo.OnlineState.Offline);
        LoginModel model = new LoginModel();
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(a));
        YYStore.INSTANCE.dispatch(new HostState_LastLoginAccountAction(a));
        YYStore.INSTANCE.dispatch(new HostState_LastLogoutAccountAction(b));
        YYStore.INSTANCE.dispatch(new HostState_LoginModelAction(model));
        YYStore.INSTANCE.dispatch(new HostState_AccountsAction(new ImmutableList<>(Arrays.asList(a, b))));

        // Read once after all five dispatches; the assertSame checks below require the reducers to
        // keep the very objects dispatched.
        HostState state = HostStore.INSTANCE.getState();
        assertSame(a, state.getCurrentAccount());
        assertSame(a, state.getLastLoginAccount());
        assertSame(b, state.getLastLogoutAccount());
        assertSame(model, state.getLoginModel());
        assertEquals(Arrays.asList(a, b), state.getAccounts());
        // 77 is account a's uid, so LoginUtil must be reading the current account that HostStore
        // holds.
        assertEquals(77, LoginUtil.getUid());
        assertTrue(LoginUtil.isLogined());

        // The same account again leaves the state as it was.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(a));
        // Compared by identity: re-dispatching the account already held must keep the existing
        // state instance rather than build a new one.
        assertSame(state, HostStore.INSTANCE.getState());

        // With no current account, getUid falls to 0 and isLogined to false.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
        assertEquals(0, LoginUtil.getUid());
        assertFalse(LoginUtil.isLogined());
    }

    @Test
    public void middlewaresEmitTheirStateActions() {
        // Three distinct empty methods, told apart only by identity in the assertSame checks.
        IApiModule.IApiMethod m1 = new IApiModule.IApiMethod() { };
        IApiModule.IApiMethod m2 = new IApiModule.IApiMethod() { };
        IApiModule.IApiMethod m3 = new IApiModule.IApiMethod() { };
        Map<String, IApiModule.IApiMethod> first = new HashMap<>();
        first.put("a", m1);
        first.put("c", m3);
        Map<String, IApiModule.IApiMethod> second = new HashMap<>();
        second.put("a", m2);
        second.put("b", m3);
        // Key "a" is in both maps, so m2 replaces m1. "c" is only in the first map and must
        // survive, and "b" is added, so the maps are merged rather than replaced.
        YYStore.INSTANCE.dispatch(new AddDataModuleApiMethodAction(first));
        YYStore.INSTANCE.dispatch(new AddDataModuleApiMethodAction(second));
        Map<String, IApiModule.IApiMethod> methods = HostStore.INSTANCE.getState().getDataModuleApiMethods();
        assertSame(m2, methods.get("a"));
        assertSame(m3, methods.get("b"));
        assertSame(m3, methods.get("c"));
        HostState before = HostStore.INSTANCE.getState();
        // An empty map must leave the state object itself untouched.
        YYStore.INSTANCE.dispatch(new AddDataModuleApiMethodAction(Collections.emptyMap()));
        assertSame(before, HostStore.INSTANCE.getState());

        // Gives YCloudStore an Offline account with uid 5, so the presence update has something to
        // change.
        YYStore.INSTANCE.dispatch(new YCloudState_CurrentAccountAction(account(5, UserInfo.OnlineState.Offline)));
        YYStore.INSTANCE.dispatch(new UpdatePresenceAction(UserInfo.OnlineState.Invisible));
        Account cur = YCloudStore.INSTANCE.getState().getCurrentAccount();
        // The uid stays 5; only the online state takes the new value.
        assertEquals(5, cur.userId);
        assertSame(UserInfo.OnlineState.Invisible, cur.onlineState);
        // The same presence sent again must keep the same Account instance.
        YYStore.INSTANCE.dispatch(new UpdatePresenceAction(UserInfo.OnlineState.Invisible));
        assertSame(cur, YCloudStore.INSTANCE.getState().getCurrentAccount());

        // With no current account, a presence update (here null) creates no account.
        YYStore.INSTANCE.dispatch(new YCloudState_CurrentAccountAction(null));
        YYStore.INSTANCE.dispatch(new UpdatePresenceAction(null));
        assertNull(YCloudStore.INSTANCE.getState().getCurrentAccount());
    }
}
