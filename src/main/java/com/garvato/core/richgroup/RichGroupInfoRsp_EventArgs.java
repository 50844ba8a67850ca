/*
 * Wraps one RichGroupInfo as a read-only event payload; the constructor does not check it for
 * null.
 */
package com.garvato.core.richgroup;

public class RichGroupInfoRsp_EventArgs {

    private RichGroupInfo info;

    public RichGroupInfoRsp_EventArgs(RichGroupInfo info) {
        this.info = info;
    }

    public RichGroupInfo getInfo() {
        return info;
    }
}
