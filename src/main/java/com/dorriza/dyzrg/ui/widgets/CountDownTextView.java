package com.dorriza.dyzrg.ui.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown label: call prepare(seconds), then start(). It shows "Ns" each tick, is not clickable
 * while running, and restores its label at the end.
 */
public class CountDownTextView extends TextView{

    private CountDownTimerTask timer;
    private boolean running;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setCountDownText(long seconds){
        setText(String.valueOf(seconds)+"s");
    }

    public void start(){
        if (timer==null){
            // Calling start() before prepare throws.
            throw new RuntimeException("must call prepare() first");
        }

        if (running){
            // Cancelling first restarts the same timer from its full length.
            timer.cancel();
            timer.start();
        }else{
            timer.start();
        }
    }

    class CountDownTimerTask extends CountDownTimer{

        public CountDownTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            running = false;
            setClickable(true);

            setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The value is truncated, so 59999 ms shows "59s".
            setCountDownText(millisUntilFinished/1000);
            running = true;
            setClickable(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A closed screen's countdown stops with it.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void prepare(int seconds){
        // seconds must stay below 2,147,484, or the int product overflows before it widens to
        // long. A countdown still running is cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimerTask(seconds*1000,1000);
    }
}
