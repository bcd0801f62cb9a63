/*
 * Holds a high-definition wallpaper detail response: status code, message, total and a list of HD
 * row items with image links, HD category names and counters. It mirrors the plain listing type
 * but with HD category fields and no remarked counter. Lombok's @Data generates accessors; each
 * Parcelable type reads its fields in its Parcel constructor in the same order writeToParcel
 * writes them, and its CREATOR calls that constructor.
 */
package com.dornera.universaltoolbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 获取详细高清壁纸数据
 */
@Data
public class WallPaperImageData implements Parcelable {

    private int total;
    private int code;
    private String msg;
    /**
     * Public, so callers may bypass the generated getter and setter.
     */
    public List<WallPagerHdRowsItemData> rows;

    @Data
    public static class WallPagerHdRowsItemData  implements Parcelable {

        private int detailId;
        private String url;
        private String imageCover;
        private int typeHdId;
        private String typeHdName;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String secTypeHdId;
        private String secondTypeHdName;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int adshowStatus;

        /**
         * Read order matches writeToParcel exactly; here secTypeHdId and secondTypeHdName precede
         * createBy, unlike the plain row type, so the two parcel layouts are not interchangeable.
         */
        public WallPagerHdRowsItemData(Parcel in) {
            detailId = in.readInt();
            url = in.readString();
            imageCover = in.readString();
            typeHdName = in.readString();
            typeHdId = in.readInt();
            watchNum = in.readInt();
            downloadNum = in.readInt();
            likeNum = in.readInt();
            delFlag = in.readInt();
            status = in.readInt();
            secTypeHdId = in.readString();
            secondTypeHdName = in.readString();
            createBy = in.readString();
            createTime = in.readString();
            updateBy = in.readString();
            updateTime = in.readString();
            remark = in.readString();
            adshowStatus = in.readInt();
        }

        /**
         * Lets a Parcel recreate HD rows; newArray returns an array whose slots are all null.
         */
        public static final Creator<WallPagerHdRowsItemData> CREATOR = new Creator<WallPagerHdRowsItemData>() {
            @Override
            public WallPagerHdRowsItemData createFromParcel(Parcel in) {
                return new WallPagerHdRowsItemData(in);
            }

            @Override
            public WallPagerHdRowsItemData[] newArray(int size) {
                return new WallPagerHdRowsItemData[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flag is zero.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes ints and strings in a fixed order; changing it requires the same change in
            // the Parcel constructor above.
            dest.writeInt(detailId);
            dest.writeString(url);
            dest.writeString(imageCover);
            dest.writeString(typeHdName);
            dest.writeInt(typeHdId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(secTypeHdId);
            dest.writeString(secondTypeHdName);
            dest.writeString(createBy);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeInt(adshowStatus);
        }
    }

    /**
     * Reads total, code, then msg, matching writeToParcel below.
     */
    public WallPaperImageData(Parcel in) {
        total = in.readInt();
        code = in.readInt();
        msg = in.readString();
    }

    /**
     * Creator for whole responses; each parcel is passed straight to the Parcel constructor.
     */
    public static final Creator<WallPaperImageData> CREATOR = new Creator<WallPaperImageData>() {
        @Override
        public WallPaperImageData createFromParcel(Parcel in) {
            return new WallPaperImageData(in);
        }

        @Override
        public WallPaperImageData[] newArray(int size) {
            return new WallPaperImageData[size];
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
