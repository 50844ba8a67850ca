// Host stand-in: registers the host cores that the web task stands in for (web popups, pure web views).
package com.yy.host;

import com.garvato.core.webview.popup.IWebViewPopupCore;
import com.yy.mobile.ui.webview.purewebview.IPurewebviewCore;

public class WebHostDartsFactory extends StandInDartsFactory {

    public WebHostDartsFactory() {
        put(IWebViewPopupCore.class, new WebViewPopupCoreStandIn());
        put(IPurewebviewCore.class, new PurewebviewCoreStandIn());
    }

    @Override
    public String getDartsFactoryName() {
        return "WebHostDartsFactory";
    }
}
