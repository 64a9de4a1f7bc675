/*
 * Plain holder for a keyed byte payload and its content type.
 */
package app.model2;

public final class Blob {

	public String key;
	public byte[] data;
	public String contentType;
}
