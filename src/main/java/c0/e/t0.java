/*
 * Declares get/set pairs for the ten stored fields that s0 implements: pk and updated_at are long,
 * three flags are boolean, and is_private and the other text fields are String.
 */
package c0.e;

public interface t0 {
  String getIsPrivate();

  void setIsPrivate(String value);

  long getPk();

  /**
   * In s0 this throws unless proxyState.a is true.
   */
  void setPk(long value);

  long getUpdatedAt();

  void setUpdatedAt(long value);

  String getUsername();

  void setUsername(String value);

  String getFullName();

  void setFullName(String value);

  String getProfilePicUrl();

  void setProfilePicUrl(String value);

  boolean getIsPendingRemove();

  void setIsPendingRemove(boolean value);

  String getProfilePicId();

  void setProfilePicId(String value);

  boolean getIsVerified();

  void setIsVerified(boolean value);

  boolean getHasAnonymousProfilePicture();

  void setHasAnonymousProfilePicture(boolean value);
}
