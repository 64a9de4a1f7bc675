/*
 * Realm record of a user with eleven fields that also acts as a StoryInfo. The mapping is: key is
 * userId, thumbnail url is avatarUrl, label is username, expiry is lastActive, link is fullName,
 * and seen is isVerified. The constructor resets every field through overloaded setters, and
 * equality and hashing depend on the key alone.
 */
package app.model;

import io.realm.RealmObject;
import c0.e.o1.n;
import app.model.proxy.v0;

public class UserDetails extends RealmObject implements StoryInfo, v0 {

    public long userId;
    @Override
    public long e() {
        return userId;
    }
    @Override
    public void b(long value) {
        userId = value;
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

    public String fullName;
    @Override
    public String h() {
        return fullName;
    }
    @Override
    public void c(String value) {
        fullName = value;
    }

    public long lastActive;
    @Override
    public long i() {
        return lastActive;
    }
    @Override
    public void c(long value) {
        lastActive = value;
    }

    public String avatarUrl;
    @Override
    public String g() {
        return avatarUrl;
    }
    @Override
    public void b(String value) {
        avatarUrl = value;
    }


    public boolean isVerified;
    @Override
    public boolean j() {
        return isVerified;
    }
    @Override
    public void a(boolean value) {
        isVerified = value;
    }

    public String email;
    @Override
    public String t() {
        return email;
    }
    @Override
    public void e(String value) {
        email = value;
    }

    public String phone;
    @Override
    public String k() {
        return phone;
    }
    @Override
    public void d(String value) {
        phone = value;
    }

    public boolean isFollowed;
    @Override
    public boolean p() {
        return isFollowed;
    }
    @Override
    public void b(boolean value) {
        isFollowed = value;
    }

    public boolean isPrivate;
    @Override
    public boolean n() {
        return isPrivate;
    }
    @Override
    public void c(boolean value) {
        isPrivate = value;
    }


    /**
     * isMuted is the one field UserSummary lacks; the constructor resets it with e(false).
     */
    public boolean isMuted;
    @Override
    public boolean c0() {
        return isMuted;
    }
    @Override
    public void e(boolean value) {
        isMuted = value;
    }

    public UserDetails() {

        if (this instanceof n) {
            ((n)this).w();
        }

        // Argument type picks the field: b(0L) userId, b(String) avatarUrl, b(false) isFollowed;
        // c(null) fullName, c(0L) lastActive, c(false) isPrivate; e(null) email, e(false) isMuted;
        // a(String) username, a(false) isVerified; d(null) phone.
        b(0L);
        a((String) null);
        c(null);
        b((String) null);
        c(0L);
        a(false);
        e(null);
        d(null);
        b(false);
        c(false);
        e(false);

        if (this instanceof n) {
            ((n)this).w();
        }

        if (this instanceof n) {
            ((n)this).w();
        }

    }

    @Override
    public long getKey() {
        return e();
    }

    @Override
    public String getThumbnailUrl() {
        return g();
    }

    @Override
    public long getExpiry() {
        return i();
    }

    @Override
    public String getLabel() {
        return f();
    }

    @Override
    public String getLink() {
        return h();
    }

    /**
     * Reports isVerified as the seen flag, since j() returns that field.
     */
    @Override
    public boolean isSeen() {
        return j();
    }

    @Override
    public boolean equals(Object other) {
        // Any StoryInfo with the same key counts as equal, including a MediaComment or
        // UserSummary; null gives false.
        if (!(other instanceof StoryInfo)) {
            return false;
        }
        return e() == ((StoryInfo) other).getKey();
    }

    /**
     * For example, a userId of 4294967301 hashes to 5.
     */
    @Override
    public int hashCode() {
        // The key's low 32 bits, as StoryItem hashes, so equal records hash alike.
        return (int) e();
    }
}
