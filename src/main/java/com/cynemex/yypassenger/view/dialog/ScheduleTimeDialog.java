/*
 * Offers a three-wheel picker for a booking time: day, hour and ten-minute slot. Its lower bound
 * is the later of the caller's minTime and a floor at least twenty minutes ahead, rounded up to a
 * ten-minute mark. The constructor computes that floor, seeds minIndices from minTime and fills
 * the three wheels in order. Each wheel change stores its resolved value and rebuilds the wheels
 * to its right, because the hours and minutes offered depend on the chosen day and hour. On
 * confirm, resolveIndex turns the wheel positions back into values, and the listener gets epoch
 * milliseconds.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @说明: 预约时间对话框
 * */
public class ScheduleTimeDialog {

    /**
     * Holds selected values, not wheel positions: [0] is days after today, [1] is the hour of day
     * and [2] is the minute divided by ten.
     */
    private int[] minIndices = new int[3];

    private List<String> dayList, hourList, minuteList;

    private WheelView wheelView;

    /**
     * Set to 1 when the rounded floor falls on the next calendar day; today is then dropped from
     * the day wheel and day positions shift by one.
     */
    private int dayOffset;
    /**
     * The hour list of the first offered day starts at startHour, and the minute list for that day
     * at startHour starts at startMinuteIndex.
     */
    private int startHour;
    private int startMinuteIndex;

    private Calendar now;

    public ScheduleTimeDialog(Context context, String title, long minTime, final OnTimeSelectedListener listener) {
        WheelView.Config wheelViewData = (new WheelView.Config.Builder(3, title)).build();
        wheelView = new WheelView(context, wheelViewData,
                new WheelView.OnWheelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWheelChanged(int wheelIndex, int result, WheelView wheelView) {
                        // Later wheels are rebuilt left to right, since each one's range depends
                        // on the values before it.
                        minIndices[wheelIndex] = resolveIndex(wheelIndex, result);
                        for (int i = wheelIndex + 1; i < 3; i++) {
                            refreshWheel(i);
                        }
                    }

                    @Override
                    public void onConfirm(int[] indexes) {
                        if (listener != null) {
                            // Starts from a copy of the construction-time calendar. The result
                            // relies on onWheelChanged having kept minIndices current, because
                            // resolveIndex reads them.
                            Calendar calendar = (Calendar) now.clone();
                            calendar.add(Calendar.DAY_OF_YEAR, resolveIndex(0, indexes[0]));
                            calendar.set(Calendar.HOUR_OF_DAY, resolveIndex(1, indexes[1]));
                            calendar.set(Calendar.MINUTE, resolveIndex(2, indexes[2]) * 10);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            listener.onTimeSelected(calendar.getTimeInMillis());
                        }
                    }
                });

        now = Calendar.getInstance();

        Date minTimeInUI = new Date(System.currentTimeMillis());
        int min = minTimeInUI.getMinutes();
        // Rounds up to the next ten-minute mark and adds twenty minutes. For example, 14:23 gives
        // (2 + 1 + 2) * 10 = 50, which is 14:50. At 23:45 the result is 70, which the lenient Date
        // rolls over to 00:10 of the next day.
        min = (min / 10 + (min % 10 == 0 ? 0 : 1) + 2) * 10;
        minTimeInUI.setMinutes(min);
        long minInUITime = minTimeInUI.getTime();

        Calendar minTimeInUICal = Calendar.getInstance();
        minTimeInUICal.setTimeInMillis(minInUITime);
        // After the 23:45 rollover the day of month differs, so dayOffset becomes 1, startHour
        // becomes 0 and startMinuteIndex becomes 1.
        if (now.get(Calendar.DAY_OF_MONTH) != minTimeInUICal.get(Calendar.DAY_OF_MONTH)) {
            dayOffset = 1;
        }
        startHour = minTimeInUICal.get(Calendar.HOUR_OF_DAY);
        startMinuteIndex = minTimeInUICal.get(Calendar.MINUTE) / 10;

