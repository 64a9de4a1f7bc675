/*
 * Declares getter and setter pairs for a media record's key, type, thumbnail, media URL and height
 * scale.
 */
package app.model.proxy;

public interface MediaModelAccessors {

  long getPk();

  void setPk(long value);

  int getType();

  void setType(int value);

  String getThumbnail();

  void setThumbnail(String value);

  String getMediaUrl();

  void setMediaUrl(String value);

  double getHeightScale();

  void setHeightScale(double value);

}
