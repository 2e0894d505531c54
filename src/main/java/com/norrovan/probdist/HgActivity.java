/*
 * Hypergeometric distribution calculator screen. Three boxes hold the population size N, the
 * success count M and the sample size n. validParameters checks them, they become a commons-math
 * HypergeometricDistribution held in hg, and updateGraph draws that as a pmf bar chart. A second
 * spinner picks P(X=x), P(X≤x) or P(X≥x): Enter or Done in the x box computes that probability,
 * and in the probability box it inverts it to a percentile, with bracketing values in a dialog
 * when no exact one exists. Each handler rebuilds hg from the boxes first, so validX and
 * updateGraph run only after a successful rebuild.
 */
package com.norrovan.probdist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.math3.distribution.HypergeometricDistribution;
import org.apache.commons.math3.util.Precision;

/**
 * Depends on cur, fontVal, marginVal and menuClicked, which it inherits rather than declares.
 */
public class HgActivity extends MainActivity {

	/**
	 * Null until updateGraph first builds a chart; onResume checks it to choose between initChart
	 * and repaint.
	 */
	GraphicalView mChart;
	XYSeries mCurrentSeries;
	/**
	 * Second bar series, holding the pmf only at the x values the chosen mode covers and 0
	 * elsewhere, so those bars show in the shade color.
	 */
	XYSeries mCurrentSeriesShade;
	XYSeriesRenderer mCurrentRenderer;
	XYSeriesRenderer mCurrentRendererShade;
	XYMultipleSeriesRenderer mRenderer;
	XYMultipleSeriesDataset mDataset;
	LinearLayout layout;
	Button momentsButton;
	Button helpButton;
	DecimalFormat df;
	/**
	 * Current distribution, replaced from the three parameter boxes before each computation;
	 * validX and updateGraph read it without a null check.
	 */
	HypergeometricDistribution hg;

	Double pmf;
	Double cdf;
	Double rtail;
	Spinner menuProb;
	Spinner IntentMenuDist;
	EditText et1;
	EditText et2;
	EditText et3;
	EditText x;
	EditText prob;
	TextView tv1;
	TextView tv2;
	TextView tv3;
	/**
	 * Inside the anonymous listeners below, this refers to the listener, while AlertDialog.Builder
	 * needs the activity, so the activity is kept here.
	 */
	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before df is created so the five-decimal output uses a period, e.g. 0.22222,
		// whatever the device locale.
		Locale.setDefault(Locale.ENGLISH);
		setContentView(R.layout.activity_hg);
		// Passed with the selected position to menuClicked by the distribution spinner's listener.
		cur = 14;
		df = new DecimalFormat("0.00000");
		// Container the chart view is swapped into; it is emptied whenever the parameters fail
		// validation.
		layout = findViewById(R.id.chart);
		// Format parameter text boxes
		tv1 = findViewById(R.id.textView1);
		tv1.setText("N=");
		tv2 = findViewById(R.id.textView2);
		tv2.setText("M=");
		tv3 = findViewById(R.id.textView3);
		tv3.setText("n=");
		// End format parameter text boxes
		et1 = findViewById(R.id.editText1);
		et2 = findViewById(R.id.editText2);
		et3 = findViewById(R.id.editText3);
		x = findViewById(R.id.editTextX);
		prob = findViewById(R.id.editTextProb);
		helpButton = findViewById(R.id.button1);
		momentsButton = findViewById(R.id.button2);

