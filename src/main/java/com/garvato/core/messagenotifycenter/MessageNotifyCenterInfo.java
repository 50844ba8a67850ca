/*
 * Defines one stored notification message. ORMLite maps each annotated field to a column of the
 * message_notify_center_list table. The same object can travel between Android components as a
 * Parcelable or be Java-serialized. The column-name constants are shared with the annotations and
 * can be used in queries, and the integer constants give the values used in the status columns.
 * writeToParcel and the private Parcel constructor must stay in step field by field.
 */
package com.garvato.core.messagenotifycenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * @des 消息体数据
 */
@DatabaseTable(tableName = "message_notify_center_list")
public class MessageNotifyCenterInfo implements Serializable, Parcelable {

    /**
     * Column names; the annotations below refer to these constants, so changing a value changes
     * the column that the field reads and writes.
     */
    public static final String FIELD__MESSAGE_ID = "messageId";
    public static final String FIELD__CLASSIFY_ID = "classifyId";
    public static final String FIELD__TEMPLET_ID = "templetId";
    public static final String FIELD__MESSAGE_STATUS = "messageStatus";
    public static final String FIELD_MESSAGE_BUSINESS_ID= "businessid";
    public static final String FIELD__MESSAGE_XML = "xml_message";
    public static final String FIELD__MESSAGE_TIME = "messageTime";
    public static final String FIELD__MESSAGE_SERVER_DELETE_STATUS = "messageSeverDeleteStatus";
    public static final String FIELD__MESSAGE_NATIVE_DELETE_STATUS = "messageNativeDeleteStatus";
    public static final String FIELD_ISMERGER = "ismerger";
    public static final String FIELD_MERGERTEXT = "mergerText";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_RESERVE1 = "reserve1";
    public static final String FIELD_RESERVE2 = "reserve2";
    public static final String FIELD_RESERVE3 = "reserve3";
    public static final String FIELD_RESERVE4 = "reserve4";
    public static final String FIELD_RESERVE5 = "reserve5";
    public static final String FIELD_RESERVE6 = "reserve6";

    public static final long MESSAGE_SERVER_DELETE_NUM = 50;
    /**
     * Values for messageSeverDeleteStatus; the NATIVE pair below serves messageNativeDeleteStatus,
     * both with 0 for not deleted and 1 for deleted.
     */
    public static final int MESSAGE_SERVER_NOT_DELETE = 0;
    public static final int MESSAGE_SERVER_DELETED = 1;
    public static final int MESSAGE_NATIVE_NOT_DELETE = 0;
    public static final int MESSAGE_NATIVE_DELETED = 1;

    // 消息table标志
    public static final int MESSAGE_SPECIAL_INFO = 20110602;
    public static final int MESSAGE_NORMAL_INFO = 20110601;

    /**
     * Read-state values, 0 for unread and 1 for read.
     */
    public static final int MESSAGE_NOT_READ = 0;
    public static final int MESSAGE_READ = 1;


    /**
     * id = true makes messageId the primary key, so a second message with the same id cannot
     * become a separate row.
     */
    @DatabaseField(id = true, columnName = FIELD__MESSAGE_ID)
    public long messageId;

    /**
     * Indexed, as are the template, business, status, time and both delete-status columns, so
     * filters on them avoid a full table scan.
     */
    @DatabaseField(columnName = FIELD__CLASSIFY_ID, index = true)
    public long classifyId;

    /**
     * The Java field is templateId, but the column and its constant use templetId.
     */
    @DatabaseField(columnName = FIELD__TEMPLET_ID, index = true)
    public int templateId;

    @DatabaseField(columnName = FIELD_MESSAGE_BUSINESS_ID, index = true)
    public int businessId;


    @DatabaseField(columnName = FIELD__MESSAGE_STATUS, index = true)
    public int messageStatus;

    /**
     * Raw XML body of the message; not indexed.
     */
    @DatabaseField(columnName = FIELD__MESSAGE_XML)
    public String messageXml;

    @DatabaseField(columnName = FIELD__MESSAGE_TIME, index = true)
    public long messageTime;

    @DatabaseField(columnName = FIELD__MESSAGE_SERVER_DELETE_STATUS, index = true)
    public int messageSeverDeleteStatus;

    @DatabaseField(columnName = FIELD__MESSAGE_NATIVE_DELETE_STATUS, index = true)
    public int messageNativeDeleteStatus;

