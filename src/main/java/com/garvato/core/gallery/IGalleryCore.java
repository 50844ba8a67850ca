/*
 * Declares the gallery service: album and photo queries, album create, modify and delete, batch
 * photo deletion, photo upload with its status, permission checks, comments, praise, sharing,
 * combined-photo codes and upload, and per-user gallery queries. The query and action methods
 * return void, so their results never come back as return values. The get methods return model
 * objects (AlbumInfo, PhotoInfo, UploadStatus) or permission lists, looked up by anchor id and,
 * for photos, by album id and photo type.
 */
package com.garvato.core.gallery;

import com.garvato.core.gallery.module.AlbumInfo;
import com.garvato.core.gallery.module.PhotoInfo;
import com.garvato.core.gallery.module.UploadPhotoInfo;
import com.garvato.core.gallery.module.UploadStatus;

import java.util.List;

public interface IGalleryCore {
    /**
     * 设置权限
     */
    void setAuth(long anchor, List<String> permission);

    /**
     * 权限
     */
    List<String> getAuth(long anchor);

    /**
     * Read side of the flag written by setIsDeleteRefresh.
     */
    boolean getIsDeleteRefresh();

    void setIsDeleteRefresh(boolean isDeleteRefresh);

    /**
     *  请求图集权限
     */
    void queryGalleryRule(long anchorId);

    /**
     * 请求相册列表
     */
    void queryGalleryMainList(long anchorId, int pageIndex, int Lim);

    /**
     * 请求美照列表
     */
    void queryGalleryStaggerdList(long anchorId, long albumId, int refresh, int pageIndex, int Lim);

    /**
     * 批量删除图片
     */
    void batchDeleteStaggerPhoto(long anchorId, long albumId, long photoId, List<PhotoInfo> listData);

    /**
     * 新建相册
     */
    void createAlbum(long anchorId, String createAlbumName, String createAlbumDis, int sysAlbumType);

    /**
     * 修改相册
     */
    void modifyAlbum(long anchorId, long albumId, String modifyAlbumName, String modifyAlbumDis);

    /**
     * 删除相册
     */
    void deleteAlbum(long anchorId, long albumId);

    /**
     * 查询相册列表
     */
    void queryAlbumInfos(long anchorId);

    /**
     * 美照上传请求
     * @param list 要上传的图的列表
     */
    void uploadPhoto(List<UploadPhotoInfo> list, long anchorId, long albumId, String publicUrl, int qualityMode);

    /**
     * 是否正在上传图片
     */
    boolean isUploading();

    /**
     * 获取上传图片的状态
     */
    UploadStatus getUploadStatus();

    /**
     * 获取图集信息
     */
    AlbumInfo getAlbumInfo(long anchorId, long albumId);

    /**
     * 获取所有的相册列表
     */
    List<AlbumInfo> getAlbumInfos(long anchorId);

    /**
     * 获取默认相册
     */
    AlbumInfo getDefaultAlbum(long anchorId);

    /**
     * 获取单张图片信息
     */
    PhotoInfo getPhotoInfo(int photoType, long anchorId, long albumId, long photoId);

    /**
     * 获取美照中心列表
     */
    List<PhotoInfo> getPhotoCenterInfos(int photoType);
	/**
     * 查询美照详情
     */
    void queryPhotoDec(long anchorId, long albumId, long photoId);

    /**
     * 对美照详情进行赞相关的操作
     */
    void parsePhotoDianZan(long anchorId, long albumId, long photoId);
    /**
     * 查询美照分享
     */
    void queryPhotoShare(long anchorId, long albumId, int softType);

    /**
     * 比较权限
     */
    boolean compareRule(long anchorId, int[] permission);

    /**
     * 是否有创建相册权限
     */
    boolean hasCreateRule(long anchorId);

    /**
     * 请求大图详情的弹幕
     */
    void queryPhotoDetailDanMu(int photoType, long anchorId, long albumId, long photoId, int index, int length);

    /**
     * The hot-photo query takes a page and an anchor id; the recent-photo query below takes only a
     * page.
     */
    void queryHotPhotos(int page, long anchorId);
    void queryRecentPhotos(int page);

    /**
     * 提交评论
     * @param commentType 评论类型
     */
    void addPhotoComment(long anchorId, long albumId, long photoId, String content, int commentType, int pageIndex, int len);
    //分享回调
    void shareForResult(long anchorId, long albumId, long photoId, int shareType, String where, long result, long index);

    //评论点赞
    void commentPraise(long anchorId, long albumId, long photoId, long commentId);

    /**
     * openComment, closeComment, sendComment, cancelSendComment and publishComment address a
     * comment target by anchor id and photo id only, unlike addPhotoComment, which also needs the
     * album id.
     */
    void openComment(long anchorId, long photoId);

    void closeComment(long anchorId, long photoId);

    void sendComment(long anchorId, long photoId, String content);

    void cancelSendComment(long anchorId, long photoId);

    void publishComment(long anchorId, long photoId);

    /**
     * Takes no arguments and returns nothing, so any result reaches callers by some path other
     * than a return value.
     */
    void getMyCommentPraise();

    void clearComment();

    /**
     * All four arguments are long, including isOpen and top; uploadCombinePhoto below takes top as
     * a String instead.
     */
    void getCombinePhotoCodeImage(long combineId, long isOpen, long optionId, long top);

    /**
     * 上传合成图片
     * @param combineId 合成的编号
     * @param index 片的编号
     */
    void uploadCombinePhoto(UploadPhotoInfo url, long combineId, long index, String top, long anchorId, long albumId);

    void getDiscoveryPhotoInfo();

    /**
     * Takes a photo type and a page together with the list, the same kind of int photo type that
     * getPhotoCenterInfos takes.
     */
    void updatePhotoCenterPhotoInfosCache(int photoType, int page, List<PhotoInfo> photoInfoList);

    /**
     * The success call carries the photo list; the error call after it carries no detail.
     */
    void sendDiscoveryPhotoInfoSuccess(List<PhotoInfo> photoInfoList);
    
    void sendDiscoveryPhotoInfoError();

    //查询个人图集
    void queryPersonGallery(long uid);
    
	/**
	 * Overload of queryPersonGallery that adds a start and end time as strings; the interface
	 * fixes no format for them.
	 */
	void queryPersonGallery(long uid, String startTime, String endTime);
}
