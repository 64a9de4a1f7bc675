package app.versioned;

import x.g.g.MessageLiteOrBuilder;

public interface SchemaOrBuilder extends MessageLiteOrBuilder {
}
