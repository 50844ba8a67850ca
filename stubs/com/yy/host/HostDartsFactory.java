// Host stand-in: registers the cores that the host hands to the plug-in (each a stand-in in this package),
// as the module's own Darts factory does for its cores, and adds the host's parts that the plug-in reaches
// through shared registries (the host IM's store middleware, the host's photo route).
package com.yy.host;

import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.ent.IEntCoreManagerV2Core;
import com.garvato.core.media.IMediaCoreForAnchor;
import com.garvato.core.media.IMediaCoreForAudience;
import com.garvato.core.mobilelive.ILivePluginCore;
import com.garvato.core.mobilelive.IMobileLiveCore;
import com.garvato.core.profile.IProfileCore;
import com.garvato.core.report.IReportCore;
import com.garvato.core.setting.ISettingCore;
import com.garvato.core.share.IShareInfoCore;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.subscribe.ISubscribeCore;
import com.garvato.core.updateversion.IUpdateVersionCore;
import com.garvato.core.user.IUserCore;
import com.garvato.core.vip.IVipCore;
import com.garvato.core.webview.popup.IWebViewPopupCore;
import com.garvato.core.wxchannel.IWXChannelCore;
import com.yy.mobile.event.exp.ILoginApi;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.webview.purewebview.IPurewebviewCore;

public class HostDartsFactory extends StandInDartsFactory {

    public HostDartsFactory() {
        put(IHiidoStatisticCore.class, new HiidoStatisticCoreStandIn());
        put(IEntCoreManagerV2Core.class, new EntCoreStandIn());
        put(IMediaCoreForAnchor.class, new MediaCoreForAnchorStandIn());
        put(IUserCore.class, new UserCoreStandIn());
        put(IDialogLinkManagerCore.class, new DialogLinkManagerCoreStandIn());
        put(IChannelLinkCore.class, new ChannelLinkCoreStandIn());
        put(IMobileLiveCore.class, new MobileLiveCoreStandIn());
        put(ISubscribeCore.class, new SubscribeCoreStandIn());
        put(ISettingCore.class, new SettingCoreStandIn());
        put(IWebViewPopupCore.class, new WebViewPopupCoreStandIn());
        put(IPurewebviewCore.class, new PurewebviewCoreStandIn());
        put(ILivePluginCore.class, new LivePluginCoreStandIn());
        put(ILoginApi.class, new LoginApiStandIn());
        put(IUpdateVersionCore.class, new UpdateVersionCoreStandIn());
        put(IShareInfoCore.class, new ShareInfoCoreStandIn());
        put(IVipCore.class, new VipCoreStandIn());
        put(IReportCore.class, new ReportCoreStandIn());
        put(IMediaCoreForAudience.class, new MediaCoreForAudienceStandIn());
        put(IProfileCore.class, new ProfileCoreStandIn());
        put(IWXChannelCore.class, new WXChannelCoreStandIn());
        MediaRoutesStandIn.register();
        HostStore.INSTANCE.addMiddleware(ImStandIn.INSTANCE);
    }

    @Override
    public String getDartsFactoryName() {
        return "HostDartsFactory";
    }
}
