/*
 * Holds a plain story record, not stored by Realm, made of an id, a username, a thumbnail, a type,
 * a media URL and a timestamp, with value equality over all six fields. The main constructor
 * applies per-argument defaults from a bit mask, rejects null strings, and only then assigns the
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StoryModel {

  public long getTimestamp() {
    return timestamp;
  }

  public String username;
  public String thumbnail;
  public String mediaUrl;
  public long pk;
  public long timestamp;
  public int type;

  public StoryModel() {
    // 63 sets all six mask bits, giving pk 0, type 0, timestamp 0 and empty strings; with these
    // values every term in hashCode is zero, so the hash is 0.
    this(0, null, null, 0, null, 0, 63);
  }

  // Each set bit of n replaces the matching argument with its default value.
  public StoryModel(long pk, String username, String thumbnail, int type,
      String mediaUrl, long timestamp, int n) {

    // Bits 1, 2, 4, 8, 16 and 32 select pk, username, thumbnail, type, mediaUrl and timestamp. A
    // string passed as null while its bit is clear fails the checks below.
    long pk$2 = (n & 1) != 0 ? 0L : pk;
    String username$2 = (n & 2) != 0 ? "" : username;
    String thumbnail$2 = (n & 4) != 0 ? "" : thumbnail;
    int type$2 = (n & 8) != 0 ? 0 : type;
    String mediaUrl$2 = (n & 16) != 0 ? "" : mediaUrl;
    long timestamp$2 = (n & 32) != 0 ? 0L : timestamp;

    // The checks run in field order, so only the first null string is reported, and the Kotlin
    // check throws before any field is set.
    if (username$2 == null) {
      Intrinsics.checkParameterIsNotNull(username$2, "username");
      throw null;
    } else if (thumbnail$2 == null) {
      Intrinsics.checkParameterIsNotNull(thumbnail$2, "thumbnail");
      throw null;
    } else if (mediaUrl$2 == null) {
      Intrinsics.checkParameterIsNotNull(mediaUrl$2, "media_url");
      throw null;
    } else {
      this.pk = pk$2;
      this.username = username$2;
      this.thumbnail = thumbnail$2;
      this.type = type$2;
      this.mediaUrl = mediaUrl$2;
      this.timestamp = timestamp$2;
    }
  }

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof StoryModel) {
        StoryModel that = (StoryModel) other;
        // Intrinsics.areEqual compares the strings so that two nulls also match, because the
        // public fields can be set to null after construction.
        if (this.pk == that.pk && Intrinsics.areEqual(this.username, that.username) && Intrinsics.areEqual(
            this.thumbnail, that.thumbnail)
            && this.type == that.type && Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)
            && this.timestamp == that.timestamp) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override public int hashCode() {
    // Each long is folded to an int by XOR of its high and low halves. Each step multiplies the
    // running sum by 31 before the next field is added, in the same field order that equals
    // compares.
    int result = (int) (this.pk ^ this.pk >>> 32) * 31;
    result = (result + (this.username != null ? this.username.hashCode() : 0)) * 31;
    result = ((result + (this.thumbnail != null ? this.thumbnail.hashCode() : 0)) * 31 + this.type) * 31;
    result = (result + (this.mediaUrl != null ? this.mediaUrl.hashCode() : 0)) * 31;
    return result + (int) (this.timestamp ^ this.timestamp >>> 32);
  }

  @Override public String toString() {

    // The media URL is printed under the label media_url, the same name the constructor's null
    // check reports.
    StringBuilder stringBuilder = new StringBuilder("StoryModel(pk=")
        .append(this.pk)
        .append(", username=")
        .append(this.username)
        .append(", thumbnail=")
        .append(this.thumbnail)
        .append(", type=")
        .append(this.type)
        .append(", media_url=")
        .append(this.mediaUrl)
        .append(", timestamp=")
        .append(this.timestamp)
        .append(")");
    return stringBuilder.toString();
  }
}
