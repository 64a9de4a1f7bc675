/*
 * Index constants axisColor 0 and labelColor 1 select entries of the LineChart array.
 */
package app.chart;

public final class LineChartIds {
   public static final int LineChart_axisColor = 0;
   public static final int LineChart_labelColor = 1;
   public static final int[] LineChart = new int[]{2130968639, 2130969032};
}
