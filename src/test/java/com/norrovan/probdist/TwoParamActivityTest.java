/*
 * Exercises the shared two-parameter calculator for several menu positions. Each test opens it
 * with the intent the main menu would build, types parameters, x or a probability with the
 * keyboard's Done action, and checks the boxes, toasts, dialogs and chart. The expected values are
 * exact for the chosen inputs, so most can be checked by hand, as the comments below do. The
 * static enter, choose and chartShown helpers are shared with the hypergeometric tests.
 */
package com.norrovan.probdist;

import static com.norrovan.probdist.MainActivityTest.latestDialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwoParamActivityTest {

	/**
	 * Kept so a test can pause, stop and destroy the screen before opening another.
	 */
	private ActivityController<TwoParamActivity> controller;
	private TwoParamActivity screen;

	/** Opens a calculator with the intent MainActivity builds for it. */
	private void open(int menupos) {
		// MainActivity is only built, not set up; it serves as the intent's context.
		Intent intent = new Intent(Robolectric.buildActivity(MainActivity.class).get(), TwoParamActivity.class);
		controller = Robolectric.buildActivity(TwoParamActivity.class, intent.putExtra("menupos", menupos)).setup();
		screen = controller.get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types a value into a box and presses Compute (the keyboard's Done). */
	static void enter(EditText box, String value) {
		box.setText(value);
		// Done fires the box's editor-action listener, the path by which the screen reacts to a
		// typed value. Idling then lets any posted spinner or dialog work finish.
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	static void choose(Spinner spinner, int position) {
		// setSelection only posts the listener call, and idle runs it, so afterwards the screen
		// has reacted to the new position.
		spinner.setSelection(position);
		idle();
	}

	private EditText box(int id) {
		return screen.findViewById(id);
	}

	private String text(int id) {
		return box(id).getText().toString();
	}

	private Spinner probType() {
		return screen.findViewById(R.id.spinner2);
	}

	static boolean chartShown(android.app.Activity screen) {
		LinearLayout chart = screen.findViewById(R.id.chart);
		// True only when the chart area holds exactly one child and that child is a GraphicalView.
		return chart.getChildCount() == 1 && chart.getChildAt(0) instanceof GraphicalView;
	}

	@Test
	public void continuousGivesProbabilityAndPercentile() {
		open(3);
		enter(box(R.id.editTextEt1), "2");
		assertTrue(chartShown(screen));
		enter(box(R.id.editTextX), "1");
		// Rate 2, x = 1: the first type is the upper tail, e^-2 ≈ 0.13534.
		assertEquals("0.13534", text(R.id.editTextProb));
		choose(probType(), 1);
		enter(box(R.id.editTextProb), "0.5");
		// The second type is P(X≤x); its 0.5 percentile is ln 2 / 2 ≈ 0.34657.
		assertEquals("0.34657", text(R.id.editTextX));
	}

	@Test
	public void twoTailedOnlyForCentredNormalAndT() {
		open(7);
		assertEquals(3, probType().getCount());
		choose(probType(), 2);
		enter(box(R.id.editTextProb), "0.05");
		// Two-tailed 0.05 gives the z with P(|Z|>z) = 0.05, about 1.95996. Entering its negative
		// returns 0.05000, so the sign of x makes no difference.
		assertEquals("1.95996", text(R.id.editTextX));
		enter(box(R.id.editTextX), "-1.95996");
		assertEquals("0.05000", text(R.id.editTextProb));

		// A mean other than 0 leaves the one-tailed list, and the two-tailed choice falls back to P(X>x).
		enter(box(R.id.editTextEt1), "1");
		assertEquals(2, probType().getCount());
		assertEquals(0, probType().getSelectedItemPosition());

		// Position 9 also offers the two-tailed type.
		open(9);
		assertEquals(3, probType().getCount());
	}

	@Test
	public void negativeMeanIsDrawnOnTheStandardScale() {
		open(7);
		enter(box(R.id.editTextEt1), "-3");
		enter(box(R.id.editTextEt2), "2");
		enter(box(R.id.editTextX), "-1");
		// z = (−1 − (−3)) / 2 = 1, and P(Z>1) ≈ 0.15866.
		assertEquals("0.15866", text(R.id.editTextProb));
		assertTrue(chartShown(screen));
	}

	@Test
	public void discreteGivesTheThreeProbabilities() {
		open(11);
		enter(box(R.id.editTextEt1), "10");
		enter(box(R.id.editTextEt2), "0.5");
		assertTrue(chartShown(screen));
		enter(box(R.id.editTextX), "3");
		// n = 10, p = 0.5: P(X=3) = 120/1024. Then P(X≤3) = 176/1024 and P(X≥3) = 968/1024.
		assertEquals("0.11719", text(R.id.editTextProb));
		// Changing the probability type recomputes the result for the x that is there.
		choose(probType(), 1);
		assertEquals("0.17188", text(R.id.editTextProb));
		choose(probType(), 2);
		assertEquals("0.94531", text(R.id.editTextProb));
	}

	@Test
	public void discretePercentileIsExactOrShownInADialog() {
		open(11);
		enter(box(R.id.editTextEt1), "2");
		enter(box(R.id.editTextEt2), "0.5");
		choose(probType(), 1);
		enter(box(R.id.editTextProb), "0.75");
		// For n = 2 the cumulatives are 0.25, 0.75 and 1, so 0.75 hits x = 1 exactly.
		assertEquals("1", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.6");
		// 0.6 falls between two cumulatives, so both are listed and the x box is cleared. Below
		// the first cumulative, only P(X≤0) is given.
		assertEquals("P(X\u22640) = 0.25000\nP(X\u22641) = 0.75000", latestDialogMessage().toString());
		assertEquals("", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.2");
		assertEquals("P(X\u22640) = 0.25000", latestDialogMessage().toString());

		choose(probType(), 2);
		enter(box(R.id.editTextProb), "0.25");
		// Upper tails are 1, 0.75 and 0.25 for x = 0, 1 and 2, which is what the three checks
		// below rely on.
		assertEquals("2", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.5");
		assertEquals("P(X\u22651) = 0.75000\nP(X\u22652) = 0.25000", latestDialogMessage().toString());
		enter(box(R.id.editTextProb), "0.1");
		assertEquals("P(X\u22652) = 0.25000", latestDialogMessage().toString());
	}

	@Test
	public void geometricAndNegativeBinomialTwoCountTrials() {
		open(13);
		enter(box(R.id.editTextEt1), "0.5");
		enter(box(R.id.editTextX), "0");
		// Position 13 counts trials up to the first success, so x starts at 1.
		assertEquals("Choose x=1,2,3,...", ShadowToast.getTextOfLatestToast());
		enter(box(R.id.editTextX), "1");
		assertEquals("0.50000", text(R.id.editTextProb));
		choose(probType(), 1);
		enter(box(R.id.editTextProb), "0.75");
		// P(X≤2) = 0.5 + 0.25 = 0.75; later, P(X≥3) = 0.25 gives x = 3.
		assertEquals("2", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.6");
		assertEquals("P(X\u22641) = 0.50000\nP(X\u22642) = 0.75000", latestDialogMessage().toString());
		choose(probType(), 2);
		enter(box(R.id.editTextProb), "0.25");
		assertEquals("3", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.3");
		assertEquals("P(X\u22652) = 0.50000\nP(X\u22653) = 0.25000", latestDialogMessage().toString());

		open(16);
		enter(box(R.id.editTextEt1), "3");
		enter(box(R.id.editTextEt2), "0.5");
		enter(box(R.id.editTextX), "3");
		assertEquals("0.12500", text(R.id.editTextProb));
		choose(probType(), 1);
		enter(box(R.id.editTextProb), "0.5");
		// Three successes at p = 0.5: P(X=3) = 1/8, P(X=4) = 3/16 and P(X=5) = 6/32. So P(X≤5) =
		// 0.5 exactly and P(X≤4) = 0.3125.
		assertEquals("5", text(R.id.editTextX));
		enter(box(R.id.editTextProb), "0.3");
		assertEquals("P(X\u22643) = 0.12500\nP(X\u22644) = 0.31250", latestDialogMessage().toString());
	}

	@Test
	public void helpShowsTheDirectionsForTheDistribution() {
		open(3);
		screen.findViewById(R.id.button1).performClick();
		idle();
		assertEquals("Exponential Distribution",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(latestDialogMessage().toString().contains("rate"));
	}

	@Test
	public void momentsShowMeanVarianceAndSd() {
		open(13);
		screen.findViewById(R.id.button2).performClick();
		assertEquals("Enter 'p' before computing the moments.", latestDialogMessage().toString());
		enter(box(R.id.editTextEt1), "0.5");
		screen.findViewById(R.id.button2).performClick();
		// Geometric with p = 0.5: mean 1/p = 2, variance (1−p)/p² = 2, SD √2 ≈ 1.41421.
		assertEquals("\u03BC = E(X) = 2.00000\n\u03C3\u00B2 = Var(X) = 2.00000\n\u03C3 = SD(X) = 1.41421\n",
				latestDialogMessage().toString());

		open(16);
		enter(box(R.id.editTextEt1), "3");
		enter(box(R.id.editTextEt2), "0.5");
		screen.findViewById(R.id.button2).performClick();
		// Three successes at p = 0.5 give a mean of r/p = 6.
		assertTrue(latestDialogMessage().toString().startsWith("\u03BC = E(X) = 6.00000\n"));
	}

	@Test
	public void equationsButtonOpensThePage() throws Exception {
		open(11);
		screen.findViewById(R.id.button3).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(EqActivity.class.getName(), intent.getComponent().getClassName());
		EqActivity eq = Robolectric.buildActivity(EqActivity.class, intent).setup().get();
		WebView page = eq.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/bin_eq.html", shadowOf(page).getLastLoadedUrl());
		// Opening the asset throws if bin_eq.html is absent, which is why the test declares throws
		// Exception.
		eq.getAssets().open("bin_eq.html").close();
	}

	@Test
	public void probabilityTypeIsKeptForTheNextVisit() {
		open(3);
		choose(probType(), 1);
		// The selection must outlive the destroyed activity for the new instance to start on it.
		controller.pause().stop().destroy();
		open(3);
		assertEquals(1, probType().getSelectedItemPosition());
	}

	@Test
	public void ownMenuClosesThisScreenAndOpensTheOther() {
		open(11);
		// Picking from the calculator's own menu finishes it and starts a fresh calculator for the
		// new position, rather than switching in place.
		choose(screen.findViewById(R.id.spinner1), 17);
		assertTrue(screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(TwoParamActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(17, next.getIntExtra("menupos", 0));
	}

	@Test
	public void tappingABarShowsItsProbability() {
		open(11);
		enter(box(R.id.editTextEt1), "10");
		enter(box(R.id.editTextEt2), "0.5");
		LinearLayout chart = screen.findViewById(R.id.chart);
		View view = chart.getChildAt(0);
		// The view is measured and laid out by hand; without a size its width is 0 and a tap could
		// not be mapped to an x.
		view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 500, 300);
		// The axis runs from -0.5 to 10.5 between equal side margins, so the middle is the bar at 5.
		long now = SystemClock.uptimeMillis();
		// onTouchEvent records the tap's x for getCurrentSeriesAndPoint, which picks the first
		// series' point within half a unit of the mapped x. The up event completes the click.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 150, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 150, 0));
		idle();
		// P(X=5) = 252/1024 ≈ 0.24609.
		assertEquals("P(X = 5) = 0.24609", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void valuesOutOfRangeShowTheirMessageAndClear() {
		open(11);
		enter(box(R.id.editTextEt1), "10");
		enter(box(R.id.editTextEt2), "1.5");
		// p must lie strictly between 0 and 1. A bad value is cleared and no chart is drawn.
		assertEquals("Choose 0 < p < 1", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.editTextEt2));
		assertTrue(!chartShown(screen));

		enter(box(R.id.editTextEt1), "2.5");
		// A non-integer n is reported as an underflow/overflow error and cleared.
		assertEquals("Error: Numerical underflow/overflow.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.editTextEt1));

		enter(box(R.id.editTextX), "3");
		// x is refused while both parameter boxes are empty.
		assertEquals("Enter the parameter(s) before entering 'x'", ShadowToast.getTextOfLatestToast());

		open(3);
		enter(box(R.id.editTextEt1), "2");
		enter(box(R.id.editTextX), "-1");
		assertEquals("Choose x > 0", ShadowToast.getTextOfLatestToast());
		enter(box(R.id.editTextProb), "1.5");
		// A probability outside 0 to 1 is refused with its own message.
		assertEquals("Probability must be between 0 and 1", ShadowToast.getTextOfLatestToast());
	}
}