    @DatabaseField(columnName = FIELD_ISMERGER)
    public int ismerger;//是否可以合并0：不能  1：可以

    @DatabaseField(columnName = FIELD_MERGERTEXT)
    public String mergertext;//合并的文字

    @DatabaseField(columnName = FIELD_TITLE)
    public String title;

    /**
     * Six spare text columns with no meaning assigned in this class; they are still persisted and
     * parceled.
     */
    @DatabaseField(columnName = FIELD_RESERVE1)
    public String reserve1;

    @DatabaseField(columnName = FIELD_RESERVE2)
    public String reserve2;

    @DatabaseField(columnName = FIELD_RESERVE3)
    public String reserve3;

    @DatabaseField(columnName = FIELD_RESERVE4)
    public String reserve4;

    @DatabaseField(columnName = FIELD_RESERVE5)
    public String reserve5;

    @DatabaseField(columnName = FIELD_RESERVE6)
    public String reserve6;

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back identically. Here
     * messageTime goes before messageXml, unlike the declaration order. Any added field must be
     * written and read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.messageId);
        dest.writeLong(this.classifyId);
        dest.writeInt(this.templateId);
        dest.writeInt(this.businessId);
        dest.writeInt(this.messageStatus);
        dest.writeLong(this.messageTime);
        dest.writeString(this.messageXml);
        dest.writeInt(this.messageSeverDeleteStatus);
        dest.writeInt(this.messageNativeDeleteStatus);
        dest.writeInt(this.ismerger);
        dest.writeString(this.mergertext);
        dest.writeString(this.title);
        dest.writeString(this.reserve1);
        dest.writeString(this.reserve2);
        dest.writeString(this.reserve3);
        dest.writeString(this.reserve4);
        dest.writeString(this.reserve5);
        dest.writeString(this.reserve6);
    }

    /**
     * No-argument constructor that ORMLite needs to instantiate rows read from the table.
     */
    public MessageNotifyCenterInfo() {
    }

    /**
     * Private, so parcels become objects only through CREATOR. Reads must mirror writeToParcel, or
     * each later field gets bytes meant for a different field.
     */
    private MessageNotifyCenterInfo(Parcel in) {
        this.messageId = in.readLong();
        this.classifyId = in.readLong();
        this.templateId = in.readInt();
        this.businessId = in.readInt();
        this.messageStatus = in.readInt();
        this.messageTime = in.readLong();
        this.messageXml = in.readString();
        this.messageSeverDeleteStatus = in.readInt();
        this.messageNativeDeleteStatus = in.readInt();
        this.ismerger = in.readInt();
        this.mergertext = in.readString();
        this.title = in.readString();
        this.reserve1 = in.readString();
        this.reserve2 = in.readString();
        this.reserve3 = in.readString();
        this.reserve4 = in.readString();
        this.reserve5 = in.readString();
        this.reserve6 = in.readString();
    }

    /**
     * Required by Parcelable; the system uses it to rebuild single objects and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MessageNotifyCenterInfo> CREATOR = new Parcelable.Creator<MessageNotifyCenterInfo>() {
        @Override
        public MessageNotifyCenterInfo createFromParcel(Parcel source) {
            return new MessageNotifyCenterInfo(source);
        }

        @Override
        public MessageNotifyCenterInfo[] newArray(int size) {
            return new MessageNotifyCenterInfo[size];
        }
    };

    @Override
    public String toString() {
        // Labels differ from field names in two places: templateId prints as templetId and
        // messageSeverDeleteStatus as messageDeleteStatus.
        return "MessageNotifyCenterInfo{" +
                " messageid = " + messageId +
                " classifyId = " + classifyId +
                " templetId = " + templateId +
                " businessId = " + businessId +
                " messageStatus = " + messageStatus +
                " messageTime = " + messageTime +
                " messageXml =" + messageXml +
                " messageDeleteStatus =" + messageSeverDeleteStatus +
                " messageNativeDeleteStatus =" + messageNativeDeleteStatus +
                " ismerger = " + ismerger +
                " mergertext =" + mergertext +
                " title = " + title +
                " reserve1 = " + reserve1 +
                " reserve2 =" + reserve2 +
                " reserve3 = " + reserve3 +
                " reserve4 = " + reserve4 +
                " reserve5 = " + reserve5 +
                " reserve6 = " + reserve6 +
                '}';
    }
}
