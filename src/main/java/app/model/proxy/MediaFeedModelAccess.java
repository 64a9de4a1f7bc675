/*
 * Declares a getter and setter for each of seven fields (id, pk, username, media, likeCount,
 * commentCount, text), which MediaFeedModelProxy implements by reading and writing its stored row.
 */
package app.model.proxy;

import app.model.proxy.d0_2;

import app.model.MediaThumbnail;

public interface MediaFeedModelAccess {
  String getText();
  void setUsername(String value);
  void setMedia(d0_2<MediaThumbnail> value);
  long getLikeCount();
  void setPk(long value);
  long getPk();
  String getUsername();
  void setCommentCount(long value);
  void setLikeCount(long value);
  String getId();
  long getCommentCount();
  void setText(String value);
  void setId(String value);
  d0_2<MediaThumbnail> getMedia();
}
