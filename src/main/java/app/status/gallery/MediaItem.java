/*
 * Holds one media file path and a selected flag, and can be sent in an Intent as a Parcelable.
 * writeToParcel writes the path and then the flag, and the Parcel constructor reads them back in
 * that order, so the two must change together.
 */
package app.status.gallery;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"ALL", "unchecked"})
public class MediaItem implements Parcelable
{
    // Sent through the parcel as one byte, 1 for true and 0 for false; any nonzero byte reads back
    // as true.
    public boolean selected = false;
    public String path;

    public MediaItem()
    {

    }

    public MediaItem(String path)
    {
        this.path = path;
    }

    public String getAbsolutePath() {
        return path;
    }

    /**
     * Items of the same path are equal, so a list's contains finds a file it already holds.
     */
    @Override
    public boolean equals(Object o) {
        // The other item's path is the receiver of equals, so it must be non-null; the selected
        // flag plays no part in equality.
        return o instanceof MediaItem && ((MediaItem) o).path.equals(path);
    }

    public MediaItem(Parcel in) {
        path = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
