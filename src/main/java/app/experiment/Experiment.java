/*
 * Protobuf-lite message holding one string field, experimentId_, with field number 1. The static
 * block creates the single default instance and registers it with GeneratedMessageLite.
 * dynamicMethod is the one dispatch point the runtime calls for message info, new instances,
 * builders, the default instance and the parser. The parser is built lazily once and then shared
 * through the volatile PARSER field.
 */
package app.experiment;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Experiment extends GeneratedMessageLite<Experiment, Experiment.ExperimentBuilder> implements ExperimentOrBuilder {
    public static final Experiment DEFAULT_INSTANCE;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    public static volatile Parser<Experiment> PARSER;
    public String experimentId_ = "";

    static {
        Experiment experiment = new Experiment();
        DEFAULT_INSTANCE = experiment;
        registerDefaultInstance(Experiment.class, experiment);
    }

    /**
     * Each case number is the ordinal of a MethodToInvoke constant, so which branch runs depends
     * on that enum's declaration order. arg1 and arg2 are ignored, and any other ordinal throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        Parser<Experiment> parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"experimentId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Experiment();
            case 4:
                // The builder constructor ignores its argument, so null is passed.
                return new ExperimentBuilder((ExperimentSwitchMap) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unsynchronized read serves every call after the first, and the second read
                // inside the lock stops two racing threads from each installing a parser.
                Parser<Experiment> cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (Experiment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return cachedParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ExperimentBuilder extends GeneratedMessageLite.Builder<Experiment, ExperimentBuilder> implements ExperimentOrBuilder {
        public ExperimentBuilder(ExperimentSwitchMap switchMap) {
            super(Experiment.DEFAULT_INSTANCE);
        }
    }
}
