/*
 * Holds a wallpaper listing response: a status code, a message, a total and a list of row items,
 * each describing one wallpaper with its image links, category and view, download and like
 * counters. Lombok's @Data supplies the accessors, and both the outer type and the nested row type
 * implement Parcelable so they can be passed between Android components. Each type's Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them, and its CREATOR
 * hands the parcel to that constructor.
 */
package com.dornera.universaltoolbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 获取壁纸数据类
 */
@Data
public class WallPaperData implements Parcelable {

    private int total;
    private int code;
    private String msg;
    /**
     * Public, unlike the other fields, so it can be read or assigned directly as well as through
     * the generated accessors.
     */
    public List<WallPagerRowsItemData> rows;

    @Data
    public static class WallPagerRowsItemData implements Parcelable{

        private int detailId;
        private String url;
        private String imageCover;
        private int typeId;
        private String typeName;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String secTypeId;
        private String secondTypeName;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int adshowStatus;
        private int remarked;

        /**
         * Rebuilds a row from a parcel; reads must follow writeToParcel's order, not declaration
         * order, so typeName comes before typeId and createBy before secTypeId. Adding a field
         * means adding it at the same position in both methods, otherwise every later value
         * shifts.
         */
        public WallPagerRowsItemData(Parcel in) {
            detailId = in.readInt();
            url = in.readString();
            imageCover = in.readString();
            typeName = in.readString();
            typeId = in.readInt();
            watchNum = in.readInt();
            downloadNum = in.readInt();
            likeNum = in.readInt();
            delFlag = in.readInt();
            status = in.readInt();
            createBy = in.readString();
            secTypeId = in.readString();
            secondTypeName = in.readString();
            createTime = in.readString();
            updateBy = in.readString();
            updateTime = in.readString();
            remark = in.readString();
            adshowStatus = in.readInt();
            remarked = in.readInt();
        }

        /**
         * Used by the Parcel framework to recreate rows; newArray only sizes an array whose slots
         * are all null.
         */
        public static final Creator<WallPagerRowsItemData> CREATOR = new Creator<WallPagerRowsItemData>() {
            @Override
            public WallPagerRowsItemData createFromParcel(Parcel in) {
                return new WallPagerRowsItemData(in);
            }

            @Override
            public WallPagerRowsItemData[] newArray(int size) {
                return new WallPagerRowsItemData[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero because the row writes only ints and strings, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(detailId);
            dest.writeString(url);
            dest.writeString(imageCover);
            dest.writeString(typeName);
            dest.writeInt(typeId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(createBy);
            dest.writeString(secTypeId);
            dest.writeString(secondTypeName);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeInt(adshowStatus);
            dest.writeInt(remarked);
        }
    }

    /**
     * Restores total, code and msg in the same order writeToParcel writes them.
     */
    public WallPaperData(Parcel in) {
        total = in.readInt();
        code = in.readInt();
        msg = in.readString();
    }

    public static final Creator<WallPaperData> CREATOR = new Creator<WallPaperData>() {
        @Override
        public WallPaperData createFromParcel(Parcel in) {
            return new WallPaperData(in);
        }

        @Override
        public WallPaperData[] newArray(int size) {
            return new WallPaperData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(code);
        dest.writeString(msg);
    }
}
