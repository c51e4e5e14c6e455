/*
 * Counts elapsed time and draws it as a zero-padded minutes:seconds string centred in the view.
 * startTimer puts a SecondTicker on a java.util.Timer that fires once a second on the timer's own
 * thread. Each tick advances the counters while holding the view's monitor, the same lock reset
 * takes, then requests a redraw through postInvalidate. onDraw formats the counters with getTime
 * and shrinks the paint's text size until the string fits the width, and onLayout restores the
 * starting size.
 */
package com.lanvalor.tigerrunonscreenprank.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanvalor.tigerrunonscreenprank.utils.ScaleUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeView extends View {
    private Paint paint;
    private int seconds,minutes;
    private Timer timer;
    /**
     * Text size in scaled units, converted by ScaleUtils.toPixels before it reaches the paint;
     * onDraw lowers it one unit at a time.
     */
    private int textSize = 20 ;
    /**
     * Set by startTimer and cleared by stopTimer; startTimer schedules nothing while it is
     * non-null.
     */
    private TimerTask timerTask ;
    private boolean timerStarted = false;
    private int textWidth =   0;

    /**
     * All three constructors set the same state: light grey paint at 20 scaled units, counters at
     * zero and an idle Timer.
     */
    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        this.paint.setColor(Color.parseColor("#f0f0f0"));
        this.paint.setTextSize(ScaleUtils.toPixels(this.textSize, this.getContext()));
        this.seconds = 0;
        this.minutes = 0;
        this.timer = new Timer();
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        this.paint.setColor(Color.parseColor("#f0f0f0"));
        this.paint.setTextSize(ScaleUtils.toPixels(this.textSize, this.getContext()));
        this.seconds = 0;
        this.minutes = 0;
        this.timer = new Timer();
    }

    public TimeView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.parseColor("#f0f0f0"));
        this.paint.setTextSize(ScaleUtils.toPixels(this.textSize, this.getContext()));
        this.seconds = 0;
        this.minutes = 0;
        this.timer = new Timer();
    }

    /**
     * Synchronized on the view, so it cannot interleave with a tick's increment; invalidate then
     * redraws 00:00.
     */
    public synchronized void reset(){
        this.seconds = 0;
        this.minutes = 0;
        invalidate();
    }
    public boolean isTimerStarted(){
        return timerStarted;
    }
    public void startTimer(){
        this.timerStarted = true;
        // Only one task runs at a time; stopTimer clears timerTask and cancels the timer, whose
        // thread then ends, so each restart schedules a fresh task on a fresh timer, since a
        // cancelled TimerTask or Timer cannot be used again.
        if (this.timerTask == null) {
            try {
                this.timerTask = new SecondTicker(this);
                this.timer.cancel();
                this.timer = new Timer();
                // A delay of 0 runs the first tick at once, so the display shows 00:01 right after
                // starting and then advances every 1000 ms.
                this.timer.schedule(this.timerTask, 0,1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Changes only the flag reported by isTimerStarted; no task is scheduled or cancelled.
     */
    public void setTimerStart(boolean started){
        this.timerStarted = started;
    }
    public void stopTimer(){
        timerStarted = false;
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        this.timer.cancel();
    }

    public int getSeconds(){
        return seconds;
    }

    public int getMin(){
        return minutes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Vertical offset from the font metrics: text size minus half the descent. The drawText
        // call halves it again when it places the baseline.
        int y = (int) (paint.getTextSize() - this.paint.descent() / 2f);
        // Width estimate: the measured string width minus half the ascent. The ascent is negative,
        // so half its magnitude is added as a margin.
        this.textWidth = (int) (paint.measureText(getTime()) - this.paint.ascent() / 2f);
        // Shrink the text until it fits the view's width
        while(this.textWidth > this.getWidth()){
            try {
                this.textSize--;
                this.paint.setTextSize(ScaleUtils.toPixels(this.textSize, this.getContext()));
                this.textWidth = (int) (paint.measureText(getTime()) - this.paint.ascent() / 2f);
                y = (int) (paint.getTextSize() - this.paint.descent() / 2f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Centres horizontally by halving both widths, so a 200 px view with 80 px of text gives x
        // = 100 - 40 = 60. The baseline sits half the offset below the vertical middle.
        canvas.drawText(getTime(),(this.getWidth() >> 1) - (this.textWidth >> 1),(y >> 1) + (this.getHeight() >> 1),paint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass resets the text to 20 scaled units, so onDraw shrinks it afresh.
        this.textSize = 20;
        this.paint.setTextSize(ScaleUtils.toPixels(this.textSize, this.getContext()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setSeconds(int seconds){
        this.seconds = seconds;
    }
    public void setMin(int minutes) {
        this.minutes = minutes;
    }

    public String getTime(){
        StringBuilder time = new StringBuilder();
        String minutesText = null;
        String secondsText = null;
        // Pads single-digit values with a leading zero, so 5 minutes and 7 seconds gives 05:07,
        // and 12 minutes and 30 seconds gives 12:30.
        if(this.minutes > 9){
            minutesText = this.minutes + "";
        }else{
            minutesText = "0" + this.minutes;
        }
        time.append(minutesText).append(":");
        if(this.seconds > 9){
            secondsText = this.seconds + "";
        }else{
            secondsText = "0" + this.seconds;
        }
        time.append(secondsText);

        return time.toString();
    }


    class SecondTicker extends TimerTask {
        final TimeView view;
        SecondTicker(TimeView view) {
            this.view = view;
        }
        @Override
        public void run() {
            // Locks the same monitor as reset, so a reset cannot slip in between reading and
            // writing seconds.
            synchronized (this.view) {
                this.view.seconds = this.view.seconds + 1;
                // At 60 seconds the minute advances and seconds return to 0. Minutes can reach 60
                // and wrap only on the next rollover, so 60:59 is followed by 00:00.
                if(this.view.seconds >= 60){
                    try {
                        this.view.minutes = this.view.minutes + 1;
                        this.view.seconds = 0;
                        if(this.view.minutes > 60){
                            try {
                                this.view.minutes = 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // run executes on the Timer's thread, not the UI thread, so postInvalidate is used; it
            // is called after the lock is released.
            this.view.postInvalidate();
        }
    }

}
