/*
 * Holds the finished share text that ShareInfoModle builds: content, titile and weibo topic.
 */
package com.garvato.core.share;

public class ShareInfo {
    public String content;
    public String titile;
    public String weiboTopic;
}
