// Realm's generated accessor interface of RelationshipTrackingModelProxy, with the readable accessor names that proxy
// implements over its row. Only the proxy implements it; nothing runs it here.
package app.model.proxy;

import io.realm.RealmFieldType;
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
import app.model.Badge;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.ProxyRow;
import app.model.proxy.internal.RealmObjectProxy;

public interface RelationshipTrackingModelProxyInterface extends j1 {
  long getId();
  int getCount();
  String getName();
  void setId(long id);
  void setLabel(String label);
  void setName(String name);
  void setCount(int count);
  String getLabelText();
}
