/*
 * Stand-in for the chart library's GraphicalView: no registry reachable here serves the library.
 * Own code, written from the two activities that use it. It draws each series of the dataset
 * inside the renderer's margins, scaled to the renderer's axis ranges where they were set (else
 * to the data's range, y from 0), in its series renderer's colour: a line chart joins the points
 * and fills down to the x axis where the series has a fill; a bar chart draws a bar at each point,
 * later series over earlier ones. With clicks enabled, a tap is turned into the nearest point of
 * the first series.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final boolean bars;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float touchX = Float.NaN;
	// The data range drawn: x minimum, x maximum, y minimum, y maximum.
	private final double[] range = new double[4];

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
			boolean bars) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		this.bars = bars;
	}

	public void repaint() {
		invalidate();
	}

	/** The point of the first series nearest to the last tap, within half a unit of x. */
	public SeriesSelection getCurrentSeriesAndPoint() {
		List<XYSeries> series = dataset.getSeries();
		if (!renderer.isClickEnabled() || Float.isNaN(touchX) || series.isEmpty()) {
			return null;
		}
		computeRange();
		double x = range[0] + (touchX - screenX(range[0])) / (screenX(range[1]) - screenX(range[0])) * (range[1] - range[0]);
		XYSeries first = series.get(0);
		int nearest = -1;
		for (int i = 0; i < first.getItemCount(); i++) {
			if (Math.abs(first.getX(i) - x) <= 0.5
					&& (nearest < 0 || Math.abs(first.getX(i) - x) < Math.abs(first.getX(nearest) - x))) {
				nearest = i;
			}
		}
		return nearest < 0 ? null : new SeriesSelection(first.getX(nearest), first.getY(nearest));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		return super.onTouchEvent(event);
	}

	private void computeRange() {
		double xMin = Double.POSITIVE_INFINITY, xMax = Double.NEGATIVE_INFINITY, yMax = 0;
		for (XYSeries s : dataset.getSeries()) {
			for (int i = 0; i < s.getItemCount(); i++) {
				xMin = Math.min(xMin, s.getX(i));
				xMax = Math.max(xMax, s.getX(i));
				yMax = Math.max(yMax, s.getY(i));
			}
		}
		range[0] = Double.isNaN(renderer.getXAxisMin()) ? xMin : renderer.getXAxisMin();
		range[1] = Double.isNaN(renderer.getXAxisMax()) ? xMax : renderer.getXAxisMax();
		range[2] = Double.isNaN(renderer.getYAxisMin()) ? 0 : renderer.getYAxisMin();
		range[3] = Double.isNaN(renderer.getYAxisMax()) ? yMax : renderer.getYAxisMax();
		if (!(range[1] > range[0])) {
			range[1] = range[0] + 1;
		}
		if (!(range[3] > range[2])) {
			range[3] = range[2] + 1;
		}
	}

	/** Where a data x lands on the view, inside the margins; computeRange runs first. */
	private float screenX(double x) {
		int[] m = renderer.getMargins();
		return (float) (m[1] + (x - range[0]) / (range[1] - range[0]) * (getWidth() - m[1] - m[3]));
	}

	private float screenY(double y) {
		int[] m = renderer.getMargins();
		return (float) (getHeight() - m[2] - (y - range[2]) / (range[3] - range[2]) * (getHeight() - m[0] - m[2]));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		computeRange();
		int[] m = renderer.getMargins();
		float left = m[1], top = m[0], right = getWidth() - m[3], bottom = getHeight() - m[2];
		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getBackgroundColor());
		}
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		List<XYSeries> series = dataset.getSeries();
		for (int n = 0; n < series.size() && n < renderer.getSeriesRenderers().size(); n++) {
			XYSeries s = series.get(n);
			XYSeriesRenderer r = renderer.getSeriesRenderers().get(n);
			if (bars) {
				float half = (float) ((screenX(1) - screenX(0)) / (1 + renderer.getBarSpacing()) / 2);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(r.getColor());
				for (int i = 0; i < s.getItemCount(); i++) {
					float x = screenX(s.getX(i));
					canvas.drawRect(x - half, Math.min(screenY(s.getY(i)), bottom), x + half, bottom, paint);
				}
			} else if (s.getItemCount() > 0) {
				Path line = new Path();
				for (int i = 0; i < s.getItemCount(); i++) {
					if (i == 0) {
						line.moveTo(screenX(s.getX(i)), screenY(s.getY(i)));
					} else {
						line.lineTo(screenX(s.getX(i)), screenY(s.getY(i)));
					}
				}
				for (XYSeriesRenderer.FillOutsideLine fill : r.getFillOutsideLines()) {
					Path area = new Path(line);
					area.lineTo(screenX(s.getX(s.getItemCount() - 1)), bottom);
					area.lineTo(screenX(s.getX(0)), bottom);
					area.close();
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(fill.getColor());
					canvas.drawPath(area, paint);
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(r.getLineWidth());
				paint.setColor(r.getColor());
				canvas.drawPath(line, paint);
			}
		}
		canvas.restore();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(renderer.getAxesColor());
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);
	}
}
