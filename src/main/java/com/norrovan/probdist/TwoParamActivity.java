/*
 * Shows one probability distribution chosen by the launching intent, reads its parameters, plots
 * its density or mass function and converts between a value x and a tail probability. onCreate
 * fixes distName and continuous from menupos, and every later step switches on those two fields.
 * Editor listeners check the parameter boxes with validEt1 and validEt2, rebuild the distribution
 * with getNewDist, then run updateProb (x to probability) or updateX (probability to x) and
 * finally updateGraph, which rebuilds the chart from scratch. The probability-mode spinner
 * position picks the tail in all three, and onStop stores it per continuous distribution for
 * onCreate to restore.
 */
package com.norrovan.probdist;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer.FillOutsideLine;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.math3.distribution.BetaDistribution;
import org.apache.commons.math3.distribution.BinomialDistribution;
import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.ExponentialDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.GammaDistribution;
import org.apache.commons.math3.distribution.IntegerDistribution;
import org.apache.commons.math3.distribution.LogNormalDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.ParetoDistribution;
import org.apache.commons.math3.distribution.PascalDistribution;
import org.apache.commons.math3.distribution.PoissonDistribution;
import org.apache.commons.math3.distribution.RealDistribution;
import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.distribution.WeibullDistribution;
import org.apache.commons.math3.util.Precision;

/**
 * Relies on members inherited from MainActivity: cur, settings, fontVal, marginVal, PREFS_NAME and
 * menuClicked are used here without being declared in this class.
 */
public class TwoParamActivity extends MainActivity {
	/**
	 * et1 and et2 hold the first and second parameter; x and prob act as both input and output,
	 * since updateProb writes prob from x and updateX writes x from prob, and the touch listeners
	 * clear one when the other is touched.
	 */
	EditText et1, et2, x, prob;
	TextView tv1, tv2;
	/**
	 * IntentMenuDist switches to another distribution screen; menuProb selects the calculation
	 * mode by position: for continuous distributions 0 is P(X>x), 1 is P(X<x) and 2 is the
	 * two-tailed 2P(X>|x|); for discrete ones 0 is P(X=x), 1 is P(X≤x) and 2 is P(X≥x).
	 */
	Spinner IntentMenuDist, menuProb;
	/**
	 * Three candidate lists for menuProb: the two-tailed list is used for normal and t, the
	 * one-tail list for the other continuous distributions, and the discrete list for the
	 * mass-function distributions; the normal editor listeners swap between the first two.
	 */
	ArrayAdapter<CharSequence> twoTailAdapterProb, oneTailAdapterProb, discAdapterProb;

	Button helpButton, momentsButton;
	LinearLayout layout;

	/**
	 * The chart currently placed in layout; updateGraph replaces it on every redraw and onResume
	 * repaints it.
	 */
	GraphicalView mChart;
	/**
	 * Only one of dist and distInt is in use for a given screen: continuous distributions fill
	 * dist and discrete ones fill distInt, both through getNewDist, with dist also set by the
	 * normal preset in onCreate and by updateGraph's negative-mean path.
	 */
	RealDistribution dist;
	IntegerDistribution distInt;
	/**
	 * Short key for the distribution, set once in onCreate and compared against string literals
	 * throughout; geo1 and nb1 count failures before the first or r-th success, while geo2 and nb2
	 * count trials and are shifted by 1 or r wherever values are shown.
	 */
	String distName;
	/**
	 * Last percentile written by updateX and last cumulative or tail probability written by
	 * updateProb; each is read back only inside the method that wrote it.
	 */
	Double per, cdf;

	/**
	 * Five chart series in fixed order: the density or mass curve, the shaded tail, a narrow band
	 * marking x, and a second tail and marker used by the two-tailed mode; each is paired by
	 * position with the renderer of the same role below.
	 */
	XYSeries mCurrentSeries, mCurrentSeriesShade, mCurrentSeriesXShade, mCurrentSeriesShade2, mCurrentSeriesXShade2;
	XYSeriesRenderer mCurrentRenderer, mCurrentRendererShade, mCurrentRendererXShade, mCurrentRendererShade2,
			mCurrentRendererXShade2;
	XYMultipleSeriesDataset mDataset;
	XYMultipleSeriesRenderer mRenderer;
	/**
	 * Area fills attached in updateGraph to the shade and marker renderers: the tail fills are
	 * pink and the marker fills teal.
	 */
	FillOutsideLine fill, fillX;
	FillOutsideLine fill2, fillX2;
	
	/**
	 * Decimal formatters with five, eight and ten decimal places; df formats every probability,
	 * percentile and moment shown on screen.
	 */
	DecimalFormat df, df8, df10;

	/**
	 * True for density-plotted distributions; onCreate sets it false for bin, geo1, geo2, nb1, nb2
	 * and pois, which then use distInt, integer x input, the discrete mode list and a bar chart.
	 */
	boolean continuous = true;

