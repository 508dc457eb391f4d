/*
 * Immutable value passed between screens as a Parcelable. writeToParcel and createFromParcel must
 * keep the same field order (uri, id, name, duration, date, size) because the parcel stores values
 * without keys, and the reader feeds them straight into the constructor in that order.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video: where it is, its media store id, name, formatted duration, date and size.
 */
public final class VideoItem implements Parcelable {

    public final String uri;
    public final int id;
    public final String name;
    public final String duration;
    public final String date;
    public final String size;

    public VideoItem(String uri, int id, String name, String duration, String date, String size) {
        this.uri = uri;
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.date = date;
        this.size = size;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here and read at the same point in createFromParcel, or
        // every later value shifts.
        dest.writeString(uri);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(duration);
        dest.writeString(date);
        dest.writeString(size);
    }
}
