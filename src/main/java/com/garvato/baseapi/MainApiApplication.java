package com.garvato.baseapi;

import android.app.Application;

import com.garvato.core.Env;
import com.garvato.core.artist.ArtistNameProtocol;
import com.garvato.core.redpacket.RedPacketProtocol;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.activity.YYActivityManager;

import java.io.File;

/**
 * The plug-in's start: the manifest names this Application, so the host (Robolectric here) creates it
 * before any screen or core is used.
 */
public class MainApiApplication extends Application {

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
        GlobalActivityManager.INSTANCE.init(this);
    }
}