		IntentMenuDist = findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.menuDist_array, R.layout.my_spinner_textview);
		IntentMenuDist.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		IntentMenuDist.setOnItemSelectedListener(new IntentOnItemSelectedListener());

		menuProb = findViewById(R.id.spinner2);
		ArrayAdapter<CharSequence> adapter_prob = ArrayAdapter.createFromResource(
				this, R.array.discMenuProb_array, R.layout.my_prob_spinner_textview);
		menuProb.setAdapter(adapter_prob);
		adapter_prob.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		menuProb.setOnItemSelectedListener(new menuProbOnItemSelectedListener());
		// Position 0 is P(X=x); the handlers below read 1 as P(X≤x) and 2 as P(X≥x).
		menuProb.setSelection(0);
		// Select contents of an EditText when user clicks on it
		et1.setSelectAllOnFocus(true);
		et1.clearFocus();

		et2.setSelectAllOnFocus(true);
		et3.setSelectAllOnFocus(true);
		x.setSelectAllOnFocus(true);
		prob.setSelectAllOnFocus(true);	
		// Clear prior results, if user clicks on another box	
		et1.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x.setText("");
				prob.setText("");
				v.performClick();
				return false;
			}
		});
		et2.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x.setText("");
				prob.setText("");
				v.performClick();
				return false;
			}
		});
		et3.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x.setText("");
				prob.setText("");
				v.performClick();
				return false;
			}
		});
		// Touching x clears only the probability, and touching prob clears only x, since the
		// touched box is the one being re-entered.
		x.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				prob.setText("");
				v.performClick();
				return false;
			}
		});
		prob.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x.setText("");
				v.performClick();
				return false;
			}
		});
		// End keyboard navigation options
		// Use keyboard 'Enter' key to compute probabilities and quantiles
		et1.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (((event != null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId==EditorInfo.IME_ACTION_DONE)) {
					if (validParameters()){
						hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
						x.setText("");
						prob.setText("");
						updateGraph();
					}
				}
				return false;
			}
		});
		et2.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (((event != null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId==EditorInfo.IME_ACTION_DONE)) {
					if (validParameters()){
						hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
						x.setText("");
						prob.setText("");
						updateGraph();
					}
				}
				return false;
			}
		});
		et3.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (((event != null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId==EditorInfo.IME_ACTION_DONE)) {
					if (validParameters()){
						hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
						x.setText("");
						prob.setText("");
						updateGraph();
					}
				}
				return false;
			}
		});
		// Computes the selected probability for x. P(X≥x) is taken as 1 - P(X≤x-1); for N=10, M=5,
		// n=2 and x=1 that is 1 - 0.22222 = 0.77778.
		x.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (((event != null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId==EditorInfo.IME_ACTION_DONE)) {
					if (validParameters()){
						hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
						// validX reads hg, so it has to follow the rebuild above.
						if(validX()){
							if(menuProb.getSelectedItemPosition()==0) {
								pmf = hg.probability(Integer.parseInt((x.getText().toString())));
								prob.setText(df.format(pmf));
							}
							if(menuProb.getSelectedItemPosition()==1) {
								cdf = hg.cumulativeProbability(Integer.parseInt((x.getText().toString())));
								prob.setText(df.format(cdf));
							}
							if(menuProb.getSelectedItemPosition()==2) {
								rtail = 1-hg.cumulativeProbability(Integer.parseInt((x.getText().toString()))-1);
								prob.setText(df.format(rtail));
							}
							updateGraph();
						}
					}
				}
				return false;
			}
		});
		// Inverts the typed probability into a percentile; with P(X=x) selected no inversion is
		// done and only the graph is redrawn.
		prob.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (((event != null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId==EditorInfo.IME_ACTION_DONE)) {
					if (validParameters()){
						hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
						if(validProb()){
							if(menuProb.getSelectedItemPosition()==1) {
								Double dprob = Double.parseDouble((prob.getText().toString()));
								// inverseCumulativeProbability gives the smallest q with P(X≤q) ≥
								// p, so q is exact only if P(X≤q) equals p to 12 decimals. For
								// N=10, M=5, n=2 the cdf runs 0.22222, 0.77778, 1. An entry of 0.5
								// gives q=1, which misses, so the dialog shows P(X≤0)=0.22222 and
								// P(X≤1)=0.77778 around it.
								int q = hg.inverseCumulativeProbability(dprob);
								System.out.println(dprob);
								System.out.println(Precision.round(hg.cumulativeProbability(q),12));
								if(Precision.round(hg.cumulativeProbability(q),12)==Precision.round(Double.parseDouble((prob.getText().toString())),12)) {
									x.setText(String.valueOf(q));	
								}
								else {
									int qm1 = q-1;
									int minqm1 = hg.getSupportLowerBound();
									AlertDialog.Builder builder = new AlertDialog.Builder(context);
									builder.setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener(){
										public void onClick(DialogInterface dialog, int id) {}
									});
									// When q is the lowest support value there is no q-1 to show;
									// in the same example an entry of 0.1 gives q=0, and only
									// P(X≤0)=0.22222 is listed.
									if(minqm1<=qm1) {
										builder.setMessage("P(X\u2264"+qm1+") = "+df.format(hg.cumulativeProbability(qm1))+"\nP(X\u2264"+q+") = "+df.format(hg.cumulativeProbability(q)));	
									}
									else {
										builder.setMessage("P(X\u2264"+minqm1+") = "+df.format(hg.cumulativeProbability(minqm1)));
									}
									AlertDialog alertDialog = builder.create();	
									alertDialog.show();
									// x is cleared so updateGraph finds nothing to shade.
									x.setText("");
								}
							}
							else if(menuProb.getSelectedItemPosition()==2) {
								// The wanted x has P(X≥x) = p, that is P(X≤x-1) = 1-p, so the cdf
								// is inverted at 1-p and x = q+1. An entry of exactly 0.5 is
								// nudged up by 1e-10 before that lookup, while the match test
								// below still uses the typed text.
								Double dprob = Double.parseDouble((prob.getText().toString()));
								if(dprob==0.5) dprob += .0000000001;
								int q = hg.inverseCumulativeProbability(1-dprob);
								// x = q+1 must stay in the support: an entry of 0 finds q at the
								// upper bound and goes to the dialog below.
								if(q<hg.getSupportUpperBound() && Precision.round(hg.cumulativeProbability(q),12)==Precision.round(1-Double.parseDouble((prob.getText().toString())),12)) {
									x.setText(String.valueOf(q+1));
								}
								else {
									// Same example with an entry of 0.3: 1-p=0.7 gives q=1, and
									// P(X≤1)=0.77778 misses 0.7. The dialog therefore shows
									// P(X≥1)=0.77778 and P(X≥2)=0.22222, which bracket 0.3.
									int qp1 = q+1;
									int maxqp1 = hg.getSupportUpperBound();
									AlertDialog.Builder builder = new AlertDialog.Builder(context);
									builder.setCancelable(false).setNegativeButton("OK", new DialogInterface.OnClickListener(){
										public void onClick(DialogInterface dialog, int id) {}
									});
									if(maxqp1>=qp1) {
										Double temp1 = 1-hg.cumulativeProbability(q-1);
										Double temp2 = 1-hg.cumulativeProbability(q);
										builder.setMessage("P(X\u2265"+q+") = "+df.format(temp1)+"\nP(X\u2265"+qp1+") = "+df.format(temp2));
									}
									else {
										// An entry of 0.1 gives 1-p=0.9 and q=2, the upper bound,
										// so only P(X≥2)=0.22222 is shown.
										Double temp2 = 1-hg.cumulativeProbability(maxqp1-1);
										builder.setMessage("P(X\u2265"+maxqp1+") = "+df.format(temp2));	
									}
									AlertDialog alertDialog = builder.create();
									alertDialog.show();	
									x.setText("");
								}
							}
							// Runs after either branch; a match leaves x filled in, so its tail
							// gets shaded.
							updateGraph();
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * Accepts any number in [0, 1], ends included; empty or non-numeric text fails without a
	 * toast.
	 */
	public boolean validProb(){
		if(!NumberUtils.isNumber(prob.getText().toString())) return false;
		if((Double.parseDouble((prob.getText().toString())))<0 || (Double.parseDouble((prob.getText().toString())))>1){
			Toast.makeText(getApplicationContext(), "Probability must be between 0 and 1", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}	

	/**
	 * The range ends come from inverseCumulativeProbability at 0 and 1, which return the support
	 * bounds max(0, n+M-N) and min(M, n); for N=10, M=5, n=2 that is 0 to 2. Empty or non-numeric
	 * x fails silently, which is how updateGraph skips shading after parameter edits.
	 */
	public boolean validX(){
		if(!NumberUtils.isNumber(x.getText().toString())) return false;
		int xx = Integer.parseInt(x.getText().toString());
		if(xx<hg.inverseCumulativeProbability(0) || xx>hg.inverseCumulativeProbability(1)){
			Toast.makeText(getApplicationContext(), "Choose x = "+hg.inverseCumulativeProbability(0)+",...,"+hg.inverseCumulativeProbability(1), Toast.LENGTH_LONG).show();
			prob.setText("");
			return false;
		}
		return true;
	}

	/**
	 * Checks n, then N, then M for numeric text, then the bounds n ≥ 1, N ≥ 1, N ≥ M and N ≥ n,
	 * stopping at the first failure. Each failure clears x and the probability and removes the
	 * chart; missing numbers do so without a toast.
	 */
	public boolean validParameters(){
		int n = 0;
		int N = 0;
		int M = 0;
		// Text that NumberUtils accepts but Integer.parseInt rejects, such as 3000000000 or 2.5,
		// throws here and is reported by the catch below.
		try{
			if(!NumberUtils.isNumber(et3.getText().toString())) {
				reset(); layout.removeAllViews(); return false;}
			else n = Integer.parseInt(et3.getText().toString());
			if(!NumberUtils.isNumber(et1.getText().toString())) {
				reset(); layout.removeAllViews(); return false;}
			else N = Integer.parseInt(et1.getText().toString());
			if(!NumberUtils.isNumber(et2.getText().toString())) {
				reset(); layout.removeAllViews(); return false;}
			else M = Integer.parseInt(et2.getText().toString());

			if(n<1){
				Toast.makeText(getApplicationContext(), "Choose n \u2265 1", Toast.LENGTH_LONG).show();
				reset(); layout.removeAllViews(); return false;
			}
			if(N<1){
				Toast.makeText(getApplicationContext(), "Choose N \u2265 1", Toast.LENGTH_LONG).show();
				reset(); layout.removeAllViews(); return false;
			}
			if(N<M){
				Toast.makeText(getApplicationContext(), "Choose N \u2265 M", Toast.LENGTH_LONG).show();
				reset(); layout.removeAllViews(); return false;
			}
			if(N<n){
				Toast.makeText(getApplicationContext(), "Choose N \u2265 n", Toast.LENGTH_LONG).show();
				reset(); layout.removeAllViews(); return false;
			}
		} catch(Exception e) {
			Toast.makeText(getApplicationContext(), "Error: Numerical underflow/overflow.", Toast.LENGTH_LONG).show();
			reset();
			layout.removeAllViews();
			return false;	
		}
		return true;
	}

	public void reset(){
		x.setText("");
		prob.setText("");
	}

	/**
	 * Needs mRenderer and both series renderers already created, which updateGraph does first. Pan
	 * and zoom work along x only, and both backgrounds use alpha 0 so the layout shows through.
	 */
	private void mRendererOptions() {
		mRenderer.setLabelsTextSize(fontVal);
		mRenderer.setAxisTitleTextSize(fontVal+2);		
		mRenderer.setMargins(new int[] {marginVal, marginVal, 20, marginVal});
		mRenderer.setPanEnabled(true, false);
		mRenderer.setZoomEnabled(true, false);
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.argb(0, 1, 1, 1));
		mRenderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		mRenderer.setLabelsColor(Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0,Color.BLACK);
		mRenderer.setAxesColor(Color.BLACK);
		mRenderer.setShowLegend(false);
		mRenderer.setXTitle("x");
		mRenderer.setXLabels(9);
		mRenderer.setXLabelsPadding(10);
		mRenderer.setYTitle("P(X=x)");
		mRenderer.setYLabelsAlign(Paint.Align.CENTER);
		mRenderer.setYLabelsPadding(15);
		mRenderer.setYLabelsAngle(270);
		mCurrentRenderer.setLineWidth(2);
		mCurrentRendererShade.setLineWidth(2);
		mRenderer.setBarSpacing(0.8);
		mCurrentRenderer.setColor(Color.rgb(0, 150, 150));
		mCurrentRendererShade.setColor(Color.rgb(255, 150, 150));
	}

	/**
	 * Builds a new dataset and renderer on each call, so no bars from an earlier distribution
	 * remain. It needs hg built from the current boxes, since n is read again from et3.
	 */
	private void updateGraph() {
		int n = Integer.parseInt(et3.getText().toString());	
		mDataset = new XYMultipleSeriesDataset();
		mRenderer = new XYMultipleSeriesRenderer();

		mCurrentSeries = new XYSeries("Data");
		mDataset.addSeries(mCurrentSeries);
		mCurrentRenderer = new XYSeriesRenderer();
		mRenderer.addSeriesRenderer(mCurrentRenderer);

		mCurrentSeriesShade = new XYSeries("Shade");
		mDataset.addSeries(mCurrentSeriesShade);
		mCurrentRendererShade = new XYSeriesRenderer();
		mRenderer.addSeriesRenderer(mCurrentRendererShade);

		mRendererOptions();
		mRenderer.setClickEnabled(true);
		//Set x-axis scale
		int qmin = hg.inverseCumulativeProbability(0.0001);
		mRenderer.setXAxisMin(qmin-.5);
		int qmax = hg.inverseCumulativeProbability(.9999);
		mRenderer.setXAxisMax(qmax+.5);
		mRenderer.setPanLimits(new double[]{hg.inverseCumulativeProbability(0)-.5,hg.inverseCumulativeProbability(1)+.5, 0, 1});
		mRenderer.setZoomLimits(new double[]{hg.inverseCumulativeProbability(0)-.5,hg.inverseCumulativeProbability(1)+.5, 0, 1});
		// Add data to graph 
		for(int i=-1; i<=n+1; i++){
			mCurrentSeries.add(i ,  hg.probability(i));
		}
		// Bars touch when the 0.1% to 99.9% quantile range is wider than 100 values; otherwise
		// they keep the 0.8 spacing.
		int min = hg.inverseCumulativeProbability(0.001);
		int max = hg.inverseCumulativeProbability(.999);
		if((max-min)>100) mRenderer.setBarSpacing(0);
		else mRenderer.setBarSpacing(0.8); 
		// Add shade for probability/quantile to graph 
		if(validX()){
			int xx = Integer.parseInt(x.getText().toString());
			for(int i=-1; i<=n+1; i++){
				if(menuProb.getSelectedItemPosition()==0) {
					if(i == xx){
						mCurrentSeriesShade.add(i ,  hg.probability(i));
					}
					else mCurrentSeriesShade.add(i ,  0);
				}
				if(menuProb.getSelectedItemPosition()==1) {
					if(i <= xx){
						mCurrentSeriesShade.add(i ,  hg.probability(i));
					}
					else mCurrentSeriesShade.add(i ,  0);
				}
				if(menuProb.getSelectedItemPosition()==2) {
					if(i >= xx){
						mCurrentSeriesShade.add(i ,  hg.probability(i));
					}
					else mCurrentSeriesShade.add(i ,  0);
				}
			}
		}
		layout.removeAllViews();
		// Add new screen based on data and updates
		mChart = ChartFactory.getBarChartView(this, mDataset, mRenderer, BarChart.Type.STACKED);
		layout.addView(mChart);
		mChart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on a bar toasts its value; taps that hit no bar return null and are
				// ignored.
				SeriesSelection currentSeriesAndPoint = mChart.getCurrentSeriesAndPoint();
				if (currentSeriesAndPoint != null) {
					int x1 = (int) currentSeriesAndPoint.getXValue();
					Toast.makeText(getApplicationContext(), "P(X = "+x1+") = "+df.format(currentSeriesAndPoint.getValue()), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before updateGraph has run, initChart is called; after that the existing chart is
		// repainted.
		if (mChart == null) {
			initChart();
		} else {
			mChart.repaint();
		}
	}

	private void initChart() {
	}

	public class IntentOnItemSelectedListener implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
			parent.getItemAtPosition(pos);
			try {
				// Whatever was picked, the spinner's visible text is set back to this
				// distribution's name, and any failure doing so is swallowed; the choice then goes
				// with cur to menuClicked.
				TextView parentTextView = (TextView) parent.getChildAt(0);
				parentTextView.setText(getString(R.string.hgdist));
			}catch (Exception e){}
			menuClicked(pos,cur);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	public class menuProbOnItemSelectedListener implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
			parent.getItemAtPosition(pos);
			// Also runs for the spinner's initial selection, where empty parameters make it stop
			// quietly. A change of mode recomputes the probability for the current x under the new
			// mode and redraws the shade.
			if(validParameters()){
				hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
				if(validX()){
					if(menuProb.getSelectedItemPosition()==0) {
						pmf = hg.probability(Integer.parseInt((x.getText().toString())));
						prob.setText(df.format(pmf));
					}
					if(menuProb.getSelectedItemPosition()==1) {
						Double leftTail = hg.cumulativeProbability(Integer.parseInt((x.getText().toString())));
						prob.setText(df.format(leftTail));
					}
					if(menuProb.getSelectedItemPosition()==2) {
						rtail = 1-hg.cumulativeProbability(Integer.parseInt((x.getText().toString()))-1);
						prob.setText(df.format(rtail));
					}
				}
				updateGraph();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Fixed directions text; it needs no distribution.
	 */
	public void showHelp(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Hypergeometric Distribution</font>"));
		builder.setCancelable(false)
		.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {}
		});
		builder.setMessage(Html.fromHtml(
				"<b>Directions:</b><br>" +
						"* Enter the sample size in the <b>n</b> box.<br>" +
						"* Enter the population size in the <b>N</b> box.<br>" +
						"* Enter the number of successes in the <b>M</b> box.<br>" +
						"* The probability mass function (pmf) is plotted.<br>" +
						"<br>To compute a probability, select <b>P(X=x)</b> from the drop-down box, enter a numeric <b>x</b> value, and press <b>Compute</b> on the keypad. " +
						"The probability <b>P(X=x)</b> will appear in the <b><font color=\"#FC9090\">probability</font></b> box." +
						" Select <b>P(X&le;x)</b> from the drop-down box for a left-tail probability (this is the cdf). " +
						"Select <b>P(X&ge;x)</b> from the drop-down box for a right-tail probability.<br>" +
						"<br>To find a percentile, select <b>P(X&le;x)</b> from the drop-down box, enter the percentile in the <b><font color=\"#FC9090\">probability</font></b> box (e.g. use 0.9 for the 90th percentile), and press <b>Compute</b> on the keypad. " +
						"If an exact percentile exists, it will appear in the <b>x</b> box. Otherwise, the closest percentiles are shown in a dialog box."+
						" Select <b>P(X&ge;x)</b> from the drop-down box for right tail percentiles."
				));	
		AlertDialog alertDialog = builder.create();
		alertDialog.show();	
	}

	public void showMoments(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml("<font color='#FC9090'>Moments</font>"));
		builder.setCancelable(false)
		.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {}
		});

		// For N=10, M=5, n=2 this shows the mean nM/N = 1.00000, the variance
		// nM(N-M)(N-n)/(N²(N-1)) = 0.44444 and the SD 0.66667.
		if(validParameters()){
			hg = new HypergeometricDistribution(Integer.parseInt(et1.getText().toString()), Integer.parseInt(et2.getText().toString()), Integer.parseInt(et3.getText().toString()));
			builder.setMessage(
					"\u03bc = E(X) = "+df.format(hg.getNumericalMean())+"\n" +
							"\u03c3\u00b2 = Var(X) = "+df.format(hg.getNumericalVariance())+"\n" +
							"\u03c3 = SD(X) = "+df.format(Math.sqrt(hg.getNumericalVariance()))+"\n"
					);	
		}
		else builder.setMessage("Enter 'n', 'N', and 'M' before computing the moments.");
		AlertDialog alertDialog = builder.create();
		alertDialog.show();	
	}
}
