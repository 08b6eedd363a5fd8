/*
 * Offers a day, hour and ten-minute booking picker whose hour wheel begins with an "immediately"
 * entry (立即) whenever the first day position is selected. Confirming with day and hour positions
 * both at 0 reports 0 instead of a time. selectedValues holds the resolved day offset, hour and
 * minute slot, and selectedIndices holds the raw wheel positions; refreshWheel uses both to decide
 * which lists and placeholder entries to show. The floor time is computed as twenty minutes ahead,
 * rounded up to ten minutes, and each wheel change rebuilds the wheels to its right.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.wheel.WheelView;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @说明: 预约时间对话框
 * */
public class ScheduleTimeWithNowDialog {

    //选择的下标
    private int[] selectedValues = new int[3];
    /**
     * Raw wheel positions. A position of 0 on the day wheel, or on both the day and hour wheels,
     * decides whether the immediate and blank placeholder entries are added.
     */
    private int[] selectedIndices = new int[3];

    private List<String> dayList, hourList, minuteList;

    private WheelView wheelView;

    private int dayOffset;
    private int startHour;
    private int startMinuteIndex;

    private Calendar now;

    public ScheduleTimeWithNowDialog(Context context, String title, long minTime, final OnTimeSelectedListener listener) {
        WheelView.Config wheelViewData = (new WheelView.Config.Builder(3, title)).build();
        wheelView = new WheelView(context, wheelViewData,
                new WheelView.OnWheelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWheelChanged(int wheelIndex, int result, WheelView wheelView) {
                        selectedValues[wheelIndex] = resolveIndex(wheelIndex, result);
                        // The raw position is stored alongside the value because refreshWheel
                        // tests positions, not values, when adding placeholders.
                        selectedIndices[wheelIndex] = result;
                        for (int i = wheelIndex + 1; i < 3; i++) {
                            refreshWheel(i);
                        }
                    }

                    @Override
                    public void onConfirm(int[] indexes) {
                        if (listener != null) {
                            // Day and hour positions of 0 mean the immediate entry is chosen, so 0
                            // goes to the listener in place of a time.
                            if (indexes[0] == 0 && indexes[1] == 0) {
                                listener.onTimeSelected(0);
                            } else {
                                Calendar calendar = (Calendar) now.clone();
                                Logger.d( resolveIndex(1, indexes[1]));
                                Logger.d( resolveIndex(2, indexes[2]) * 10);
                                calendar.add(Calendar.DAY_OF_YEAR, resolveIndex(0, indexes[0]));
                                calendar.set(Calendar.HOUR_OF_DAY, resolveIndex(1, indexes[1]));
                                calendar.set(Calendar.MINUTE, resolveIndex(2, indexes[2]) * 10);
                                listener.onTimeSelected(calendar.getTimeInMillis());
                            }
                        }
                    }
                });

        now = Calendar.getInstance();

        Date minTimeInUI = new Date(System.currentTimeMillis());
        int min = minTimeInUI.getMinutes();
        // Rounds up to a ten-minute mark and adds twenty minutes; for example, 9:41 gives (4 + 1 +
        // 2) * 10 = 70, which rolls over to 10:10.
        min = (min / 10 + (min % 10 == 0 ? 0 : 1) + 2) * 10;
        minTimeInUI.setMinutes(min);
        long minInUITime = minTimeInUI.getTime();

        Calendar minTimeInUICal = Calendar.getInstance();
        minTimeInUICal.setTimeInMillis(minInUITime);
        if (now.get(Calendar.DAY_OF_MONTH) != minTimeInUICal.get(Calendar.DAY_OF_MONTH)) {
            dayOffset = 1;
        }
        startHour = minTimeInUICal.get(Calendar.HOUR_OF_DAY);
        startMinuteIndex = minTimeInUICal.get(Calendar.MINUTE) / 10;

        // 0 keeps the "immediately" selection
        if (minTime != 0 && minTime < minInUITime) {
            minTime = minInUITime;
        }

