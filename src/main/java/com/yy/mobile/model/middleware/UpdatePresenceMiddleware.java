/*
 * Middleware that turns a presence update into a new current-account state action only when it
 * would change something. With no current account the presence must be non-null; with an account
 * it must differ, by reference, from that account's onlineState. Otherwise an empty Observable is
 * emitted and no state action follows.
 */
package com.yy.mobile.model.middleware;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.action.UpdatePresenceAction;
import com.yy.mobile.model.store.YCloudStore;
import com.yy.mobile.model.store.action.YCloudState_CurrentAccountAction;

import io.reactivex.Observable;

public class UpdatePresenceMiddleware implements Middleware {

    @Override
    public boolean canHandlerAction(Action action) {
       return action instanceof UpdatePresenceAction;
    }

    @Override
    public Observable<? extends StateAction> process(Action action) {
        // Example: an account whose onlineState is X and an action carrying X fail both branches
        // and fall through to the empty Observable; a null account with a null presence falls
        // through the same way.
        if (action != null
                && action instanceof UpdatePresenceAction
                && ((YCloudStore.INSTANCE.getState().getCurrentAccount() == null
                && ((UpdatePresenceAction) action).getPresence() != null)
                ||(YCloudStore.INSTANCE.getState().getCurrentAccount() != null
                && YCloudStore.INSTANCE.getState().getCurrentAccount().onlineState
                != ((UpdatePresenceAction) action).getPresence()))) {
            // The builder is seeded from the current account, which is null when the first branch
            // matched; only the online state is then set.
            Account.Builder builder = new Account.Builder(YCloudStore.INSTANCE
                    .getState()
                    .getCurrentAccount());
            builder.setOnlineState(((UpdatePresenceAction) action).getPresence());
            return Observable.just(new YCloudState_CurrentAccountAction(builder.build()));
        }
        return Observable.empty();
    }

}
