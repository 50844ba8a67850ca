/*
 * Collects web view options through the fluent Builder into one BuilderParamter object. create()
 * then looks up the IPurewebviewCore service from CoreFactory and asks it to build the
 * IPureWebview from the context and those options. Setters may be called in any order, and each
 * returns the builder for chaining. Fields never set keep Java defaults: a null url, false flags
 * and feature 0.
 */
package com.yy.mobile.ui.webview.purewebview;

import android.content.Context;

import com.garvato.core.CoreFactory;

public class PureWebviewUtil {
    public static class BuilderParamter {
        public String url;
        public boolean isTrans;
        public boolean isInvisible;
        public boolean isDisableJavascript;

        public boolean isDisablePull;

        /**
         * Becomes true only through setWebviewFeature, because webviewFeature's default of 0
         * cannot by itself show whether a feature was chosen.
         */
        public boolean isWebviewFeatureSet = false;
        public int webviewFeature;

        public boolean isOpenStatus;
    }

    public static class Builder {
        private Context context;
        BuilderParamter builderParamter = new BuilderParamter();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.builderParamter.url = url;
            return this;
        }

        public Builder setBackgroudTrans(boolean trans) {
            this.builderParamter.isTrans = trans;
            return this;
        }

        public Builder setDisablePull(boolean disablePull) {
            this.builderParamter.isDisablePull = disablePull;
            return this;
        }

        public Builder setInvisible(boolean invisible) {
            this.builderParamter.isInvisible = invisible;
            return this;
        }

        public Builder setWebviewFeature(int feature) {
            builderParamter.isWebviewFeatureSet = true;
            builderParamter.webviewFeature = feature;
            return this;
        }

        public Builder setOpenStatus(boolean openStatus){
            builderParamter.isOpenStatus = openStatus;
            return this;
        }

        /**
         * Passes the builder's own parameter object, so calling create twice hands the same
         * instance both times.
         */
        public IPureWebview create() {
            IPurewebviewCore core = CoreFactory.getCore(IPurewebviewCore.class);
            return core.createPureWebview(context, builderParamter);
        }
    }
}
