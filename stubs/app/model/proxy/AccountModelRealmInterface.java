// Realm's generated accessor interface of AccountModelRealmProxy, with the readable accessor names that proxy
// implements over its row. Only the proxy implements it; nothing runs it here.
package app.model.proxy;

import app.model.Profile;
import app.model.ProfilePicVersion;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's own generated interfaces name these accessors realmGet$pk, realmSet$pk and so on.
 */
public interface AccountModelRealmInterface {
  Long getPk();
  void setPk(Long value);
  String getUsername();
  void setUsername(String value);
  String getFullName();
  void setFullName(String value);
  boolean getIsPrivate();
  void setIsPrivate(boolean value);
  String getProfilePicUrl();
  void setProfilePicUrl(String value);
  String getProfilePicId();
  void setProfilePicId(String value);
  boolean getIsVerified();
  void setIsVerified(boolean value);
  boolean getHasAnonymousProfilePicture();
  void setHasAnonymousProfilePicture(boolean value);
  RealmList<ProfilePicVersion> getHdProfilePicVersions();
  void setHdProfilePicVersions(RealmList<ProfilePicVersion> value);
  int getMediaCount();
  void setMediaCount(int value);
  int getGeoMediaCount();
  void setGeoMediaCount(int value);
  long getFollowerCount();
  void setFollowerCount(long value);
  long getFollowingCount();
  void setFollowingCount(long value);
  String getBiography();
  void setBiography(String value);
  int getUserTagsCount();
  void setUserTagsCount(int value);
  String getReelAutoArchive();
  void setReelAutoArchive(String value);
}
