/*
 * Declares the artist name service: a query call and a property-set call that take string
 * extension maps, plus a per-anchor getter and setter for ArtistNameInfo.
 */
package com.garvato.core.artist;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Map;

public interface IArtistNameCore {
    void queryUserArtistNameInfo(Map<String, String> extendinfo);
    void setUserArtistPropReq(Map<Uint32, String> proptable, Map<String, String> extendinfo);

    public ArtistNameInfo getArtistNameInfoMap(Long anchorUid);
    public void setArtistNameInfoMap(Long anchorUid, Map<String, String> extendinfo);

}
