package com.yy.mobile.model.store;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.util.log.MLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a state S. A dispatched action runs through the middlewares that can handle it (whose
 * emitted StateActions are dispatched in turn), then through the reducers of its class.
 */
public abstract class Store<S extends State> {

    private static final String TAG = "Store";

    private final List<Reducer<S, ? extends StateAction>> mReducers;
    private final List<Middleware> mMiddlewares;
    private volatile S mState;

    protected Store(S initialState, List<Reducer<S, ? extends StateAction>> reducers, Middleware... middlewares) {
        mState = initialState;
        mReducers = reducers;
        mMiddlewares = new CopyOnWriteArrayList<>(Arrays.asList(middlewares));
    }

    /** The host adds the middlewares of its own services (its IM, say) when it loads the plug-in. */
    public void addMiddleware(Middleware middleware) {
        mMiddlewares.add(middleware);
    }

    public S getState() {
        return mState;
    }

    public void dispatch(Action action) {
        for (Middleware middleware : mMiddlewares) {
            if (middleware.canHandlerAction(action)) {
                middleware.process(action).subscribe(this::dispatch,
                        t -> MLog.error(TAG, "middleware failed on " + action.getActionTypeName(), t));
            }
        }
        if (action instanceof StateAction) {
            reduce((StateAction) action);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void reduce(StateAction action) {
        for (Reducer reducer : mReducers) {
            if (reducer.getActionClass().isInstance(action)) {
                mState = (S) reducer.reduce(action, mState);
            }
        }
    }
}
