/*
 * Registers one lazily created implementation object per service interface and exposes them as a
 * map from interface Class to Darts. The constructor fills the map through init, wrapping each
 * entry's supplier in an anonymous Darts.InnerClass that calls one of the static getters below.
 * Each getter reads a static field of a private nested holder class, so an implementation is only
 * constructed the first time its getter runs. The instances are static, so every factory object
 * hands out the same implementations, and IGalleryCore and IGalleryPhotoCore share a single
 * GalleryCoreImpl.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.baseapi.chatroom.guide.ChatRoomGuideDialogCore;
import com.yy.mobile.plugin.main.events.NotifyDialogCore;
import com.yy.mobile.ui.chatroom.guide.ChatRoomGuideDialogCoreImpl;
import com.yy.mobile.ui.pop.GuidePopImpl;
import com.yy.mobile.ui.pop.IGuidePop;
import com.yy.mobile.ui.subscribebroadcast.HpSubscribeCoreImpl;
import com.yy.mobile.ui.subscribebroadcast.NotifyDialogCoreImpl;
import com.garvato.core.download.DownLoadCoreImpl;
import com.garvato.core.download.IDownLoadCore;
import com.garvato.core.gallery.GalleryCoreImpl;
import com.garvato.core.gallery.IGalleryCore;
import com.garvato.core.gallery.IGalleryPhotoCore;
import com.garvato.core.hotlist.HotListCoreImpl;
import com.garvato.core.hotlist.IHotListCore;
import com.garvato.core.livemusic.IMobileLiveMusicDb;
import com.garvato.core.livemusic.MobileLiveMusicDb;
import com.garvato.core.shake.IShakeCore;
import com.garvato.core.shake.ShakeCoreImpl;
import com.garvato.core.subscribe.IHpSubscribeCore;
import com.garvato.core.uriprovider.IUriProviderCore;
import com.garvato.core.uriprovider.UriProviderCoreImp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
	private List<Darts> mDartsList;
	/**
	 * Keyed by the interface Class object, not the implementation class, so lookups must use the
	 * interface literal registered in init.
	 */
	private Map<Class, Darts> mDartsMap;

	/**
	 * init runs here so the map is fully populated before any caller can reach getDartsMap.
	 */
	public mainapi$$$DartsFactory$$$proxy() {
		init();
	}

	private void init() {
		// Each interface key is put exactly once; a second put with the same key would silently
		// replace the earlier Darts, because HashMap keeps only the last value.
		mDartsMap = new HashMap<>();
		{
			// Building the Darts does not create DownLoadCoreImpl; the anonymous class only defers
			// to the static getter, so construction waits until getImplInstance is first called.
			Darts downLoadCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getDownLoadCoreImplInstance();
				}

			});
			mDartsMap.put(IDownLoadCore.class,downLoadCoreDart);
		}

		{
			Darts mobileLiveMusicDbDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getMobileLiveMusicDbInstance();
				}

			});
			mDartsMap.put(IMobileLiveMusicDb.class,mobileLiveMusicDbDart);
		}

		{
			Darts shakeCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getShakeCoreImplInstance();
				}

			});
			mDartsMap.put(IShakeCore.class,shakeCoreDart);
		}

		{
			Darts uriProviderCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getUriProviderCoreImpInstance();
				}

			});
			mDartsMap.put(IUriProviderCore.class,uriProviderCoreDart);
		}

		{
			Darts galleryCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getGalleryCoreImplInstance();
				}

			});
			mDartsMap.put(IGalleryCore.class,galleryCoreDart);
		}

		{
			// This entry calls the same getter as the IGalleryCore entry above, so both keys
			// return the identical GalleryCoreImpl object and any state in it is shared between
			// the two interfaces.
			Darts galleryPhotoCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getGalleryCoreImplInstance();
				}

			});
			mDartsMap.put(IGalleryPhotoCore.class,galleryPhotoCoreDart);
		}

		{
			Darts hotListCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getHotListCoreImplInstance();
				}

			});
			mDartsMap.put(IHotListCore.class,hotListCoreDart);
		}

		{
			Darts chatRoomGuideDialogCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getChatRoomGuideDialogCoreImplInstance();
				}

			});
			mDartsMap.put(ChatRoomGuideDialogCore.class,chatRoomGuideDialogCoreDart);
		}

		{
			Darts hpSubscribeCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getHpSubscribeCoreImplInstance();
				}

			});
			mDartsMap.put(IHpSubscribeCore.class,hpSubscribeCoreDart);
		}

		{
			Darts notifyDialogCoreDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getNotifyDialogCoreImplInstance();
				}

			});
			mDartsMap.put(NotifyDialogCore.class,notifyDialogCoreDart);
		}

		{
			Darts guidePopDart = new Darts(true,new Darts.InnerClass() { // 新建Darts直接来一个匿名内类
				@Override
				public Object getImplInstance() { // 实现Darts的getImplInstance接口,然后返回
					return getGuidePopImplInstance();
				}

			});
			mDartsMap.put(IGuidePop.class,guidePopDart);
		}

	}

	/**
	 * Returns the field itself rather than a copy, so callers see, and can change, the same map
	 * this factory built.
	 */
	@Override
	public Map<Class, Darts> getDartsMap() {
		return mDartsMap;
	}

	/**
	 * The literal is written out to match the class name; renaming the class does not update it
	 * automatically.
	 */
	@Override
	public String getDartsFactoryName() {
		return "mainapi$$$DartsFactory$$$proxy";
	}

	/**
	 * Holder idiom: the JVM initializes this nested class only when instance is first read, and
	 * class initialization is serialized, so concurrent callers still get exactly one
	 * DownLoadCoreImpl per class loader. If the constructor throws, the first access fails with
	 * ExceptionInInitializerError and later accesses with NoClassDefFoundError.
	 */
	private static class DownLoadCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final DownLoadCoreImpl instance = new DownLoadCoreImpl(); // 内部类的自动线程安全的机制
	}

	/**
	 * Public and static, so code can reach the same instance directly without going through a
	 * factory object or the map.
	 */
	public static DownLoadCoreImpl getDownLoadCoreImplInstance() {
		return DownLoadCoreImplDartsInnerInstance.instance;
	}

	private static class MobileLiveMusicDbDartsInnerInstance { // 内部类的单例实现
		private static final MobileLiveMusicDb instance = new MobileLiveMusicDb(); // 内部类的自动线程安全的机制
	}

	/**
	 * First call triggers construction of MobileLiveMusicDb through its holder; later calls return
	 * that same object.
	 */
	public static MobileLiveMusicDb getMobileLiveMusicDbInstance() {
		return MobileLiveMusicDbDartsInnerInstance.instance;
	}

	private static class ShakeCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final ShakeCoreImpl instance = new ShakeCoreImpl(); // 内部类的自动线程安全的机制
	}

	public static ShakeCoreImpl getShakeCoreImplInstance() {
		return ShakeCoreImplDartsInnerInstance.instance;
	}

	private static class UriProviderCoreImpDartsInnerInstance { // 内部类的单例实现
		private static final UriProviderCoreImp instance = new UriProviderCoreImp(); // 内部类的自动线程安全的机制
	}

	public static UriProviderCoreImp getUriProviderCoreImpInstance() {
		return UriProviderCoreImpDartsInnerInstance.instance;
	}

	private static class GalleryCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final GalleryCoreImpl instance = new GalleryCoreImpl(); // 内部类的自动线程安全的机制
	}

	/**
	 * Serves both the IGalleryCore and IGalleryPhotoCore map entries, which is why one
	 * GalleryCoreImpl backs two interfaces.
	 */
	public static GalleryCoreImpl getGalleryCoreImplInstance() {
		return GalleryCoreImplDartsInnerInstance.instance;
	}

	private static class HotListCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final HotListCoreImpl instance = new HotListCoreImpl(); // 内部类的自动线程安全的机制
	}

	public static HotListCoreImpl getHotListCoreImplInstance() {
		return HotListCoreImplDartsInnerInstance.instance;
	}

	/**
	 * Same holder pattern; ChatRoomGuideDialogCoreImpl is built on first use of the
	 * ChatRoomGuideDialogCore entry or of the getter below.
	 */
	private static class ChatRoomGuideDialogCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final ChatRoomGuideDialogCoreImpl instance = new ChatRoomGuideDialogCoreImpl(); // 内部类的自动线程安全的机制
	}

	public static ChatRoomGuideDialogCoreImpl getChatRoomGuideDialogCoreImplInstance() {
		return ChatRoomGuideDialogCoreImplDartsInnerInstance.instance;
	}

	private static class HpSubscribeCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final HpSubscribeCoreImpl instance = new HpSubscribeCoreImpl(); // 内部类的自动线程安全的机制
	}

	public static HpSubscribeCoreImpl getHpSubscribeCoreImplInstance() {
		return HpSubscribeCoreImplDartsInnerInstance.instance;
	}

	private static class NotifyDialogCoreImplDartsInnerInstance { // 内部类的单例实现
		private static final NotifyDialogCoreImpl instance = new NotifyDialogCoreImpl(); // 内部类的自动线程安全的机制
	}

	public static NotifyDialogCoreImpl getNotifyDialogCoreImplInstance() {
		return NotifyDialogCoreImplDartsInnerInstance.instance;
	}

	/**
	 * Last holder; GuidePopImpl is created only when the IGuidePop entry or
	 * getGuidePopImplInstance is first used.
	 */
	private static class GuidePopImplDartsInnerInstance { // 内部类的单例实现
		private static final GuidePopImpl instance = new GuidePopImpl(); // 内部类的自动线程安全的机制
	}

	/**
	 * Returns the single static GuidePopImpl shared by every factory instance.
	 */
	public static GuidePopImpl getGuidePopImplInstance() {
		return GuidePopImplDartsInnerInstance.instance;
	}

}
