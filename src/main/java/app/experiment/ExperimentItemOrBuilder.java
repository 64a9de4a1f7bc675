package app.experiment;

import x.g.g.v0;

public interface ExperimentItemOrBuilder extends v0 {
}
