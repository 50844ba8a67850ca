package com.garvato.core.mobilelive;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A song kept for live shows: its id and the path of its file.
 */
@DatabaseTable(tableName = "MobileLiveMusicInfo")
public class MobileLiveMusicInfo {

    @DatabaseField(id = true, columnName = "musicID")
    public String musicId;

    @DatabaseField(columnName = "musicFilePath")
    public String musicFilePath;
}
