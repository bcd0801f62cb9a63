/*
 * Holds one video category as a Parcelable value, with a public in-memory list of nested
 * WallPaperTypeSecond entries. The Parcel constructor and writeToParcel move only the five scalar
 * fields, both using the order int, String, int, int, String. Outer and nested classes define
 * value equality through a canEqual check plus field-by-field comparison. Each hashCode folds
 * exactly the compared fields with multiplier 59, so objects that are equal always hash alike.
 */
package com.dornera.universaltoolbox.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class CategoryVideoBean implements Parcelable {

    private int categoryId;
    private String name;
    private int nameNum;
    private int wallpaperTypeNum;
    private String imageUrl;
    /**
     * Public and mutable. It does not travel through a Parcel, so a bean produced by CREATOR has
     * it null until something assigns it.
     */
    public List<WallPaperTypeSecond> wallPaperTypeSecond;

    /**
     * Field order must match writeToParcel one for one. Adding a parcelled field means inserting
     * its read and its write at the same position.
     */
    public CategoryVideoBean(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        nameNum = in.readInt();
        wallpaperTypeNum = in.readInt();
        imageUrl = in.readString();
    }

    /**
     * Used by Android to turn a Parcel back into a bean. newArray allocates an empty array of the
     * given length.
     */
    public static final Creator<CategoryVideoBean> CREATOR = new Creator<CategoryVideoBean>() {
        @Override
        public CategoryVideoBean createFromParcel(Parcel in) {
            return new CategoryVideoBean(in);
        }

        @Override
        public CategoryVideoBean[] newArray(int size) {
            return new CategoryVideoBean[size];
        }
    };

    /**
     * Consulted by equals on the other object so that equality stays symmetric if a subclass
     * overrides it.
     */
    public boolean canEqual(Object other) {
        return other instanceof CategoryVideoBean;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public List<WallPaperTypeSecond> getWallPaperTypeSecond() {
        return this.wallPaperTypeSecond;
    }

    public int getNameNum() {
        return this.nameNum;
    }

    public int getWallpaperTypeNum() {
        return this.wallpaperTypeNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryVideoBean)) return false;
        CategoryVideoBean other = (CategoryVideoBean) o;
        // Both sides must accept each other; only then are the fields compared. The ints are
        // compared first as a cheap early exit.
        if (!other.canEqual(this)) return false;
        if (this.getCategoryId() != other.getCategoryId()) return false;
        if (this.getNameNum() != other.getNameNum()) return false;
        if (this.getWallpaperTypeNum() != other.getWallpaperTypeNum()) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$imageUrl = this.getImageUrl();
        Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        Object this$wallPaperTypeSecond = this.getWallPaperTypeSecond();
        Object other$wallPaperTypeSecond = other.getWallPaperTypeSecond();
        // Compares the lists with List.equals, which checks size and then each WallPaperTypeSecond
        // pair in order. Null equals only null.
        if (this$wallPaperTypeSecond == null ? other$wallPaperTypeSecond != null : !this$wallPaperTypeSecond.equals(other$wallPaperTypeSecond))
            return false;
        return true;
    }

    /**
     * Combines six fields in the order equals checks them, each step computing result * 59 +
     * value, with 43 for a null reference. For example, categoryId 2 with nameNum and
     * wallpaperTypeNum 0 gives 61, 3599 and 212341 before the reference steps. Overflow wraps
     * silently, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCategoryId();
        result = result * PRIME + this.getNameNum();
        result = result * PRIME + this.getWallpaperTypeNum();
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        Object $wallPaperTypeSecond = this.getWallPaperTypeSecond();
        result = result * PRIME + ($wallPaperTypeSecond == null ? 43 : $wallPaperTypeSecond.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CategoryVideoBean(categoryId=" + this.getCategoryId() + ", name=" + this.getName() + ", nameNum=" + this.getNameNum() + ", wallpaperTypeNum=" + this.getWallpaperTypeNum() + ", imageUrl=" + this.getImageUrl() + ", wallPaperTypeSecond=" + this.getWallPaperTypeSecond() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dest is annotated non-null. Only the five scalar fields are written, in the constructor's
     * read order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeNum);
        dest.writeString(imageUrl);
    }

    /**
     * Nested entry with no explicit constructor, so the implicit default leaves ints 0 and strings
     * null. No method in this class assigns a field.
     */
    public static class WallPaperTypeSecond {
        private int wallpaperSecondTypeId;
        private int wallpaperSecondTypeNum;
        private int wallpaperTypeNum;
        private String secondTypeName;
        private int type;
        private String imageUrl;

        public boolean canEqual(Object other) {
            return other instanceof WallPaperTypeSecond;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getSecondTypeName() {
            return this.secondTypeName;
        }

        public int getWallpaperSecondTypeId() {
            return this.wallpaperSecondTypeId;
        }

        public int getWallpaperTypeNum() {
            return this.wallpaperTypeNum;
        }

        public int getWallpaperSecondTypeNum() {
            return this.wallpaperSecondTypeNum;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof WallPaperTypeSecond)) return false;
            WallPaperTypeSecond other = (WallPaperTypeSecond) o;
            // The reverse canEqual check stops a subclass instance that narrows canEqual from
            // equalling a base instance.
            if (!other.canEqual(this)) return false;
            if (this.getWallpaperSecondTypeId() != other.getWallpaperSecondTypeId()) return false;
            if (this.getWallpaperSecondTypeNum() != other.getWallpaperSecondTypeNum()) return false;
            if (this.getWallpaperTypeNum() != other.getWallpaperTypeNum()) return false;
            // type takes part in equality and in hashCode alike, which keeps the two consistent.
            if (this.getType() != other.getType()) return false;
            Object this$secondTypeName = this.getSecondTypeName();
            Object other$secondTypeName = other.getSecondTypeName();
            if (this$secondTypeName == null ? other$secondTypeName != null : !this$secondTypeName.equals(other$secondTypeName))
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
         * Four ints then two strings, each step multiplying by 59. A default entry yields 1, 59,
         * 3481, 205379, 12117361, 714924342, and then wraps on overflow to -769136739.
         */
        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getWallpaperSecondTypeId();
            result = result * PRIME + this.getWallpaperSecondTypeNum();
            result = result * PRIME + this.getWallpaperTypeNum();
            result = result * PRIME + this.getType();
            Object $secondTypeName = this.getSecondTypeName();
            result = result * PRIME + ($secondTypeName == null ? 43 : $secondTypeName.hashCode());
            Object $imageUrl = this.getImageUrl();
            result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
            return result;
        }

        /**
         * Prints all six fields under the qualified nested-class name. The outer toString calls
         * this for each list element.
         */
        @Override
        public String toString() {
            return "CategoryVideoBean.WallPaperTypeSecond(wallpaperSecondTypeId=" + this.getWallpaperSecondTypeId() + ", wallpaperSecondTypeNum=" + this.getWallpaperSecondTypeNum() + ", wallpaperTypeNum=" + this.getWallpaperTypeNum() + ", secondTypeName=" + this.getSecondTypeName() + ", type=" + this.getType() + ", imageUrl=" + this.getImageUrl() + ")";
        }
    }
}
