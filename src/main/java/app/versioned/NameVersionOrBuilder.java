/*
 * Marker interface for the NameVersion lite message and its builder.
 */
package app.versioned;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NameVersionOrBuilder extends
        MessageLiteOrBuilder {

}
