/*
 * Immutable state of YCloudStore holding only the current account. A new state is made by copying
 * the old one into a Builder, setting the changed field and calling build; getReduceList supplies
 * the single reducer the store runs against it.
 */
package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.store.reduce.YCloudState_CurrentAccountReduce;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable snapshot of the cloud SDK's state, changed the way HostState is.
 */
public final class YCloudState extends State {

    private final Account mCurrentAccount;

    private YCloudState(@NonNull YCloudState.Builder builder) {
        super(builder);
        // The account is shared by reference, not copied.
        mCurrentAccount = builder.mCurrentAccount;
    }

    /**
     * May return null.
     */
    public Account getCurrentAccount() {
        return mCurrentAccount;
    }

    static List<Reducer<YCloudState, ? extends StateAction>> getReduceList() {
        List<Reducer<YCloudState, ? extends StateAction>> reduceList = new ArrayList<>();
        // List order is the order Store.reduce applies reducers in.
        reduceList.add(new YCloudState_CurrentAccountReduce());
        return reduceList;
    }

    public final static class Builder extends State.Builder<YCloudState> {

        private Account mCurrentAccount;

        public Builder() {
            // Starts with a null account, which is how YCloudStore's first state is built.
            this(null);
        }

        public Builder(YCloudState originalState) {
            // A null original leaves every field at its default instead of failing.
            if (originalState == null) {
                return;
            }
            mCurrentAccount = originalState.mCurrentAccount;
        }

        public YCloudState.Builder setCurrentAccount(Account currentAccount) {
            this.mCurrentAccount = currentAccount;
            return this;
        }

        @NonNull
        @Override
        public YCloudState build() {
            // Each call makes a new state, so one builder can produce several states.
            return new YCloudState(this);
        }
    }
}
