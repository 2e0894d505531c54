/*
 * Stand-in for the chart library's XYSeriesRenderer: the colour and line width of one series,
 * and the fills drawn under it down to the x axis.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesRenderer {
	private int color = Color.BLUE;
	private float lineWidth = 1;
	private final List<FillOutsideLine> fills = new ArrayList<>();

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void addFillOutsideLine(FillOutsideLine fill) {
		fills.add(fill);
	}

	public List<FillOutsideLine> getFillOutsideLines() {
		return fills;
	}

	/** A fill between the series' line and the x axis. */
	public static class FillOutsideLine {
		public enum Type {
			BOUNDS_ABOVE
		}

		private int color = Color.argb(125, 0, 0, 200);

		public FillOutsideLine(Type type) {
		}

		public void setColor(int color) {
			this.color = color;
		}

		public int getColor() {
			return color;
		}
	}
}