	/**
	 * Sets up the screen for the distribution at menupos: labels, input types and visibility of
	 * the parameter boxes, the two spinners with the saved mode, and the key and touch listeners
	 * that drive every calculation. Only the normal distribution starts with parameters (μ=0, σ=1)
	 * and a drawn chart; the others start empty until the user enters values.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Forces English number formatting so the DecimalFormat instances created below write a
		// '.' decimal point, which Double.parseDouble can read back when updateX writes a
		// percentile into the x box.
		Locale.setDefault(Locale.ENGLISH);

		setContentView(R.layout.activity_two_param);

		df = new DecimalFormat("0.00000");
		df8 = new DecimalFormat("0.00000000");
		df10 = new DecimalFormat("0.0000000000");
		layout = findViewById(R.id.chart);
		Intent intent = getIntent();
		// menupos picks the distribution; each branch below sets distName, the Greek or Latin
		// labels for the parameter boxes, the keyboard types and, for discrete distributions,
		// continuous=false.
		int menupos = intent.getIntExtra("menupos", 0);
		tv1 = findViewById(R.id.textViewTv1);
		tv2 = findViewById(R.id.textViewTv2);
		et1 = findViewById(R.id.editTextEt1);
		et2 = findViewById(R.id.editTextEt2);
		x = findViewById(R.id.editTextX);
		prob = findViewById(R.id.editTextProb);
		helpButton = findViewById(R.id.button1);
		momentsButton = findViewById(R.id.button2);

		if (menupos == 1) {
			distName = "beta";
			tv1.setText("\u03B1=");
			tv2.setText("\u03B2=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 2) {
			distName = "chisq";
			tv1.setText("\u03BD=");
			// Single-parameter distributions hide the second label and box; validEt2 returns true
			// for these names without reading et2, so the hidden box never blocks a calculation.
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 3) {
			distName = "exp";
			tv1.setText("\u03BB=");
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 4) {
			distName = "f";
			tv1.setText("d\u2081=");
			tv2.setText("d\u2082=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 5) {
			distName = "gamma";
			tv1.setText("\u03B1=");
			tv2.setText("\u03B2=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 6) {
			distName = "lognormal";
			tv1.setText("\u03BC=");
			tv2.setText("\u03C3=");
			// Only the μ boxes, here and for the normal, accept a minus sign; no other parameter
			// box does, in line with the positivity checks in validEt1 and validEt2.
			et1.setInputType(
					InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 7) {
			distName = "normal";
			tv1.setText("\u03BC=");
			tv2.setText("\u03C3=");
			et1.setInputType(
					InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			// x may be typed negative only for the normal and t distributions, whose support
			// covers the whole line; validX accepts any value for these two.
			x.setInputType(
					InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		} else if (menupos == 8) {
			distName = "pareto";
			tv1.setText("m=");
			tv2.setText("\u03B1=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 9) {
			distName = "t";
			tv1.setText("\u03BD=");
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(
					InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		} else if (menupos == 10) {
			distName = "weibull";
			tv1.setText("\u03B1=");
			tv2.setText("\u03B2=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if (menupos == 11) {
			distName = "bin";
			tv1.setText("n=");
			tv2.setText("p=");
			// n takes digits only, because validEt1 parses it with Integer.parseInt, which throws
			// on a decimal point.
			et1.setInputType(InputType.TYPE_CLASS_NUMBER);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			// The grey background marks an integer-only x box; every discrete branch sets it along
			// with continuous=false.
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		} else if (menupos == 12) {
			distName = "geo1";
			tv1.setText("p=");
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		} else if (menupos == 13) {
			distName = "geo2";
			tv1.setText("p=");
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		} else if (menupos == 15) {
			distName = "nb1";
			tv1.setText("r=");
			tv2.setText("p=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		} else if (menupos == 16) {
			distName = "nb2";
			tv1.setText("r=");
			tv2.setText("p=");
			et1.setInputType(InputType.TYPE_CLASS_NUMBER);
			et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		} else if (menupos == 17) {
			distName = "pois";
			tv1.setText("\u03BB=");
			tv2.setVisibility(View.INVISIBLE);
			et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et2.setVisibility(View.INVISIBLE);
			x.setInputType(InputType.TYPE_CLASS_NUMBER);
			x.setBackgroundResource(R.drawable.back_grey);
			continuous = false;
		}

		// Records this screen's position so the distribution spinner handler can pass it to
		// menuClicked along with the newly chosen position.
		cur = menupos;

		IntentMenuDist = findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.menuDist_array,
				R.layout.my_spinner_textview);
		// The distribution spinner lists every screen from R.array.menuDist_array; its selection
		// handler overwrites the shown text with this distribution's name and calls menuClicked.
		IntentMenuDist.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		IntentMenuDist.setOnItemSelectedListener(new IntentOnItemSelectedListener());

		menuProb = findViewById(R.id.spinner2);
		twoTailAdapterProb = ArrayAdapter.createFromResource(this, R.array.ztContMenuProb_array,
				R.layout.my_prob_spinner_textview);
		oneTailAdapterProb = ArrayAdapter.createFromResource(this, R.array.contMenuProb_array,
				R.layout.my_prob_spinner_textview);
		discAdapterProb = ArrayAdapter.createFromResource(this, R.array.discMenuProb_array,
				R.layout.my_prob_spinner_textview);
		// Chooses the mode list: normal and t get the list containing the two-tailed option, other
		// continuous distributions the one-tail list, and discrete ones the list whose positions
		// updateProb reads as P(X=x), P(X≤x) and P(X≥x).
		if (continuous) {
			if (distName.equals("normal") || distName.equals("t")) {
				menuProb.setAdapter(twoTailAdapterProb);
				twoTailAdapterProb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} else {
				menuProb.setAdapter(oneTailAdapterProb);
				oneTailAdapterProb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}
		} else {
			menuProb.setAdapter(discAdapterProb);
			discAdapterProb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
		// The listener is attached before the saved position is restored below, so any selection
		// event raised by the restore reaches menuProbOnItemSelectedListener.
		menuProb.setOnItemSelectedListener(new menuProbOnItemSelectedListener());
		// Restores the mode last used for each continuous distribution from the keys onStop
		// writes; discrete distributions always start at position 0, P(X=x), because onStop saves
		// nothing for them.
		switch (distName) {
		case "beta":
			menuProb.setSelection(settings.getInt("betaMenuProbSelection", 0));
			break;
		case "chisq":
			menuProb.setSelection(settings.getInt("chisqMenuProbSelection", 0));
			break;
		case "exp":
			menuProb.setSelection(settings.getInt("expMenuProbSelection", 0));
			break;
		case "f":
			menuProb.setSelection(settings.getInt("fMenuProbSelection", 0));
			break;
		case "gamma":
			menuProb.setSelection(settings.getInt("gammaMenuProbSelection", 0));
			break;
		case "lognormal":
			menuProb.setSelection(settings.getInt("lognormalMenuProbSelection", 0));
			break;
		case "normal":
			menuProb.setSelection(settings.getInt("normalMenuProbSelection", 0));
			break;
		case "pareto":
			menuProb.setSelection(settings.getInt("paretoMenuProbSelection", 0));
			break;
		case "t":
			menuProb.setSelection(settings.getInt("tMenuProbSelection", 0));
			break;
		case "weibull":
			menuProb.setSelection(settings.getInt("weibullMenuProbSelection", 0));
			break;
		default:
			menuProb.setSelection(0);
			break;
		}
		
		// With select-all on focus, tapping a box highlights its old value so typing replaces it
		// rather than appending to it.
		et1.setSelectAllOnFocus(true);
		et1.clearFocus();
		et2.setSelectAllOnFocus(true);
		x.setSelectAllOnFocus(true);
		prob.setSelectAllOnFocus(true);

		// The normal screen is the only one preset: it fills μ=0 and σ=1, builds N(0,1) directly
		// and draws it, so a chart shows without any entry.
		if (distName.equals("normal")) {
			et1.setText("0");
			et2.setText("1");
			dist = new NormalDistribution(Double.parseDouble(et1.getText().toString()),
					Double.parseDouble(et2.getText().toString()));
			updateGraph();
		}

		// Confirming the first parameter rebuilds the distribution, clears the now stale x and
		// probability, and redraws the bare curve; exceptions from these steps are swallowed so
		// the screen stays as it was.
		et1.setOnEditorActionListener((v, actionId, event) -> {
			// Fires on the hardware Enter key or the soft keyboard's Done action; other editor
			// actions are ignored.
			if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
				// validEt1 runs first and && short-circuits, so only the first failing box shows
				// its toast and is cleared.
				if (validEt1() && validEt2()) {
					try {
						getNewDist();
						x.setText("");
						prob.setText("");
						updateGraph();
					} catch (Exception e) {
					}

					// The two-tailed option is only offered when the mean is zero
					if (distName.equals("normal")) {
						// Position 2 is the two-tailed mode; when μ becomes nonzero the one-tail
						// list is installed and a previous two-tailed choice falls back to 0,
						// P(X>x), while positions 0 and 1 carry over unchanged.
						int previousSelection = menuProb.getSelectedItemPosition();
						// The parsed text is compared exactly with 0.0, so "0", "0.0" and "-0" all
						// count as zero and select the two-tailed list.
						if (Double.parseDouble(et1.getText().toString()) == 0.0) {
							menuProb.setAdapter(twoTailAdapterProb);
							menuProb.setSelection(previousSelection);
						} else {
							menuProb.setAdapter(oneTailAdapterProb);
							if (previousSelection == 2) {
								menuProb.setSelection(0);
							} else {
								menuProb.setSelection(previousSelection);
							}
						}
					}
				}
			}
			// Returning false leaves the action unconsumed, so the keyboard's default handling for
			// Done still runs.
			return false;
		});

		// Same steps as the first-parameter listener, reached by confirming the second box.
		et2.setOnEditorActionListener((v, actionId, event) -> {
			if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
				// Checks the second box first, so an invalid second value is reported before the
				// first is looked at.
				if (validEt2() && validEt1()) {
					try {
						getNewDist();
						x.setText("");
						prob.setText("");
						updateGraph();
					} catch (Exception e) {
					}

					// Repeats the μ check from the first-parameter listener, reading μ from et1
					// even though the box just confirmed holds σ.
					if (distName.equals("normal")) {
						int previousSelection = menuProb.getSelectedItemPosition();
						if (Double.parseDouble(et1.getText().toString()) == 0.0) {
							menuProb.setAdapter(twoTailAdapterProb);
							menuProb.setSelection(previousSelection);
						} else {
							menuProb.setAdapter(oneTailAdapterProb);
							if (previousSelection == 2) {
								menuProb.setSelection(0);
							} else {
								menuProb.setSelection(previousSelection);
							}
						}
					}
				}
			}
			return false;
		});

		// Confirming x computes the probability for the current mode and redraws with the region
		// shaded; the toast asks for parameters when either box fails validation.
		x.setOnEditorActionListener((v, actionId, event) -> {
			if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
				if (validEt1() && validEt2()) {
					try {
						getNewDist();
						// updateProb runs first and may clear x through reset when it is out of
						// range; updateGraph then finds no number in x and draws the curve without
						// shading and without a second toast.
						updateProb();
						updateGraph();
					} catch (Exception e) {
					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(), "Enter the parameter(s) before entering 'x'",
							Toast.LENGTH_LONG);
					toast.show();
				}
			}
			return false;
		});

		// Touching a parameter box clears x and the probability, since both belong to the old
		// parameters; returning false lets the touch continue to normal focus handling.
		et1.setOnTouchListener((v, event) -> {
			x.setText("");
			prob.setText("");
			v.performClick();
			return false;
		});
		
		et2.setOnTouchListener((v, event) -> {
			x.setText("");
			prob.setText("");
			v.performClick();
			return false;
		});
		
		// Touching x clears only the probability, and touching the probability box clears only x,
		// so the box being edited is the input and the other is left empty for the result.
		x.setOnTouchListener((v, event) -> {
			prob.setText("");
			v.performClick();
			return false;
		});
		
		prob.setOnTouchListener((v, event) -> {
			x.setText("");
			v.performClick();
			return false;
		});

		// Confirming a probability runs the inverse direction: updateX writes the matching x, then
		// the graph is redrawn with that x shaded.
		prob.setOnEditorActionListener((v, actionId, event) -> {
			if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
				if (validEt1() && validEt2()) {
					try {
						getNewDist();
						updateX();
						updateGraph();
					} catch (Exception e) {
					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Enter the parameter(s) before entering the probability", Toast.LENGTH_LONG);
					toast.show();
				}
			}
			return false;
		});
	}

	/**
	 * Builds the distribution object from the parameter boxes for the current distName, assigning
	 * dist for continuous names and distInt for discrete ones. Any parse or constructor exception
	 * is swallowed, leaving the previous object in place; every caller in this class runs validEt1
	 * and validEt2 before it.
	 */
	public void getNewDist() {
		try {
			switch (distName) {
			case "beta":
				dist = new BetaDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "chisq":
				dist = new ChiSquaredDistribution(Double.parseDouble(et1.getText().toString()));
				break;
			case "exp":
				// The box holds a rate λ while the library constructor takes the mean, so the
				// reciprocal is passed; λ=2 gives mean 0.5.
				dist = new ExponentialDistribution(1 / Double.parseDouble(et1.getText().toString()));
				break;
			case "f":
				dist = new FDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "gamma":
				// β is read as a rate and converted to the library's scale parameter; β=2 gives
				// scale 0.5.
				dist = new GammaDistribution(Double.parseDouble(et1.getText().toString()),
						1 / Double.parseDouble(et2.getText().toString()));
				break;
			case "lognormal":
				dist = new LogNormalDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "normal":
				dist = new NormalDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "pareto":
				dist = new ParetoDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "t":
				// Only the degrees of freedom are read; this t distribution is always centred at
				// zero.
				dist = new TDistribution(Double.parseDouble(et1.getText().toString()));
				break;
			case "weibull":
				dist = new WeibullDistribution(Double.parseDouble(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "bin":
				// n must parse as an int; a decimal entry throws and the catch leaves distInt
				// unchanged.
				distInt = new BinomialDistribution(Integer.parseInt(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "geo1":
				// A Pascal distribution with r=1 counts failures before the first success, which
				// is the geometric form geo1 shows directly.
				distInt = new PascalDistribution(1, Double.parseDouble(et1.getText().toString()));
				break;
			case "geo2":
				// geo2 builds the same failure-counting object as geo1; updateProb, updateX,
				// updateGraph and showMoments add 1 to turn failures into trial numbers.
				distInt = new PascalDistribution(1, Double.parseDouble(et1.getText().toString()));
				break;
			case "nb1":
				// Pascal(r, p) counts failures before the r-th success; nb2 below builds the same
				// object and callers shift by r to get the trial count.
				distInt = new PascalDistribution(Integer.parseInt(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "nb2":
				distInt = new PascalDistribution(Integer.parseInt(et1.getText().toString()),
						Double.parseDouble(et2.getText().toString()));
				break;
			case "pois":
				// λ is the Poisson mean, read from the first box because the second is hidden.
				distInt = new PoissonDistribution(Double.parseDouble(et1.getText().toString()));
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Checks the first parameter box against the domain of the current distribution, toasting the
	 * rule on failure. A non-numeric or empty box returns false silently after clearing x, the
	 * probability and the chart; a numeric but out-of-range value also empties et1.
	 * Integer-parameter distributions parse with Integer.parseInt, so a decimal there ends in the
	 * catch block.
	 */
	public boolean validEt1() {
		Toast toast;
		try {
			// NumberUtils.isNumber rejects empty text, so an untouched box fails here without a
			// toast.
			if (!NumberUtils.isNumber(et1.getText().toString())) {
				reset();
				layout.removeAllViews();
				return false;
			}

			int shapeInt_a = 0;
			double shapeDouble_a = 0;

			// Every name except bin, nb1 and nb2 reads a decimal first parameter.
			if (distName.equals("beta") || distName.equals("chisq") || distName.equals("exp") || distName.equals("f")
					|| distName.equals("gamma") || distName.equals("geo1") || distName.equals("geo2")
					|| distName.equals("lognormal") || distName.equals("normal") || distName.equals("pareto")
					|| distName.equals("t") || distName.equals("weibull") || distName.equals("pois")) {
				shapeDouble_a = Double.parseDouble(et1.getText().toString());
			} else {
				// For bin, nb1 and nb2 the count must be an integer; "2.5" throws
				// NumberFormatException and reaches the catch, which shows the underflow/overflow
				// toast and clears et1.
				shapeInt_a = Integer.parseInt(et1.getText().toString());
			}

			switch (distName) {
			case "beta":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03B1 > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "gamma":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03B1 > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "chisq":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03BD > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "pareto":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose m > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "geo1":
				// p must lie strictly between 0 and 1; both endpoints are refused.
				if (shapeDouble_a > 0 && shapeDouble_a < 1) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose 0 < p < 1", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "geo2":
				if (shapeDouble_a > 0 && shapeDouble_a < 1) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose 0 < p < 1", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "exp":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03BB > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "f":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose d\u2081 > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			// μ may be any real number for the log-normal and normal, so no check is made.
			case "lognormal":
				return true;
			case "normal":
				return true;
			case "t":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03BD > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "bin":
				// n and r must be at least 1; 0 or a negative count is refused with a toast.
				if (shapeInt_a >= 1) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose n=1,2,...", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "nb1":
				if (shapeInt_a >= 1) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose r=1,2,...", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "nb2":
				if (shapeInt_a >= 1) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose r=1,2,...", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "pois":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03BB > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			case "weibull":
				if (shapeDouble_a > 0) {
					return true;
				} else {
					toast = Toast.makeText(getApplicationContext(), "Choose \u03B1 > 0", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			}
			// Reached when a domain check fails, since every passing case returns inside the
			// switch: clears the box and the dependent outputs and removes the chart.
			reset();
			et1.setText("");
			layout.removeAllViews();
			return false;
		} catch (Exception e) {
			toast = Toast.makeText(getApplicationContext(), "Error: Numerical underflow/overflow.", Toast.LENGTH_LONG);
			toast.show();
			reset();
			et1.setText("");
			layout.removeAllViews();
			return false;
		}
	}

	/**
	 * Checks the second parameter box the same way validEt1 checks the first; single-parameter
	 * distributions return true at once because their second box is hidden.
	 */
	public boolean validEt2() {
		Toast toast;
		if (distName.equals("chisq") || distName.equals("exp") || distName.equals("geo1") || distName.equals("geo2") || distName.equals("t") || distName.equals("pois")) {
			return true;
		} else {
			try {
				if (!NumberUtils.isNumber(et2.getText().toString())) {
					reset();
					layout.removeAllViews();
					return false;
				}

				// Every second parameter is a decimal, including p for bin, nb1 and nb2.
				double shapeDouble_b = Double.parseDouble(et2.getText().toString());

				switch (distName) {
				case "beta":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03B2 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "f":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose d\u2082 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "gamma":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03B2 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "lognormal":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03C3 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "normal":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03C3 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "pareto":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03B1 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "bin":
					// The success probability must lie strictly between 0 and 1.
					if (shapeDouble_b > 0 && shapeDouble_b < 1) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose 0 < p < 1", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "nb1":
					if (shapeDouble_b > 0 && shapeDouble_b < 1) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose 0 < p < 1", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "nb2":
					if (shapeDouble_b > 0 && shapeDouble_b < 1) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose 0 < p < 1", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				case "weibull":
					if (shapeDouble_b > 0) {
						return true;
					} else {
						toast = Toast.makeText(getApplicationContext(), "Choose \u03B2 > 0", Toast.LENGTH_LONG);
						toast.show();
					}
					break;
				}
				// A failed check clears et2, x and the probability and removes the chart, so
				// nothing computed from the old value stays on screen.
				reset();
				et2.setText("");
				layout.removeAllViews();
				return false;
			} catch (Exception e) {
				toast = Toast.makeText(getApplicationContext(), "Error: Numerical underflow/overflow.", Toast.LENGTH_LONG);
				toast.show();
				reset();
				et2.setText("");
				layout.removeAllViews();
				return false;
			}
		}
	}

	/**
	 * Checks x against the support of the current distribution. A non-numeric x clears only x and
	 * returns false with no toast; an out-of-range x toasts the rule and clears both x and the
	 * probability through reset. It has no catch, so a parse failure such as a decimal x for a
	 * discrete distribution propagates to the caller's try block.
	 */
	public boolean validX() {
		Toast toast;
		int xInt = 0;
		double xDouble = 0;

		if (!NumberUtils.isNumber(x.getText().toString())) {
			x.setText("");
			return false;
		}

		// Continuous distributions parse x as a decimal, the rest as an integer.
		if (distName.equals("beta") || distName.equals("chisq") || distName.equals("exp") || distName.equals("f")
				|| distName.equals("gamma") || distName.equals("lognormal") || distName.equals("normal")
				|| distName.equals("pareto") || distName.equals("t") || distName.equals("weibull")) {
			xDouble = Double.parseDouble(x.getText().toString());
		} else {
			xInt = Integer.parseInt(x.getText().toString());
		}

		switch (distName) {
		case "beta":
			if (xDouble > 0 && xDouble < 1) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose 0 < x < 1", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "chisq":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "exp":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "f":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "gamma":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "weibull":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "lognormal":
			if (xDouble > 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x > 0", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "normal":
			return true;
		case "t":
			return true;
		case "pareto":
			// The Pareto support starts at the scale m, read again from et1; with m=2, x=1.5 is
			// refused and x=2 accepted.
			if (xDouble >= Double.parseDouble(et1.getText().toString())) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x >= m", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "pois":
			if (xInt >= 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=0,1,2,...", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "bin":
			// x must lie in 0..n, with n read again from et1; for n=5, x=6 is refused.
			if (xInt >= 0 && xInt <= Integer.parseInt(et1.getText().toString())) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=0,1,...,n", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "geo1":
			if (xInt >= 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=0,1,2,...", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "geo2":
			// geo2 counts trials, so its smallest value is 1 rather than 0.
			if (xInt >= 1) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=1,2,3,...", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "nb1":
			if (xInt >= 0) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=0,1,2,...", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		case "nb2":
			// nb2 counts trials, so x must be at least r; with r=3, x=2 is refused.
			if (xInt >= Integer.parseInt(et1.getText().toString())) {
				return true;
			} else {
				toast = Toast.makeText(getApplicationContext(), "Choose x=r,r+1,r+2,...", Toast.LENGTH_LONG);
				toast.show();
				reset();
			}
			break;
		}
		return false;
	}

	/**
	 * Accepts only a probability strictly between 0 and 1; a non-numeric entry is cleared
	 * silently, while an out-of-range number is toasted and left in the box.
	 */
	public boolean validProb() {
		Toast toast;
		double probDouble = 0;

		if (!NumberUtils.isNumber(prob.getText().toString())) {
			prob.setText("");
			return false;
		}

		probDouble = Double.parseDouble(prob.getText().toString());

		if (probDouble <= 0 || probDouble >= 1) {
			toast = Toast.makeText(getApplicationContext(), "Probability must be between 0 and 1", Toast.LENGTH_LONG);
			toast.show();
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Clears both x and the probability; called whenever a parameter or x fails validation so no
	 * result survives for inputs that no longer apply.
	 */
	public void reset() {
		x.setText("");
		prob.setText("");
	}

	/**
	 * Computes the probability for the x in the box according to the selected mode and writes it
	 * to prob with five decimals. It revalidates the parameters and rebuilds the distribution
	 * itself, so a spinner change can call it directly; any exception, including one from validX,
	 * is swallowed and prob stays as it was.
	 */
	public void updateProb() {
		try {
			if (validEt1() && validEt2()) {
				getNewDist();
				if (validX()) {
					if (continuous) {
						// Every continuous mode starts from the left-tail value F(x); mode 1 shows
						// it as is.
						cdf = dist.cumulativeProbability(Double.parseDouble(x.getText().toString()));

						if (menuProb.getSelectedItemPosition() == 1) {
							prob.setText(df.format(cdf));
						}

						// Mode 0 shows the right tail 1−F(x); for N(0,1) and x=1.96, F≈0.97500 so
						// 0.02500 is shown.
						if (menuProb.getSelectedItemPosition() == 0) {
							cdf = 1 - cdf;
							prob.setText(df.format(cdf));
						}

						// Mode 2 takes twice the smaller tail, so the sign of x does not matter:
						// x=1.96 and x=−1.96 on N(0,1) both show 0.05000.
						if (menuProb.getSelectedItemPosition() == 2) {
							double result = 2 * Math.min(cdf, (1 - cdf));
							prob.setText(df.format(result));
						}
					} else {
						// Trial-count forms are mapped back to the failure count the Pascal object
						// uses: geo2 subtracts 1 and nb2 subtracts r, so geo2 with x=3 and p=0.5
						// asks for two failures, giving 0.12500.
						int xVal = Integer.parseInt(x.getText().toString());

						// geo2 and nb2 count trials, the underlying distribution counts failures
						if (distName.equals("geo2")) {
							xVal = Integer.parseInt(x.getText().toString()) - 1;
						}
						
						if (distName.equals("nb2")) {
							xVal = Integer.parseInt(x.getText().toString()) - Integer.parseInt(et1.getText().toString());
						}
						
						// All three discrete values are computed before one is chosen, whichever
						// mode is selected.
						double probability = distInt.probability(xVal);
						cdf = distInt.cumulativeProbability(xVal);
						// P(X≥x) is 1−P(X≤x−1), so the point x itself is included in the right
						// tail; for Binomial(2, 0.5) and x=1 this gives 1−0.25=0.75.
						double right = 1 - distInt.cumulativeProbability(xVal - 1);

						if (menuProb.getSelectedItemPosition() == 0) {
							prob.setText(df.format(probability));
						} else if (menuProb.getSelectedItemPosition() == 1) {
							prob.setText(df.format(cdf));
						} else if (menuProb.getSelectedItemPosition() == 2) {
							prob.setText(df.format(right));
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Inverse of updateProb: from the probability box and selected mode it writes the matching x.
	 * Continuous distributions get a direct answer from the inverse CDF. Discrete ones often have
	 * no integer with exactly the requested cumulative or tail probability; then a dialog lists
	 * the two neighbouring values and x is cleared. As in updateProb, parameters are revalidated
	 * first and any exception is swallowed.
	 */
	public void updateX() {
		try {
			if (validEt1() && validEt2()) {
				getNewDist();

				if (validProb()) {
					if (continuous) {
						// Mode 1 (left tail) passes p straight to the inverse CDF; with N(0,1) and
						// 0.8 the x box shows 0.84162.
						if (menuProb.getSelectedItemPosition() == 1) {
							per = dist.inverseCumulativeProbability(Double.parseDouble(prob.getText().toString()));
							x.setText(df.format(per));
						}

						// Mode 0 (right tail) needs the x with p to its right, so it inverts 1−p;
						// 0.05 on N(0,1) gives 1.64485.
						if (menuProb.getSelectedItemPosition() == 0) {
							per = dist.inverseCumulativeProbability(1 - Double.parseDouble(prob.getText().toString()));
							x.setText(df.format(per));
						}

						if (menuProb.getSelectedItemPosition() == 2) {
							// Mode 2 halves the two-tailed area and negates the lower quantile to
							// report a positive cut-off: 0.05 on N(0,1) inverts 0.025 to −1.95996
							// and shows 1.95996. The result assumes symmetry about zero; the
							// normal listeners install the list with position 2 only when μ parses
							// as 0.
							per = -dist.inverseCumulativeProbability(Double.parseDouble(prob.getText().toString()) * 0.5);
							x.setText(df.format(per));
						}
					} else {
						// P(X=x) has no inverse, so this mode just clears x.
						if (menuProb.getSelectedItemPosition() == 0) {
							x.setText("");
						} else if (menuProb.getSelectedItemPosition() == 1) {
							// The library's discrete inverse returns the smallest x with P(X≤x) at
							// least the target. Lowering an input of exactly 0.5 by 1e-10 lets a
							// value whose computed CDF sits a hair under 0.5 still qualify; the
							// exactness test below compares against the unaltered input.
							double probVal = Double.parseDouble(prob.getText().toString());
							if (probVal == 0.5) {
								probVal = probVal-0.0000000001;
							}
							
							int xValCalc = distInt.inverseCumulativeProbability(probVal);
							System.out.println(probVal);
							System.out.println(Precision.round(distInt.cumulativeProbability(xValCalc), 12));
							
							// Both sides are rounded to 12 decimals before comparing, so
							// floating-point noise in the CDF does not hide an exact percentile.
							// With Binomial(2, 0.5), whose CDF is 0.25, 0.75, 1, an input of 0.75
							// inverts to 1, matches exactly and writes x=1.
							if (Precision.round(distInt.cumulativeProbability(xValCalc), 12) == Precision.round(Double.parseDouble(prob.getText().toString()), 12)) {
								x.setText(String.valueOf(xValCalc));
								
								// Shifts the failure count back to the trial scale: +1 for geo2
								// and +r for nb2.
								if (distName.equals("geo2")) {
									x.setText(String.valueOf(xValCalc + 1));
								}
								
								if (distName.equals("nb2")) {
									x.setText(String.valueOf(xValCalc + Integer.parseInt(et1.getText().toString())));
								}
							} else {
								// No exact percentile: report the two neighbouring cumulative probabilities
								int xValCalc1 = xValCalc-1;
								// Without an exact match the answer lies between xValCalc−1 and
								// xValCalc; left is the support's lowest value, so the dialog can
								// drop a lower neighbour that falls below it.
								int left = distInt.getSupportLowerBound();
								int n = 0;
								
								// For geo2 the pair and the lower bound move to the trial scale,
								// and n records the shift so each displayed trial value is turned
								// back into a failure count before the CDF is read.
								if (distName.equals("geo2")) {
									xValCalc1 = xValCalc;
									xValCalc = xValCalc+1;
									left = left+1;
									n = 1;
								}
								
								// nb2 does the same with a shift of r; with r=3 and a failure
								// result of 2 the dialog labels trials 4 and 5 but reads the CDF
								// at 1 and 2.
								if (distName.equals("nb2")) {
									n = Integer.parseInt(et1.getText().toString());
									xValCalc = xValCalc + n;
									xValCalc1 = xValCalc1 + n;
									left = left + n;
								}
								
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								// The OK button only closes the dialog, and setCancelable(false)
								// makes it the only way to dismiss it.
								builder.setCancelable(false).setNegativeButton("OK", (dialog, id) -> {
                                });
								// Shows both neighbours when the lower one lies in the support:
								// Binomial(2, 0.5) with 0.6 inverts to 1 and lists P(X≤0)=0.25000
								// and P(X≤1)=0.75000. With 0.2 the inverse is 0, the lower
								// neighbour −1 is below left=0, and only P(X≤0)=0.25000 is shown.
								if (left <= xValCalc1) {
									builder.setMessage("P(X\u2264" + xValCalc1 + ") = "
											+ df.format(distInt.cumulativeProbability(xValCalc1-n)) + "\nP(X\u2264" + xValCalc
											+ ") = " + df.format(distInt.cumulativeProbability(xValCalc-n)));
								} else {
									builder.setMessage("P(X\u2264" + left + ") = " + df.format(distInt.cumulativeProbability(left-n)));
								}
								AlertDialog alert = builder.create();
								alert.show();
								// x is cleared because no single value answers the request.
								x.setText("");
							}
						} else if (menuProb.getSelectedItemPosition() == 2) {
							// Mirror of the left-tail nudge: raising 0.5 makes 1−p fall just under
							// 0.5 before inversion, while the exactness test uses the unaltered
							// input.
							double probVal = Double.parseDouble(prob.getText().toString());
							if (probVal == 0.5) {
								probVal = probVal+0.0000000001;
							}

							// P(X≥x)=p is rewritten as P(X≤x−1)=1−p, so the inverse yields x−1;
							// the writes below add 1.
							int xValCalc = distInt.inverseCumulativeProbability(1 - probVal);

							// Exact case: Binomial(2, 0.5) with 0.25 inverts 0.75 to 1, matches,
							// and writes x=2, since P(X≥2)=0.25. geo2 adds a further 1 and nb2 a
							// further r for the trial scale.
							if (Precision.round(distInt.cumulativeProbability(xValCalc), 12) == Precision.round(1 - Double.parseDouble(prob.getText().toString()), 12)) {
								x.setText(String.valueOf(xValCalc + 1));
								
								if (distName.equals("geo2")) {
									x.setText(String.valueOf(xValCalc + 2));
								}
								
								if (distName.equals("nb2")) {
									x.setText(String.valueOf(xValCalc + Integer.parseInt(et1.getText().toString()) + 1));
								}
							} else {
								// Without a match the two nearest right-tail cut-offs are xValCalc
								// and xValCalc+1. Binomial(2, 0.5) with 0.5 inverts just under 0.5
								// to 1 and lists P(X≥1)=0.75000 and P(X≥2)=0.25000.
								int xValCalc1 = xValCalc +1;
								int right = distInt.getSupportUpperBound();
								int n = 0;
								
								if (distName.equals("geo2")) {
									xValCalc = xValCalc+1;
									xValCalc1 =xValCalc1+1;
									n = 1;
								}
								
								if (distName.equals("nb2")) {
									n = Integer.parseInt(et1.getText().toString());
									xValCalc = xValCalc + n;
									xValCalc1 = xValCalc1 + n;
								}
								
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setCancelable(false).setNegativeButton("OK", (dialog, id) -> {
                                });
								// right is the support's upper bound; the pair is shown only when
								// the upper neighbour lies within it, otherwise only P(X≥right).
								if (right >= xValCalc1) {
									builder.setMessage(
											"P(X\u2265" + xValCalc + ") = " + df.format(1 - distInt.cumulativeProbability(xValCalc - 1 - n))
													+ "\nP(X\u2265" + xValCalc1 + ") = " + df.format(1 - distInt.cumulativeProbability(xValCalc1 - 1 - n)));
								} else {
									builder.setMessage("P(X\u2265" + right + ") = " + df.format(1 - distInt.cumulativeProbability(right - 1)));
								}
								AlertDialog alert = builder.create();
								alert.show();
								x.setText("");
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Applies the shared look of the chart to mRenderer and the five series renderers, so it must
	 * run after updateGraph has created them. Continuous screens get black two-pixel lines and no
	 * click handling; discrete screens get coloured bars and clicks, which feed the P(X = x) toast
	 * set up at the end of updateGraph.
	 */
	private void mRendererOptions() {
		// Pan and zoom act on the x axis only; the y axis stays fixed.
		mRenderer.setPanEnabled(true, false);
		mRenderer.setZoomEnabled(true, false);
		mRenderer.setLabelsTextSize(fontVal);
		mRenderer.setAxisTitleTextSize(fontVal + 2);
		// Margins are passed as top, left, bottom and right, with the bottom fixed at 20 and the
		// rest from marginVal.
		mRenderer.setMargins(new int[] { marginVal, marginVal, 20, marginVal });
		mRenderer.setApplyBackgroundColor(true);
		// Alpha 0 makes both the plot background and the margins transparent, so the layout behind
		// shows through.
		mRenderer.setBackgroundColor(Color.argb(0, 1, 1, 1));
		mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		mRenderer.setLabelsColor(Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);
		mRenderer.setAxesColor(Color.BLACK);
		mRenderer.setShowLegend(false);

		mRenderer.setYLabelsAlign(Align.CENTER);
		mRenderer.setXTitle("x");
		mRenderer.setXLabels(9);
		mRenderer.setXLabelsPadding(10);
		// Discrete names label the y axis as a mass function, the rest as a density.
		if (distName.equals("bin") || distName.equals("hg") || distName.equals("geo1") || distName.equals("geo2") || distName.equals("nb1") || distName.equals("nb2") || distName.equals("pois")) {
			mRenderer.setYTitle("P(X=x)");
		} else {
			mRenderer.setYTitle("f(x)");
		}
		mRenderer.setYLabelsPadding(15);
		// Rotates the y labels to run vertically, with padding to keep them clear of the axis.
		mRenderer.setYLabelsAngle(270);

		if (continuous) {
			mCurrentRenderer.setColor(Color.BLACK);
			mCurrentRenderer.setLineWidth(2);
			mCurrentRendererShade.setColor(Color.BLACK);
			mCurrentRendererShade.setLineWidth(2);
			mCurrentRendererXShade.setColor(Color.BLACK);
			mCurrentRendererXShade.setLineWidth(2);
			mCurrentRendererShade2.setColor(Color.BLACK);
			mCurrentRendererShade2.setLineWidth(2);
			mCurrentRendererXShade2.setColor(Color.BLACK);
			mCurrentRendererXShade2.setLineWidth(2);
			mRenderer.setClickEnabled(false);
		} else {
			// Bars start at 0.8 spacing, teal, with the shade bars pink; updateGraph narrows the
			// spacing when the distribution covers many values.
			mRenderer.setBarSpacing(0.8);
			mCurrentRenderer.setColor(Color.rgb(0, 150, 150));
			mCurrentRendererShade.setColor(Color.rgb(255, 150, 150));
			mRenderer.setClickEnabled(true);
		}
	}

	private void initChart() {
	}

	/**
	 * Rebuilds the chart from scratch: fresh series and renderers, a plotting range chosen from
	 * quantiles of the current distribution, the curve or bars, then the shaded region for the x
	 * in the box if validX accepts it. Invalid parameters return early, and any exception during
	 * the build replaces the chart with a toast. It reads x and the mode spinner but writes
	 * neither; callers that change x or the probability run updateProb or updateX before it.
	 */
	private void updateGraph() {
		Toast toast;
		int shapeInt_a = 0;
		double shapeDouble_a = 0;
		double shapeDouble_b = 0;
		// min_discShade and max_discShade bound both the bars and the discrete shading loop, so
		// the highlight covers exactly the plotted bars.
		int min_discShade = 0;
		int max_discShade = 0;
		int min_disc = 0;
		int max_disc = 0;
		// min_x, max_x and dx keep these defaults for names whose case below leaves them unset;
		// the discrete branches never read them.
		double min_x = 0;
		double max_x = 1;
		double dx = 0;

		try {
			// Series are added in the same order as their renderers below; the library pairs them
			// by index, so reordering either list would restyle the wrong series.
			mCurrentSeries = new XYSeries("Data");
			mCurrentSeriesShade = new XYSeries("Shade");
			mCurrentSeriesXShade = new XYSeries("XShade");
			mCurrentSeriesShade2 = new XYSeries("Shade2");
			mCurrentSeriesXShade2 = new XYSeries("XShade2");
			mDataset = new XYMultipleSeriesDataset();
			mDataset.addSeries(mCurrentSeries);
			mDataset.addSeries(mCurrentSeriesShade);
			mDataset.addSeries(mCurrentSeriesXShade);
			mDataset.addSeries(mCurrentSeriesShade2);
			mDataset.addSeries(mCurrentSeriesXShade2);
			
			mCurrentRenderer = new XYSeriesRenderer();
			mCurrentRendererShade = new XYSeriesRenderer();
			mCurrentRendererXShade = new XYSeriesRenderer();
			mCurrentRendererShade2 = new XYSeriesRenderer();
			mCurrentRendererXShade2 = new XYSeriesRenderer();
			mRenderer = new XYMultipleSeriesRenderer();
			mRenderer.addSeriesRenderer(mCurrentRenderer);
			mRenderer.addSeriesRenderer(mCurrentRendererShade);
			mRenderer.addSeriesRenderer(mCurrentRendererXShade);
			mRenderer.addSeriesRenderer(mCurrentRendererShade2);
			mRenderer.addSeriesRenderer(mCurrentRendererXShade2);
			// Must follow the renderer creation above because it styles the five new renderers.
			mRendererOptions();

			// If either parameter fails, the validators have already removed the chart, so the
			// early return below leaves the area empty.
			if (validEt1() && validEt2()) {
				switch (distName) {
				case "beta":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "chisq":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					break;
				case "exp":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					break;
				case "f":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "gamma":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "lognormal":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "normal":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "pareto":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "t":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					break;
				case "weibull":
					shapeDouble_a = Double.parseDouble(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "bin":
					shapeInt_a = Integer.parseInt(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "geo1":
					break;
				case "geo2":
					break;
				case "nb1":
					shapeInt_a = Integer.parseInt(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "nb2":
					shapeInt_a = Integer.parseInt(et1.getText().toString());
					shapeDouble_b = Double.parseDouble(et2.getText().toString());
					break;
				case "pois":
					break;
				}

				// The shape values read above only steer the range choices below; the distribution
				// itself is rebuilt from the boxes.
				getNewDist();

				// The y axis always starts at zero; a maximum is set only where the density grows
				// without bound near an edge, and is otherwise left to the chart.
				mRenderer.setYAxisMin(0);
				switch (distName) {
				case "beta":
					// With both shapes at least 1 the density is finite on [0, 1], so the 0.001%
					// to 99.999% quantiles frame it. A shape below 1 makes the density unbounded
					// at that end, so the range is cut at the 1% or 99% quantile and the y maximum
					// capped at the density of the 5% or 95% quantile.
					if (shapeDouble_a >= 1 && shapeDouble_b >= 1) {
						min_x = dist.inverseCumulativeProbability(0.00001);
						max_x = dist.inverseCumulativeProbability(0.99999);
					} else if (shapeDouble_a < 1 && shapeDouble_b >= 1) {
						min_x = dist.inverseCumulativeProbability(0.01);
						max_x = dist.inverseCumulativeProbability(0.99999);
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.05)));
						mRenderer.setXAxisMin(0);
					} else if (shapeDouble_a >= 1 && shapeDouble_b < 1) {
						min_x = dist.inverseCumulativeProbability(0.00001);
						max_x = dist.inverseCumulativeProbability(0.99);
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.95)));
						mRenderer.setXAxisMax(1);
					} else {
						min_x = dist.inverseCumulativeProbability(0.01);
						max_x = dist.inverseCumulativeProbability(0.99);
						mRenderer.setYAxisMax(Math.max(dist.density(dist.inverseCumulativeProbability(0.05)),
								dist.density(dist.inverseCumulativeProbability(0.95))));
						mRenderer.setXAxisMin(0);
						mRenderer.setXAxisMax(1);
					}
					break;
				case "chisq":
					// For ν≥2 the range spans the 0.001% to 99.999% quantiles, and a lower end
					// below 1 is snapped to 0 so the curve starts at the origin. Smaller ν gives a
					// density unbounded at 0, so the view is pinned at x=0 and the y maximum
					// capped at the density of the 10% or 20% quantile.
					if (shapeDouble_a >= 2) {
						min_x = dist.inverseCumulativeProbability(0.00001);
						max_x = dist.inverseCumulativeProbability(0.99999);
						if (min_x < 1) {
							min_x = 0;
						}
					} else if (shapeDouble_a >= 1) {
						min_x = dist.inverseCumulativeProbability(0.05);
						max_x = dist.inverseCumulativeProbability(0.999);
						mRenderer.setXAxisMin(0);
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.1)));
					} else {
						min_x = dist.inverseCumulativeProbability(0.1);
						max_x = dist.inverseCumulativeProbability(0.99);
						mRenderer.setXAxisMin(0);
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.2)));
					}
					break;
				case "exp":
					// The exponential support starts at 0, so only the upper end comes from a
					// quantile.
					min_x = 0;
					max_x = dist.inverseCumulativeProbability(0.99999);
					break;
				case "f":
					// d₁ above 2 uses wide quantiles; otherwise a narrower range and a y maximum
					// from the density at the 20% quantile keep the tall left end from dwarfing
					// the rest of the curve.
					if (shapeDouble_a > 2) {
						min_x = dist.inverseCumulativeProbability(0.0001);
						max_x = dist.inverseCumulativeProbability(0.9999);
					} else {
						min_x = dist.inverseCumulativeProbability(0.005);
						max_x = dist.inverseCumulativeProbability(0.995);
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.2)));
					}
					break;
				case "gamma":
					min_x = dist.inverseCumulativeProbability(0.0001);
					max_x = dist.inverseCumulativeProbability(0.9999);
					// A shape below 1 makes the gamma density unbounded at 0, so the y axis is
					// capped at the density of the 10% quantile.
					if (shapeDouble_a < 1) {
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.1)));
					}
					break;
				case "lognormal":
					min_x = dist.inverseCumulativeProbability(0.00001);
					// Larger σ gives a longer right tail, so the upper end drops to a lower
					// quantile: σ=2.5 stops at the 80% quantile, σ=0.3 at 99.9%.
					if (shapeDouble_b > 2) {
						max_x = dist.inverseCumulativeProbability(0.8);
					} else if (shapeDouble_b > 1.5) {
						max_x = dist.inverseCumulativeProbability(0.9);
					} else if (shapeDouble_b > 1) {
						max_x = dist.inverseCumulativeProbability(0.99);
					} else if (shapeDouble_b > 0.5) {
						max_x = dist.inverseCumulativeProbability(0.995);
					} else if (shapeDouble_b > 0.1) {
						max_x = dist.inverseCumulativeProbability(0.999);
					} else {
						max_x = dist.inverseCumulativeProbability(0.9999);
					}
					break;
				case "normal":
					// A non-negative mean is drawn on its own scale with 200 points from the
					// 0.001% to 99.999% quantiles; for N(0,1) that is about −4.26489 to 4.26489
					// with dx≈0.04265.
					if (dist.getNumericalMean() >= 0) {
						mRenderer.setXLabels(9);
						min_x = dist.inverseCumulativeProbability(0.00001);
						max_x = dist.inverseCumulativeProbability(0.99999);

						dx = (max_x - min_x) / 200;
						for (int i = 0; i < 200; i++) {
							mCurrentSeries.add(min_x + i * dx, dist.density(min_x + i * dx));
						}
					} else {
						// Negative means are drawn on the standard scale with relabelled ticks
						dist = new NormalDistribution(0, 1);
						// dist now holds N(0,1) until the next getNewDist; updateProb, updateX and
						// showMoments each call getNewDist first, so the swap affects only this
						// drawing and its shading.
						mRenderer.setXLabels(0);
						// Ticks at −4, −2, 0, 2 and 4 are labelled μ+kσ: with μ=−3 and σ=2 they
						// read −11.0, −7.0, −3.0, 1.0 and 5.0.
						mRenderer.addXTextLabel(-4, Double.toString(shapeDouble_a - 4 * shapeDouble_b));
						mRenderer.addXTextLabel(-2, Double.toString(shapeDouble_a - 2 * shapeDouble_b));
						mRenderer.addXTextLabel(0, Double.toString(shapeDouble_a + 0 * shapeDouble_b));
						mRenderer.addXTextLabel(2, Double.toString(shapeDouble_a + 2 * shapeDouble_b));
						mRenderer.addXTextLabel(4, Double.toString(shapeDouble_a + 4 * shapeDouble_b));

						// 200 steps of 0.04 cover −4 to 3.96, and min_x and max_x are set to match
						// for the shading loop.
						dx = 0.04;
						for (int i = 0; i < 200; i++) {
							mCurrentSeries.add(-4 + i * dx, dist.density(-4 + i * dx));
						}
						min_x = -1 * 4;
						max_x = 4;
					}
					break;
				case "pareto":
					// The inverse CDF at 0 is the start of the support, the scale m; smaller α
					// means a heavier tail and a lower upper quantile, so α=0.2 stops at the 80%
					// quantile and α=3 at 99%.
					min_x = dist.inverseCumulativeProbability(0);
					if (shapeDouble_b <= 0.1) {
						max_x = dist.inverseCumulativeProbability(0.5);
					} else if (shapeDouble_b <= 0.3) {
						max_x = dist.inverseCumulativeProbability(0.8);
					} else if (shapeDouble_b <= 0.6) {
						max_x = dist.inverseCumulativeProbability(0.9);
					} else if (shapeDouble_b <= 1) {
						max_x = dist.inverseCumulativeProbability(0.95);
					} else if (shapeDouble_b <= 4.0) {
						max_x = dist.inverseCumulativeProbability(0.99);
					} else if (shapeDouble_b <= 10.0) {
						max_x = dist.inverseCumulativeProbability(0.995);
					} else if (shapeDouble_b <= 100.0) {
						max_x = dist.inverseCumulativeProbability(0.999);
					} else {
						max_x = dist.inverseCumulativeProbability(0.9999);
					}
					break;
				case "t":
					// Fewer degrees of freedom mean heavier tails, so the symmetric range is cut
					// at less extreme quantiles: ν=4 uses 0.1% and 99.9%, ν=0.5 uses 5% and 95%.
					if (shapeDouble_a >= 10) {
						min_x = dist.inverseCumulativeProbability(0.00001);
						max_x = dist.inverseCumulativeProbability(0.99999);
					} else if (shapeDouble_a >= 5) {
						min_x = dist.inverseCumulativeProbability(0.0001);
						max_x = dist.inverseCumulativeProbability(0.9999);
					} else if (shapeDouble_a >= 3) {
						min_x = dist.inverseCumulativeProbability(0.001);
						max_x = dist.inverseCumulativeProbability(0.999);
					} else if (shapeDouble_a >= 2) {
						min_x = dist.inverseCumulativeProbability(0.005);
						max_x = dist.inverseCumulativeProbability(0.995);
					} else if (shapeDouble_a >= 1) {
						min_x = dist.inverseCumulativeProbability(0.015);
						max_x = dist.inverseCumulativeProbability(0.985);
					} else {
						min_x = dist.inverseCumulativeProbability(0.05);
						max_x = dist.inverseCumulativeProbability(0.95);
					}
					break;
				case "weibull":
					min_x = dist.inverseCumulativeProbability(0.00001);
					max_x = dist.inverseCumulativeProbability(0.99999);
					if (shapeDouble_a < 1) {
						mRenderer.setYAxisMax(dist.density(dist.inverseCumulativeProbability(0.1)));
					}
					break;
				case "bin":
					// Bars are plotted from the 0.001% to the 99.999% quantile, with half-unit
					// padding so the end bars show in full.
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					max_disc = distInt.inverseCumulativeProbability(0.99999);
					mRenderer.setXAxisMin(min_disc-0.5);
					// When the 0.1% quantile is below 3 the axis extends to −0.5 so the bar at 0
					// is in view; likewise the right end extends to n+0.5 when the 99.9% quantile
					// is within 3 of n.
					if (distInt.inverseCumulativeProbability(0.001) < 3) {
						mRenderer.setXAxisMin(-0.5);
					}
					mRenderer.setXAxisMax(max_disc+0.5);
					if ((shapeInt_a - distInt.inverseCumulativeProbability(0.999)) < 3) {
						mRenderer.setXAxisMax(shapeInt_a + 0.5);
					}
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(1) + 0.5), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(1) + 0.5), 0, 1 });
					// This pair takes effect over the quantile-based limits just set, fixing pan
					// and zoom to the whole support −0.5..n+0.5.
					mRenderer.setPanLimits(new double[] { -0.5, shapeInt_a + 0.5, 0, 1 });
					mRenderer.setZoomLimits(new double[] { -0.5, shapeInt_a + 0.5, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001);
					max_discShade = distInt.inverseCumulativeProbability(0.99999);
					// Bar spacing shrinks as the spread between the 0.1% and 99.9% quantiles
					// widens: a spread of 30 keeps 0.8, 50 gives 0.4 and 100 gives 0.
					int range = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					// Bars are added only when the plotted span has at most 10000 values; a wider
					// span leaves the main series empty.
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i));
						}
					}
					break;
				case "geo1":
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					// geo1 shows the left part up to the 99.95% quantile, while bars and shading
					// run to 99.999%, so some bars lie past the initial view and are reached by
					// panning.
					max_disc = distInt.inverseCumulativeProbability(0.9995);
					mRenderer.setXAxisMin(min_disc - 0.5);
					mRenderer.setXAxisMax(max_disc+0.5);
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					// Pan and zoom run from −0.5 to the 99.99999% quantile, where the unbounded
					// upper tail is cut.
					mRenderer.setPanLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					mRenderer.setZoomLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001);
					max_discShade = distInt.inverseCumulativeProbability(0.99999);
					int range1 = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range1 < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range1 < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i));
						}
					}
					break;
				case "geo2":
					// Shifted by one: the trial count is the failure count plus one
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					max_disc = distInt.inverseCumulativeProbability(0.9995);
					// All axis bounds, limits and bar positions add 1 so bars sit at trial
					// numbers, and each bar's height is read at i−1 failures.
					mRenderer.setXAxisMin(min_disc + 1 - 0.5);
					mRenderer.setXAxisMax(max_disc + 1 + 0.5);
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5 + 1),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5 + 1), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5 + 1),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5 + 1), 0, 1 });
					mRenderer.setPanLimits(new double[] { 0.5, distInt.inverseCumulativeProbability(0.9999999) + 1 + 0.5, 0, 1 });
					mRenderer.setZoomLimits(new double[] { 0.5, distInt.inverseCumulativeProbability(0.9999999) + 1 + 0.5, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001) + 1;
					max_discShade = distInt.inverseCumulativeProbability(0.99999) + 1;
					int range2 = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range2 < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range2 < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i - 1));
						}
					}
					break;
				case "nb1":
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					max_disc = distInt.inverseCumulativeProbability(0.9999);
					mRenderer.setXAxisMin(min_disc - 0.5);
					mRenderer.setXAxisMax(max_disc + 0.5);
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					mRenderer.setPanLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					mRenderer.setZoomLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001);
					max_discShade = distInt.inverseCumulativeProbability(0.99999);
					int range3 = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range3 < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range3 < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i));
						}
					}
					break;
				case "nb2":
					// Shifted by r: the trial count is the failure count plus r
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					max_disc = distInt.inverseCumulativeProbability(0.9999);
					// As for geo2 but shifted by r: with r=3 a zero-failure bar sits at 3, and
					// each height is read at i−3 failures.
					mRenderer.setXAxisMin(min_disc + shapeInt_a - 0.5);
					mRenderer.setXAxisMax(max_disc + shapeInt_a + 0.5);
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5 + shapeInt_a),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5 + shapeInt_a), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5 + shapeInt_a),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5 + shapeInt_a), 0, 1 });
					mRenderer.setPanLimits(new double[] { -0.5 + shapeInt_a, distInt.inverseCumulativeProbability(0.9999999) + 0.5 + shapeInt_a, 0, 1 });
					mRenderer.setZoomLimits(new double[] { -0.5 + shapeInt_a, distInt.inverseCumulativeProbability(0.9999999) + 0.5 + shapeInt_a, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001) + shapeInt_a;
					max_discShade = distInt.inverseCumulativeProbability(0.99999) + shapeInt_a;
					int range4 = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range4 < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range4 < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i - shapeInt_a));
						}
					}
					break;
				case "pois":
					min_disc = distInt.inverseCumulativeProbability(0.00001);
					max_disc = distInt.inverseCumulativeProbability(0.99999);
					mRenderer.setXAxisMin(min_disc-0.5);
					// Same left-edge rule as the binomial: a 0.1% quantile below 3 brings the bar
					// at 0 into view.
					if (distInt.inverseCumulativeProbability(0.001) < 3) {
						mRenderer.setXAxisMin(-0.5);
					}
					mRenderer.setXAxisMax(max_disc+0.5);
					mRenderer.setPanLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					mRenderer.setZoomLimits(new double[] { (distInt.inverseCumulativeProbability(0) - 0.5),
							(distInt.inverseCumulativeProbability(0.9999999) + 0.5), 0, 1 });
					mRenderer.setPanLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					mRenderer.setZoomLimits(new double[] { -0.5, distInt.inverseCumulativeProbability(0.9999999) + 0.5, 0, 1 });
					min_discShade = distInt.inverseCumulativeProbability(0.00001);
					max_discShade = distInt.inverseCumulativeProbability(0.99999);
					int range5 = distInt.inverseCumulativeProbability(0.999) - distInt.inverseCumulativeProbability(0.001);
					if (range5 < 40) {
						mRenderer.setBarSpacing(0.8);
					} else if (range5 < 80) {
						mRenderer.setBarSpacing(0.4);
					} else {
						mRenderer.setBarSpacing(0);
					}
					if (max_discShade - min_discShade <= 10000) {
						for (int i = min_discShade; i <= max_discShade; i++) {
							mCurrentSeries.add(i, distInt.probability(i));
						}
					}
					break;
				}
				
				// These four sample 201 points, so the last point lands exactly on max_x;
				// dx=(max_x−min_x)/200.
				if (distName.equals("beta") || distName.equals("chisq") || distName.equals("exp") || distName.equals("f")) {
					dx = (max_x - min_x) / 200;

					for (int i = 0; i < 201; i++) {
						mCurrentSeries.add(min_x + i * dx, dist.density(min_x + i * dx));
					}
				}

				if (distName.equals("gamma") || distName.equals("lognormal") || distName.equals("pareto")
						|| distName.equals("t") || distName.equals("weibull")) {
					dx = (max_x - min_x) / 200;

					// These sample 200 points, stopping one step short of max_x.
					for (int i = 0; i < 200; i++) {
						mCurrentSeries.add(min_x + i * dx, dist.density(min_x + i * dx));
					}
				}
				
				// Pan and zoom for these non-negative supports run from 0 to the 99.9999%
				// quantile.
				if (distName.equals("chisq") || distName.equals("f") || distName.equals("gamma") || distName.equals("lognormal") || distName.equals("weibull")) {
					mRenderer.setPanLimits(
							new double[] { 0, dist.inverseCumulativeProbability(0.999999), 0, 1 });
					mRenderer.setZoomLimits(
							new double[] { 0, dist.inverseCumulativeProbability(0.999999), 0, 1 });
				}
				
				if (distName.equals("exp")) {
					mRenderer.setPanLimits(
							new double[] { 0, dist.inverseCumulativeProbability(0.999999), 0, 1 });
					mRenderer.setZoomLimits(
							new double[] { 0, dist.inverseCumulativeProbability(0.999999), 0, 1 });
				}

				// The beta support is [0, 1], so pan and zoom are clamped there.
				if (distName.equals("beta")) {
					mRenderer.setPanLimits(new double[] { 0, 1, 0, 1 });
					mRenderer.setZoomLimits(new double[] { 0, 1, 0, 1 });
				}

				// Pareto limits start at the scale m, below which the density is zero.
				if (distName.equals("pareto")) {
					mRenderer.setPanLimits(
							new double[] { shapeDouble_a, dist.inverseCumulativeProbability(0.99999), 0, 1 });
					mRenderer.setZoomLimits(
							new double[] { shapeDouble_a, dist.inverseCumulativeProbability(0.99999), 0, 1 });
				}
				
				// For normal and t the limits span the 0.0001% to 99.9999% quantiles; with a
				// negative normal mean dist is N(0,1) here, matching the standard scale of that
				// drawing.
				if (distName.equals("normal") || distName.equals("t")) {
					mRenderer.setPanLimits(new double[] { dist.inverseCumulativeProbability(0.000001), dist.inverseCumulativeProbability(0.999999), 0,
							1 });
					mRenderer.setZoomLimits(
							new double[] { dist.inverseCumulativeProbability(0.000001), dist.inverseCumulativeProbability(0.999999), 0, 1 });
				}
			} else {
				return;
			}

			// Fresh fills are made on each redraw and attached only when x is valid; tails are
			// pink and the x marker teal, on both sides of a two-tailed view.
			if (continuous) {
				fill = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
				fill.setColor(Color.rgb(255, 150, 150));
				fillX = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
				fillX.setColor(Color.rgb(1, 200, 203));
				fill2 = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
				fill2.setColor(Color.rgb(255, 150, 150));
				fillX2 = new FillOutsideLine(FillOutsideLine.Type.BOUNDS_ABOVE);
				fillX2.setColor(Color.rgb(1, 200, 203));

				if (validX()) {
					double shadex = Double.parseDouble(x.getText().toString());

					// With a negative normal mean the curve is on the standard scale, so x is
					// standardised to match: μ=−3, σ=2 and x=−1 give 1.
					if (distName.equals("normal") && shapeDouble_a < 0) {
						shadex = (Double.parseDouble(x.getText().toString()) - shapeDouble_a) / shapeDouble_b;
					}

					for (int i = 0; i < 200; i++) {
						// When x lies inside the drawn range, each grid point is copied into the
						// shade series its mode selects; the grid is the same min_x + i·dx used
						// for the curve.
						if (shadex >= min_x && shadex <= max_x) {
							if (menuProb.getSelectedItemPosition() == 0) {
								if (min_x + i * dx >= shadex) {
									mCurrentSeriesShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
								// The marker band takes grid points within two steps of x, giving
								// a thin filled strip that shows where x falls.
								if (min_x + i * dx >= shadex - 2 * dx && min_x + i * dx <= shadex + 2 * dx) {
									mCurrentSeriesXShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
							}
							if (menuProb.getSelectedItemPosition() == 1) {
								if (min_x + i * dx <= shadex) {
									mCurrentSeriesShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
								if (min_x + i * dx >= shadex - 2 * dx && min_x + i * dx <= shadex + 2 * dx) {
									mCurrentSeriesXShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
							}
							// Two-tailed shading is symmetric about zero: points at or below −|x|
							// go to the first shade series and at or above |x| to the second, each
							// with its own marker band.
							if (menuProb.getSelectedItemPosition() == 2) {
								if (min_x + i * dx <= -Math.abs(shadex)) {
									mCurrentSeriesShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
								if (min_x + i * dx >= Math.abs(shadex)) {
									mCurrentSeriesShade2.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
								if (min_x + i * dx >= -Math.abs(shadex) - 2 * dx && min_x + i * dx <= -Math.abs(shadex) + 2 * dx) {
									mCurrentSeriesXShade.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
								if (min_x + i * dx >= Math.abs(shadex) - 2 * dx && min_x + i * dx <= Math.abs(shadex) + 2 * dx) {
									mCurrentSeriesXShade2.add(min_x + i * dx, dist.density(min_x + i * dx));
								}
							}
						} else if (shadex < min_x && menuProb.getSelectedItemPosition() == 0) {
							// x left of the range in right-tail mode puts the whole visible curve
							// in the tail, so every point is shaded; x right of the range in
							// left-tail mode does the same for the left tail.
							mCurrentSeriesShade.add(min_x + i * dx, dist.density(min_x + i * dx));
						} else if (shadex > max_x && menuProb.getSelectedItemPosition() == 1) {
							mCurrentSeriesShade.add(min_x + i * dx, dist.density(min_x + i * dx));
						} else if (shadex < min_x && menuProb.getSelectedItemPosition() == 2) {
							// In two-tailed mode an x outside the range stops the loop with
							// nothing shaded.
							break;
						} else if (shadex > max_x && menuProb.getSelectedItemPosition() == 2) {
							break;
						}
					}
					// Fills are attached whenever x is valid, whether or not the loop added
					// points.
					mCurrentRendererShade.addFillOutsideLine(fill);
					mCurrentRendererXShade.addFillOutsideLine(fillX);
					mCurrentRendererShade2.addFillOutsideLine(fill2);
					mCurrentRendererXShade2.addFillOutsideLine(fillX2);
				}

				// The old chart view is removed before the new one is added, so layout holds one
				// chart at a time.
				layout.removeAllViews();
				mChart = ChartFactory.getLineChartView(this, mDataset, mRenderer);
				layout.addView(mChart);
			} else {
				if (validX()) {
					// The shade series gets a value for every plotted bar: the bar's height where
					// the mode selects it and 0 elsewhere, keeping its x positions aligned with
					// the main series.
					int shadex = Integer.parseInt(x.getText().toString());
					
					for (int i = min_discShade; i <= max_discShade; i++) {
						if (menuProb.getSelectedItemPosition() == 0) {
							// Mode 0 highlights the single bar at x; geo2 and nb2 read the height
							// at x−1 and x−r failures as in the main series.
							if (i == shadex) {
								if(distName.equals("geo2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-1));
								} else if (distName.equals("nb2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-shapeInt_a));
								} else {
									mCurrentSeriesShade.add(i, distInt.probability(i));
								}
							} else {
								mCurrentSeriesShade.add(i, 0);
							}
						}

						if (menuProb.getSelectedItemPosition() == 1) {
							// Mode 1 highlights every bar up to and including x, matching P(X≤x).
							if (i <= shadex) {
								if(distName.equals("geo2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-1));
								} else if (distName.equals("nb2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-shapeInt_a));
								} else {
									mCurrentSeriesShade.add(i, distInt.probability(i));
								}
							} else {
								mCurrentSeriesShade.add(i, 0);
							}
						}

						if (menuProb.getSelectedItemPosition() == 2) {
							// Mode 2 highlights x and every bar above it, matching P(X≥x) as
							// computed in updateProb.
							if (i >= shadex) {
								if(distName.equals("geo2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-1));
								} else if (distName.equals("nb2")) {
									mCurrentSeriesShade.add(i, distInt.probability(i-shapeInt_a));
								} else {
									mCurrentSeriesShade.add(i, distInt.probability(i));
								}
							} else {
								mCurrentSeriesShade.add(i, 0);
							}
						}
					}
				}

				layout.removeAllViews();
				// Discrete screens use a stacked bar chart so the highlighted bars are drawn in
				// the same columns as the mass-function bars.
				mChart = ChartFactory.getBarChartView(this, mDataset, mRenderer, BarChart.Type.STACKED);
				layout.addView(mChart);
			}

			// Tapping a bar toasts its x and height; mRendererOptions enables chart clicks only
			// for discrete screens.
			mChart.setOnClickListener(v -> {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null) {
                    Toast toast1 = Toast.makeText(getApplicationContext(),
                            "P(X = " + (int) (seriesSelection.getXValue()) + ") = " + df.format(seriesSelection.getValue()), Toast.LENGTH_SHORT);
                    toast1.show();
                }
            });
		} catch (Exception e) {
			// Any failure while computing quantiles or densities ends here: the toast is shown and
			// layout is emptied.
			toast = Toast.makeText(getApplicationContext(), "Graph not shown due to numerical complexity", Toast.LENGTH_LONG);
			toast.show();
			layout.removeAllViews();
		}
	}

	/**
	 * Repaints an existing chart when the activity returns to the foreground; when none has been
	 * built, initChart is called instead.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mChart == null) {
			initChart();
		} else {
			mChart.repaint();
		}
	}

	/**
	 * Handles the distribution spinner. The shown text is always this screen's distribution name,
	 * whatever was picked, and the choice is passed with cur to menuClicked.
	 */
	public class IntentOnItemSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			parent.getItemAtPosition(pos);

			try {
				// getChildAt(0) is the spinner's displayed view; the try block ignores a failure
				// when it is missing or not a TextView.
				switch (distName) {
				case "beta":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.betadist));
					break;
				case "chisq":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.chisqdist));
					break;
				case "exp":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.expdist));
					break;
				case "f":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.fdist));
					break;
				case "gamma":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.gammadist));
					break;
				case "lognormal":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.lognormdist));
					break;
				case "normal":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.normdist));
					break;
				case "pareto":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.paretodist));
					break;
				case "t":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.tdist));
					break;
				case "weibull":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.weibulldist));
					break;
				case "bin":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.bindist));
					break;
				case "geo1":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.geo1dist));
					break;
				case "geo2":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.geo2dist));
					break;
				case "hg":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.hgdist));
					break;
				case "nb1":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.nb1dist));
					break;
				case "nb2":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.nb2dist));
					break;
				case "pois":
					((TextView) parent.getChildAt(0)).setText(getString(R.string.poisdist));
					break;
				}
			} catch (Exception ex) {
			}

			// Passes the picked position together with cur, this screen's own position.
			menuClicked(pos, cur);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Handles the mode spinner: with valid parameters it recomputes the probability for the
	 * current x and redraws the shading in the new mode.
	 */
	public class menuProbOnItemSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			parent.getItemAtPosition(pos);

			if (validEt1() && validEt2()) {
				updateProb();
				updateGraph();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Shows usage directions for the current distribution in a modal dialog, written as HTML for
	 * bold and colour; the discrete texts also explain the dialog shown when no exact percentile
	 * exists.
	 */
	public void showHelp(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false).setNegativeButton("OK", (dialog, id) -> {
        });

		// Each case sets both title and message; the geometric and negative binomial texts open
		// with the parameterisation that separates the failure-counting and trial-counting forms.
		switch (distName) {
		case "beta":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Beta Distribution</font>"));
			builder.setMessage(Html.fromHtml(
					"<b>Directions:</b><br>" + "* Enter the shape in the <b>\u03B1</b> box.<br>"
							+ "* Enter the shape in the <b>\u03B2</b> box.<br>"
							+ " * The probability density function (pdf) is plotted.<br><br>"
							+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
							+ "and press <b>Compute</b> on "
							+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
							+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
							+ "(this is the cdf).<br><br> To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
							+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
							+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "chisq":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Chi-Square Distribution</font>"));
			builder.setMessage(Html.fromHtml(
					"<b>Directions:</b><br>" + "* Enter the degrees of freedom in the <b>\u03BD</b> box.<br>"
							+ " * The probability density function (pdf) is plotted.<br><br>"
							+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
							+ "and press <b>Compute</b> on "
							+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
							+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
							+ "(this is the cdf).<br><br>"
							+ "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
							+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
							+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "exp":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Exponential Distribution</font>"));
			builder.setMessage(Html.fromHtml(
					"<b>Directions:</b><br>" + "* Enter the rate in the <b>\u03BB</b> box.<br>"
							+ " * The probability density function (pdf) is plotted.<br><br>"
							+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
							+ "and press <b>Compute</b> on "
							+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
							+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
							+ "(this is the cdf).<br><br>"
							+ "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
							+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
							+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "f":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>F Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the numerator degrees of freedom in the <b>d\u2081</b> box.<br>"
					+ "* Enter the denominator degrees of freedom in the <b>d\u2082</b> box.<br>"
					+ "* The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf).<br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
					+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "gamma":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Gamma Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the shape in the <b>\u03B1</b> box.<br>"
					+ "* Enter the rate in the <b>\u03B2</b> box.<br>"
					+ " * The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf).<br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
					+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "lognormal":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Log-Normal Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the log-scale in the <b>\u03BC</b> box.<br>"
					+ "* Enter the shape in the <b>\u03C3</b> box.<br>"
					+ "* The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf).<br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
					+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "normal":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Normal Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the mean in the <b>\u03BC</b> box.<br>"
					+ "* Enter the standard deviation in the <b>\u03C3</b> box.<br> "
					+ "* The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). A two-tailed probability can be computed by choosing <b>2P(X&gt;|x|)</b> in the drop-down box. "
					+ "<font color=\"blue\">The two-tailed option is shown only when \u03BC=0.</font><br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> "
					+ "from the drop-down box, enter the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for "
					+ "the 80th percentile), and press <b>Compute</b>. The percentile will appear in the <b>x</b> box. "
					+ "For two-tail inverse calculations, select <b>2P(X&gt;|x|)</b> from the drop-down box, enter the two-tail area in the <b><font color=\"#FC9090\">probability</font></b> box, and click <b>Compute</b>. "
					+ "<font color=\"blue\">The two-tailed option is shown only when \u03BC=0.</font>"));
			break;
		case "pareto":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Pareto Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the scale in the <b>m</b> box.<br>"
					+ "* Enter the shape in the <b>&alpha;</b> box.<br> "
					+ "* The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). <br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
					+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "t":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Student's t Distribution</font>"));
			builder.setMessage(Html.fromHtml(
					"<b>Directions:</b><br>" + " * Enter the degrees of freedom in the <b>\u03BD</b> box.<br>"
							+ " * The probability density function (pdf) is plotted.<br><br>"
							+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
							+ "and press <b>Compute</b> on "
							+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
							+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
							+ "(this is the cdf). A two-tailed probability can be computed by choosing <b>2P(X&gt;|x|)</b> in the drop-down box. "
							+ "<br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
							+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
							+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box. "
							+ "For two-tail inverse calculations, select <b>2P(X&gt;|x|)</b> from the drop-down box, enter the two-tail area in the <b><font color=\"#FC9090\">probability</font></b> box, and click <b>Compute</b>."));
			break;
		case "weibull":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Weibull Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the shape in the <b>\u03B1</b> box.<br>"
					+ "* Enter the scale in the <b>\u03B2</b> box.<br>"
					+ " * The probability density function (pdf) is plotted.<br><br>"
					+ "To compute a right-tail probability, select <b>P(X&gt;x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X&gt;x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&lt;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf).<br><br>" + "To determine a percentile, select <b>P(X&lt;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.8 for the 80th percentile), "
					+ "and press <b>Compute</b>. The percentile will appear in the <b>x</b> box."));
			break;
		case "bin":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Binomial Distribution</font>"));
			builder.setMessage(Html.fromHtml("<b>Directions:</b><br>" + "* Enter the sample size in the <b>n</b> box.<br>"
					+ "* Enter the probability of success in the <b>p</b> box.<br>"
					+ "* The probability mass function (pmf) is plotted.<br><br>"
					+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
					+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
					+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
					+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		case "geo1":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Geometric Distribution (I)</font>"));
			builder.setMessage(Html.fromHtml("<b>Parameterization:</b><br>" + "* <b>X</b> = number of failures before seeing the <b>1</b><sup><small>st</small></sup> success.<br>"
					+ "* The probability of success is <b>p</b>.<br><br>"
					+ "<b>Directions:</b><br>" + "* Enter the probability of success in the <b>p</b> box.<br>"
					+ "* The probability mass function (pmf) is plotted.<br><br>"
					+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b>  box. Select "
					+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
					+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
					+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
					+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		case "geo2":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Geometric Distribution (II)</font>"));
			builder.setMessage(Html.fromHtml("<b>Parameterization:</b><br> "
					+ "* <b>X</b> = trial on which you observe the <b>1</b><sup><small>st</small></sup> success.<br>"
					+ "* The probability of success is <b>p</b>.<br><br>"
					+ "<b>Directions:</b><br>" + "* Enter the probability of success in the <b>p</b> box.<br>"
					+ " * The probability mass function (pmf) is plotted.<br><br>"
					+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
					+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
					+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
					+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		case "nb1":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Negative Binomial Distribution (I)</font>"));
			builder.setMessage(Html.fromHtml("<b>Parameterization:</b><br>" + "* <b>X</b> = number of failures before seeing the <b>r</b><sup><small>th</small></sup> success.<br>"
					+ "* The probability of success is <b>p</b>.<br><br>"
					+ "<b>Directions:</b><br>" + "* Enter <b>r</b>.<br>"
					+ "* Enter the probability of success in the <b>p</b> box.<br>"
					+ "* The probability mass function (pmf) is plotted.<br><br>"
					+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b>  box. Select "
					+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
					+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
					+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
					+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		case "nb2":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Negative Binomial Distribution (II)</font>"));
			builder.setMessage(Html.fromHtml("<b>Parameterization:</b><br>"
					+ "* <b>X</b> = trial on which you observe the <b>r</b><sup><small>th</small></sup> success.<br>"
					+ "* The probability of success is <b>p</b>.<br><br>"
					+ "<b>Directions:</b><br>" + "* Enter <b>r</b>.<br>"
					+ "* Enter the probability of success in the <b>p</b> box.<br> "
					+ "* The probability mass function (pmf) is plotted.<br><br>"
					+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
					+ "and press <b>Compute</b> on "
					+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
					+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
					+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
					+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
					+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
					+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
					+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		case "pois":
			builder.setTitle(Html.fromHtml("<font color='#FC9090'>Poisson Distribution</font>"));
			builder.setMessage(Html.fromHtml(
					"<b>Directions:</b><br>" + "* Enter the rate in the <b>\u03BB</b> box.<br>"
							+ "* The probability mass function (pmf) is plotted.<br><br>"
							+ "To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, "
							+ "and press <b>Compute</b> on "
							+ "the keypad. The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box. Select "
							+ "<b>P(X&le;x)</b> from the drop-down box for a left-tail probability "
							+ "(this is the cdf). Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br><br>"
							+ "To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter "
							+ "the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), "
							+ "and press <b>Compute</b> on the keypad. If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles "
							+ "are shown in a dialog box. Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."));
			break;
		}

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Shows mean, variance and standard deviation of the current distribution in a dialog, or asks
	 * for the missing parameters when a box fails validation. Trial-counting forms add their shift
	 * to the mean only, since moving every value by a constant leaves the variance unchanged.
	 */
	public void showMoments(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Moments</font>"));
		builder.setCancelable(false).setNegativeButton("OK", (dialog, id) -> {
        });

		// Parameters are revalidated and the distribution rebuilt here, so the values match the
		// boxes even if Enter was never pressed.
		if (validEt1() && validEt2()) {
			getNewDist();

			if (continuous) {
				builder.setMessage("\u03BC = E(X) = " + df.format(dist.getNumericalMean()) + "\n\u03C3\u00B2 = Var(X) = "
						+ df.format(dist.getNumericalVariance()) + "\n\u03C3 = SD(X) = " + df.format(Math.sqrt(dist.getNumericalVariance())) + "\n");
			} else {
				// geo2 with p=0.5: the failure count has mean 1 and variance 2, so the dialog
				// shows μ=2.00000, σ²=2.00000 and σ=1.41421.
				if (distName.equals("geo2")) {
					builder.setMessage("\u03BC = E(X) = " + df.format(distInt.getNumericalMean()+1) + "\n\u03C3\u00B2 = Var(X) = "
							+ df.format(distInt.getNumericalVariance()) + "\n\u03C3 = SD(X) = "
							+ df.format(Math.sqrt(distInt.getNumericalVariance())) + "\n");
				} else if (distName.equals("nb2")) {
					// nb2 adds r to the mean: r=3 and p=0.5 give a failure mean of 3 and a shown μ
					// of 6.00000.
					builder.setMessage("\u03BC = E(X) = " + df.format(distInt.getNumericalMean()+Integer.parseInt(et1.getText().toString())) + "\n\u03C3\u00B2 = Var(X) = "
							+ df.format(distInt.getNumericalVariance()) + "\n\u03C3 = SD(X) = "
							+ df.format(Math.sqrt(distInt.getNumericalVariance())) + "\n");
				} else {
					builder.setMessage("\u03BC = E(X) = " + df.format(distInt.getNumericalMean()) + "\n\u03C3\u00B2 = Var(X) = "
							+ df.format(distInt.getNumericalVariance()) + "\n\u03C3 = SD(X) = "
							+ df.format(Math.sqrt(distInt.getNumericalVariance())) + "\n");
				}
			}
		} else {
			// Reached when validation fails; the validators may already have toasted, and this
			// message names the boxes to fill.
			switch (distName) {
			case "beta":
				builder.setMessage("Enter '\u03B1' and '\u03B2' before computing the moments.");
				break;
			case "chisq":
				builder.setMessage("Enter '\u03BD' before computing the moments.");
				break;
			case "exp":
				builder.setMessage("Enter '\u03BB' before computing the moments.");
				break;
			case "f":
				builder.setMessage("Enter 'd\u2081' and 'd\u2082' before computing the moments.");
				break;
			case "gamma":
				builder.setMessage("Enter '\u03B1' and '\u03B2' before computing the moments.");
				break;
			case "lognormal":
				builder.setMessage("Enter '\u03BC' and '\u03C3' before computing the moments.");
				break;
			case "normal":
				builder.setMessage("Enter '\u03BC' and '\u03C3' before computing the moments.");
				break;
			case "pareto":
				builder.setMessage("Enter 'm' and '\u03B1' before computing the moments.");
				break;
			case "t":
				builder.setMessage("Enter '\u03BD' before computing the moments.");
				break;
			case "weibull":
				builder.setMessage("Enter '\u03B1' and '\u03B2' before computing the moments.");
				break;
			case "bin":
				builder.setMessage("Enter 'n' and 'p' before computing the moments.");
				break;
			case "geo1":
				builder.setMessage("Enter 'p' before computing the moments.");
				break;
			case "geo2":
				builder.setMessage("Enter 'p' before computing the moments.");
				break;
			case "nb1":
				builder.setMessage("Enter 'r' and 'p' before computing the moments.");
				break;
			case "nb2":
				builder.setMessage("Enter 'r' and 'p' before computing the moments.");
				break;
			case "pois":
				builder.setMessage("Enter '\u03BB' before computing the moments.");
				break;
			}
		}

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Saves the mode spinner position for the current continuous distribution under the key
	 * onCreate reads back; discrete distributions fall through the switch and save nothing.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Opens the preference file named by PREFS_NAME in private mode.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		switch (distName) {
		case "beta":
			editor.putInt("betaMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "chisq":
			editor.putInt("chisqMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "exp":
			editor.putInt("expMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "f":
			editor.putInt("fMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "gamma":
			editor.putInt("gammaMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "lognormal":
			editor.putInt("lognormalMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "normal":
			editor.putInt("normalMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "pareto":
			editor.putInt("paretoMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "t":
			editor.putInt("tMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		case "weibull":
			editor.putInt("weibullMenuProbSelection", menuProb.getSelectedItemPosition());
			break;
		}

		// apply writes the change in the background without blocking the stop.
		editor.apply();
	}
}
