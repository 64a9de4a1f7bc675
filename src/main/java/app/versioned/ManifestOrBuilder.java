/*
 * Marker interface for the Manifest lite protobuf message and its builder.
 */
package app.versioned;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ManifestOrBuilder extends MessageLiteOrBuilder {
}
