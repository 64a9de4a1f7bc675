// Realm's generated accessor interface of RecentUnfollowModelProxy, with the readable accessor names that proxy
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
import app.model.MediaComment;
import app.model.proxy.f0_2;
import app.model.proxy.h0_2;
import app.model.proxy.l0_2;
import app.model.proxy.o_2;
import app.model.proxy.x_2;
import app.model.proxy.y_2;

public interface RecentUnfollowModelProxyInterface extends d1 {
  String getUsername();
  void setUsername(String value);
  String getFullName();
  void setFullName(String value);
  void setUpdatedAt(long value);
  String getProfilePicUrl();
  void setProfilePicUrl(String value);
  boolean getIsPendingRemove();
  void setIsPendingRemove(boolean value);
  String getPreviousRelationship();
  void setPreviousRelationship(String value);
}
