/*
 * Reads and writes the flag that says whether the test server is used.
 */
package com.yy.mobile.plugin

interface ISmallInitializerCore {
    /**
     * 设置是否使用测试服务器
     */
    fun setUseTestServer(useTestServer: Boolean)

    fun isUseTestServer(): Boolean
}
