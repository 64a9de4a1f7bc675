/*
 * Lite protobuf message carrying a string name (field 1) and a Timestamp version (field 2). The
 * protobuf runtime drives it through dynamicMethod, which creates instances and builders, builds
 * message info from the field names, and returns the shared default instance or a lazily created
 * parser. Static setNameOf and setVersionOf forward to the instance setters, which reject null.
 * The default instance is created and registered in the static initializer, and both the builder
 * and the parser are built from it.
 */
package app.versioned;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

/**
 * Protobuf message holding a name and a version.
 */
public final class NameVersion extends
        GeneratedMessageLite<
                NameVersion, NameVersion.Builder> implements
        NameVersionOrBuilder {
    /**
     * Starts name_ non-null so getName never returns null for a fresh message; version_ stays null
     * until setVersion is called.
     */
    public NameVersion() {
        name_ = "";
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NameVersion, Builder> implements
            NameVersionOrBuilder {
        /**
         * Seeds the builder from DEFAULT_INSTANCE, which the static initializer has already
         * created by the time any builder can be made.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each handled kind returns directly; any other kind falls out of the switch to the
        // exception below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NameVersion();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are looked up reflectively by the runtime.
                Object[] objects = new Object[] {
                        "name_",
                        "version_",
                };
                String info = "";
                // The objects array lists the backing fields in field-number order, name_ for 1
                // and then version_ for 2.
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: read the volatile field once, then lock and re-check so
                // only one parser is created and published even under concurrent first calls.
                Parser<NameVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (
                            NameVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so the setter case below has nothing
                // to record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }


    public static final int NAME_FIELD_NUMBER = 1;
    public String name_;
    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    public static void setNameOf(
            NameVersion instance,
            String value) {
        instance.setName(
                value);
    }
    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    public final void setName(
            String value) {
        // A null argument throws NullPointerException before assignment, so this setter never
        // leaves name_ null.
        Objects.requireNonNull(value);

        name_ = value;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    public Timestamp version_;
    /**
     * <code>version = 2;</code>
     * @return The version, or the default instance when unset.
     */
    public Timestamp getVersion() {
        // Unset returns the shared Timestamp default rather than null, so through this getter an
        // unset version looks the same as one set to that default.
        return version_ == null ? Timestamp.getDefaultInstance() : version_;
    }
    /**
     * <code>version = 2;</code>
     * @param value The version to set.
     */
    public static void setVersionOf(
            NameVersion instance,
            Timestamp value) {
        instance.setVersion(
                value);
    }
    /**
     * <code>version = 2;</code>
     * @param value The version to set.
     */
    @SuppressWarnings("ReferenceEquality")
    public final void setVersion(
            Timestamp value) {
        // Null is rejected here just as in setName, so version_ becomes null only by never being
        // set.
        Objects.requireNonNull(value);
        version_ = value;

    }

    public static final NameVersion DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NameVersion();
        // Registration lets the runtime look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(
                NameVersion.class, DEFAULT_INSTANCE);
    }

    /**
     * Volatile so that a parser published inside the lock in GET_PARSER is fully visible to
     * threads reading it without the lock.
     */
    public static volatile Parser<NameVersion> PARSER;



}
