/*
 * Builds JFreeChart charts from journal data and wraps each in a ChartPanel. xyChart reads the
 * balance file through ChartData and adds its panel to MainApplication.graphPanel1. barChart turns
 * Calculate's per-symbol profits into bars for graphPanel2, and areaChart plots Calculate's risk
 * and reward figures into the west side of southChartPanel. These methods add to MainApplication's
 * panels directly, so those panels must exist before any of them runs.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.SystemColor;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.CategorySeriesLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.AreaRenderer;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.VerticalAlignment;
import org.jfree.util.Rotation;

/* 
 * Class Chart
 * 
 * Create a chartPanels to insert into main gui.
 */
public class Chart{
	/**
	 * chartPanelxy, chartPanelbar and chartPanel1 are replaced by xyChart, barChart and areaChart
	 * on each call, so each refers to the panel built last.
	 */
	public static ChartPanel chartPanelxy,chartPanelDiff,chartPanelbar,chartPanel1;

	public static void makePie() {
		DefaultPieDataset pieDataset = new DefaultPieDataset();
		try {
			// If Calculate throws, the error is printed and any slice already set stays, so the
			// pie can end up with Short alone or with no slices.
			pieDataset.setValue("Short", Calculate.getNumberOfShort());
			pieDataset.setValue("Long", Calculate.getNumberOfLong());
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		
		// Create the chart

		final JFreeChart chart = ChartFactory.createPieChart3D("Short/Long Positions", pieDataset, false, true, false);
		chart.setBackgroundPaint(SystemColor.inactiveCaptionBorder);
		final PiePlot3D plot = (PiePlot3D) chart.getPlot();
		
		chart.setAntiAlias(true);
		chart.setBorderVisible(false);
		
		chart.setTitle(new TextTitle("Short/Long Positions",
	            new Font("Arial", Font.BOLD, 15)
	        ));
		// Starting at 290 degrees and running clockwise fixes where the Short slice, added first,
		// begins.
		plot.setStartAngle(290);
		plot.setDirection( Rotation.CLOCKWISE);
		plot.setForegroundAlpha(0.5f);
		plot.setBackgroundPaint(SystemColor.inactiveCaption);
		plot.setCircular(true);
		plot.setLabelBackgroundPaint(SystemColor.inactiveCaptionBorder);
		plot.setSectionOutlinesVisible(false);
		
		Dimension dim = new Dimension(300, 152);
		
		final ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(dim);
		

	}

	
   /*
    * Function xyChart
    * 
    * Builds the account balance time series chart.
    */
	public static void xyChart() {
		final TimeSeriesCollection dataset = new TimeSeriesCollection();
	
		   // The collection holds only this series, so it is series 0 that the renderer colours
		   // blue below.
		   dataset.addSeries(loadXYseries());
		   JFreeChart chart = 
		       ChartFactory.createTimeSeriesChart(
		          "Balance Curve", // title
		          null,      // x-axis label
		          "Balance",   // y-axis label
		          dataset,        
		          false,           // create legend?  
		          true,           // generate tooltips?         
		          false            // generate URLs?  
		       );
			chart.setAntiAlias(true);
			chart.setBorderVisible(false);
			XYPlot plot = (XYPlot) chart.getPlot();
			DateAxis axis = (DateAxis) plot.getDomainAxis();
			// Ticks show day-month-year, matching the one-point-per-day granularity of the Day
			// periods.
			axis.setDateFormatOverride(new SimpleDateFormat("dd-MM-yyyy"));
			XYItemRenderer renderer = plot.getRenderer();
			renderer.setSeriesPaint(0, Color.blue);
			renderer.setBaseSeriesVisible(true);
			Ellipse2D.Double shape = new Ellipse2D.Double(-2.0f, -2.0f, 4.0f, 4.0f);
			plot.getRenderer().setBaseShape(shape);
			renderer.setBasePaint(Color.white);
			TextTitle source = new TextTitle("Based on daily balance.");
			source.setFont(new Font("SansSerif", Font.PLAIN, 10));
			source.setPosition(RectangleEdge.BOTTOM);
			source.setHorizontalAlignment(HorizontalAlignment.RIGHT);
			chart.addSubtitle(source);
			Stroke regularStroke = new BasicStroke(1.0f);
			plot.setRangeZeroBaselineStroke(regularStroke);
			plot.setRangeZeroBaselinePaint(Color.BLACK);
			// The black zero line marks where the balance would turn negative.
			plot.setRangeZeroBaselineVisible(true);
			plot.setBackgroundPaint(SystemColor.inactiveCaption);
			
			axis.setVerticalTickLabels(false);
			NumberAxis range = (NumberAxis) plot.getRangeAxis();

		    chart.setTitle(new TextTitle("Account Balance",
					            new Font("Arial", Font.BOLD, 15)
					        ));
		    chart.setBackgroundPaint(Color.WHITE);
		    chartPanelxy = new ChartPanel(chart);
		    chartPanelxy.setPreferredSize(new Dimension(750,300));
		    MainApplication.graphPanel1.add(chartPanelxy);
		    
	}
	
	/*
	 * Function loadXYseries()
	 * 
	 * Method returns TimeSeries data
	 */
	private static TimeSeries loadXYseries() {
		// Day periods group points by calendar day, and TimeSeries.add rejects a second value for
		// a day already present. ChartData.writeXYseries overwrites the last line instead of
		// appending when it falls on the same day and month.
		TimeSeries pop = new TimeSeries("Balance",Day.class);
		try {
			String[] readedData = ChartData.readXYseries();
			for(int i=0;i<readedData.length;i++) {
				// Each line is the Date.toString text and the balance joined by '*', so a line
				// ending in *1500.0 yields the balance 1500.0.
				String[] temp = readedData[i].split("\\*");
				String dateS = temp[0];
				Date date = null;
				try {
					// A parse failure is printed and leaves date null; ChartData parses the last
					// line with this same pattern.
					date = new SimpleDateFormat("EEE MMM dd HHH:mmm:sss zzz yyyy", Locale.ENGLISH).parse(dateS);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				String balance = temp[1];
				// Double.valueOf throws NumberFormatException on a malformed balance; only
				// IOException is caught here, so that error leaves the method.
				pop.add(new Day (date), Double.valueOf(balance));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// When the file cannot be read the exception is printed and the series comes back empty.
		return pop;
				
	}
	
	/*
	 * Function barChart (DefaultCategoryDataset)
	 * 
	 * Function on pair performance
	 */
	@SuppressWarnings({ "deprecation" })
	public static void barChart() throws NumberFormatException, ClassNotFoundException, IOException {
		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		HashMap<String, Double> hm = new HashMap<String, Double>();
		// Copying into a local map means both loops below walk one unchanged map, so keys[i] and
		// values[i] come out in the same order and stay paired.
		hm.putAll(Calculate.getProfitPerSymbol());
		String[] keys;
		keys = new String[hm.size()];
		int keyIndex = 0;
		for(String s:hm.keySet()) {
			keys[keyIndex] = s;
			keyIndex++;
		}
		
		Double[] values;
		values = new Double[hm.size()];
		
		int valueIndex = 0;
		for(double s:hm.values()) {
			values[valueIndex] = s;
			valueIndex++;
		}

		int height = 300;
		// Width starts at 230 and grows 20 pixels per bar in the loop below, so five symbols give
		// a 330-pixel-wide panel; height stays 300.
		int width = 230;

		try {
			// The bound calls getProfitPerSymbol again, so it must return as many entries as hm
			// holds. Any exception is printed and stops the loop.
			for (int i = 0; i < Calculate.getProfitPerSymbol().size(); i++) {
				// All bars share the row key "Pair" and use the symbol as column key, giving one
				// series with one category per symbol.
				dataset.setValue(new Double(values[i]), "Pair", keys[i]);
				width += 20;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	JFreeChart chart = ChartFactory.createBarChart("Most Profitable.", "", "Profit", dataset, PlotOrientation.VERTICAL,
		           false, true, false);

		chart.setAntiAlias(true);
		chart.setBorderVisible(false);
		CategoryPlot cplot = chart.getCategoryPlot();

		CategoryAxis Xcaxis = cplot.getDomainAxis();
		// Labels slant downward so long symbol names fit under narrow bars.
		Xcaxis.setCategoryLabelPositions(CategoryLabelPositions.DOWN_45);

		cplot.setBackgroundPaint(SystemColor.inactiveCaption);
		((BarRenderer) cplot.getRenderer()).setBarPainter(new StandardBarPainter());
		Stroke regularStroke = new BasicStroke(1.0f);
		cplot.setRangeZeroBaselineStroke(regularStroke);
		cplot.setRangeZeroBaselinePaint(Color.BLACK);
		cplot.setRangeZeroBaselineVisible(true);

		BarRenderer r = (BarRenderer) chart.getCategoryPlot().getRenderer();
		r.setSeriesPaint(0, Color.blue);
		// Zero item margin because each category holds only one bar.
		r.setItemMargin(0.0);

		Dimension dime = new Dimension(width, height);

		chart.setTitle(new TextTitle("Symbol Gain & Loss",
			            new Font("Arial", Font.BOLD, 15)
			        ));
		// With fewer than three symbols the chart still renders, but a small note at the bottom
		// asks for more data.
		if(dataset.getColumnCount()<3) {
			TextTitle source = new TextTitle("Need more data.");
			source.setFont(new Font("SansSerif", Font.PLAIN, 10));
			source.setPosition(RectangleEdge.BOTTOM);
			source.setHorizontalAlignment(HorizontalAlignment.RIGHT);
			chart.addSubtitle(source);
		} 
		chartPanelbar = new ChartPanel(chart);
		chartPanelbar.setPreferredSize(dime);
		chart.setAntiAlias(true);
		chart.setBackgroundPaint(Color.WHITE);
		MainApplication.graphPanel2.add(chartPanelbar);  
	 
	}
	
	/*
	 * Function areaChart()
	 * 
	 * Individual trade Risk-Reward Chart
	 */
	public static void areaChart() throws NumberFormatException, ClassNotFoundException, IOException {
		// Each row of the array becomes one series and each column one trade.
		Double[][] newData = Calculate.areaChartData();
		// The prefixes name rows "Series 1", "Series 2" and so on, and columns "Type 1", "Type 2"
		// and so on; the axis tooltips set below refer to these column keys.
		CategoryDataset dataset = DatasetUtilities.createCategoryDataset("Series ", "Type ", newData);
		JFreeChart chart = ChartFactory.createAreaChart(
		        "Risk Reward", "Trades", "Value",
		        dataset, PlotOrientation.VERTICAL, true, true, false
		    );
		chart.setTitle(new TextTitle("Risk-Reward",
	            new Font("Arial", Font.BOLD, 15)
	        ));
		chart.setBackgroundPaint(Color.white);
		TextTitle subtitle = new TextTitle(
		        "Risk-Reward visualization of individual trades.");
		subtitle.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		subtitle.setPosition(RectangleEdge.TOP);
		subtitle.setVerticalAlignment(VerticalAlignment.BOTTOM);
		chart.addSubtitle(subtitle);
		chart.setBorderVisible(false);
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		plot.setForegroundAlpha(0.5f);
		plot.setBackgroundPaint(SystemColor.inactiveCaption);
        plot.setDomainGridlinesVisible(true);
        plot.setDomainGridlinePaint(Color.white); //setColor bar separators.
        plot.setRangeGridlinesVisible(true);
        plot.setRangeGridlinePaint(Color.white); // bar separators
        AreaRenderer renderer0 = new AreaRenderer();
		AreaRenderer renderer1 = new AreaRenderer();

		plot.setRenderer(0, renderer0);
		plot.setRenderer(1, renderer1);
		// Series 0 is drawn blue and series 1 red; the legend generator below names them Reward
		// and Risk.
		plot.getRendererForDataset(plot.getDataset(0)).setSeriesPaint(0, Color.blue);
		plot.getRendererForDataset(plot.getDataset(0)).setSeriesPaint(1, Color.red);

		// getRenderer returns the index-0 renderer, renderer0, so this is the renderer that
		// already holds the colours.
		AreaRenderer ar = (AreaRenderer) plot.getRenderer();
		plot.setRenderer(ar);
		ar.setLegendItemLabelGenerator(new CategorySeriesLabelGenerator() {
			@Override
			public String generateLabel(CategoryDataset dataset, int series) {
				// Any series past the second gets no legend label.
				if (series == 0) {
					return "Reward";
				} else if (series == 1) {
					return "Risk";
				} else {
					return null;
				}
			}
		});

        CategoryAxis domainAxis = plot.getDomainAxis();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        // Zero margins let the areas run to both edges of the plot.
        domainAxis.setLowerMargin(0.0);
        domainAxis.setUpperMargin(0.0);
        domainAxis.addCategoryLabelToolTip("Type 1", "The first type.");
        domainAxis.addCategoryLabelToolTip("Type 2", "The second type.");
        domainAxis.setVisible(false);

        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Integer tick units keep the range labels on whole numbers.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setLabelAngle(0 * Math.PI / 2.0);
        chart.setAntiAlias(true);
		chartPanel1 = new ChartPanel(chart);
	    chartPanel1.setPreferredSize(new Dimension(750,300));
		MainApplication.southChartPanel.add(chartPanel1, BorderLayout.WEST);
	}
   
}
