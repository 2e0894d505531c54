/*
 * Checks the main screen's menu and dialogs, and that picking a distribution starts the right
 * calculator with its menu position in the "menupos" extra. Its pick and latestDialogMessage
 * helpers are also used by the calculator tests. Both idle the main looper first, because spinner
 * listeners and dialogs run through posted messages.
 */
package com.norrovan.probdist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Picks a position on the main menu and returns the screen it asked for. */
	static Intent pick(MainActivity activity, int position) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
		// Spinner selection callbacks are posted to the main looper. Without idling, no activity
		// would have been started yet and the next line would return null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	static CharSequence latestDialogMessage() {
		shadowOf(Looper.getMainLooper()).idle();
		// ShadowAlertDialog keeps the most recently shown dialog, so this reads whichever dialog
		// appeared last, after pending messages have run.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void mainScreenShowsDirectionsAndMenu() {
		assertEquals(main.getString(R.string.mt1), ((TextView) main.findViewById(R.id.textView1)).getText().toString());
		assertEquals(main.getString(R.string.mt6), ((TextView) main.findViewById(R.id.textView6)).getText().toString());
		Spinner menu = main.findViewById(R.id.spinner1);
		// Position 0 is the prompt the menu starts on, and the count includes it.
		assertEquals(18, menu.getCount());
		assertEquals(0, menu.getSelectedItemPosition());
		// Opening the main screen starts no calculator.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void pickingADistributionOpensItsCalculator() {
		// Position 11 is the binomial, opened in the shared two-parameter calculator rather than a
		// screen of its own.
		Intent intent = pick(main, 11);
		assertEquals(TwoParamActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(11, intent.getIntExtra("menupos", 0));
		// The main menu goes back to its prompt, so the same choice counts again later.
		assertEquals(0, ((Spinner) main.findViewById(R.id.spinner1)).getSelectedItemPosition());

		// The calculator has its own distribution spinner. Its first child view shows the chosen
		// distribution, which shows the extra was read.
		TwoParamActivity binomial = Robolectric.buildActivity(TwoParamActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Spinner face = binomial.findViewById(R.id.spinner1);
		assertEquals(binomial.getString(R.string.bindist), ((TextView) face.getChildAt(0)).getText().toString());
	}

	@Test
	public void hypergeometricOpensItsOwnScreen() {
		// Unlike position 11, position 14 goes to its own activity, HgActivity.
		Intent intent = pick(main, 14);
		assertEquals(HgActivity.class.getName(), intent.getComponent().getClassName());
		HgActivity hg = Robolectric.buildActivity(HgActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Spinner face = hg.findViewById(R.id.spinner1);
		assertEquals(hg.getString(R.string.hgdist), ((TextView) face.getChildAt(0)).getText().toString());
	}

	@Test
	public void optionsMenuOpensItsDialogs() {
		// clickMenuItem returns true when the item was found and handled. Each dialog is
		// recognised only by one word of its message.
		assertTrue(shadowOf(main).clickMenuItem(R.id.about));
		assertTrue(latestDialogMessage().toString().contains("Version"));
		assertTrue(shadowOf(main).clickMenuItem(R.id.ios));
		assertTrue(latestDialogMessage().toString().contains("iOS"));
		assertTrue(shadowOf(main).clickMenuItem(R.id.issues));
		assertTrue(latestDialogMessage().toString().contains("keyboard"));
	}

	@Test
	public void whatsNewOpensItsDialog() {
		((Button) main.findViewById(R.id.button1)).performClick();
		// The What's New dialog shows the whatsnew string resource unchanged.
		assertEquals(main.getString(R.string.whatsnew), latestDialogMessage().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
	}
}
