/*
 * Marker interface for the Config lite protobuf message and its builder.
 */
package app.versioned;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
}
