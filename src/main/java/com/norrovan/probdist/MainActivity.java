package com.norrovan.probdist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

/**
 * The start screen. A spinner of distributions opens the matching calculator screen, and the
 * option menu and buttons open info dialogs and the graph screen.
 */
public class MainActivity extends Activity {

	// setup the shared preferences
	SharedPreferences settings;
	/**
	 * Public so other classes can open the same preferences file by name. MODE_PRIVATE in onCreate
	 * keeps it private to this app.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	TextView mainText1, mainText2, mainText3, mainText4, mainText5,
			mainText6;
	Spinner menuDist; // menuDist is the main menu drop-down box
	Button newButton;
	float fontVal;
	int marginVal;
	/**
	 * cur is only assigned in onCreate within this class, so here it is always 0 when menuClicked
	 * and showFx read it.
	 */
	int cur; // cur is used to keep track of menu changes, cur = 0 is when the
			 // app is at the main screen
			 // when menu is selected, and then cur != 0, indicating that not
			 // the first time this screen
			 // has been loaded

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This changes the default locale for the whole process. Later formatting or parsing that
		// relies on the default locale uses English rules, such as '.' as the decimal separator.
		Locale.setDefault(Locale.ENGLISH);
		setContentView(R.layout.activity_main);

		// used for calculating the correct screen shape for the initial layout
		cur = 0;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts 12 sp to pixels for this screen. For example, at density 2.0 and font scale 1.0
		// this gives 24.0 px.
		fontVal = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 12, metrics);
		// Converts 40 sp the same way, then truncates to int. At density 2.0 this is 80 px; a
		// result of 52.5 would become 52.
		marginVal = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 40, metrics);

		// import the shared preferences file with the correct state
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// set the main text boxes
		mainText1 = findViewById(R.id.textView1);
		mainText2 = findViewById(R.id.textView2);
		mainText3 = findViewById(R.id.textView3);
		mainText4 = findViewById(R.id.textView4);
		mainText5 = findViewById(R.id.textView5);
		mainText6 = findViewById(R.id.textView6);

		// set button
		newButton = findViewById(R.id.button1);

		// set up main spinner (drop menu)
		menuDist = findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.menuDist_array, R.layout.my_spinner_textview_main);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		menuDist.setAdapter(adapter);
		menuDist.setOnItemSelectedListener(new MyOnItemSelectedListener());

		// The spinner reports its first selection, position 0, once laid out. With cur at 0,
		// menuClicked treats that as no choice, so opening the main screen never starts another
		// activity.
		menuDist.setSelection(0); // forcing spinner to refresh and properly
									// update current

		// set the main text from string resources
		mainText1.setText(R.string.mt1);
		mainText2.setText(R.string.mt2);
		mainText3.setText(R.string.mt3);
		mainText4.setText(R.string.mt4);
		mainText5.setText(R.string.mt5);
		mainText6.setText(R.string.mt6);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	/*
	 * onOptionsItemSelected - go to all Options items
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.about) { // go to about

			// Returning true marks the item as handled, so the superclass does not process it
			// again.
			showAbout();
			return true;
		}
		if (item.getItemId() == R.id.ios) { // go to ios

			showIOS();
			return true;
		}
		if (item.getItemId() == R.id.issues) { // go to troubleshooting

			showIssues();
			return true;
		}
		else {
			// Any id not matched above, including system items, goes to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}

	/*
	 * showAbout - pop up small window with acknowledgements about this app.
	 */
	public void showAbout() {

		// setup dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Html.fromHtml is needed so the font tag colours the title instead of showing as plain
		// text.
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Probability Distributions</font>"));// "PD"
																									// magenta
		builder.setMessage(Html
				.fromHtml("Version 5.8<br><br>"
						+ "\u00a92024<br> <a href='https://www.stats.example/~author'>Alex Sample</a>"
						+ "<br><a href='https://www.stats.example'>Dept. of Statistics & Actuarial Science</a>"
						+ "<br><a href='https://www.university.example'>Example University</a><br>"))
				.setCancelable(false)
				.setNegativeButton("OK",
						new DialogInterface.OnClickListener() {
							// Left empty on purpose: the negative button closes the dialog by
							// itself. Because setCancelable(false) blocks back and outside taps,
							// this button is the only way to close it.
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		AlertDialog alert = builder.create();
		// The message view only exists once the dialog is shown, so findViewById must come after
		// show(). Without LinkMovementMethod the links render but ignore taps.
		alert.show();
		((TextView) alert.findViewById(android.R.id.message))
				.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/*
	 * showIOS - pop up small window with information about iOS version.
	 */
	public void showIOS() {

		// setup dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Probability Distributions</font>"));// "PD"
																									// magenta
		builder.setMessage(Html
				.fromHtml("Check out Probability Distributions for iOS (iPhone, iPad)! "
						+ "It is completely free and operates very similarly to this Android version. "
						+ "(<a href='https://itunes.apple.com/us/app/probability-distributions/id889106396'>more information</a>). "
						+ "You can also obtain the app by searching for "
						+ "'Probability Distributions' in the Apple App Store with your iOS device.<br>"))
				.setCancelable(false)
				.setNegativeButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		AlertDialog alert = builder.create();
		// As in showAbout, this must follow show(), or the message view is not yet there and the
		// link cannot be tapped.
		alert.show();
		((TextView) alert.findViewById(android.R.id.message))
				.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/*
	 * showIssues - pop up small window with known issues/bugs.
	 */
	public void showIssues() {

		// setup dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Probability Distributions</font>"));// "PD"
																									// magenta
		builder.setMessage(Html
						.fromHtml("There have been reports of the Samsung keyboard not showing the decimal place for the normal and t-distributions."
								+ "This is a Samsung keyboard bug (this is not a bug in Probability Distributions). "
								+ "Please use the standard Google keyboard <a href='https://play.google.com/store/apps/details?id=com.google.android.inputmethod.latin&hl=en_US'>GBoard</a> to avoid issues.<br><br> "))
				.setCancelable(false)
				.setNegativeButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		AlertDialog alert = builder.create();
		// As in showAbout, this must follow show() so the link opens when tapped.
		alert.show();
		((TextView) alert.findViewById(android.R.id.message))
				.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/*
	 * showWhatsNew - pop up small window with change log.
	 */
	public void showWhatsNew(View button) {
		// setup dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The View parameter lets this method be bound as a click handler in the layout XML.
		builder.setTitle(Html
				.fromHtml("<font color='#FC9090'>What's New?</font>")); // "What's
																		// New"
																		// magenta
		builder.setCancelable(false).setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		// The message comes from a string resource instead of HTML, so the change log can change
		// without touching this code.
		builder.setMessage(R.string.whatsnew);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/*
	 * class MyOnItemSelectedListener - create a menu and take actions according
	 * to which selection is made.
	 */
	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		/**
		 * Runs on every selection change, including the ones made in code with setSelection.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			parent.getItemAtPosition(pos);
			menuClicked(pos, cur);
			// Moving the spinner back to 0 means choosing the same distribution again later still
			// counts as a change and fires this listener. The callback caused by this reset gets
			// position 0, which menuClicked ignores while cur is 0.
			menuDist.setSelection(0); // forcing spinner to refresh and properly
										// update current (plus want main menu
										// spinner to always end in 0
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	/*
	 * menuClicked - these are the items in the menu
	 */
	public void menuClicked(int menuPos, int cur) {

		// Nothing happens when the position equals cur, which with cur at 0 covers the spinner's
		// first entry. Positions outside 1 to 17 also fall through every branch and do nothing.
		if (menuPos != cur) {

			if (menuPos == 1) { // binomial distribution

				// When cur is nonzero this screen is closed before the next one starts, so the
				// back button does not return to it. With cur at 0 it stays on the back stack.
				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				// The target reads the position from the "menupos" extra. Renaming the key here
				// means renaming it where it is read.
				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 2) { // geom1 (prob of first success) distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 3) { // geom2 (num of fails) distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 4) { // nbinom1 (num of fails) distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 5) { // nbinom2 (num of trials) distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 6) { // pois distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 7) { // norm distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 8) { // lognorm distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 9) { // beta distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 10) { // t distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 11) { // exp distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 12) { // gamma distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 13) { // chisq distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 14) { // hypergeom distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				// Position 14 is the only one sent to HgActivity. Every other position from 1 to
				// 17 goes to TwoParamActivity, which tells the distributions apart by the
				// "menupos" extra.
				Intent k = new Intent(this.getBaseContext(), HgActivity.class); // create
																				// new
																				// class
																				// of
																				// type
																				// Activity
																				// (different
																				// from
																				// 2
																				// param
																				// -
																				// extra
																				// tables!)
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 15) { // F distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 16) { // pareto distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}

			if (menuPos == 17) { // weibull distribution

				if (cur != 0) { // if statement to handle if a menu item was
								// selected

					finish();
				}

				Intent k = new Intent(this.getBaseContext(), TwoParamActivity.class); // create
																						// new
																						// class
																						// of
																						// type
																						// Activity
				k.putExtra("menupos", menuPos); // send parameters

				startActivity(k);
			}
		}
	}

	/*
	 * showFx - go to graphs of cdf, pdf, pmf
	 */
	public void showFx(View button) {
		// calling the graphing class
		Intent k =new Intent(this.getBaseContext(),EqActivity.class);
		//setup send cur parameter (cur carries what the menu item the current menu item is -- 0 for initial, 1 if binom, 2 if geom, etc.)
		Bundle b = new Bundle();
		// Here cur is 0, the main-screen value.
		b.putInt("cur", cur); // key name is read by the receiving activity
		//send parameter and call new activity
		k.putExtras(b);
		startActivity(k);
	}
	
}
