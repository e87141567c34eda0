/*
 * Reloads the trade entries and then refreshes the main window's statistics labels and charts, all
 * from the constructor, so creating a Refresh performs the whole refresh. Loading comes first
 * because stats reads ManageEntrys.entryData. stats computes each value on the calling thread and
 * gives the finished string to a RefreshT on its own thread, which passes the label update to the
 * Swing event thread. graphs then replaces the chart panels.
 */
import java.io.IOException;

public class Refresh {
	public Refresh(){
		// Any of the three caught exceptions is printed and ends the sequence, so a failure in
		// stats leaves the charts as they were.
		try {
			ManageEntrys.loadEntrys();
			stats(); 
			System.out.println("stats refreshed");
			graphs();
			System.out.println("graphs refreshed");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The series data is written before any chart is rebuilt, and the old panels are removed from
	 * their MainApplication containers before the rebuild calls. areaChart has its own catch, so a
	 * failure there still lets barChart run, while an IOException from writeXYseries or xyChart
	 * ends graphs.
	 */
	private void graphs() throws IOException{
		ChartData.writeXYseries();
		MainApplication.graphPanel1.remove(Chart.chartPanelxy);
		Chart.xyChart();
		MainApplication.graphPanel2.remove(Chart.chartPanelbar);
		MainApplication.southChartPanel.remove(Chart.chartPanel1);
		try{
			Chart.areaChart();
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			Chart.barChart();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	private void stats() throws NumberFormatException, ClassNotFoundException, IOException{
		// The label text, including the Calculate result, is built while the RefreshT is
		// constructed, on the calling thread; each new thread only forwards the finished string,
		// so the labels may change in any order.
		Runnable qw = new RefreshT(MainApplication.totalTradeslbl,"Total Trades:"+
				String.valueOf(ManageEntrys.entryData.size()));
		Thread tqw = new Thread(qw);
		tqw.start();
		
		Runnable qx = new RefreshT(MainApplication.totalProfitlbl, "Total Profit:"+
				Calculate.getTotalProfit("profit")+Funds.getCurrency());
		Thread tqx = new Thread(qx);
		tqx.start();
		
		Runnable qc = new RefreshT(MainApplication.totalLosslbl,"Total Loss:"+
		Calculate.getTotalProfit("loss")+Funds.getCurrency());
		Thread tqc = new Thread(qc);
		tqc.start();
		
		Runnable qp = new RefreshT(MainApplication.totalFeelbl, "Total fees paid:"+
				Calculate.totalFeesPaid()+Funds.getCurrency());
		Thread tqp = new Thread(qp);
		tqp.start();
		
		Runnable qi = new RefreshT(MainApplication.slReachedlbl, "S-L Reached:"+
				Calculate.totalSLReached());
		Thread tqi = new Thread(qi);
		tqi.start();
		
		Runnable qpp = new RefreshT(MainApplication.mostTradedSymbollbl,"Most traded symbol:"+
				Calculate.mostTradedSymbol());
		Thread tqpp = new Thread(qpp);
		tqpp.start();
		
		Runnable qpp1 = new RefreshT(MainApplication.mostProflbl,"Most profitable trade:"+
				Calculate.getMostProfT());
		Thread tqpp1 = new Thread(qpp1);
		tqpp1.start();
		
		Runnable qpp2 = new RefreshT(MainApplication.worstTradelbl,"Worst trade:"+
				Calculate.worstT());
		Thread tqpp2 = new Thread(qpp2);
		tqpp2.start();
		
		Runnable qpp3 = new RefreshT(MainApplication.pipsGainedlbl,"Pips Gained:"+
				Calculate.totalPips("gained"));
		Thread tqpp3 = new Thread(qpp3);
		tqpp3.start();
		
		Runnable qpp4 = new RefreshT(MainApplication.pipsLostlbl,"Pips Lost:"+
				Calculate.totalPips("lost"));
		Thread tqpp4 = new Thread(qpp4);
		tqpp4.start();
		
		Runnable qpp5 = new RefreshT(MainApplication.mostUsedTF,"Most used time frame:"+
				Calculate.getMostUsedTF());
		Thread tqpp5 = new Thread(qpp5);
		tqpp5.start();
		
		Runnable qpp6 = new RefreshT(MainApplication.profitableTradeslbl,"Profitable trades:"+
				Calculate.getProfUnprofT("profit"));
		Thread tqpp6 = new Thread(qpp6);
		tqpp6.start();
		
		Runnable qpp7 = new RefreshT(MainApplication.unprofitableTradeslbl,"Unprofitable trades:"+
				Calculate.getProfUnprofT("unprofit"));
		Thread tqpp7 = new Thread(qpp7);
		tqpp7.start();
		
		Runnable pp8 = new RefreshT(MainApplication.ratiolbl,"Profit/Loss Ratio:"+
				Calculate.getRatio());
		Thread qpp8 = new Thread(pp8);
		qpp8.start();
		
		Runnable pp9 = new RefreshT(MainApplication.oftenClosedDuelbl,"Often closed due:"
				+Calculate.oftenClosedDue());
		Thread qpp9 = new Thread(pp9);
		qpp9.start();
		
		// Short and long counts share one label, for example S(3),L(5).
		Runnable qpp10 = new RefreshT(MainApplication.shortLonglbl,"Short/Long:"+"S("+Calculate.getNumberOfShort()+")"+
		","+"L("+Calculate.getNumberOfLong()+")");
		Thread tqpp10 = new Thread(qpp10);
		tqpp10.start();
		
		Runnable qpp11 = new RefreshT(MainApplication.arrRatiolbl,"Average R-R Ratio:"+
				Calculate.getARRRatio());
		Thread tqpp11 = new Thread(qpp11);
		tqpp11.start();
	}
}
