/*
 * Checks that the module's Darts factory proxy registers exactly the listed core interfaces, and
 * that every lookup route gives back one shared instance per interface. For each class,
 * CoreFactory, ICoreManagerBase, DartsApi and a freshly made factory must all return the same
 * object. It also checks that the gallery and gallery photo interfaces resolve to one
 * implementation. The test runs under Robolectric.
 */
package com.garvato.baseapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.download.IDownLoadCore;
import com.garvato.core.gallery.IGalleryCore;
import com.garvato.core.gallery.IGalleryPhotoCore;
import com.garvato.core.hotlist.IHotListCore;
import com.garvato.core.livemusic.IMobileLiveMusicDb;
import com.garvato.core.shake.IShakeCore;
import com.garvato.core.subscribe.IHpSubscribeCore;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.mobile.baseapi.chatroom.guide.ChatRoomGuideDialogCore;
import com.yy.mobile.plugin.main.events.NotifyDialogCore;
import com.yy.mobile.ui.pop.IGuidePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the module's Darts factory makes its 11 core interfaces resolvable from the start. */
@RunWith(RobolectricTestRunner.class)
public class CoreRegistryTest {

    /**
     * Eleven interfaces. A core added to the factory but not listed here, or listed here but not
     * registered, fails the checks below.
     */
    private static final Class<?>[] CORES = {IDownLoadCore.class, IMobileLiveMusicDb.class, IShakeCore.class,
            IUriProviderCore.class, IGalleryCore.class, IGalleryPhotoCore.class, IHotListCore.class,
            ChatRoomGuideDialogCore.class, IHpSubscribeCore.class, NotifyDialogCore.class, IGuidePop.class};

    @Test
    public void everyCoreResolvesToOneSingleton() {
        // A second factory instance, whose entries are compared with the registered cores.
        mainapi$$$DartsFactory$$$proxy another = new mainapi$$$DartsFactory$$$proxy();
        // Together with the lookup of every listed class below, equal sizes mean the map holds
        // these classes and no others.
        assertEquals(CORES.length, another.getDartsMap().size());
        for (Class<?> cls : CORES) {
            Object core = CoreFactory.getCore(cls);
            // The simple name labels a failure, so a wrong or null core names its interface.
            assertTrue(cls.getSimpleName(), cls.isInstance(core));
            assertSame(core, ICoreManagerBase.getCore(cls));
            assertSame(core, DartsApi.getDartsNullable(cls));
            // a second factory hands out the same object: the implementations live in static holders
            assertSame(core, another.getDartsMap().get(cls).getImpl());
        }
        // The gallery and gallery photo interfaces must share one object.
        assertSame(CoreFactory.getCore(IGalleryCore.class), CoreFactory.getCore(IGalleryPhotoCore.class));
    }
}
