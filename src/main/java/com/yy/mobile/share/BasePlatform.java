package com.yy.mobile.share;

/**
 * The base of the share platforms; ShareParams is what a platform shares.
 */
public abstract class BasePlatform {

    public static class ShareParams {
        private int mShareType;
        private String mWxUserName;
        private String mWxPath;
        private int mWxMiniProgramType;

        public int getShareType() {
            return mShareType;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        /** The id of the WeChat mini program that a mini-program share opens. */
        public String getWxUserName() {
            return mWxUserName;
        }

        public void setWxUserName(String wxUserName) {
            mWxUserName = wxUserName;
        }

        /** The page path that the mini program opens. */
        public String getWxPath() {
            return mWxPath;
        }

        public void setWxPath(String wxPath) {
            mWxPath = wxPath;
        }

        /** 0 release, 1 development, 2 preview build of the mini program. */
        public int getWxMiniProgramType() {
            return mWxMiniProgramType;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            mWxMiniProgramType = wxMiniProgramType;
        }
    }
}
