/*
 * Realm-persisted record of a media set that can also be passed through an Android Parcel: an id,
 * a pk, a username, a list of MediaThumbnail items, like and comment counts, and text. Every field
 * is read and written through its short-named accessor pair, so constructors call setters rather
 * than assigning fields. writeToParcel and createFromParcel must walk the same seven fields in the
 * same order. The no-argument constructor reaches the main constructor through the mask
 * constructor, with all seven default bits set.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.proxy.d0_2;
import io.realm.RealmObject;
import c0.e.o1.n;
import app.model.proxy.z0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A set of media.
 */
public class MediaCollection extends RealmObject implements Parcelable, z0 {

    public String id;

    @Override
    public String l0() {
        return id;
    }

    @Override
    public void q(String value) {
        id = value;
    }

    public long pk;

    @Override
    public long e() {
        return pk;
    }

    @Override
    public void b(long value) {
        pk = value;
    }

    public String username;

    @Override
    public String f() {
        return username;
    }

    @Override
    public void a(String value) {
        username = value;
    }

    /**
     * Non-null after construction: the seven-argument constructor rejects null, and the mask path
     * substitutes an empty RealmList.
     */
    public d0_2<MediaThumbnail> media;

    @Override
    public d0_2 u() {
        return media;
    }

    @Override
    public void a(d0_2 value) {
        media = value;
    }

    public long likeCount;

    @Override
    public long a0() {
        return likeCount;
    }

    @Override
    public void i(long value) {
        likeCount = value;
    }

    public long commentCount;

    @Override
    public long m0() {
        return commentCount;
    }

    @Override
    public void h(long value) {
        commentCount = value;
    }

    public String text;

    @Override
    public String O() {
        return text;
    }

    @Override
    public void p(String value) {
        text = value;
    }

    public MediaCollection(
            String id,
            long pk,
            String username,
            d0_2<MediaThumbnail> media,
            long likeCount,
            long commentCount,
            String text
    ) {
        // Only media is checked. The Kotlin intrinsic throws for the null parameter, and throw
        // null would raise a NullPointerException should the intrinsic ever return.
        if (media == null) {
            Intrinsics.checkParameterIsNotNull(media, "media");
            throw null;
        }

        if (this instanceof n) {
            ((n) this).w();
        }

        // Setter order mirrors the parameter list. a(username) and a(media) are different
        // overloads, chosen by argument type.
        q(id);
        b(pk);
        a(username);
        a(media);
        i(likeCount);
        h(commentCount);
        p(text);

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
        // This write order is the parcel format. createFromParcel reads string, long, string,
        // typed list, long, long, string in exactly this order, so adding or moving a field means
        // changing both methods.
        parcel.writeString(l0());
        parcel.writeLong(e());
        parcel.writeString(f());
        parcel.writeTypedList(u());
        parcel.writeLong(a0());
        parcel.writeLong(m0());
        parcel.writeString(O());
    }

    public MediaCollection() {
        // Mask 127 sets all seven bits, so every null or zero passed here is replaced: id,
        // username and text become empty strings, pk and both counts become 0, and media becomes a
        // new empty RealmList.
        this(
                null,   //id
                0,      // pk
                null,   // username
                null,   // media
                0,      // like_count
                0,      // comment_count
                null,   // text
                127
        );
        if (this instanceof n) {
            ((n) this).w();
        }
    }

    public MediaCollection(
            String id,
            long pk,
            String username,
            d0_2 media,
            long likeCount,
            long commentCount,
            String text,
            int defaultsMask
    ) {
        // Bit values are 1 id, 2 pk, 4 username, 8 media, 16 likeCount, 32 commentCount and 64
        // text; a set bit discards that argument. For example, mask 8 with a null media passes a
        // new RealmList, so the null check in the main constructor is never reached.
        this(
                (defaultsMask & 1) != 0 ? "" : id,
                (defaultsMask & 2) != 0 ? 0L : pk,
                (defaultsMask & 4) != 0 ? "" : username,
                (defaultsMask & 8) != 0 ? new io.realm.RealmList() : media,
                (defaultsMask & 16) != 0 ? 0L : likeCount,
                (defaultsMask & 32) != 0 ? 0L : commentCount,
                (defaultsMask & 64) != 0 ? "" : text
        );
        if (this instanceof n) {
            ((n) this).w();
        }
    }


    public static final MediaCollectionCreator CREATOR = new MediaCollectionCreator();

    public static final class MediaCollectionCreator implements Parcelable.Creator {


        public MediaCollection createFromParcel(Parcel parcel) {
            if (parcel != null) {
                String id = parcel.readString();
                long pk = parcel.readLong();
                String username = parcel.readString();
                // The list must exist before readTypedList fills it. Each element is rebuilt with
                // MediaThumbnail.CREATOR.
                d0_2 media = new io.realm.RealmList<>();
                parcel.readTypedList(media, MediaThumbnail.CREATOR);
                long likeCount = parcel.readLong();
                long commentCount = parcel.readLong();
                String text = parcel.readString();
                MediaCollection collection = new MediaCollection(id, pk, username, media, likeCount, commentCount, text);
                if (collection instanceof n) {
                    ((n) collection).w();
                }
                return collection;
            } else {
                Intrinsics.checkParameterIsNotNull(parcel, "parcel");
                throw null;
            }
        }

        public MediaCollection[] newArray(int size) {
            return new MediaCollection[size];
        }
    }

    /** The media items; every list the app builds for them is an io.realm.RealmList. */
    public io.realm.RealmList<MediaThumbnail> getMediaItems() {
        // Casts the stored list; the mask constructor and createFromParcel both store a RealmList.
        return (io.realm.RealmList<MediaThumbnail>) u();
    }
}
