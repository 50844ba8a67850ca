/*
 * Holds one community entry from the plugin center's JSON config. It has no setters and no
 * constructor, so values reach it only through a reflective JSON reader, and callers can only read
 * them.
 */
package com.garvato.core.plugincenter;

/**
 * One community entry as the plugin center's config lists it (filled from its JSON).
 */
public class CommunityItemInfo {

    /**
     * Any field missing from the JSON keeps its Java default: 0 for the ints and null for the
     * Strings.
     */
    private int id;
    private String name;
    private String thumb;
    private String subTitle;
    private String actionUrl;
    private int redStar;
    private int redNew;
    private int type;
    private int lineType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getRedStar() {
        return redStar;
    }

    public int getRedNew() {
        return redNew;
    }

    public int getType() {
        return type;
    }

    public int getLineType() {
        return lineType;
    }
}
