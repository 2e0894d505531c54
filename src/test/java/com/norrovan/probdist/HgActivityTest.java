/*
 * Drives the hypergeometric calculator through its boxes, probability-type spinner and buttons,
 * reusing the typing, spinner and dialog helpers of the other two test classes. Each test fills N,
 * M and n first, since x, percentiles and moments all depend on them.
 */
package com.norrovan.probdist;

import static com.norrovan.probdist.MainActivityTest.latestDialogMessage;
import static com.norrovan.probdist.TwoParamActivityTest.chartShown;
import static com.norrovan.probdist.TwoParamActivityTest.choose;
import static com.norrovan.probdist.TwoParamActivityTest.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HgActivityTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets a freshly set-up screen. Menu
	 * position 14 is the one the main menu sends to this activity.
	 */
	private final HgActivity screen = Robolectric.buildActivity(HgActivity.class,
			new Intent(Robolectric.buildActivity(MainActivity.class).get(), HgActivity.class).putExtra("menupos", 14))
			.setup().get();

	private EditText box(int id) {
		return screen.findViewById(id);
	}

	private String text(int id) {
		return box(id).getText().toString();
	}

	/**
	 * Only the n box is entered with Done, so the computation runs once, after N and M already
	 * hold their text.
	 */
	private void enterParameters(String populationSize, String successes, String sampleSize) {
		box(R.id.editText1).setText(populationSize);
		box(R.id.editText2).setText(successes);
		enter(box(R.id.editText3), sampleSize);
	}

	@Test
	public void hypergeometricGivesProbabilitiesAndPercentiles() {
		enterParameters("20", "7", "5");
		assertTrue(chartShown(screen));
		enter(box(R.id.editTextX), "2");
		// P(X=2) = C(7,2)·C(13,3)/C(20,5) = 21·286/15504 = 6006/15504 ≈ 0.38738.
		assertEquals("0.38738", text(R.id.editTextProb));

		Spinner probType = screen.findViewById(R.id.spinner2);
		choose(probType, 1);
		assertEquals("0.79321", text(R.id.editTextProb));
		// The exact P(X≤2) is 12298/15504 ≈ 0.793215, above the typed 0.79321. So the test expects
		// the two neighbouring cumulatives, not x = 2.
		enter(box(R.id.editTextProb), "0.79321");
		assertEquals("P(X\u22641) = 0.40583\nP(X\u22642) = 0.79321", latestDialogMessage().toString());
		// 0.01 is below the smallest cumulative, P(X≤0) = 1287/15504, so only that one is listed.
		enter(box(R.id.editTextProb), "0.01");
		assertEquals("P(X\u22640) = 0.08301", latestDialogMessage().toString());

		choose(probType, 2);
		// Right tail: 1 − 0.40583 = 0.59417 and 1 − 0.79321 = 0.20679 bracket 0.5.
		enter(box(R.id.editTextProb), "0.5");
		assertEquals("P(X\u22652) = 0.59417\nP(X\u22653) = 0.20679", latestDialogMessage().toString());
	}

	@Test
	public void hypergeometricRefusesImpossibleValues() {
		enterParameters("5", "7", "3");
		assertEquals("Choose N \u2265 M", ShadowToast.getTextOfLatestToast());
		assertFalse(chartShown(screen));

		enterParameters("20", "7", "5");
		enter(box(R.id.editTextX), "6");
		assertEquals("Choose x = 0,...,5", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.editTextProb));
	}

	@Test
	public void helpAndMomentsForTheHypergeometric() {
		screen.findViewById(R.id.button2).performClick();
		assertEquals("Enter 'n', 'N', and 'M' before computing the moments.", latestDialogMessage().toString());
		enterParameters("20", "7", "5");
		screen.findViewById(R.id.button2).performClick();
		assertTrue(latestDialogMessage().toString().startsWith("\u03bc = E(X) = 1.75000\n"));
		screen.findViewById(R.id.button1).performClick();
		assertTrue(latestDialogMessage().toString().contains("population size in the N box"));
	}
}
