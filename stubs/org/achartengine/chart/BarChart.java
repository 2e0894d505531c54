/*
 * Stand-in for the chart library's BarChart: only its Type, which the activities pass to
 * ChartFactory.getBarChartView. Bars of later series are drawn over earlier ones at the same x.
 */
package org.achartengine.chart;

public class BarChart {

	public enum Type {
		STACKED
	}
}
