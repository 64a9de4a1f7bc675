/*
 * Declares no members; it serves only as a type.
 */
package x.n.b.download;

public interface DownloadObserver {

}
