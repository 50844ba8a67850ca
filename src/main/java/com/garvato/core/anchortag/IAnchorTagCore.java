/*
 * Declares the anchor tag operations: three request methods keyed by an id, topid or uid, and two
 * getters that return tag lists as strings.
 */
package com.garvato.core.anchortag;

import com.yy.mobile.annotation.ImplementationInfo;

import java.util.List;

@ImplementationInfo(pluginName = "main", implClassName = "AnchorTagImpl")
public interface IAnchorTagCore {
    void questAnchorTag(long id);

    void questAnchorTagInput(long topid, boolean status, List<String> tags);

    List<String> getAnchorTags();

    void requestLiveLabelData(long uid);

    List<String> getAnchorLiveTags();
}
