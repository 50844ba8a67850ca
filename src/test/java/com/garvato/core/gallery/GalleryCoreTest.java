/*
 * Drives the gallery core and gallery photo core against a gallery server run by
 * GalleryServerRule. Each test signs a user in through the rule, calls a core method, and then
 * blocks on rule.next for the event type that call should post. rule.await polls a condition for
 * work with no event, rule.server.requests() lists what the server received, and rule.gallery
 * reads or sets server-side state. Helpers create albums and upload files written to a temporary
 * folder. Each test uses its own anchor id, and several checks read the cores' caches as well as
 * the events.
 */
package com.garvato.core.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.garvato.core.CoreFactory;
import com.garvato.core.gallery.module.AlbumInfo;
import com.garvato.core.gallery.module.BatchDetelePhotoResult;
import com.garvato.core.gallery.module.FinishResult;
import com.garvato.core.gallery.module.PhotoInfo;
import com.garvato.core.gallery.module.StaggeredGridInfo;
import com.garvato.core.gallery.module.UploadPhotoInfo;
import com.garvato.core.gallery.module.UploadProgress;
import com.garvato.core.gallery.module.UploadStatus;
import com.yy.mobile.plugin.main.events.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J11 albums, J12 photos, J13 photo upload: the gallery core against the gallery server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryCoreTest {

    /**
     * These are the event types the rule collects; rule.next and rule.events draw on them.
     */
    @Rule
    public final GalleryServerRule rule = new GalleryServerRule(IGalleryClient_onGetAuthFinish_EventArgs.class,
            IGalleryClient_onCreateAlbum_EventArgs.class, IGalleryClient_onModifyAlbum_EventArgs.class,
            IGalleryClient_onDeleteAlbum_EventArgs.class, IGalleryClient_onQueryAlbumInfos_EventArgs.class,
            IGalleryClient_onQueryGalleryMainList_EventArgs.class, IGalleryClient_onQueryStaggerList_EventArgs.class,
            IGalleryClient_onQueryPhotoDec_EventArgs.class, IGalleryClient_onNewQueryPhotoDec_EventArgs.class,
            IGalleryClient_onBatchDetelePhoto_EventArgs.class, IGalleryClient_onPhotoPrase_EventArgs.class,
            IGalleryClient_onBatchHotPhotoList_EventArgs.class, IGalleryClient_onBatchRecentPhotoList_EventArgs.class,
            IGalleryClient_onSharePhotoUrl_EventArgs.class, IGalleryClient_onAddPhotoComment_EventArgs.class,
            IGalleryClient_onCommentPraise_EventArgs.class, IGalleryClient_onOpenComment_EventArgs.class,
            IGalleryClient_onCloseComment_EventArgs.class, IGalleryClient_onSendComment_EventArgs.class,
            IGalleryClient_onCancelSendComment_EventArgs.class, IGalleryClient_onPublishComment_EventArgs.class,
            IGalleryClient_onClearComment_EventArgs.class, IGalleryClient_onQueryPersonGalleryInfo_EventArgs.class,
            IGalleryClient_onUploadStart_EventArgs.class, IGalleryClient_onUploadProgress_EventArgs.class,
            IGalleryClient_onUploadFinish_EventArgs.class);
    /**
     * JUnit creates this folder fresh for each test and deletes it afterwards, so upload sources
     * never carry over between tests.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final IGalleryCore core = CoreFactory.getCore(IGalleryCore.class);
    private final IGalleryPhotoCore photoCore = CoreFactory.getCore(IGalleryPhotoCore.class);
    /**
     * Upload listener callbacks append their text here, so the order of calls can be compared as
     * one list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Creates an album with an empty description and identify 0, waits for the create event and
     * returns the album id the server assigned.
     */
    private long createAlbum(long anchorId, String name) {
        core.createAlbum(anchorId, name, "", 0);
        return rule.next(IGalleryClient_onCreateAlbum_EventArgs.class).getAlbumInfo().albumId;
    }

    private UploadPhotoInfo photoFile(String name) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), ("image " + name).getBytes());
        UploadPhotoInfo info = new UploadPhotoInfo();
        info.path = file.getPath();
        // md5 is set from the name's hashCode in hex, so differently named files carry different
        // values.
        info.md5 = Integer.toHexString(name.hashCode());
        return info;
    }

    /** Uploads the files in order (so the last is the newest) and returns the album's photos, newest first. */
    private List<PhotoInfo> upload(long anchorId, long albumId, String... names) throws IOException {
        for (String name : names) {
            core.uploadPhoto(Collections.singletonList(photoFile(name)), anchorId, albumId, name, 0);
            rule.next(IGalleryClient_onUploadFinish_EventArgs.class);
        }
        core.queryGalleryStaggerdList(anchorId, albumId, 1, 20, 0);
        return rule.next(IGalleryClient_onQueryStaggerList_EventArgs.class).getStaggeredInfo().photos;
    }

    @Test
    public void albumsAreCreatedListedChangedAndDeleted() {
        long anchor = 5001;
        rule.signIn(anchor);
        core.queryGalleryRule(anchor);
        assertTrue(rule.next(IGalleryClient_onGetAuthFinish_EventArgs.class).getResult());
        // queryGalleryRule must finish first; getAuth and the rule checks below read what it
        // stored for this anchor.
        assertEquals(Arrays.asList("1", "2", "3"), core.getAuth(anchor));
        assertTrue(core.hasCreateRule(anchor));
        // {4, 3} contains 3, which is among the granted values, and passes; {4} alone does not.
        assertTrue(core.compareRule(anchor, new int[] {4, 3}));
        assertFalse(core.compareRule(anchor, new int[] {4}));

        core.createAlbum(anchor, "Stage", "live shows", 7);
        IGalleryClient_onCreateAlbum_EventArgs created = rule.next(IGalleryClient_onCreateAlbum_EventArgs.class);
        assertTrue(created.getResult());
        // The identify value passed to createAlbum, 7 here, is handed back on the create event.
        assertEquals(7, created.getIdentify());
        long stage = created.getAlbumInfo().albumId;
        long backstage = createAlbum(anchor, "Backstage");
        core.queryGalleryMainList(anchor, 1, 10);
        IGalleryClient_onQueryGalleryMainList_EventArgs list =
                rule.next(IGalleryClient_onQueryGalleryMainList_EventArgs.class);
        assertEquals(2, list.getGalleryList().size());
        assertTrue(list.getIsEnd());
        assertEquals(2, core.getAlbumInfos(anchor).size());
        // The first album created, "Stage", is the default one.
        assertEquals("Stage", core.getDefaultAlbum(anchor).albumName);

        core.modifyAlbum(stage, anchor, "Stage 2", "new shows");
        IGalleryClient_onModifyAlbum_EventArgs modified = rule.next(IGalleryClient_onModifyAlbum_EventArgs.class);
        assertTrue(modified.getResult());
        assertEquals("Stage 2", modified.getNewName());
        // The new description shows up in the cached album as well as on the modify event.
        assertEquals("new shows", core.getAlbumInfo(anchor, stage).albumDesc);
        core.deleteAlbum(backstage, anchor);
        assertTrue(rule.next(IGalleryClient_onDeleteAlbum_EventArgs.class).getResult());
        // Deleting an album removes it from the core's cache, so the lookup returns null.
        assertNull(core.getAlbumInfo(anchor, backstage));
        core.queryAlbumInfos(anchor);
        List<AlbumInfo> albums = rule.next(IGalleryClient_onQueryAlbumInfos_EventArgs.class).getAlbumInfos();
        assertEquals(1, albums.size());
        assertEquals("Stage 2", albums.get(0).albumName);

        // A fan may not add albums to the anchor's gallery.
        rule.signIn(7001);
        core.createAlbum(anchor, "Fan album", "", 9);
        created = rule.next(IGalleryClient_onCreateAlbum_EventArgs.class);
        // The refusal carries the server's message and no album info.
        assertFalse(created.getResult());
        assertEquals("no permission", created.getMsg());
        assertNull(created.getAlbumInfo());
    }

    @Test
    public void staggerPagesDetailsDebouncedDanmuAndBatchDelete() throws IOException {
        long anchor = 5101;
        rule.signIn(anchor);
        long album = createAlbum(anchor, "Tour");
        List<PhotoInfo> photos = upload(anchor, album, "a.jpg", "b.jpg", "c.jpg");
        // With a page size of 2 and three photos, page 1 holds two photos and page 2 only the
        // oldest, a.jpg. After both pages the cached album holds all three.
        core.queryGalleryStaggerdList(anchor, album, 1, 2, 0);
        assertEquals(2, rule.next(IGalleryClient_onQueryStaggerList_EventArgs.class).getStaggeredInfo().photos.size());
        core.queryGalleryStaggerdList(anchor, album, 2, 2, 0);
        IGalleryClient_onQueryStaggerList_EventArgs page2 = rule.next(IGalleryClient_onQueryStaggerList_EventArgs.class);
        assertEquals(2, page2.getPage());
        assertEquals("a.jpg", page2.getStaggeredInfo().photos.get(0).photoName);
        assertEquals(3, core.getAlbumInfo(anchor, album).photos.size());

        // The list is newest first, so index 2 is a.jpg.
        long a = photos.get(2).photoId;
        core.queryPhotoDec(anchor, album, a);
        IGalleryClient_onQueryPhotoDec_EventArgs dec = rule.next(IGalleryClient_onQueryPhotoDec_EventArgs.class);
        assertEquals(0, dec.getResultCode());
        // The share title comes from the album name and the share content from the photo name.
        assertEquals("Tour", core.getPhotoInfo(100, anchor, album, a).shareTitle);
        assertEquals("a.jpg", core.getPhotoInfo(100, anchor, album, a).shareContent);

        // Quick successive detail requests send only the last one, 300 ms later.
        int sent = rule.server.requests().size();
        // Three requests are made in a row. Nothing is sent after 299 ms; one more millisecond
        // sends a single request, for the last photo queried, which is a.
        for (PhotoInfo photo : photos) {
            core.queryPhotoDetailDanMu(100, anchor, album, photo.photoId, 1, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(sent, rule.server.requests().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(a, rule.next(IGalleryClient_onNewQueryPhotoDec_EventArgs.class).getPhotoinfo().photoId);
        assertEquals(sent + 1, rule.server.requests().size());

        PhotoInfo unknown = new PhotoInfo();
        unknown.photoId = 999;
        List<BatchDetelePhotoResult> results = new ArrayList<>();
        // photos.get(0) is c.jpg, the newest, and 999 is an id the server does not know. One photo
        // is deleted and one fails, with 999 listed among the failed ids.
        photoCore.batchDeleteStaggerPhoto(anchor, album, a, Arrays.asList(photos.get(0), unknown), results::add);
        IGalleryClient_onBatchDetelePhoto_EventArgs deleted = rule.next(IGalleryClient_onBatchDetelePhoto_EventArgs.class);
        assertEquals(1, deleted.getSuccCount());
        assertEquals(1, results.get(0).failCount);
        assertArrayEquals(new int[] {999}, results.get(0).failPhotoIds);
        // The cached album drops to two photos, the refresh flag is set, and a fresh server
        // listing also holds two.
        assertEquals(2, core.getAlbumInfo(anchor, album).photos.size());
        assertTrue(core.getIsDeleteRefresh());
        assertEquals(2, upload(anchor, album).size());

        // Signing in as 0 leaves no user, and the same delete is refused with code 10004.
        rule.signIn(0);
        photoCore.batchDeleteStaggerPhoto(anchor, album, a, photos, results::add);
        assertEquals(10004, rule.next(IGalleryClient_onBatchDetelePhoto_EventArgs.class).getResultCode());
    }

    @Test
    public void praisesSharesCommentsAndPhotoLists() throws IOException {
        long anchor = 5201;
        rule.signIn(anchor);
        long album = createAlbum(anchor, "Daily");
        List<PhotoInfo> photos = upload(anchor, album, "old.jpg", "new.jpg");
        long old = photos.get(1).photoId;
        long fan = 7201;
        rule.signIn(fan);
        // The first praise by this fan succeeds with 0. A second praise of the same photo is
        // refused with 10202.
        core.parsePhotoDianZan(anchor, old, 1);
        assertEquals(0, rule.next(IGalleryClient_onPhotoPrase_EventArgs.class).getResult());
        core.parsePhotoDianZan(anchor, old, 2);
        assertEquals(10202, rule.next(IGalleryClient_onPhotoPrase_EventArgs.class).getResult());

        core.queryHotPhotos(1, 0);
        // The only praised photo tops the hot list, and its cached praise count is 1.
        assertEquals(old, rule.next(IGalleryClient_onBatchHotPhotoList_EventArgs.class).getPhotoList().get(0).photoId);
        assertEquals(1, core.getPhotoInfo(101, anchor, album, old).praiseNum);
        core.queryRecentPhotos(1);
        IGalleryClient_onBatchRecentPhotoList_EventArgs recent =
                rule.next(IGalleryClient_onBatchRecentPhotoList_EventArgs.class);
        assertEquals("new.jpg", recent.getPhotoList().get(0).photoName);
        assertTrue(recent.getIsEnd());

        core.queryPhotoShare(anchor, old, 1);
        IGalleryClient_onSharePhotoUrl_EventArgs share = rule.next(IGalleryClient_onSharePhotoUrl_EventArgs.class);
        assertEquals(2, share.getShareModel().size());
        assertEquals("Daily", share.getShareModel().get(0).shareTitle);
        // shareForResult posts no event, so the test waits until the server has counted one share.
        core.shareForResult(anchor, album, old, 1, "wechat", -1, fan);
        rule.await(() -> rule.gallery.shares(old) == 1);

        // The ampersand in the content must come back unchanged on the comment event.
        core.addPhotoComment(anchor, album, old, "nice shot & more", 10, 20, 1);
        IGalleryClient_onAddPhotoComment_EventArgs comment = rule.next(IGalleryClient_onAddPhotoComment_EventArgs.class);
        assertEquals("nice shot & more", comment.getCommentInfo().content);
        long commentId = comment.getCommentInfo().commentId;
        core.commentPraise(anchor, album, old, commentId);
        assertEquals(0, rule.next(IGalleryClient_onCommentPraise_EventArgs.class).getResult());
        // Praising the same comment twice gives the same refusal code as a repeated photo praise.
        core.commentPraise(anchor, album, old, commentId);
        assertEquals(10202, rule.next(IGalleryClient_onCommentPraise_EventArgs.class).getResult());
        core.getMyCommentPraise();
        // myPraiseList is a static map keyed by user id and filled asynchronously, so the test
        // waits for the fan's entry.
        rule.await(() -> GalleryCoreImpl.myPraiseList.get(fan) != null);
        assertEquals(commentId, GalleryCoreImpl.myPraiseList.get(fan).get(0).commentId);

        core.queryPhotoDetailDanMu(103, anchor, album, old, 1, 1);
        PhotoInfo detail = rule.next(IGalleryClient_onNewQueryPhotoDec_EventArgs.class).getPhotoinfo();
        assertEquals(1, detail.comments.size());
        assertEquals(1, detail.myPraiseNum);
        // The detail holds the one comment, the fan's single comment praise and a total of 2.
        assertEquals(2, detail.totalNum);

        // closeComment clears the static isOpenTanmu flag and openComment sets it again. The six
        // calls must each post their own event, which the loop below takes one by one.
        core.closeComment(anchor, old);
        assertFalse(GalleryCoreImpl.isOpenTanmu);
        core.openComment(anchor, old);
        core.sendComment(anchor, old, "hi");
        core.cancelSendComment(anchor, old);
        core.publishComment(anchor, old);
        core.clearComment();
        assertTrue(GalleryCoreImpl.isOpenTanmu);
        for (Class<?> type : Arrays.asList(IGalleryClient_onCloseComment_EventArgs.class,
                IGalleryClient_onOpenComment_EventArgs.class, IGalleryClient_onSendComment_EventArgs.class,
                IGalleryClient_onCancelSendComment_EventArgs.class, IGalleryClient_onPublishComment_EventArgs.class,
                IGalleryClient_onClearComment_EventArgs.class)) {
            rule.next(type);
        }
    }

    @Test
    public void personGalleryDiscoveryAndGalleryConfig() throws IOException {
        long anchor = 5401;
        rule.signIn(anchor);
        long album = createAlbum(anchor, "Covers");
        upload(anchor, album, "one.jpg", "two.jpg");
        core.queryPersonGallery(anchor);
        IGalleryClient_onQueryPersonGalleryInfo_EventArgs person =
                rule.next(IGalleryClient_onQueryPersonGalleryInfo_EventArgs.class);
        assertEquals(0, person.getResult());
        // The person page counts both uploads and lists the newest, two.jpg, first.
        assertEquals(2, person.getPersonPagePhotoInfo().totalNum);
        assertEquals("two.jpg", person.getPersonPagePhotoInfo().photos.get(0).photoName);

        core.getDiscoveryPhotoInfo();
        // The discovery query posts nothing the test waits on, so it polls until the cached covers
        // for 101 hold one entry named after the album.
        rule.await(() -> {
            List<PhotoInfo> covers = core.getPhotoCenterInfos(101);
            return covers.size() == 1 && "Covers".equals(covers.get(0).coverName);
        });

        // GalleryConfig is a singleton. Its keys are read after the server switch has been set and
        // the request has been answered.
        GalleryConfig config = GalleryConfig.getInstance();
        rule.gallery.setSwitch("combinephoto", "combinephotobutton", "1");
        config.reqGalleryConfig();
        rule.await(() -> config.galleryCombineKey && config.isPullGalleryKey);
        rule.gallery.setSwitch("combinephoto", "combinephotobutton", "0");
        // Turning the server switch to "0" and asking again must clear the combine key.
        config.reqGalleryConfig();
        rule.await(() -> !config.galleryCombineKey);
    }

    @Test
    public void uploadReportsStartProgressAndFinish() throws IOException {
        long anchor = 5301;
        rule.signIn(anchor);
        long album = createAlbum(anchor, "Uploads");
        UploadPhotoInfo first = photoFile("first.jpg");
        UploadPhotoInfo second = photoFile("second.png");
        List<FinishResult> finished = new ArrayList<>();
        photoCore.uploadPhoto(Arrays.asList(first, second), anchor, album, "show", 0,
                new IGalleryPhotoCore.OnUploadListener() {
                    @Override
                    public void onUploadStart() {
                        calls.add("start");
                    }

                    @Override
                    public void onUploadProgress(UploadProgress progress) {
                        // The status is read inside the callback. With two files the log reads
                        // "0/2 uploading 2" before the first file and "1/2 uploading 1" before the
                        // second; there is no progress call after the last file.
                        UploadStatus status = core.getUploadStatus();
                        calls.add(progress.currentIndex + "/" + progress.total + " uploading " + status.uploadingCount);
                    }

                    @Override
                    public void onUploadFinish(FinishResult result) {
                        finished.add(result);
                    }
                });
        // The upload runs asynchronously, so the core reports itself busy as soon as the call
        // returns and idle once the finish event has arrived.
        assertTrue(core.isUploading());
        rule.next(IGalleryClient_onUploadStart_EventArgs.class);
        IGalleryClient_onUploadFinish_EventArgs finish = rule.next(IGalleryClient_onUploadFinish_EventArgs.class);
        assertEquals(2, finish.getSuccessCount());
        assertEquals(Arrays.asList("start", "0/2 uploading 2", "1/2 uploading 1"), calls);
        assertEquals(2, finished.get(0).successCount);
        // The finish data is JSON whose photo object carries the anchor id.
        assertEquals(anchor, finished.get(0).data.getAsJsonObject("photo").get("anchorId").getAsLong());
        assertFalse(core.isUploading());
        // A source file is deleted once its upload finishes.
        assertFalse(new File(first.path).exists());
        assertEquals(2, upload(anchor, album).size());

        // The server refuses an upload to an album that is gone.
        core.uploadPhoto(Collections.singletonList(photoFile("third.jpg")), anchor, 999, "x", 0);
        finish = rule.next(IGalleryClient_onUploadFinish_EventArgs.class);
        assertEquals("album not found", finish.getErrMsg());

        // A fan's combine photo joins the anchor's album.
        rule.signIn(7301);
        // A fresh listing supplies the newest photo as the source of the combine photo.
        long source = upload(anchor, album).get(0).photoId;
        core.getCombinePhotoCodeImage(anchor, album, source, 7301);
        core.uploadCombinePhoto(photoFile("duo.jpg"), anchor, album, "duo", 7301, source);
        // The requests are copied into a new list before streaming because the server keeps adding
        // to the original while the test reads it.
        rule.await(() -> new ArrayList<>(rule.server.requests()).stream()
                .anyMatch(r -> r.path.equals("/gallery/combine/upload")));
        // The combine photo becomes the album's newest entry, marked as composed and credited to
        // the fan.
        PhotoInfo duo = upload(anchor, album).get(0);
        assertEquals("1", duo.isComposed);
        assertEquals(7301, duo.createUid);
    }

    @Test
    public void photoOfAnAlbumNotCachedIsAnEmptyPhoto() {
        // For an album that was never cached, the lookup returns an empty PhotoInfo with id 0
        // rather than null.
        assertEquals(0, core.getPhotoInfo(100, 5501, 1, 1).photoId);
    }

    @Test
    public void theEmptyAlbumOfAFailedPhotoQueryCanBeParcelled() {
        // The queried photo does not exist, yet the event still carries an AlbumInfo. It is
        // written to a parcel, rewound and read back, and its permission array must come back
        // empty rather than null.
        core.queryPhotoDec(5601, 1, 999);
        AlbumInfo album = rule.next(IGalleryClient_onQueryPhotoDec_EventArgs.class).getInfo();
        Parcel parcel = Parcel.obtain();
        album.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(0, AlbumInfo.CREATOR.createFromParcel(parcel).permission.length);
    }

    @Test
    public void aStaggerPageComesBackWholeFromItsParcel() throws IOException {
        long anchor = 5801;
        rule.signIn(anchor);
        long album = createAlbum(anchor, "Parcel");
        upload(anchor, album, "p.jpg", "q.jpg");
        // Page 1 with a page size of 1 holds only q.jpg, the newest photo.
        core.queryGalleryStaggerdList(anchor, album, 1, 1, 0);
        StaggeredGridInfo page = rule.next(IGalleryClient_onQueryStaggerList_EventArgs.class).getStaggeredInfo();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(page, 0);
        // The int written after the parcelable proves that reading the page back consumes exactly
        // the bytes written for it; otherwise 7 would not be read next.
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        StaggeredGridInfo back = parcel.readParcelable(StaggeredGridInfo.class.getClassLoader());
        assertEquals(1, back.isEnd);
        assertEquals("q.jpg", back.photos.get(0).photoName);
        assertEquals(7, parcel.readInt());
    }

    @Test
    public void refusedPhotosOfOneBatchFinishItOnce() throws IOException {
        List<UploadPhotoInfo> photos = Arrays.asList(photoFile("x.jpg"), photoFile("y.jpg"));
        // Album 999 does not exist, so both photos are refused. Once both source files are gone,
        // exactly one finish event must have been posted for the batch.
        core.uploadPhoto(photos, 5701, 999, "gone", 0);
        rule.await(() -> photos.stream().noneMatch(photo -> new File(photo.path).exists()));
        assertEquals(1, rule.events.stream().filter(IGalleryClient_onUploadFinish_EventArgs.class::isInstance).count());
    }
}
