package app.experiment;

import x.g.g.v0;

public interface ExperimentOrBuilder extends v0 {
}
