// Realm's generated accessor interface of FollowingModelProxy, with the readable accessor names that proxy
// implements over its row. Only the proxy implements it; nothing runs it here.
package app.model.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import app.model.UserDetails;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.ProxyRow;
import app.model.proxy.internal.RealmObjectProxy;

/**
 * Realm's own generated interfaces name these accessors realmGet$pk, realmSet$pk and so on.
 */
public interface FollowingModelProxyInterface {
  long getPk();
  void setPk(long value);
  String getUsername();
  void setUsername(String value);
  String getFullName();
  void setFullName(String value);
  String getProfilePicUrl();
  void setProfilePicUrl(String value);
  long getUpdatedAt();
  void setUpdatedAt(long value);
  boolean isPendingRemove();
  void setIsPendingRemove(boolean value);
  String getIsPrivate();
  void setIsPrivate(String value);
  String getProfilePicId();
  void setProfilePicId(String value);
  boolean isVerified();
  void setIsVerified(boolean value);
  boolean getHasAnonymousProfilePicture();
  void setHasAnonymousProfilePicture(boolean value);
  boolean isFavorite();
  void setIsFavorite(boolean value);
}
