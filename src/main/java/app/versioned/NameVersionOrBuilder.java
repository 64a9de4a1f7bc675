package app.versioned;

import x.g.g.MessageLiteOrBuilder;

public interface NameVersionOrBuilder extends
        MessageLiteOrBuilder {

}
