/*
 * Realm record of a comment that also serves as a StoryInfo. The mapping is: key is commentId,
 * thumbnail url is replyTo, label is text, expiry is createdAt, link is authorName, and seen is
 * isRead. Equality and hashing use only that key. The mask constructor overwrites defaulted
 * parameters in place, then stores them through the setters.
 */
package app.model;

import app.model.proxy.d1;
import io.realm.RealmObject;
import c0.e.o1.n;

// Class that represents a comment on some media item
public class MediaComment extends RealmObject implements StoryInfo, d1 {

    public long commentId;

    @Override
    public long e() {
        return commentId;
    }

    @Override
    public void b(long value) {
        commentId = value;
    }

    public String text;

    @Override
    public String f() {
        return text;
    }

    @Override
    public void a(String value) {
        text = value;
    }

    public String authorName;

    @Override
    public String h() {
        return authorName;
    }

    @Override
    public void c(String value) {
        authorName = value;
    }

    public long createdAt;

    @Override
    public long i() {
        return createdAt;
    }

    @Override
    public void c(long value) {
        createdAt = value;
    }

    public String replyTo;

    @Override
    public String g() {
        return replyTo;
    }

    @Override
    public void b(String value) {
        replyTo = value;
    }

    public boolean isRead;

    @Override
    public boolean j() {
        return isRead;
    }

    @Override
    public void a(boolean value) {
        isRead = value;
    }

    public String label;

    @Override
    public String A() {
        return label;
    }

    @Override
    public void k(String value) {
        label = value;
    }

    public MediaComment(
            long commentId,
            String text,
            String authorName,
            long createdAt,
            String replyTo,
            boolean isRead,
            String label,
            int defaultsMask
    ) {
        // Bits 1 to 64 cover commentId, text, authorName, createdAt, replyTo, isRead and label in
        // parameter order; a set bit replaces that argument. Label defaults to "none" and the
        // other strings default to null, and no argument is null-checked.
        if ((defaultsMask & 1) != 0) {
            commentId = 0L;
        }

        if ((defaultsMask & 2) != 0) {
            text = null;
        }

        if ((defaultsMask & 4) != 0) {
            authorName = null;
        }

        if ((defaultsMask & 8) != 0) {
            createdAt = 0L;
        }

        if ((defaultsMask & 16) != 0) {
            replyTo = null;
        }

        if ((defaultsMask & 32) != 0) {
            isRead = false;
        }

        if ((defaultsMask & 64) != 0) {
            label = "none";
        }

        if (this instanceof n) {
            ((n) this).w();
        }

        // Overloads are picked by argument type: b(long) stores commentId while b(String) stores
        // replyTo, and c(String) stores authorName while c(long) stores createdAt.
        b(commentId);
        a(text);
        c(authorName);
        c(createdAt);
        b(replyTo);
        a(isRead);
        k(label);

        if (this instanceof n) {
            ((n) this).w();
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
    public String getLabel() {
        return f();
    }

    @Override
    public long getExpiry() {
        return i();
    }

    @Override
    public String getLink() {
        return h();
    }

    @Override
    public boolean isSeen() {
        return j();
    }

    public boolean equals(Object other) {
        // Matches any StoryInfo with the same key, whatever its class, so a comment and a
        // UserDetails with equal ids are equal. null fails the instanceof test and gives false.
        if (!(other instanceof StoryInfo)) {
            return false;
        }
        return e() == ((StoryInfo) other).getKey();
    }

    /**
     * For example, key 4294967297 hashes to 1, the same as key 1. That is allowed, since only
     * equal keys must share a hash.
     */
    @Override
    public int hashCode() {
        // The key's low 32 bits, as StoryItem hashes, so equal records hash alike.
        return (int) e();
    }

    public MediaComment() {
        this(
                0L,  // id
                null,   // text
                null,   // author_name
                0,      // created_at
                null,   // reply_to
                false,  // is_read
                "none", // label
                127
        );
        if (this instanceof n) {
            ((n) this).w();
        }
    }

    /** The relationship the user had before unfollowing (previous_relationship). */
    public String getRelationship() {
        // Returns the label field via A(), which is "none" unless set otherwise.
        return A();
    }
}
