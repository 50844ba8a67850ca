// Host stand-in: registers the host cores that the web task stands in for (web popups, pure web views).
package com.yy.host;

import com.garvato.core.webview.popup.IWebViewPopupCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.webview.purewebview.IPurewebviewCore;

import java.util.HashMap;
import java.util.Map;

public class WebHostDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public WebHostDartsFactory() {
        put(IWebViewPopupCore.class, new WebViewPopupCoreStandIn());
        put(IPurewebviewCore.class, new PurewebviewCoreStandIn());
    }

    private void put(Class<?> cls, final Object impl) {
        mDartsMap.put(cls, new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return impl;
            }
        }));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }

    @Override
    public String getDartsFactoryName() {
        return "WebHostDartsFactory";
    }
}
