package app.experiment;

import x.g.g.a0_2;
import x.g.g.c1;
import x.g.g.h1;

public final class Experiment extends a0_2<Experiment, Experiment.ExperimentBuilder> implements ExperimentOrBuilder {
    public static final Experiment DEFAULT_INSTANCE;
    public static final int EXPERIMENT_ID_FIELD_NUMBER = 1;
    public static volatile c1<Experiment> PARSER;
    public String experimentId_ = "";

    static {
        Experiment experiment = new Experiment();
        DEFAULT_INSTANCE = experiment;
        a0_2.defaultInstanceMap.put(Experiment.class, experiment);
    }

    @Override
    public final Object a(g_2 methodToInvoke, Object arg1, Object arg2) {
        c1<Experiment> parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"experimentId_"};
                return new h1(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new Experiment();
            case 4:
                return new ExperimentBuilder((ExperimentSwitchMap) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                c1<Experiment> cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (Experiment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a0_2.b<>(DEFAULT_INSTANCE);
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

    public static final class ExperimentBuilder extends a0_2.a<Experiment, ExperimentBuilder> implements ExperimentOrBuilder {
        public ExperimentBuilder(ExperimentSwitchMap switchMap) {
            super(Experiment.DEFAULT_INSTANCE);
        }
    }
}
