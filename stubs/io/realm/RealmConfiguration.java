// Stand-in for io.realm.RealmConfiguration (Realm Java): names the in-memory store an instance opens.
package io.realm;

public class RealmConfiguration {
  private final String name;
  private final long schemaVersion;
  private final RealmMigration migration;
  private final boolean inMemory;

  RealmConfiguration(Builder builder) {
    this.name = builder.name;
    this.schemaVersion = builder.schemaVersion;
    this.migration = builder.migration;
    this.inMemory = builder.inMemory;
  }

  public String getRealmFileName() {
    return name;
  }

  public static class Builder {
    private String name = "default.realm";
    private long schemaVersion;
    private RealmMigration migration;
    private boolean inMemory;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The schema version, migration and inMemory are stored but never read. Unlike Realm, no
     * migration runs and nothing is written to disk.
     */
    public Builder schemaVersion(long schemaVersion) {
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    public Builder inMemory() {
      this.inMemory = true;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(this);
    }
  }
}
