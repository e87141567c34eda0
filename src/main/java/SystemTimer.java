/**
 * Measures one interval with System.nanoTime: startTimer records the start, and stopTimer records
 * the end, stores the difference and prints it with the constructor's label. Calling stopTimer
 * without startTimer measures from zero, and renew clears all values, including the label.
 */
public class SystemTimer {

    private long timed = 0;
    private long timeStart;
    private long timeEnd;
    private String timerFor;
    public SystemTimer(String timerFor){
        this.timerFor = timerFor;
    }
    
    public void stopTimer(){
        timeEnd = System.nanoTime();
        timeElapsed(timeStart, timeEnd);
        System.out.println("(Timer) \" " + timerFor + " \""+getTimeElapsed()+" nanoseconds");
            
    }public void startTimer(){
        timeStart = System.nanoTime();
    }
    public void renew(){
        timed =0;
        timeStart =0;
        timeEnd=0;
        timerFor="";
    }
    private void timeElapsed(
    long timeStart,
    long timeEnd){
        
        this.timed = (timeEnd - timeStart);
    }
   
    
    private long getTimeElapsed(){
        return timed;
    }
    
}
