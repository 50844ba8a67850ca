package com.garvato.baseapi;

import android.app.Application;

import com.example.configcenter.Publess;
import com.garvato.core.Env;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.artist.ArtistNameProtocol;
import com.garvato.core.redpacket.RedPacketProtocol;
import com.garvato.core.subscribe.SubscribedNotifyOpenPushPermissionManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.config.PushAlertConf;
import com.yy.mobile.model.config.PushAlertData;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.activity.YYActivityManager;

import java.io.File;

/**
 * The plug-in's start: the manifest names this Application, so the host (Robolectric here) creates it
 * before any screen or core is used.
 */
public class MainApiApplication extends Application {

    private static final SubscribedNotifyOpenPushPermissionManager SUBSCRIBE_CLIENT =
            new SubscribedNotifyOpenPushPermissionManager();

    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.getInstance().setAppContext(this);
        BasicConfig.getInstance().setDebuggable(BuildConfig.DEBUG);
        BasicConfig.getInstance().setRootDir(new File(getFilesDir(), "garvato"));
        ArtistNameProtocol.registerProtocols();
        RedPacketProtocol.registerProtocols();

        YYActivityManager.INSTANCE.init(this);
        Env.instance().init();
        Publess.register(configs -> configs.put(PushAlertData.class, new PushAlertConf()));
        ICoreManagerBase.addClient(SUBSCRIBE_CLIENT);
        GlobalActivityManager.INSTANCE.init(this);
    }
}
