package com.garvato.core.gallery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.garvato.core.EnvUriSetting;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.yy.host.GalleryServerStandIn;
import com.yy.host.HttpServerStandIn;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.plugin.ycloud.PluginBus;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.rules.ExternalResource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The gallery tests' world: the HTTP server stand-in with the gallery endpoints, the app's urls pointed
 * at it, sign-in, and the PluginBus events of the given types.
 */
public class GalleryServerRule extends ExternalResource {

    /**
     * Bus subscribers add to this list, and the test thread reads it and removes from it. A
     * copy-on-write list lets first() iterate while new events arrive.
     */
    public final List<Object> events = new CopyOnWriteArrayList<>();
    public HttpServerStandIn server;
    public GalleryServerStandIn gallery;
    private final Class<?>[] mEventTypes;
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    public GalleryServerRule(Class<?>... eventTypes) {
        mEventTypes = eventTypes;
    }

    @Override
    protected void before() throws Throwable {
        server = HttpServerStandIn.start();
        gallery = GalleryServerStandIn.install(server);
        CommonPref.instance().putString("PREF_URI_HOST_Product", server.url());
        CoreFactory.getCore(IUriProviderCore.class).uriProviderInit(EnvUriSetting.Product);
        for (Class<?> type : mEventTypes) {
            mSubscriptions.add(PluginBus.INSTANCE.get().register(type).subscribe(events::add));
        }
    }

    @Override
    protected void after() {
        // Subscriptions are disposed first, so the sign-out dispatched next cannot add events to
        // the list.
        mSubscriptions.dispose();
        // Resets to a signed-out state so the next test starts without an account.
        signIn(0);
        server.stop();
    }

    /**
     * A uid of 0 signs out by dispatching a null account. Any other uid dispatches an Account that
     * carries only that user id.
     */
    public void signIn(long uid) {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(
                uid == 0 ? null : new Account.Builder(null).setUserId(uid).build()));
    }

    /** Runs the main looper until done holds (the answers come from the server's threads). */
    public void await(BooleanSupplier done) {
        // The 10-second deadline is checked only while done is false. A condition that becomes
        // true on the last idle round still passes.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Waits for the next event of the type (after those already taken) and returns it. */
    public <T> T next(Class<T> type) {
        // Events of other types stay in the list. Only the first match is removed, so repeated
        // calls return events of one type in arrival order.
        await(() -> first(type) != null);
        T event = first(type);
        events.remove(event);
        return event;
    }

    private <T> T first(Class<T> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
        return null;
    }
}
