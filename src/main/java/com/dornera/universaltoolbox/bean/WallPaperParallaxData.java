/*
 * Holds a response with a total, a code, a message and a list of live wallpaper rows, and lets
 * Android copy both the wrapper and each row through a Parcel. Each class reads its fields in its
 * Parcel constructor in the same order that its writeToParcel writes them. Its static CREATOR
 * hands that constructor to the platform when an instance is rebuilt. Lombok supplies getters,
 * equals/hashCode and toString.
 */
package com.dornera.universaltoolbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WallPaperParallaxData implements Parcelable {
    /**
     * Only the Parcel constructor assigns these three private fields, because Lombok adds getters
     * here but no setters.
     */
    private int total;
    private int code;
    private String msg;
    // Not written to or read from the parcel
    public List<WallPagerLiveRowsItemData> rows;

    /**
     * Reads total, then code, then msg, matching writeToParcel below. A Parcel stores no field
     * names, so swapping two reads would silently put one int into the other. rows is not assigned
     * here, so it starts as null.
     */
    public WallPaperParallaxData(Parcel in) {
        total = in.readInt();
        code = in.readInt();
        msg = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR and uses it to rebuild
     * instances, or arrays of them, from a Parcel.
     */
    public static final Creator<WallPaperParallaxData> CREATOR = new Creator<WallPaperParallaxData>() {
        @Override
        public WallPaperParallaxData createFromParcel(Parcel in) {
            return new WallPaperParallaxData(in);
        }

        @Override
        public WallPaperParallaxData[] newArray(int size) {
            return new WallPaperParallaxData[size];
        }
    };

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class WallPagerLiveRowsItemData implements Parcelable {
        /**
         * typeLiveName is written and read before typeLiveId, which is not the order the fields
         * are declared in. Both sides must keep that same sequence.
         */
        private int detailId;
        private String url;
        private String imageCover;
        private int typeLiveId;
        private String typeLiveName;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String secTypeLiveId;
        private String secondTypeLiveName;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int adshowStatus;

        /**
         * Reads eight ints and ten strings in exactly the order writeToParcel writes them. Adding
         * or moving a field means changing both methods at the same position.
         */
        public WallPagerLiveRowsItemData(Parcel in) {
            detailId = in.readInt();
            url = in.readString();
            imageCover = in.readString();
            typeLiveName = in.readString();
            typeLiveId = in.readInt();
            watchNum = in.readInt();
            downloadNum = in.readInt();
            likeNum = in.readInt();
            delFlag = in.readInt();
            status = in.readInt();
            secTypeLiveId = in.readString();
            secondTypeLiveName = in.readString();
            createBy = in.readString();
            createTime = in.readString();
            updateBy = in.readString();
            updateTime = in.readString();
            remark = in.readString();
            adshowStatus = in.readInt();
        }

        /**
         * A null string written here comes back as null from readString in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(detailId);
            dest.writeString(url);
            dest.writeString(imageCover);
            dest.writeString(typeLiveName);
            dest.writeInt(typeLiveId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(secTypeLiveId);
            dest.writeString(secondTypeLiveName);
            dest.writeString(createBy);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeInt(adshowStatus);
        }

        /**
         * Zero means no file descriptors are carried.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        public static final Creator<WallPagerLiveRowsItemData> CREATOR = new Creator<WallPagerLiveRowsItemData>() {
            @Override
            public WallPagerLiveRowsItemData createFromParcel(Parcel in) {
                return new WallPagerLiveRowsItemData(in);
            }

            @Override
            public WallPagerLiveRowsItemData[] newArray(int size) {
                return new WallPagerLiveRowsItemData[size];
            }
        };
    }

    /**
     * Because rows is skipped, a copy made through the Parcel has rows null even when the sender
     * had a list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