        if (minTime < minInUITime) {
            minTime = minInUITime;
        }

        Calendar minTimeCal = Calendar.getInstance();
        minTimeCal.setTimeInMillis(minTime);
        // Counts the days from now to minTime by weekday, wrapped into 0..6; Friday (6) to Sunday
        // (1) gives (1 - 6 + 7) % 7 = 2.
        minIndices[0] = (minTimeCal.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        minIndices[1] = minTimeCal.get(Calendar.HOUR_OF_DAY);
        minIndices[2] = minTimeCal.get(Calendar.MINUTE) / 10;

        dayList = new ArrayList<>();
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();

        refreshWheel(0);
        refreshWheel(1);
        refreshWheel(2);
    }

    /**
     * Maps a wheel position to its value. Hours shift by startHour only when the first offered day
     * is selected, and minutes shift by startMinuteIndex only when that day and startHour are both
     * selected. For example, with dayOffset 0, startHour 14 and day 0 selected, hour position 1
     * gives 15.
     */
    private int resolveIndex(int wheelIndex, int index) {
        if (wheelIndex == 0) {
            return index + dayOffset;
        } else if (wheelIndex == 1) {
            return index + (minIndices[0] == dayOffset ? startHour : 0);
        } else if (wheelIndex == 2) {
            return index + (minIndices[0] == dayOffset && minIndices[1] == startHour
                    ? startMinuteIndex : 0);
        } else {
            return 0;
        }
    }

    /**
     * Rebuilds one wheel's labels from minIndices and passes them, with a start position, to the
     * WheelView. The hour and minute wheels are left as they are when their list already has the
     * required size.
     */
    private void refreshWheel(int wheelIndex) {
        if (wheelIndex == 0) {
            if (dayOffset == 1 && dayList.size() != 2) {
                dayList.clear();
                dayList.add("明天");
                dayList.add("后天");
            } else if (dayList.size() != 3) {
                dayList.clear();
                dayList.add("今天");
                dayList.add("明天");
                dayList.add("后天");
            }
            int index = Math.max(minIndices[0] - dayOffset, 0);
            wheelView.setWheelItems(0, dayList, index);
        } else if (wheelIndex == 1) {
            int size = 24 - startHour;
            int index;
            if (minIndices[0] <= dayOffset) {
                if (hourList.size() == size) {
                    return;
                } else {
                    hourList.clear();
                    for(int h = startHour; h < 24; h++) {
                        hourList.add(h + "点");
                    }
                    index = Math.max(minIndices[1] - startHour, 0);
                    // Keeps the stored hour inside the shortened range, so the minute wheel and
                    // resolveIndex see an hour that is actually offered.
                    minIndices[1] = startHour + index;
                }
            } else {
                if (hourList.size() == 24) {
                    return;
                } else {
                    hourList.clear();
                    for(int h = 0; h < 24; h++) {
                        hourList.add(h + "点");
                    }
                    index = minIndices[1];
                }
            }
            wheelView.setWheelItems(1, hourList, index);
        } else if (wheelIndex == 2) {
            int size = 6 - startMinuteIndex;
            int index;
            // Minutes start at startMinuteIndex only for the first offered day at startHour;
            // otherwise all six slots from 00 to 50 are offered.
            if (minIndices[0] <= dayOffset && minIndices[1] <= startHour) {
                if (minuteList.size() == size) {
                    return;
                } else {
                    minuteList.clear();
                    for(int m = startMinuteIndex; m < 6; m++) {
                        minuteList.add(m + "0分");
                    }
                    index = Math.max(minIndices[2] - startMinuteIndex, 0);
                }
            } else {
                if (minuteList.size() == 6) {
                    return;
                } else {
                    minuteList.clear();
                    for(int m = 0; m < 6; m++) {
                        minuteList.add(m + "0分");
                    }
                    index = minIndices[2];
                }
            }
            wheelView.setWheelItems(2, minuteList, index);
        }
    }

    public void show() {
        wheelView.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long timeMS);
    }
}
