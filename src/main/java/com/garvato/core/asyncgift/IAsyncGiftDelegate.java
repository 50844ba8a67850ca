package com.garvato.core.asyncgift;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 异步礼物部分 App 依赖接口
 */
public interface IAsyncGiftDelegate {

    /**
     * 发送异步礼物请求前，查询开关
     */
    void querySwitch();


    /**
     * 查询开关
     * @return 查询结果
     */
    boolean isSmallVideoSwitchOn();

    /**
     * 查询异步礼物数量
     *
     * @param anchorUid        主播uid
     * @param origin           来源
     * @param videoId          点播视频id
     * @param extend           扩展信息
     * @return 查询结果
     */
    Flowable<AsyncGiftNumberRspProxy> queryRewardGiftNumber(long anchorUid, AsyncGiftOrigin origin, String videoId, Map<String, String> extend);

    /**
     * 赠送异步礼物
     *
     * @param reqProxy           异步礼物赠送请求数据
     * @return 查询结果
     */
    Flowable<AsyncGiftSendRspProxy> sendRewardGift(AsyncGiftSendReqProxy reqProxy);

    /**
     * 查询异步礼物总额
     *
     * @param anchorUid        主播uid
     * @return 查询结果
     */
    Flowable<AsyncGiftTotalValueRspProxy> queryRewardTotalValue(long anchorUid);

    /**
     * 获取异步礼物排行弹窗组件
     */
    PopupComponent getAsyncGiftRankComponent(long anchorUid);

    /**
     * 获取异步礼物排行组件
     */
    BaseLinkFragment getAsyncRewardRankListComponent(long anchorUid, int betweenHeight, boolean isMobileLive);

    /**
     * 查询异步礼物配置
     */
    void queryGiftConfig();

    /**
     * Shows a spending confirmation inside the given fragment manager. price and count describe
     * the purchase being confirmed.
     */
    void showMoneyConfirmDialog(FragmentManager fragmentManager, boolean confirmPopTips, int price, int count);

    /**
     * giftId is a plain int here, while the proxies carry gift ids as Uint32.
     */
    int getGiftPrice(int giftId);

}
