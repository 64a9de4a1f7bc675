/*
 * Empty interface that only extends MessageLiteOrBuilder and declares no members of its own.
 */
package app.experiment;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExperimentItemOrBuilder extends MessageLiteOrBuilder {
}
