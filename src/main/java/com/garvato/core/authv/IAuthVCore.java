package com.garvato.core.authv;

import com.yy.mobile.annotation.ImplementationInfo;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.List;
import java.util.Map;

/**
 * 认证V的查询
 */
@ImplementationInfo(pluginName = "main", implClassName = "IAuthVCoreImpl")
public interface IAuthVCore {
    /**
     * 查询单个主播的v状态
     */
    void querySingerAuthVInfo(long singerUid, Map<String, String> option);

    /**
     * query auth v from server
     */
    void querySingerAuthVFromServer(long singerUid, Map<String, String> option);

    /**
     * 查询多个主播的v状态
     */
    void querySingerAuthVInfo(List<Uint32> singerUid, Map<String, String> option);
}
