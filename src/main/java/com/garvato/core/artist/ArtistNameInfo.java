/*
 * Holds one user's artist name profile and merges string key-value updates into it.
 * setArtistNameInfo copies the values found under the KEY_ constants into the matching fields, but
 * only when the map's uid entry matches this object's uid, so uid must be set before merging.
 */
package com.garvato.core.artist;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.Serializable;
import java.util.Map;
import java.util.Vector;

public class ArtistNameInfo implements Serializable {
    private static final String TAG = "ArtistNameInfo";
    public long uid;
    public boolean bArtistStyleEditable = true;
    public Uint32 artistNameDate = new Uint32(0);
    public String artistStyle = "";
    public String artistName = "";
    public String guild = "";
    public Vector<String> styleList = new Vector<>();

    public static final String KEY_UID = "uid";
    public static final String KEY_ARTIST_NAME = "artistName";
    public static final String KEY_ARTIST_NAME_DATE = "artistNameDate";
    public static final String KEY_ARTIST_STYLE = "artistStyle";
    public static final String KEY_ARTIST_GUILD = "guild";

    /**
     * A null or empty map changes nothing, and an absent key leaves its field as it was. For
     * example, with uid 42 a map holding uid "42" is applied, while "042" is ignored because the
     * check compares decimal strings.
     */
    public void setArtistNameInfo(Map<String, String> extendinfo) {
        if(extendinfo != null && extendinfo.size() > 0) {
            try {
                if (extendinfo.containsKey(KEY_UID)) {
                    String strUidKey = extendinfo.get(KEY_UID);
                    if (strUidKey.equals(String.valueOf(uid))) {
                        if (extendinfo.containsKey(KEY_ARTIST_NAME)) {
                            artistName = extendinfo.get(KEY_ARTIST_NAME);
                        }
                        if (extendinfo.containsKey(KEY_ARTIST_STYLE)) {
                            artistStyle = extendinfo.get(KEY_ARTIST_STYLE);
                        }
                        if (extendinfo.containsKey(KEY_ARTIST_GUILD)) {
                            guild = extendinfo.get(KEY_ARTIST_GUILD);
                        }
                        // The date is handled last. If its value is not a number, the parse throws
                        // and the catch logs it, but the name, style and guild already copied stay
                        // changed.
                        if (extendinfo.containsKey(KEY_ARTIST_NAME_DATE)) {
                            String strValue = extendinfo.get(KEY_ARTIST_NAME_DATE);
                            artistNameDate = Uint32.toUInt(Long.parseLong(strValue));
                        }
                    }
                }
            } catch (Throwable throwable) {
                MLog.error(TAG, throwable);
            }
        }
    }
}
