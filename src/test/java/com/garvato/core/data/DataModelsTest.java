/*
 * Exercises behaviour the data models carry beyond plain storage. It covers parcel round trips
 * checked field by field through reflection and share type lookup by code. It also checks equality
 * and hashing, parsing from maps and JSON, gift copying and Java serialization, MomentUiHelper's
 * Rx signals and the IM share callback proxy. The class runs under Robolectric, which provides
 * Parcel and Uri.
 */
package com.garvato.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvato.core.artist.ArtistNameInfo;
import com.garvato.core.community.entity.Modules;
import com.garvato.core.gift.CornerRight;
import com.garvato.core.gift.DescUrl;
import com.garvato.core.gift.GiftConfigItemBase;
import com.garvato.core.im.activity.ActivityMsgInfo;
import com.garvato.core.gift.GiftConfigType;
import com.garvato.core.messagenotifycenter.MessageNotifyCenterInfo;
import com.garvato.core.moment.MomentCategory;
import com.garvato.core.moment.request.MomentUiHelper;
import com.garvato.core.richgroup.RichGroupMedalUrls;
import com.garvato.core.share.IGameSystemShareCore;
import com.garvato.core.share.ShareDescInfo;
import com.garvato.core.share.ShareLanguageDefaultInfo;
import com.garvato.core.share.ShareLanguagePersonalInfo;
import com.garvato.core.social.data.LiveItemInfo;
import com.garvato.core.social.data.PeopleItemInfo;
import com.yy.mobile.share.ImShareCallback;
import com.yy.mobile.share.im.ImShareCallbackProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.observers.TestObserver;

/** J10: the behaviour that the data models carry. */
@RunWith(RobolectricTestRunner.class)
public class DataModelsTest {

    /**
     * Collects instance fields from the class and each superclass up to Object, subclass first.
     * Statics and synthetic fields, such as an inner class's outer reference, are left out, and
     * each field is made accessible for get and set.
     */
    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** Builds one from an empty parcel, sets every int, long, boolean and String field to its own value,
     * then parcels it and reads it back: every field must come back and every byte be read. */
    private static <T extends Parcelable> void assertParcelRoundTrip(Parcelable.Creator<T> creator) throws Exception {
        // The starting object comes from an empty parcel, so fields not set below keep whatever
        // the creator reads from no data.
        Parcel empty = Parcel.obtain();
        T in = creator.createFromParcel(empty);
        empty.recycle();
        // i counts every field, set or not, so each set field gets a value tied to its position. A
        // third field that is an int gets 3, and a long in first place gets 10000000019, beyond
        // the int range, so a long written as an int would not come back equal.
        int i = 1;
        for (Field f : fields(in.getClass())) {
            Class<?> t = f.getType();
            if (t == int.class) f.setInt(in, i);
            else if (t == long.class) f.setLong(in, i * 10_000_000_019L);
            else if (t == boolean.class) f.setBoolean(in, true);
            else if (t == String.class) f.set(in, "s" + i);
            i++;
        }
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        // Rewinds, so the creator reads from the start what was just written.
        p.setDataPosition(0);
        T out = creator.createFromParcel(p);
        // Zero bytes left means the reader consumed everything writeToParcel wrote, so a field
        // that is written but never read fails here.
        assertEquals(in.getClass().getSimpleName(), 0, p.dataAvail());
        p.recycle();
        for (Field f : fields(in.getClass())) {
            // Every field is compared, including types not set above; Objects.equals lets nulls on
            // both sides match.
            assertTrue(in.getClass().getSimpleName() + "." + f.getName(), Objects.equals(f.get(in), f.get(out)));
        }
    }

    @Test
    public void parcelRoundTrips() throws Exception {
        assertParcelRoundTrip(LiveItemInfo.CREATOR);
        assertParcelRoundTrip(PeopleItemInfo.CREATOR);
        assertParcelRoundTrip(Modules.CREATOR);
        assertParcelRoundTrip(MessageNotifyCenterInfo.CREATOR);
        assertParcelRoundTrip(ShareDescInfo.CREATOR);
        assertParcelRoundTrip(ShareLanguageDefaultInfo.CREATOR);
        assertParcelRoundTrip(ShareLanguagePersonalInfo.CREATOR);

        // Built with the constructor rather than reflection; 1L << 40 lies beyond the int range,
        // and the round trip is judged by ActivityMsgInfo's own equals.
        ActivityMsgInfo msg = new ActivityMsgInfo(true, 1L << 40, 3, "content", "b", "e", "p", "m");
        Parcel p = Parcel.obtain();
        msg.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertEquals(msg, ActivityMsgInfo.CREATOR.createFromParcel(p));
        p.recycle();
    }

    @Test
    public void shareTypesLookUpTheirCode() {
        // 301 is a known code and maps to ROSHAMBO_EVERY_DAY_SHARE. 42 is not and falls back to
        // OTHER_SHARE_TYPE, while getValue keeps the raw code in both cases.
        IGameSystemShareCore.ShareType known = new IGameSystemShareCore.ShareType(301);
        assertEquals(IGameSystemShareCore.ShareType.H5ShareType.ROSHAMBO_EVERY_DAY_SHARE, known.getEnumType());
        assertEquals(301, known.getValue());
        IGameSystemShareCore.ShareType unknown = new IGameSystemShareCore.ShareType(42);
        assertEquals(IGameSystemShareCore.ShareType.H5ShareType.OTHER_SHARE_TYPE, unknown.getEnumType());
        assertEquals(42, unknown.getValue());
    }

