/*
 * Empty interface extending MessageLiteOrBuilder; Experiment and its builder both implement it as
 * a shared read view.
 */
package app.experiment;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExperimentOrBuilder extends MessageLiteOrBuilder {
}
