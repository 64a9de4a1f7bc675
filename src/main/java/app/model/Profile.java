/*
 * Realm record of a user profile with sixteen stored values, among them a list of
 * ProfilePicVersion entries. The seventeen-argument constructor resolves each argument against a
 * sixteen-bit defaults mask and requires the resolved picture list to be non-null. It then stores
 * every value through an overloaded setter. The no-argument constructor passes 65535, so every
 * value takes its default and the list is a new empty RealmList. getPreferredPictureUrl reads from
 * that list and falls back to g().
 */
package app.model;

import app.model.proxy.d0_2;
import io.realm.RealmObject;
import c0.e.o1.n;
import app.model.proxy.r0;
import kotlin.jvm.internal.Intrinsics;

public class Profile extends RealmObject implements r0 {

    public Profile(
            Long mediaId,
            String caption,
            String thumbnailUrl,
            boolean isVerified,
            String description,
            String location,
            boolean isFollowing,
            boolean isBlocked,
            d0_2 profilePicVersions,
            int followerCount,
            int followingCount,
            long timestamp,
            long updatedAt,
            String status,
            int version,
            String hdProfilePicUrl,
            int defaultsMask
            ) {

        Long resolvedMediaId;
        String resolvedCaption;
        String resolvedThumbnailUrl;
        boolean resolvedIsVerified;
        String resolvedDescription;
        String resolvedLocation;
        boolean resolvedIsFollowing;
        boolean resolvedIsBlocked;
        d0_2 resolvedProfilePicVersions;
        int resolvedFollowerCount;
        int resolvedFollowingCount;
        long resolvedTimestamp;
        long resolvedUpdatedAt;
        String resolvedStatus;
        int resolvedVersion;
        String resolvedHdProfilePicUrl;
        // Bit values follow parameter order: 1 mediaId, 2 caption, 4 thumbnailUrl, 8 isVerified,
        // 16 description, 32 location, 64 isFollowing, 128 isBlocked, 256 profilePicVersions, 512
        // followerCount, 1024 followingCount, 2048 timestamp, 4096 updatedAt, 8192 status, 16384
        // version, 32768 hdProfilePicUrl. A set bit replaces the argument with null, false or 0.
        // The exception is bit 256, which creates a new RealmList.
        if ((defaultsMask & 1) != 0) {
            resolvedMediaId = null;
        }
        else {
            resolvedMediaId = mediaId;
        }
        if ((defaultsMask & 2) != 0) {
            resolvedCaption = null;
        }
        else {
            resolvedCaption = caption;
        }
        if ((defaultsMask & 4) != 0) {
            resolvedThumbnailUrl = null;
        }
        else {
            resolvedThumbnailUrl = thumbnailUrl;
        }
        if ((defaultsMask & 8) != 0) {
            resolvedIsVerified = false;
        }
        else {
            resolvedIsVerified = isVerified;
        }
        if ((defaultsMask & 16) != 0) {
            resolvedDescription = null;
        }
        else {
            resolvedDescription = description;
        }
        if ((defaultsMask & 32) != 0) {
            resolvedLocation = null;
        }
        else {
            resolvedLocation = location;
        }
        if ((defaultsMask & 64) != 0) {
            resolvedIsFollowing = false;
        }
        else {
            resolvedIsFollowing = isFollowing;
        }
        if ((defaultsMask & 128) != 0) {
            resolvedIsBlocked = false;
        }
        else {
            resolvedIsBlocked = isBlocked;
        }
        if ((defaultsMask & 256) != 0) {
            resolvedProfilePicVersions = new io.realm.RealmList<>();
        }
        else {
            resolvedProfilePicVersions = profilePicVersions;
        }
        if ((defaultsMask & 512) != 0) {
            resolvedFollowerCount = 0;
        }
        else {
            resolvedFollowerCount = followerCount;
        }
        if ((defaultsMask & 1024) != 0) {
            resolvedFollowingCount = 0;
        }
        else {
            resolvedFollowingCount = followingCount;
        }
        if ((defaultsMask & 2048) != 0) {
            resolvedTimestamp = 0L;
        }
        else {
            resolvedTimestamp = timestamp;
        }
        if ((defaultsMask & 4096) != 0) {
            resolvedUpdatedAt = 0L;
        }
        else {
            resolvedUpdatedAt = updatedAt;
        }
        if ((defaultsMask & 8192) != 0) {
            resolvedStatus = null;
        }
        else {
            resolvedStatus = status;
        }
        if ((defaultsMask & 16384) != 0) {
            resolvedVersion = 0;
        }
        else {
            resolvedVersion = version;
        }
        if ((defaultsMask & 32768) != 0) {
            resolvedHdProfilePicUrl = null;
        }
        else {
            resolvedHdProfilePicUrl = hdProfilePicUrl;
        }

        // Only the picture list is required. Mask 256 with a null list passes, because a new list
        // is created; mask 0 with a null list fails here before any setter runs. The check reports
        // the name hd_profile_pic_versions.
        if (resolvedProfilePicVersions == null) {
            Intrinsics.checkParameterIsNotNull(resolvedProfilePicVersions, "hd_profile_pic_versions");
            throw null;
        }

        if (this instanceof n) {
            ((n)this).w();
        }

        // Setters share names across fields and are chosen by argument type. a(Long) sets mediaId
        // and a(String) caption; b(String) sets description, b(boolean) isFollowing and b(list)
        // profilePicVersions; c(String) sets thumbnailUrl, c(boolean) isBlocked and c(int)
        // followerCount; d(String) sets location, d(int) followingCount and d(long) timestamp.
        // Changing a variable's declared type would silently route its value to another field.
        a(resolvedMediaId);
        a(resolvedCaption);
        c(resolvedThumbnailUrl);
        f(resolvedIsVerified);
        b(resolvedDescription);
        d(resolvedLocation);
        b(resolvedIsFollowing);
        c(resolvedIsBlocked);
        b(resolvedProfilePicVersions);
        c(resolvedFollowerCount);
        d(resolvedFollowingCount);
        // resolvedTimestamp is a long, so this call picks d(long); an int value here would go to
        // followingCount instead.
        d(resolvedTimestamp);
        g(resolvedUpdatedAt);
        i(resolvedStatus);
        e(resolvedVersion);
        j(resolvedHdProfilePicUrl);

        if (this instanceof n) {
            ((n)this).w();
        }

    }