    @Test
    public void equalLiveItemsHashAlike() {
        LiveItemInfo a = new LiveItemInfo();
        a.uid = 5;
        a.pid = "p";
        a.name = "one";
        LiveItemInfo b = new LiveItemInfo();
        b.uid = 5;
        b.pid = "p";
        b.name = "two";
        // The two differ only in name yet are equal and collapse to one HashSet entry, so name
        // plays no part in their equals or hashCode.
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }

    @Test
    public void artistNameInfoTakesOnlyItsOwnUid() {
        ArtistNameInfo info = new ArtistNameInfo();
        info.uid = 5;
        Map<String, String> other = new HashMap<>();
        other.put(ArtistNameInfo.KEY_UID, "6");
        other.put(ArtistNameInfo.KEY_ARTIST_NAME, "other");
        // A map whose uid differs from the info's own uid is ignored, which leaves artistName
        // empty.
        info.setArtistNameInfo(other);
        assertEquals("", info.artistName);

        Map<String, String> own = new HashMap<>(other);
        own.put(ArtistNameInfo.KEY_UID, "5");
        own.put(ArtistNameInfo.KEY_ARTIST_GUILD, "guild");
        // 4000000000 lies above the int range, so the date must be parsed as a long.
        own.put(ArtistNameInfo.KEY_ARTIST_NAME_DATE, "4000000000");
        info.setArtistNameInfo(own);
        assertEquals("other", info.artistName);
        assertEquals("guild", info.guild);
        assertEquals(4000000000L, info.artistNameDate.longValue());

        // With an unparseable date the name still updates, while the earlier date stays.
        own.put(ArtistNameInfo.KEY_ARTIST_NAME, "late");
        own.put(ArtistNameInfo.KEY_ARTIST_NAME_DATE, "soon");
        info.setArtistNameInfo(own);
        assertEquals("late", info.artistName);
        assertEquals(4000000000L, info.artistNameDate.longValue());
    }

    @Test
    public void giftCopyEqualsAndRichGroupUrls() throws Exception {
        GiftConfigItemBase paid = new GiftConfigItemBase(GiftConfigType.PaidGift);
        paid.type = 3;
        paid.name = "rose";
        paid.categoryId = 2;
        paid.iconPath = "icon";
        // The copy must equal the source and hash alike. Changing its categoryId breaks equality,
        // and copying into a gift of another GiftConfigType throws IllegalArgumentException.
        GiftConfigItemBase copy = new GiftConfigItemBase(GiftConfigType.PaidGift).copyFrom(paid);
        assertEquals(paid, copy);
        assertEquals(paid.hashCode(), copy.hashCode());
        assertEquals("icon", copy.iconPath);
        copy.categoryId = 9;
        assertNotEquals(paid, copy);
        assertThrows(IllegalArgumentException.class, () -> new GiftConfigItemBase(GiftConfigType.FreeGift).copyFrom(paid));

        // The mob_t_medal and mob_t_flag keys fill the two URL fields, and a missing key leaves an
        // empty string.
        RichGroupMedalUrls urls = new RichGroupMedalUrls(new JSONObject("{\"mob_t_medal\":\"m\",\"mob_t_flag\":\"f\"}"));
        assertEquals("m", urls.mobTMedalUrl);
        assertEquals("f", urls.mobTflagUrl);
        assertEquals("", new RichGroupMedalUrls(new JSONObject("{}")).mobTflagUrl);
    }

    @Test
    public void giftWithCornersAndDescSerializes() throws Exception {
        GiftConfigItemBase gift = new GiftConfigItemBase(GiftConfigType.PaidGift);
        gift.cornerUris = new Uri[]{Uri.parse("http://corner")};
        gift.mDescUrl = new DescUrl("desc", "http://desc");
        gift.mCornerRight = new CornerRight("pc", "mob");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The gift, with Uri corners, is written through Java serialization and read back. The
        // description, the corner rights and the gift type must survive.
        new ObjectOutputStream(bytes).writeObject(gift);
        GiftConfigItemBase read = (GiftConfigItemBase) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(gift.mDescUrl, read.mDescUrl);
        assertEquals(gift.mCornerRight, read.mCornerRight);
        assertEquals(GiftConfigType.PaidGift, read.getType());
    }

    @Test
    public void momentHelperAndImShareProxy() {
        MomentUiHelper helper = new MomentUiHelper();
        // Both subscriptions are made before anything is performed. initSingle emits nothing until
        // performInit, then emits true and completes, and performLoadMore makes loadMoreObservable
        // emit true.
        TestObserver<Boolean> init = helper.initSingle().test();
        TestObserver<Boolean> loadMore = helper.loadMoreObservable().test();
        init.assertNoValues();
        helper.performInit();
        init.assertValue(true).assertComplete();
        helper.performLoadMore();
        loadMore.assertValue(true);
        // The factory methods return the concrete category types: the mix list reports
        // getRecommend false, and the single list keeps uid 8.
        assertEquals(false, ((MomentCategory.MomentMixList) MomentCategory.MOMENT_MIX_LIST()).getRecommend());
        assertEquals(8L, ((MomentCategory.MomentSingleList) MomentCategory.MOMENT_SINGLE_LIST(8L)).getUid());

        List<String> calls = new ArrayList<>();
        // The callback records which of its methods the proxy reaches.
        ImShareCallbackProxy.INSTANCE.setImShareCallback(new ImShareCallback() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        ImShareCallbackProxy.INSTANCE.onShareSuccess();
        ImShareCallbackProxy.INSTANCE.onShareCancel();
        // Only the success call arrives; the cancel made after it does not reach this callback.
        assertEquals(Arrays.asList("success"), calls);
    }
}
