/*
 * Holds one image category as a Parcelable value, with a public in-memory list of nested
 * WallPaperTypeHdSecond entries. Only the five scalar fields cross a Parcel: the Parcel
 * constructor reads them and writeToParcel writes them in one shared order. equals, hashCode and
 * toString all read through the getters over the same six fields, so two beans that are equal
 * always produce the same hash.
 */
package com.dornera.universaltoolbox.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryImageBean implements Parcelable {
    private int categoryHdId;
    private String name;
    private int nameNum;
    private int wallpaperTypeHdNum;
    private String imageUrl;
    /**
     * Public and mutable. writeToParcel does not write it and the Parcel constructor does not read
     * it, so an instance rebuilt from a Parcel has this list null until something assigns it.
     */
    public List<WallPaperTypeHdSecond> wallPaperSecondTypeHds;

    /**
     * Reads int, String, int, int, String in exactly the order writeToParcel writes them.
     * Reordering either side would shift values into the wrong fields, for example categoryHdId
     * landing in nameNum.
     */
    public CategoryImageBean(Parcel parcel) {
        categoryHdId = parcel.readInt();
        name = parcel.readString();
        nameNum = parcel.readInt();
        wallpaperTypeHdNum = parcel.readInt();
        imageUrl = parcel.readString();
    }

    /**
     * Android uses this to rebuild beans from a Parcel. newArray only allocates an array of the
     * given size, filled with nulls.
     */
    public static final Creator<CategoryImageBean> CREATOR = new Creator<CategoryImageBean>() {
        @Override
        public CategoryImageBean createFromParcel(Parcel in) {
            return new CategoryImageBean(in);
        }

        @Override
        public CategoryImageBean[] newArray(int size) {
            return new CategoryImageBean[size];
        }
    };

    /**
     * equals calls this on the other object. A subclass that overrides it to reject plain
     * instances therefore keeps equality symmetric in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof CategoryImageBean;
    }

    public int getCategoryHdId() {
        return this.categoryHdId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public List<WallPaperTypeHdSecond> getWallPaperSecondTypeHds() {
        return this.wallPaperSecondTypeHds;
    }

    public int getNameNum() {
        return this.nameNum;
    }

    public int getWallpaperTypeHdNum() {
        return this.wallpaperTypeHdNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryImageBean)) return false;
        CategoryImageBean other = (CategoryImageBean) o;
        if (!other.canEqual(this)) return false;
        if (this.getCategoryHdId() != other.getCategoryHdId()) return false;
        if (this.getNameNum() != other.getNameNum()) return false;
        if (this.getWallpaperTypeHdNum() != other.getWallpaperTypeHdNum()) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        // A null name matches only another null name. Otherwise String.equals decides.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$imageUrl = this.getImageUrl();
        Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        Object this$wallPaperSecondTypeHds = this.getWallPaperSecondTypeHds();
        Object other$wallPaperSecondTypeHds = other.getWallPaperSecondTypeHds();
        if (this$wallPaperSecondTypeHds == null ? other$wallPaperSecondTypeHds != null : !this$wallPaperSecondTypeHds.equals(other$wallPaperSecondTypeHds))
            return false;
        return true;
    }

    /**
     * Folds the six fields in the same order equals compares them, each step multiplying by 59 and
     * adding. A null reference adds 43. With all ints 0 and all references null the running value
     * is 1, 59, 3481, 205379, 12117404, 714926879, and the last step overflows int and wraps to
     * -768987056.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCategoryHdId();
        result = result * PRIME + this.getNameNum();
        result = result * PRIME + this.getWallpaperTypeHdNum();
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        Object $wallPaperSecondTypeHds = this.getWallPaperSecondTypeHds();
        result = result * PRIME + ($wallPaperSecondTypeHds == null ? 43 : $wallPaperSecondTypeHds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CategoryImageBean(categoryHdId=" + this.getCategoryHdId() + ", name=" + this.getName() + ", nameNum=" + this.getNameNum() + ", wallpaperTypeHdNum=" + this.getWallpaperTypeHdNum() + ", imageUrl=" + this.getImageUrl() + ", wallPaperSecondTypeHds=" + this.getWallPaperSecondTypeHds() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the five scalar fields, in the order the Parcel constructor expects. flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryHdId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeHdNum);
        dest.writeString(imageUrl);
    }


    /**
     * Nested entry with no setters and no explicit constructor. The only member exposed here is
     * getType.
     */
    public static class WallPaperTypeHdSecond {
        private int wallpaperSecondTypeHdId;
        private int wallpaperSecondTypeHdNum;
        private int wallpaperTypeHdNum;
        private String secondTypeHdName;
        private String imageUrl;
        private int type;

        public int getType() {
            return type;
        }
    }
}
