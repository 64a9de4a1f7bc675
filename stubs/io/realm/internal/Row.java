// Stand-in for io.realm.internal.Row (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

/**
 * Every getter gives 0, false or null here and setters do nothing, where Realm's rows read and
 * write the native store.
 */
public interface Row {
  default Table b() { return null; }
  default long d() { return 0; }
  default Table getTable() { return null; }
  default long getObjectKey() { return 0; }

  default String m(long c){return null;} default long b(long c){return 0;} default boolean a(long c){return false;} default void h(long c){}
  default void a(long c, String v){} default void b(long c, long v){} default void a(long c, boolean v){} default void a(long c, double v){}
  default double j(long c){return 0;} default OsList c(long c){return null;} default long a(String name){return 0;}
  default boolean isNull(long c){return false;} default String getString(long c){return null;} default long getLong(long c){return 0;} default boolean getBoolean(long c){return false;}
  default void setNull(long c){} default void setString(long c,String v){} default void setLong(long c,long v){} default void setBoolean(long c,boolean v){}
  default OsList getModelList(long c){return null;} default boolean isNullLink(long c){return false;} default long getLink(long c){return 0;} default void nullifyLink(long c){} default void setLink(long c,long v){}
}
