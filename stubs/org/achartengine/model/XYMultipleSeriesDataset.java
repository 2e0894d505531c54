/*
 * Stand-in for the chart library's XYMultipleSeriesDataset: the series of one chart, in the
 * order they were added (the n-th series is drawn with the n-th series renderer).
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
	private final List<XYSeries> series = new ArrayList<>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}

	public List<XYSeries> getSeries() {
		return series;
	}
}
