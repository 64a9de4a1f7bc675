package app.experiment;

import x.g.g.a0_2;

public class ExperimentSwitchMap {

    // Lookup table from the message method enum to switch case indices
    public static final int[] METHOD_TO_INVOKE_ORDINALS = new int[a0_2.g_2.values().length];

    static {
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_TO_INVOKE_ORDINALS[a0_2.g_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
