package app.versioned;

import x.g.g.MessageLiteOrBuilder;

public interface ManifestOrBuilder extends MessageLiteOrBuilder {
}
