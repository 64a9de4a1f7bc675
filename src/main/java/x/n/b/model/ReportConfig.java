package x.n.b.model;

public class ReportConfig {

    /**
     * Serialized keys come from the annotations, not the field names, so renaming a field keeps
     * its key.
     */
    @x.g.f.a0.c("enabled")
    public boolean enabled;

    @x.g.f.a0.c("view_limit")
    public ViewLimit viewLimit;

    @x.g.f.a0.c("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    @x.g.f.a0.c("aggregation_filters")
    public String[] aggregationFilters;

    public static class ViewLimit {

    }

}
