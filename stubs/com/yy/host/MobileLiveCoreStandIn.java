// Host stand-in (the host hands this core in): the one-anchor live the signed-in user is in, if any, and
// bs2 upload tokens.
package com.yy.host;

import com.garvato.core.UriProvider;
import com.garvato.core.mobilelive.IMobileLiveCore;
import com.garvato.core.mobilelive.MobileLiveProtocol;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

public class MobileLiveCoreStandIn implements IMobileLiveCore {

    private volatile boolean mInLoveLive;
    private volatile int mOnlineCount;

    /** The host enters a one-anchor live with this many viewers. */
    public void enterLoveLive(int onlineCount) {
        mInLoveLive = true;
        mOnlineCount = onlineCount;
    }

    public void leaveLoveLive() {
        mInLoveLive = false;
        mOnlineCount = 0;
    }

    @Override
    public boolean isLoginUserLoveLive() {
        return mInLoveLive;
    }

    @Override
    public int getCurrentOnlineCount() {
        return mInLoveLive ? mOnlineCount : 0;
    }

    /** Asks bs2's upload host (see Bs2ServerStandIn) for the token, on the subscribing thread. */
    @Override
    public Observable<MobileLiveProtocol.GetBs2TokenRsp> getBs2TokenReq(final String fileName) {
        return Observable.fromCallable(() -> {
            URL url = new URL("https://mobilelivephoto" + UriProvider.BS2_SUB_HOST + "/bs2token?name="
                    + URLEncoder.encode(fileName, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                MobileLiveProtocol.GetBs2TokenRsp rsp = new MobileLiveProtocol.GetBs2TokenRsp();
                rsp.ret = new Uint32(answer.get("ret").getAsInt());
                rsp.len = new Uint64(answer.get("len").getAsLong());
                rsp.token = answer.get("token").getAsString();
                return rsp;
            } finally {
                connection.disconnect();
            }
        });
    }
}
