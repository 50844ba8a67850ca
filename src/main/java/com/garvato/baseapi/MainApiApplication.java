/*
 * Prepares the module's shared state in onCreate, in a fixed order that later steps rely on.
 * BasicConfig is filled first because BaseEnv reads its debug flag and AbstractBaseDb reads its
 * app context. Then come the protocol registrations, the activity tracker, and ARouter, whose own
 * route group is added just before it starts. Last come the Publess config initializers, Kinds,
 * the environment and the subscribe client. registerARouterGroup turns a failed reflective
 * registration into an IllegalStateException, so startup stops rather than running without
 * ARouter's services.
 */
package com.garvato.baseapi;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.duowan.mobile.kinds.KindMapSyringeKINDSpluginmainandroidKINDSmainapi;
import com.duowan.mobile.main.kinds.Kinds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.example.configcenter.Publess;
import com.garvato.core.Env;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.artist.ArtistNameProtocol;
import com.garvato.core.redpacket.RedPacketProtocol;
import com.garvato.core.resources.YYResourcesConfigData$$Initializer;
import com.garvato.core.subscribe.SubscribedNotifyOpenPushPermissionManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.JsSafeDomainConfig$$Initializer;
import com.yy.mobile.config.WebBusYypConfigData$$Initializer;
import com.yy.mobile.config.WebviewFeatureConfig$$Initializer;
import com.yy.mobile.config.YYPServiceTypesConfigData$$Initializer;
import com.yy.mobile.model.config.PushAlertConf;
import com.yy.mobile.model.config.PushAlertData;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.webviewutil.WebRedirectData$$Initializer;
import com.yy.mobile.util.activity.YYActivityManager;

import java.io.File;

/**
 * The plug-in's start: the manifest names this Application, so the host (Robolectric here) creates it
 * before any screen or core is used.
 */
public class MainApiApplication extends Application {

    /**
     * Held statically, so the one instance added as a core client near the end of onCreate stays
     * reachable; ICoreManagerBase.getClients hands it to any core that asks for an interface it
     * implements.
     */
    private static final SubscribedNotifyOpenPushPermissionManager SUBSCRIBE_CLIENT =
            new SubscribedNotifyOpenPushPermissionManager();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before anything that reads BasicConfig, such as BaseEnv's debug checks or
        // AbstractBaseDb opening its database with this context.
        BasicConfig.getInstance().setAppContext(this);
        BasicConfig.getInstance().setDebuggable(BuildConfig.DEBUG);
        // The root is a "garvato" folder under the app's private files dir; new File only names
        // the path and does not create the folder.
        BasicConfig.getInstance().setRootDir(new File(getFilesDir(), "garvato"));
        ArtistNameProtocol.registerProtocols();
        RedPacketProtocol.registerProtocols();

        YYActivityManager.INSTANCE.init(this);
        registerARouterGroup();
        ARouter.init(this);
        // Each initializer adds its config data classes to Publess; they must all be registered
        // before anything reads those configs.
        Publess.register(new JsSafeDomainConfig$$Initializer());
        Publess.register(new WebBusYypConfigData$$Initializer());
        Publess.register(new WebviewFeatureConfig$$Initializer());
        Publess.register(new YYPServiceTypesConfigData$$Initializer());
        Publess.register(new YYResourcesConfigData$$Initializer());
        Publess.register(new WebRedirectData$$Initializer());
        // One mapping is registered by hand: PushAlertData maps to a new PushAlertConf, put into
        // the configs map the lambda is handed.
        Publess.register(configs -> configs.put(PushAlertData.class, new PushAlertConf()));
        Kinds.init(this, new KindMapSyringeKINDSpluginmainandroidKINDSmainapi());
        Env.instance().init();
        // From here on, ICoreManagerBase.getClients returns this manager for each client interface
        // it implements.
        ICoreManagerBase.addClient(SUBSCRIBE_CLIENT);
        GlobalActivityManager.INSTANCE.init(this);
    }

    /**
     * ARouter's own services (the interceptor service its navigation needs) are registered by its
     * build plugin, which this build has not; so the start registers them before ARouter.init.
     */
    private static void registerARouterGroup() {
        try {
            // Adds the group's routes through a reflective call, which is why
            // ReflectiveOperationException has to be handled here.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            // An exception thrown from Application.onCreate aborts the process start, so a broken
            // registration shows up at launch.
            throw new IllegalStateException(e);
        }
    }
}
