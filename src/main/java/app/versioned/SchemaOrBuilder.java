/*
 * Marker interface for the Schema lite protobuf message and its builder.
 */
package app.versioned;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SchemaOrBuilder extends MessageLiteOrBuilder {
}
