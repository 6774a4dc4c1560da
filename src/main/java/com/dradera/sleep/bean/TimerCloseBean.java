/*
 * Builds the list of timer choices, each a display text paired with a minute count, from two
 * resource arrays matched by position.
 */
package com.dradera.sleep.bean;

import android.content.Context;

import com.dradera.sleep.R;

import java.util.ArrayList;
import java.util.List;

public class TimerCloseBean {
    public String text;
    public int minute;

    public TimerCloseBean(String text, int minute) {
        this.text = text;
        this.minute = minute;
    }

    public static List<TimerCloseBean> getTimerCloseData(Context context){
        String[] timerTextArr = context.getResources().getStringArray(R.array.timer_close_text);
        int[] timerIntArr = context.getResources().getIntArray(R.array.timer_close_int);
        List<TimerCloseBean> dataList = new ArrayList<>();
        // Entry i takes text i and minute i. The int array must be at least as long as the text
        // array or this throws ArrayIndexOutOfBoundsException; extra ints are ignored.
        for (int i = 0; i < timerTextArr.length; i++) {
            dataList.add(new TimerCloseBean(timerTextArr[i], timerIntArr[i]));
        }

        return dataList;
    }


}
