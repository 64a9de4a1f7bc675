/*
 * Declares no members; DefaultLauncher implements it as a type.
 */
package x.n.b.launch;

public interface Launcher {

}
