package com.garvato.core.hotlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvato.core.AbstractBaseCore;
import com.garvato.core.CoreFactory;
import com.garvato.core.ent.EntError;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.yy.ent.callup.domain.nano.CallUp;
import com.yy.ent.fevervalue.domain.pb.nano.FeverValue;
import com.yy.host.EntServerStandIn;
import com.yy.host.EntCoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subscribers.TestSubscriber;

/** J08: the hot list's requests go through the host's ent transport to the ent server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotListCoreTest {

    /**
     * The cast relies on CoreFactory handing out an EntCoreStandIn for the ent core manager. The
     * table is cleared so values from other tests don't leak in, then filled with two anchors:
     * 1001 with 500 and 1002 with 900.
     */
    private static EntServerStandIn server() {
        EntServerStandIn server = ((EntCoreStandIn) CoreFactory.getCore(IEntCoreManagerV2Core.class)).server;
        server.feverValues.clear();
        server.feverValues.put(1001L, 500L);
        server.feverValues.put(1002L, 900L);
        return server;
    }

    /**
     * The main looper is idled only once. If the answer hasn't arrived and completed with exactly
     * one value by then, the assertion fails.
     */
    private static <T> T answer(TestSubscriber<T> subscriber) {
        shadowOf(Looper.getMainLooper()).idle();
        subscriber.assertComplete().assertValueCount(1);
        return subscriber.values().get(0);
    }

    @Test
    public void feverValuesComeFromTheEntServer() {
        server();
        IHotListCore core = CoreFactory.getCore(IHotListCore.class);

        FeverValue.FeverValueSearchResp search = answer(core.requestFeverValueSearch().test());
        assertEquals(0, search.result.code);
        assertEquals(2, search.list.length);
        // The search list is ordered by value from high to low, so 1002 (900) comes before 1001
        // (500).
        assertEquals(1002L, search.list[0].uid);
        assertEquals(900L, search.list[0].value);
        assertEquals(1001L, search.list[1].uid);

        FeverValue.FeverValueAnchorResp anchor = answer(core.requestAnchorFeverValue(1001L).test());
        assertEquals(0, anchor.result.code);
        assertEquals(500L, anchor.info.value);
        // Anchor 1001's 500 is below 1002's 900, so it ranks 2.
        assertEquals(2, anchor.rank);

        FeverValue.FeverValueAnchorResp unknown = answer(core.requestAnchorFeverValue(5L).test());
        // Uid 5 is not in the table, so the answer carries result code 1 instead of an error.
        assertEquals(1, unknown.result.code);
    }

    @Test
    public void unknownRequestsAndUnexpectedAnswersFail() {
        server();
        // The cast gives access to sendEntRequest, which takes any answer class and request.
        AbstractBaseCore core = (AbstractBaseCore) CoreFactory.getCore(IHotListCore.class);
        TestSubscriber<CallUp.StartCallUpResp> subscriber =
                core.sendEntRequest(CallUp.StartCallUpResp.class, new CallUp.StartCallUpReq()).test();
        shadowOf(Looper.getMainLooper()).idle();
        subscriber.assertError(EntError.class).assertNoValues();
        // An unhandled StartCallUpReq arrives as an EntError with no value, and the error text
        // names the request as asserted.
        assertTrue(subscriber.errors().get(0).getMessage().contains("3722/1"));

        // The service answers a search; a caller that waits for an anchor answer gets an error.
        TestSubscriber<FeverValue.FeverValueAnchorResp> mismatch =
                core.sendEntRequest(FeverValue.FeverValueAnchorResp.class, new FeverValue.FeverValueSearchReq()).test();
        shadowOf(Looper.getMainLooper()).idle();
        mismatch.assertError(EntError.class).assertNoValues();
    }
}
