/*
 * Gson-mapped report settings: each field is filled from the JSON key in its annotation, and
 * absent keys leave false or null.
 */
package x.n.b.model;

import com.google.gson.annotations.SerializedName;

public class ReportConfig {

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("view_limit")
    public ViewLimit viewLimit;

    @SerializedName("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    @SerializedName("aggregation_filters")
    public String[] aggregationFilters;

    public static class ViewLimit {

    }

}
