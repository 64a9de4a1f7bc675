package app.model;

import io.realm.RealmModel;

/**
 * StoryItem treats any two StoryInfo with equal getKey as equal.
 */
public interface StoryInfo extends RealmModel {

  long getKey();

  String getLabel();

  String getThumbnailUrl();

  String getLink();

  long getExpiry();

  boolean isSeen();
}
