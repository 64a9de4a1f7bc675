/*
 * Builds a table from each GeneratedMessageLite.MethodToInvoke ordinal to a case number from 1 to
 * 7, filled once in the static initializer. If the runtime library lacks a constant, the lookup
 * raises NoSuchFieldError, which is caught so the class still loads and that slot stays unset.
 */
package app.experiment;

import com.google.protobuf.GeneratedMessageLite;

public class ExperimentSwitchMap {

    // Lookup table from the message method enum to switch case indices
    public static final int[] METHOD_TO_INVOKE_ORDINALS = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Any slot not assigned below keeps Java's default 0, so 0 means unmapped.
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
