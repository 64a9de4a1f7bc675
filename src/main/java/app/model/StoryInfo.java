package app.model;

import io.realm.RealmModel;

/**
 * Declares six getters for a stored entry, and the five default methods return the same values
 * under other names; isSeen has no alias.
 */
public interface StoryInfo extends RealmModel {

  long getKey();

  String getLabel();

  String getThumbnailUrl();

  String getLink();

  long getExpiry();

  boolean isSeen();

  default long getPk() {
    return getKey();
  }

  default String getUsername() {
    return getLabel();
  }

  default String getProfilePictureUrl() {
    return getThumbnailUrl();
  }

  default String getFullName() {
    return getLink();
  }

  default long getTimeAdded() {
    return getExpiry();
  }
}
