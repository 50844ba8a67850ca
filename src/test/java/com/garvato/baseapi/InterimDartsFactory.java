package com.garvato.baseapi;

import com.garvato.core.download.DownLoadCoreImpl;
import com.garvato.core.download.IDownLoadCore;
import com.garvato.core.gallery.GalleryCoreImpl;
import com.garvato.core.gallery.IGalleryCore;
import com.garvato.core.gallery.IGalleryPhotoCore;
import com.garvato.core.livemusic.IMobileLiveMusicDb;
import com.garvato.core.livemusic.MobileLiveMusicDb;
import com.garvato.core.shake.IShakeCore;
import com.garvato.core.shake.ShakeCoreImpl;
import com.garvato.core.hotlist.HotListCoreImpl;
import com.garvato.core.hotlist.IHotListCore;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.garvato.core.uriprovider.UriProviderCoreImp;
import com.garvato.core.subscribe.IHpSubscribeCore;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.mobile.baseapi.chatroom.guide.ChatRoomGuideDialogCore;
import com.yy.mobile.ui.chatroom.guide.ChatRoomGuideDialogCoreImpl;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.plugin.main.events.NotifyDialogCore;
import com.yy.mobile.ui.pop.GuidePopImpl;
import com.yy.mobile.ui.pop.IGuidePop;
import com.yy.mobile.ui.subscribebroadcast.HpSubscribeCoreImpl;
import com.yy.mobile.ui.subscribebroadcast.NotifyDialogCoreImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the module's cores that compile so far, until mainapi$$$DartsFactory$$$proxy (which needs
 * all of them) joins the build and replaces this.
 */
public class InterimDartsFactory implements DartsFactory {

    private final Map<Class, Darts> mDartsMap = new HashMap<>();

    public InterimDartsFactory() {
        // One gallery core object answers both of its interfaces.
        Darts gallery = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new GalleryCoreImpl();
            }
        });
        mDartsMap.put(IGalleryCore.class, gallery);
        mDartsMap.put(IGalleryPhotoCore.class, gallery);
        put(IUriProviderCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new UriProviderCoreImp();
            }
        });
        put(IShakeCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new ShakeCoreImpl();
            }
        });
        put(IHotListCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new HotListCoreImpl();
            }
        });
        put(IMobileLiveMusicDb.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new MobileLiveMusicDb();
            }
        });
        put(IGuidePop.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new GuidePopImpl();
            }
        });
        put(IHpSubscribeCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new HpSubscribeCoreImpl();
            }
        });
        put(NotifyDialogCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new NotifyDialogCoreImpl();
            }
        });
        put(ChatRoomGuideDialogCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new ChatRoomGuideDialogCoreImpl();
            }
        });
        put(IDownLoadCore.class, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return new DownLoadCoreImpl();
            }
        });
    }

    private void put(Class<?> cls, Darts.InnerClass inner) {
        mDartsMap.put(cls, new Darts(true, inner));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return mDartsMap;
    }

    @Override
    public String getDartsFactoryName() {
        return "InterimDartsFactory";
    }
}
