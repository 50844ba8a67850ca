// Host stand-in (the host's IM): the lines exchanged with each user, held in memory; as a store middleware
// it answers QueryImMsgAction by posting ReportQueryImMsgEventArgs with the last lines.
package com.yy.host;

import com.garvato.core.im.request.QueryImMsgAction;
import com.yy.mobile.RxBus;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.ui.report.event.ReportQueryImMsgEventArgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class ImStandIn implements Middleware {

    public static final ImStandIn INSTANCE = new ImStandIn();

    private final Map<Long, List<String>> mLines = new ConcurrentHashMap<>();

    /** A line said to or by uid. */
    public void chat(long uid, String line) {
        List<String> lines = mLines.get(uid);
        if (lines == null) {
            lines = new ArrayList<>();
            mLines.put(uid, lines);
        }
        synchronized (lines) {
            lines.add(line);
        }
    }

    /** The user deletes the conversation with uid. */
    public void clear(long uid) {
        mLines.remove(uid);
    }

    @Override
    public boolean canHandlerAction(Action action) {
        return action instanceof QueryImMsgAction;
    }

    @Override
    public Observable<? extends StateAction> process(Action action) {
        QueryImMsgAction query = (QueryImMsgAction) action;
        List<String> recent = new ArrayList<>();
        List<String> lines = mLines.get(query.getUid());
        if (lines != null) {
            synchronized (lines) {
                recent.addAll(lines.subList((int) Math.max(0, lines.size() - query.getCount()), lines.size()));
            }
        }
        RxBus.getDefault().post(new ReportQueryImMsgEventArgs(query.getUid(), recent));
        return Observable.empty();
    }
}
