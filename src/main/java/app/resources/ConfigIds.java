/*
 * Holds one integer constant, default_config, naming the default configuration entry.
 */
package app.resources;

public final class ConfigIds {
   public static final int default_config = 2132082689;
}