        if (minTime != 0) {
            Calendar minTimeCal = Calendar.getInstance();
            minTimeCal.setTimeInMillis(minTime);
            // Counts the days ahead by weekday, wrapped into 0..6.
            selectedValues[0] = (minTimeCal.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            selectedValues[1] = minTimeCal.get(Calendar.HOUR_OF_DAY);
            selectedValues[2] = minTimeCal.get(Calendar.MINUTE) / 10;
            // The hour position on the first day adds 1 for the leading immediate entry when today
            // is offered; for example, hour 15 with startHour 14 gives position 2.
            selectedIndices[0] = Math.max(selectedValues[0] - dayOffset, 0);
            selectedIndices[1] = selectedIndices[0] == 0
                    ? Math.max(selectedValues[1] - startHour + (dayOffset == 0 ? 1 : 0), 0) : selectedValues[1];
        } else {
            // With minTime 0 all values stay 0, so the day and hour wheels open at position 0,
            // which selects the immediate entry.
            selectedValues[0] = 0;
            selectedValues[1] = 0;
            selectedValues[2] = 0;
        }

        dayList = new ArrayList<>();
        hourList = new ArrayList<>();
        minuteList = new ArrayList<>();

        refreshWheel(0);
        refreshWheel(1);
        refreshWheel(2);
    }

    private int resolveIndex(int wheelIndex, int index) {
        if (wheelIndex == 0) {
            return index + dayOffset;
        } else if (wheelIndex == 1) {
            // Hours on the first offered day shift by startHour - 1 because position 0 holds the
            // immediate entry. With startHour 14, position 1 gives 14 and position 0 resolves to
            // 13.
            return index + (selectedValues[0] == dayOffset ? startHour - 1 : 0);
        } else if (wheelIndex == 2) {
            return index + (selectedValues[0] == dayOffset && selectedValues[1] == startHour
                    ? startMinuteIndex : 0);
        } else {
            return 0;
        }
    }

    private void refreshWheel(int wheelIndex) {
        switch (wheelIndex) {
            case 0:
                if (dayList.size() != 3) {
                    dayList.clear();
                    // Today is listed only when the floor stays on the current day.
                    if (dayOffset == 0) {
                        dayList.add("今天");
                    }
                    dayList.add("明天");
                    dayList.add("后天");
                }
                int day = Math.max(selectedValues[0] - dayOffset, 0);
                wheelView.setWheelItems(0, dayList, day);
                break;
            case 1:
                int size = 24 - startHour;
                int hour;
                // On the first offered day hours run from startHour to 23, preceded by the
                // immediate entry while day position 0 is selected.
                if (selectedValues[0] <= dayOffset) {
                    if (hourList.size() != size) {
                        hourList.clear();
                        if (selectedIndices[0] == 0) {
                            hourList.add("立即");
                        }
                        for(int h = startHour; h < 24; h++) {
                            hourList.add(h + "点");
                        }
                    }
                    hour = Math.max(selectedValues[1] - startHour + (dayOffset == 0 ? 1 : 0), 0);
                } else {
                    if (hourList.size() == 24) {
                        break;
                    } else {
                        hourList.clear();
                        if (selectedIndices[0] == 0) {
                            hourList.add("立即");
                        }
                        for(int h = 0; h < 24; h++) {
                            hourList.add(h + "点");
                        }
                        hour = selectedValues[1];
                    }
                }
                wheelView.setWheelItems(1, hourList, hour);
                break;
            case 2:
                int size1 = 6 - startMinuteIndex;
                int minute;
                // Catches the immediate entry, whose resolved hour is startHour - 1. The minute
                // wheel then holds a single blank entry while day and hour positions are both 0,
                // or nothing otherwise.
                if (selectedValues[0] == dayOffset && selectedValues[1] < startHour) {
                    minuteList.clear();
                    if (selectedIndices[0] == 0 && selectedIndices[1] == 0) {
                        minuteList.add("");
                    }
                    wheelView.setWheelItems(2, minuteList, 0);
                    return;
                }
                // When the first offered day and startHour are both selected, minutes start at
                // startMinuteIndex, after a blank entry while the immediate pair of positions is
                // selected.
                if (selectedValues[0] == dayOffset && selectedValues[1] <= startHour) {
                    if (minuteList.size() == size1) {
                        break;
                    } else {
                        minuteList.clear();
                        if (selectedIndices[0] == 0 && selectedIndices[1] == 0) {
                            minuteList.add("");
                        }
                        for(int m = startMinuteIndex; m < 6; m++) {
                            minuteList.add(m + "0分");
                        }
                        minute = Math.max(selectedValues[2] - startMinuteIndex, 0);
                    }
                } else {
                    if (minuteList.size() == 6) {
                        return;
                    } else {
                        minuteList.clear();
                        if (selectedIndices[0] == 0 && selectedIndices[1] == 0) {
                            minuteList.add("");
                        }
                        for(int m = 0; m < 6; m++) {
                            minuteList.add(m + "0分");
                        }
                        minute = selectedValues[2];
                    }
                }
                wheelView.setWheelItems(2, minuteList, minute);
                break;
            default:
                break;
        }
    }

    public void show() {
        wheelView.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long timeMS);
    }
}
