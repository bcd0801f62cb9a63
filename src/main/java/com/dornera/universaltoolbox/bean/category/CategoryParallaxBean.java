/*
 * Holds one category record as a Parcelable value, with a public in-memory list of nested
 * WallPaperTypeLiveSecond entries. Only the five scalar fields cross a Parcel: the Parcel
 * constructor reads them and writeToParcel writes them in the same order. Both the outer class and
 * the nested entry implement value equality with the canEqual check and a 59-based hashCode over
 * exactly the fields equals compares, which keeps equal objects hashing alike. toString on the
 * outer class also prints the list, which in turn calls toString on each nested entry.
 */
package com.dornera.universaltoolbox.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryParallaxBean implements Parcelable {
    private int categoryLiveId;
    private String name;
    private int nameNum;
    private int wallpaperTypeLiveNum;
    private String imageUrl;
    /**
     * Public and mutable. It is not written to or read from a Parcel, so after unparcelling it is
     * null until assigned.
     */
    public List<WallPaperTypeLiveSecond> wallPaperSecondTypeHds;

    /**
     * Android rebuilds instances through this during unparcelling. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<CategoryParallaxBean> CREATOR = new Creator<CategoryParallaxBean>() {
        @Override
        public CategoryParallaxBean createFromParcel(Parcel in) {
            return new CategoryParallaxBean(in);
        }

        @Override
        public CategoryParallaxBean[] newArray(int size) {
            return new CategoryParallaxBean[size];
        }
    };

    /**
     * The read order (int, String, int, int, String) mirrors writeToParcel exactly. A mismatch
     * would feed one field's value into another, or read a String where an int was written.
     */
    public CategoryParallaxBean(Parcel parcel) {
        categoryLiveId = parcel.readInt();
        name = parcel.readString();
        nameNum = parcel.readInt();
        wallpaperTypeLiveNum = parcel.readInt();
        imageUrl = parcel.readString();
    }

    /**
     * equals calls this on the other side, so a subclass that narrows it cannot compare equal to a
     * plain instance in one direction only.
     */
    public boolean canEqual(Object other) {
        return other instanceof CategoryParallaxBean;
    }

    public int getCategoryLiveId() {
        return this.categoryLiveId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public List<WallPaperTypeLiveSecond> getWallPaperSecondTypeHds() {
        return this.wallPaperSecondTypeHds;
    }

    public int getNameNum() {
        return this.nameNum;
    }

    public int getWallpaperTypeLiveNum() {
        return this.wallpaperTypeLiveNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryParallaxBean)) return false;
        CategoryParallaxBean other = (CategoryParallaxBean) o;
        // The three int fields are compared first and fail fast. After that, the references are
        // compared null-safely.
        if (!other.canEqual(this)) return false;
        if (this.getCategoryLiveId() != other.getCategoryLiveId()) return false;
        if (this.getNameNum() != other.getNameNum()) return false;
        if (this.getWallpaperTypeLiveNum() != other.getWallpaperTypeLiveNum()) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$imageUrl = this.getImageUrl();
        Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        Object this$wallPaperSecondTypeHds = this.getWallPaperSecondTypeHds();
        Object other$wallPaperSecondTypeHds = other.getWallPaperSecondTypeHds();
        // Delegates to List.equals, which compares element by element through
        // WallPaperTypeLiveSecond.equals. Two lists match only with equal entries in the same
        // order, and a null list matches only another null list.
        if (this$wallPaperSecondTypeHds == null ? other$wallPaperSecondTypeHds != null : !this$wallPaperSecondTypeHds.equals(other$wallPaperSecondTypeHds))
            return false;
        return true;
    }

    /**
     * Same fold as equals, field by field. For example, categoryLiveId 1 with the other ints 0
     * gives 60, 3540 and 208860 before the three reference steps. Each null reference adds 43, and
     * the list contributes List.hashCode, built from its entries' hashCodes. Intermediate values
     * may overflow and wrap silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCategoryLiveId();
        result = result * PRIME + this.getNameNum();
        result = result * PRIME + this.getWallpaperTypeLiveNum();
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
        return "CategoryParallaxBean(categoryLiveId=" + this.getCategoryLiveId() + ", name=" + this.getName() + ", nameNum=" + this.getNameNum() + ", wallpaperTypeLiveNum=" + this.getWallpaperTypeLiveNum() + ", imageUrl=" + this.getImageUrl() + ", wallPaperSecondTypeHds=" + this.getWallPaperSecondTypeHds() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes categoryLiveId, name, nameNum, wallpaperTypeLiveNum and imageUrl in the order the
     * Parcel constructor reads them. The list is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryLiveId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeLiveNum);
        dest.writeString(imageUrl);
    }


    /**
     * Plain nested entry. Its public no-arg constructor leaves every int 0 and both strings null,
     * and no method here assigns a field.
     */
    public static class WallPaperTypeLiveSecond {
        private int wallpaperSecondTypeLiveId;
        private int wallpaperSecondTypeLiveNum;
        private int wallpaperTypeLiveNum;
        private String secondTypeLiveName;
        private int type;
        private String imageUrl;

        public WallPaperTypeLiveSecond() {
        }

        public boolean canEqual(Object other) {
            return other instanceof WallPaperTypeLiveSecond;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getSecondTypeLiveName() {
            return this.secondTypeLiveName;
        }

        public int getWallpaperSecondTypeLiveId() {
            return this.wallpaperSecondTypeLiveId;
        }

        public int getWallpaperTypeLiveNum() {
            return this.wallpaperTypeLiveNum;
        }

        public int getWallpaperSecondTypeLiveNum() {
            return this.wallpaperSecondTypeLiveNum;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof WallPaperTypeLiveSecond)) return false;
            WallPaperTypeLiveSecond other = (WallPaperTypeLiveSecond) o;
            // Also checks the reverse direction through canEqual, so a subclass that narrows
            // equality is not treated as equal to a base instance.
            if (!other.canEqual(this)) return false;
            if (this.getWallpaperSecondTypeLiveId() != other.getWallpaperSecondTypeLiveId())
                return false;
            if (this.getWallpaperSecondTypeLiveNum() != other.getWallpaperSecondTypeLiveNum())
                return false;
            if (this.getWallpaperTypeLiveNum() != other.getWallpaperTypeLiveNum()) return false;
            // type is part of identity. Two entries differing only in type are unequal and usually
            // hash differently.
            if (this.getType() != other.getType()) return false;
            Object this$secondTypeLiveName = this.getSecondTypeLiveName();
            Object other$secondTypeLiveName = other.getSecondTypeLiveName();
            if (this$secondTypeLiveName == null ? other$secondTypeLiveName != null : !this$secondTypeLiveName.equals(other$secondTypeLiveName))
                return false;
            Object this$imageUrl = this.getImageUrl();
            Object other$imageUrl = other.getImageUrl();
            if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                return false;
            return true;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Folds the four ints and then the two strings, multiplying by 59 at each step, with a
         * null string adding 43. For a freshly constructed entry (all 0, both null) this gives 1,
         * 59, 3481, 205379, 12117361, 714924342. The final step overflows int and wraps to
         * -769136739.
         */
        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getWallpaperSecondTypeLiveId();
            result = result * PRIME + this.getWallpaperSecondTypeLiveNum();
            result = result * PRIME + this.getWallpaperTypeLiveNum();
            result = result * PRIME + this.getType();
            Object $secondTypeLiveName = this.getSecondTypeLiveName();
            result = result * PRIME + ($secondTypeLiveName == null ? 43 : $secondTypeLiveName.hashCode());
            Object $imageUrl = this.getImageUrl();
            result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
            return result;
        }

        /**
         * Lists all six fields, prefixed with the outer class name, so entries nested in the outer
         * toString remain identifiable.
         */
        @Override
        public String toString() {
            return "CategoryParallaxBean.WallPaperTypeLiveSecond(wallpaperSecondTypeLiveId=" + this.getWallpaperSecondTypeLiveId() + ", wallpaperSecondTypeLiveNum=" + this.getWallpaperSecondTypeLiveNum() + ", wallpaperTypeLiveNum=" + this.getWallpaperTypeLiveNum() + ", secondTypeLiveName=" + this.getSecondTypeLiveName() + ", type=" + this.getType() + ", imageUrl=" + this.getImageUrl() + ")";
        }
    }
}
