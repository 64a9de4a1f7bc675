// Realm's generated accessor interface of SessionModelProxy, with the readable accessor names that proxy
// implements over its row. Only the proxy implements it; nothing runs it here.
package app.model.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import app.model.StoryConfig;
import app.model.StoryStats;
import app.model.Profile;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.Row;
import app.model.proxy.internal.RealmObjectProxy;

public interface SessionModelRealmInterface extends l1 {
  Profile getPolicy();
  StoryStats getStats();
  void setEnabled(boolean value);
  void setCutoff(long value);
  void setPinned(boolean value);
  void setHidden(boolean value);
  void setMuted(boolean value);
  void setArchived(boolean value);
  void setCaption(String value);
  void setPeriod(String value);
  void setTag(String value);
  void setLimit(int value);
  void setPolicy(app.model.Profile value);
  void setStats(StoryStats value);
}
