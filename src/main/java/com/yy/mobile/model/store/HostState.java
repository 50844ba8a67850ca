/*
 * Snapshot of host-side state with final fields: current, last-login and last-logout accounts, a
 * login model, an account list and two name-to-API-method maps. Instances come only from Builder,
 * started empty or copied from an existing state, changed through setters and then built, so
 * updating state means building a new snapshot. Setters wrap lists and maps in ImmutableList and
 * ImmutableMap as they are set. getReduceList gives the package one reducer per field.
 */
package com.yy.mobile.model.store;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginModel;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.collection.ImmutableList;
import com.yy.mobile.model.collection.ImmutableMap;
import com.yy.mobile.model.store.reduce.HostState_AccountsReduce;
import com.yy.mobile.model.store.reduce.HostState_CurrentAccountReduce;
import com.yy.mobile.model.store.reduce.HostState_DataModuleApiMethodsReduce;
import com.yy.mobile.model.store.reduce.HostState_LastLoginAccountReduce;
import com.yy.mobile.model.store.reduce.HostState_LastLogoutAccountReduce;
import com.yy.mobile.model.store.reduce.HostState_LoginModelReduce;
import com.yy.mobile.model.store.reduce.HostState_UiModuleApiMethodsReduce;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HostState extends State {

    private final static String TAG = "HostState";

    private final Account mCurrentAccount;

    private final Account mLastLogoutAccount;

    private final Account mLastLoginAccount;

    private final LoginModel mLoginModel;

    private final ImmutableList<Account> mAccounts;

    private final ImmutableMap<String, IApiModule.IApiMethod> mUiModuleApiMethods;

    private final ImmutableMap<String, IApiModule.IApiMethod> mDataModuleApiMethods;

    /**
     * Private, so Builder.build() is the only way to create a HostState; the builder goes to
     * State's constructor before the seven host fields are copied from it.
     */
    private HostState(@NonNull HostState.Builder builder) {
        super(builder);
        mCurrentAccount = builder.mCurrentAccount;
        mLastLogoutAccount = builder.mLastLogoutAccount;
        mLastLoginAccount = builder.mLastLoginAccount;
        mLoginModel = builder.mLoginModel;
        mAccounts = builder.mAccounts;
        mUiModuleApiMethods = builder.mUiModuleApiMethods;
        mDataModuleApiMethods = builder.mDataModuleApiMethods;
    }

    /**
     * Every getter in this class logs a debug line when its field is null and still returns null,
     * so callers must check; null means the field was never set or was set to null.
     */
    public Account getCurrentAccount() {
        if (mCurrentAccount == null) {
            Log.d(TAG, 	"getCurrentAccount will return null.");
        }
        return mCurrentAccount;
    }

    public Account getLastLogoutAccount() {
        if (mLastLogoutAccount == null) {
            Log.d(TAG, "getLastLogoutAccount will return null.");
        }
        return mLastLogoutAccount;
    }

    public Account getLastLoginAccount() {
        if (mLastLoginAccount == null) {
            Log.d(TAG, "getLastLoginAccount will return null.");
        }
        return mLastLoginAccount;
    }

    public LoginModel getLoginModel() {
        if (mLoginModel == null) {
            Log.d(TAG, "getLoginModel will return null.");
        }
        return mLoginModel;
    }

    /**
     * Returns the ImmutableList created in setAccounts, not the list the caller passed to the
     * builder.
     */
    public ImmutableList<Account> getAccounts() {
        if (mAccounts == null) {
            Log.d(TAG, "getAccounts will return null.");
        }
        return mAccounts;
    }

    public ImmutableMap<String, IApiModule.IApiMethod> getUiModuleApiMethods() {
        if (mUiModuleApiMethods == null) {
            Log.d(TAG, "getUiModuleApiMethods will return null.");
        }
        return mUiModuleApiMethods;
    }

    /**
     * AddDataModuleApiMethodMiddleware reads this map as the base it merges into; when it is null
     * the middleware starts from the action's methods alone.
     */
    public ImmutableMap<String, IApiModule.IApiMethod> getDataModuleApiMethods() {
        if (mDataModuleApiMethods == null) {
            Log.d(TAG, "getDataModuleApiMethods will return null.");
        }
        return mDataModuleApiMethods;
    }

    /**
     * Creates a new list on each call, with reducers in the same order as the fields are declared;
     * each reducer's class name names the field it belongs to.
     */
    static List<Reducer<HostState, ? extends  StateAction>> getReduceList() {
        List<Reducer<HostState, ? extends  StateAction>> reduceList = new ArrayList<>();
        reduceList.add(new HostState_CurrentAccountReduce());
        reduceList.add(new HostState_LastLogoutAccountReduce());
        reduceList.add(new HostState_LastLoginAccountReduce());
        reduceList.add(new HostState_LoginModelReduce());
        reduceList.add(new HostState_AccountsReduce());
        reduceList.add(new HostState_UiModuleApiMethodsReduce());
        reduceList.add(new HostState_DataModuleApiMethodsReduce());
        return reduceList;
    }

    /**
     * The builder keeps its own field references; build() copies them into a new HostState, so
     * setter calls made on the builder afterwards never reach a state already built.
     */
    public final static class Builder extends State.Builder<HostState> {

        private Account mCurrentAccount;

        private Account mLastLogoutAccount;

        private Account mLastLoginAccount;

        private LoginModel mLoginModel;

        private ImmutableList<Account> mAccounts;

        private ImmutableMap<String, IApiModule.IApiMethod> mUiModuleApiMethods;

        private ImmutableMap<String, IApiModule.IApiMethod> mDataModuleApiMethods;

        /**
         * Delegates with null, so every field starts as null.
         */
        public Builder() {
            this(null);
        }

        /**
         * A null original returns early and leaves every field null; otherwise references are
         * copied, so the list and maps are shared with the original state rather than duplicated.
         */
        public Builder(HostState originalState) {
            if (originalState == null) {
                return;
            }
            mCurrentAccount = originalState.mCurrentAccount;
            mLastLogoutAccount = originalState.mLastLogoutAccount;
            mLastLoginAccount = originalState.mLastLoginAccount;
            mLoginModel = originalState.mLoginModel;
            mAccounts = originalState.mAccounts;
            mUiModuleApiMethods = originalState.mUiModuleApiMethods;
            mDataModuleApiMethods = originalState.mDataModuleApiMethods;
        }

        /**
         * Stores the account as given; null clears the field, and returning this lets calls chain.
         */
        public HostState.Builder setCurrentAccount(Account currentAccount) {
            this.mCurrentAccount = currentAccount;
            return this;
        }

        public HostState.Builder setLastLogoutAccount(Account lastLogoutAccount) {
            this.mLastLogoutAccount = lastLogoutAccount;
            return this;
        }

        public HostState.Builder setLastLoginAccount(Account lastLoginAccount) {
            this.mLastLoginAccount = lastLoginAccount;
            return this;
        }

        public HostState.Builder setLoginModel(LoginModel loginModel) {
            this.mLoginModel = loginModel;
            return this;
        }

        /**
         * null stays null instead of becoming an empty list; any other list is wrapped in a new
         * ImmutableList, so the state never holds the caller's List object itself.
         */
        public HostState.Builder setAccounts(List<Account> accounts) {
            if (accounts == null) {
                this.mAccounts = null;
            } else {
                this.mAccounts = new ImmutableList<>(accounts);
            }
            return this;
        }

        /**
         * Same null handling as setAccounts: null clears the field, and any other map is wrapped
         * in a new ImmutableMap, even one that is already an ImmutableMap.
         */
        public HostState.Builder setUiModuleApiMethods(Map<String, IApiModule.IApiMethod> iApiMethodMap) {
            if (iApiMethodMap == null) {
                this.mUiModuleApiMethods = null;
            } else {
                this.mUiModuleApiMethods = new ImmutableMap<>(iApiMethodMap);
            }
            return this;
        }

        /**
         * Mirrors setUiModuleApiMethods for the data-module map.
         */
        public HostState.Builder setDataModuleApiMethods(Map<String, IApiModule.IApiMethod> iApiMethodMap) {
            if (iApiMethodMap == null) {
                this.mDataModuleApiMethods = null;
            } else {
                this.mDataModuleApiMethods = new ImmutableMap<>(iApiMethodMap);
            }
            return this;
        }

        /**
         * Each call makes a new HostState from the builder's current values, so one builder can
         * produce several snapshots.
         */
        @NonNull
        @Override
        public HostState build() {
            return new HostState(this);
        }
    }
}