    public Profile() {
        // 65535 is 2^16 - 1, so all sixteen bits are set, and every argument below, including the
        // null list, is replaced by its default.
        this(
                null, // media_id
                null,   // caption
                null,   // thumbnail_url
                false,  // is_verified
                null,   // description
                null,   // location
                false,  // is_following
                false,  // is_blocked
                null,   // profile_pic_versions
                0,      // follower_count
                0,      // following_count
                0,      // timestamp
                0,      // updatedAt
                null,   // status
                0,      // version
                null,   // hd_profile_pic_url
                65535   // defaultsMask
        );

        if (this instanceof n) {
            ((n)this).w();
        }

    }

    // The accessors below implement the generated realm proxy interface

    public Long mediaId;
    /**
     * Boxed, so unlike the other numeric fields it can be null; the default mask stores null.
     */
    @Override
    public Long e() {
        return mediaId;
    }
    @Override
    public void a(Long value) {
        mediaId = value;
    }

    public String caption;
    @Override
    public String f() {
        return caption;
    }
    @Override
    public void a(String value) {
        caption = value;
    }

    public String thumbnailUrl;
    @Override
    public String h() {
        return thumbnailUrl;
    }
    @Override
    public void c(String value) {
        thumbnailUrl = value;
    }

    private boolean isVerified;
    @Override
    public boolean t() {
        return isVerified;
    }
    @Override
    public void f(boolean value) {
        isVerified = value;
    }

    public String description;
    @Override
    public String g() {
        return description;
    }
    @Override
    public void b(String value) {
        description = value;
    }

    public String location;
    @Override
    public String k() {
        return location;
    }
    @Override
    public void d(String value) {
        location = value;
    }

    public boolean isFollowing;
    @Override
    public boolean p() {
        return isFollowing;
    }
    @Override
    public void b(boolean value) {
        isFollowing = value;
    }

    public boolean isBlocked;
    @Override
    public boolean n() {
        return isBlocked;
    }
    @Override
    public void c(boolean value) {
        isBlocked = value;
    }

    public d0_2<ProfilePicVersion> profilePicVersions;
    @Override
    public d0_2 h0() {
        return profilePicVersions;
    }
    @Override
    public void b(d0_2 value) {
        profilePicVersions = value;
    }

    /**
     * isVerified, followerCount and followingCount are private, so outside code reaches them only
     * through t(), d0(), n0() and their setters.
     */
    private int followerCount;
    @Override
    public int d0() {
        return followerCount;
    }
    @Override
    public void c(int value) {
        followerCount = value;
    }

    private int followingCount;
    @Override
    public int n0() {
        return followingCount;
    }
    @Override
    public void d(int value) {
        followingCount = value;
    }

    public long timestamp;

    @Override
    public long C() {
        return timestamp;
    }

    @Override
    public void d(long timestamp) {
        this.timestamp = timestamp;
    }


    public long updatedAt;
    @Override
    public long p0() {
        return updatedAt;
    }
    @Override
    public void g(long value) {
        updatedAt = value;
    }

    public String status;
    @Override
    public String f0() {
        return status;
    }
    @Override
    public void i(String value) {
        status = value;
    }

    public int version;
    @Override
    public int V() {
        return version;
    }
    @Override
    public void e(int value) {
        version = value;
    }

    public String hdProfilePicUrl;
    @Override
    public String H() {
        return hdProfilePicUrl;
    }
    @Override
    public void j(String value) {
        hdProfilePicUrl = value;
    }

    // Url of the first profile pic version, falling back to the profile_pic_url column
    public final String getPreferredPictureUrl() {
        // Returns the first picture version's URL when the list is non-empty and both that entry
        // and its y() are non-null. Every other case falls back to g(), which returns description.
        // For example, a list whose first entry has a null URL yields the description.
        if (h0().size() > 0) {
            // The element is cast because h0() returns the raw list type.
            ProfilePicVersion picVersion = (ProfilePicVersion) h0().first();
            if (picVersion != null) {
                String picUrl = picVersion.y();
                if (picUrl != null) {
                    return picUrl;
                }
            }

        }
        return g();
    }


}
