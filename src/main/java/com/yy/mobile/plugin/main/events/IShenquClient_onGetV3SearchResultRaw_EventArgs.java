/*
 * Holds an int search type, the search key and the raw result string; all are final and returned
 * by getters without parsing.
 */
package com.yy.mobile.plugin.main.events;

public final class IShenquClient_onGetV3SearchResultRaw_EventArgs {

    private final int mSearchType;
    private final String mSearchKey;
    private final String mSearchResult;

    /**
     * The result string stays raw text, so whoever reads getSearchResult must do any parsing.
     */
    public IShenquClient_onGetV3SearchResultRaw_EventArgs(int searchType, String searchKey, String searchResult){
        mSearchType = searchType;
        mSearchKey = searchKey;
        mSearchResult = searchResult;
    }

    public int getSearchType() {
        return mSearchType;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public String getSearchResult() {
        return mSearchResult;
    }
}
