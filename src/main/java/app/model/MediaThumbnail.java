/*
 * Realm record of one media item that fills MediaCollection's media list and can also be passed
 * through an Android Parcel: pk, type, thumbnail, media url and rating. Fields are set only
 * through the accessor pairs. writeToParcel and createFromParcel use the same order: long, int,
 * string, string, double.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.proxy.b1;
import io.realm.RealmObject;
import c0.e.o1.n;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model to store very basic information about the media items
 */
public class MediaThumbnail extends RealmObject implements Parcelable, b1 {

    public long pk;

    @Override
    public long e() {
        return pk;
    }

    @Override
    public void b(long value) {
        pk = value;
    }

    public int type;

    @Override
    public int U() {
        return type;
    }

    @Override
    public void h(int value) {
        type = value;
    }

    public String thumbnail;

    @Override
    public String o0() {
        return thumbnail;
    }

    @Override
    public void r(String value) {
        thumbnail = value;
    }

    public String mediaUrl;

    @Override
    public String k0() {
        return mediaUrl;
    }

    @Override
    public void s(String value) {
        mediaUrl = value;
    }

    public double rating;

    @Override
    public double N() {
        return rating;
    }

    @Override
    public void a(double value) {
        rating = value;
    }

    /**
     * Final shortcut to N(), which returns rating.
     */
    public final double getRating() {
        return N();
    }

    /**
     * No argument is checked, so thumbnail and mediaUrl may be stored as null.
     */
    public MediaThumbnail(
            long pk,
            int type,
            String thumbnail,
            String mediaUrl,
            double rating
    ) {

        if (this instanceof n) {
            ((n) this).w();
        }

        b(pk);
        h(type);
        r(thumbnail);
        s(mediaUrl);
        a(rating);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
        }
        // This field order must match the argument order in createFromParcel.
        parcel.writeLong(e());
        parcel.writeInt(U());
        parcel.writeString(o0());
        parcel.writeString(k0());
        parcel.writeDouble(N());
    }

    public MediaThumbnail() {
        // Mask 31 sets all five bits, so the nulls for thumbnail and url become empty strings, and
        // rating becomes 1.0 rather than 0.
        this(
                0L, // pk
                0,  // type
                null,   // thumbnail
                null,   // url
                1.0,    // rating
                31
        );
        if (this instanceof n) {
            ((n) this).w();
        }
    }

    public MediaThumbnail(long pk, int type, String thumbnail, String mediaUrl, double rating, int defaultsMask) {
        // Bits are 1 pk, 2 type, 4 thumbnail, 8 mediaUrl and 16 rating; a set bit discards that
        // argument. For example, mask 16 keeps the given pk, type and strings but forces rating to
        // 1.0.
        this(
                (defaultsMask & 1) != 0 ? 0L : pk,
                (defaultsMask & 2) != 0 ? 0 : type,
                (defaultsMask & 4) != 0 ? "" : thumbnail,
                (defaultsMask & 8) != 0 ? "" : mediaUrl,
                (defaultsMask & 16) != 0 ? 1.0 : rating
        );
        if (this instanceof n) {
            ((n) this).w();
        }
    }


    public static final MediaThumbnailCreator CREATOR = new MediaThumbnailCreator();

    public static final class MediaThumbnailCreator implements Parcelable.Creator {

        public MediaThumbnail createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Java evaluates constructor arguments left to right, so the reads happen in the
                // order writeToParcel wrote them. Reordering the parameters would misread the
                // parcel.
                MediaThumbnail thumbnail = new MediaThumbnail(
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble()
                );
                if (thumbnail instanceof n) {
                    ((n) thumbnail).w();
                }
                return thumbnail;
            } else {
                Intrinsics.checkParameterIsNotNull(parcel, "parcel");
                throw null;
            }
        }


        public MediaThumbnail[] newArray(int size) {
            return new MediaThumbnail[size];
        }
    }
}
