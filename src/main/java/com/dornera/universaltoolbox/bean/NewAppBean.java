/*
 * Wraps a list of app entries and a count. Each NewAppBeanData entry can be passed between Android
 * components as a Parcelable. writeToParcel writes the entry's eleven fields in a fixed order, the
 * Parcel constructor reads them back in that same order, and CREATOR links the two for the
 * framework. Only the list and six entry fields have getters.
 */
package com.dornera.universaltoolbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @ClassName NewAppBean
 */
public class NewAppBean {
    private List<NewAppBeanData> mList;
    private int count;

    public List<NewAppBeanData> getList() {
        return mList;
    }

    public static class NewAppBeanData implements Parcelable{
        private int id;
        private String appName;
        private String packageName;
        private String xiaomiShareUrl;
        private String imageUrl;
        private String appDescribe;
        private int status;
        private int delFlag;
        private String createTime;
        private String updateTime;
        private String remark;

        /**
         * Reads fields in exactly the order writeToParcel writes them: int, five strings, two
         * ints, three strings. Reordering either side shifts every later value.
         */
        public NewAppBeanData(Parcel in) {
            id = in.readInt();
            appName = in.readString();
            packageName = in.readString();
            xiaomiShareUrl = in.readString();
            imageUrl = in.readString();
            appDescribe = in.readString();
            status = in.readInt();
            delFlag = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            remark = in.readString();
        }

        /**
         * Android uses createFromParcel to rebuild entries and newArray to size typed arrays; for
         * example, size 3 gives three null slots.
         */
        public static final Creator<NewAppBeanData> CREATOR = new Creator<NewAppBeanData>() {
            @Override
            public NewAppBeanData createFromParcel(Parcel in) {
                return new NewAppBeanData(in);
            }

            @Override
            public NewAppBeanData[] newArray(int size) {
                return new NewAppBeanData[size];
            }
        };

        public String getAppDescribe() {
            return appDescribe;
        }

        public String getAppName() {
            return appName;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getXiaomiShareUrl() {
            return xiaomiShareUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(appName);
            parcel.writeString(packageName);
            parcel.writeString(xiaomiShareUrl);
            parcel.writeString(imageUrl);
            parcel.writeString(appDescribe);
            parcel.writeInt(status);
            parcel.writeInt(delFlag);
            parcel.writeString(createTime);
            parcel.writeString(updateTime);
            parcel.writeString(remark);
        }
    }
}
