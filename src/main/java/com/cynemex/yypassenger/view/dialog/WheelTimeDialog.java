/*
 * Three-wheel picker for a future day, hour and minute. initialize() binds the views and fills the
 * day list from the start time, then the hour and minute lists for the first day. Those begin at
 * the start time plus minuteOffset, rounded up to the next ten-minute slot when stepping by ten.
 * Turning the day or hour wheel rebuilds the lists below it and tries to keep the previously shown
 * hour and minute by matching their text. The selected indices and the shared calendar feed the
 * confirm handler, which builds a timestamp and passes it with the day label to the listener.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cncoderx.wheelview.Wheel3DView;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.DateVO;
import com.cynemex.yypassenger.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTimeDialog {
    //wheel views
    @BindView(R.id.wheel_view_day)
    Wheel3DView mWheelViewDay;
    @BindView(R.id.wheel_view_hour)
    Wheel3DView mWheelViewHour;
    @BindView(R.id.wheel_view_minute)
    Wheel3DView mWheelViewMinute;

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private Context context;
    private Dialog dialog;
    private String title;
    private OnTimeConfirmListener listener;
    /**
     * Each list's order matches the entries shown on its wheel, so a wheel index picks the same
     * element here.
     */
    private List<DateVO> days = new ArrayList<>();
    private List<DateVO> hours = new ArrayList<>();
    private List<DateVO> minutes = new ArrayList<>();

    private String selectedHour;
    private String selectedMinute;
    private int minuteOffset; // minute offset to the initial time
    private int dayCount = 3; // date range
    private boolean tenMinuteStep = true; // 10 minutes to step

    /**
     * Current selection on each wheel; the confirm handler reads these to build the timestamp.
     */
    private int dayIndex;
    private int hourIndex;
    private int minuteIndex;

    private int startMinute; // start minute of today (in tens when stepping by 10 minutes)
    private int startHour; // start hour of the initial time of today

    /**
     * Start time passed to initialize(); day i of the day list is this time plus i days.
     */
    private long initialTime;
    /**
     * Start time shifted by minuteOffset and, if needed, moved to the next full hour. It is
     * rebuilt each time populateHours runs for day 0 and read by populateMinutes and the confirm
     * handler.
     */
    private Calendar calendar;

    /**
     * populate minutes
     *
     * @param current current day or hour index
     */
    private void populateMinutes(int current) {
        minutes.clear();
        if (tenMinuteStep) {
            if (dayIndex == 0 && current == 0) {
                // Rounds the minute up to the next ten, counted in tens: minute 23 gives 3, so the
                // entries are 30, 40 and 50, while minute 40 gives 4 and the entries 40 and 50. A
                // minute above 50 would give 6, which is mapped to 0 and lists the full hour.
                startMinute = calendar.get(Calendar.MINUTE) % 10 == 0 ? calendar.get(Calendar.MINUTE) / 10 : calendar.get(Calendar.MINUTE) / 10 + 1;
                if (startMinute == 6) startMinute = 0;
            } else {
                startMinute = 0;
            }

            for (int i = 0; i < 6 - startMinute; i++) {
                minutes.add(i, new DateVO(formatTwoDigits((startMinute + i) * 10) + ResourceUtils.getString(R.string.time_minute), (startMinute + i) * 10));
            }
        } else {
            // Per-minute mode starts at the current minute, e.g. 37 lists 37 to 59 (23 entries);
            // 59 is mapped to 0 and lists the whole hour.
            if (dayIndex == 0 && current == 0) {
                startMinute = calendar.get(Calendar.MINUTE);
                if (startMinute == 59) startMinute = 0;
            } else {
                startMinute = 0;
            }

            for (int i = 0; i < 60 - startMinute; i++) {
                minutes.add(i, new DateVO(formatTwoDigits(startMinute + i) + ResourceUtils.getString(R.string.time_minute), startMinute + i));
            }
        }
    }

    /**
     * populate hours
     *
     * @param current current day index
     */
    private void populateHours(int current) {
        hours.clear();
        if (current == 0) {
            // populateMinutes reads this calendar, so for day 0 this must run first; initialize,
            // selectTime and the day listener keep that order.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initialTime);
            calendar.add(Calendar.MINUTE, minuteOffset);

            if (tenMinuteStep) {
                // Past minute 50 no ten-minute slot is left in this hour, so the calendar moves on
                // to the next full hour. At 23:55 this gives 00 of the next day.
                if (calendar.get(Calendar.MINUTE) > 50) calendar.add(Calendar.MINUTE, 60 - calendar.get(Calendar.MINUTE));
                startHour = calendar.get(Calendar.HOUR_OF_DAY);
            } else {
                // Per-minute mode only moves on at minute 59, mirroring the mapping of 59 to 0 in
                // populateMinutes.
                if (calendar.get(Calendar.MINUTE) > 58) calendar.add(Calendar.MINUTE, 60 - calendar.get(Calendar.MINUTE));
                startHour = calendar.get(Calendar.HOUR_OF_DAY);
            }
        } else {
            startHour = 0;
        }

        // Lists startHour to 23, e.g. startHour 15 gives 9 entries; days after the first always
        // list all 24.
        for (int i = 0; i < 24 - startHour; i++) {
            hours.add(i, new DateVO(formatTwoDigits(startHour + i) + ResourceUtils.getString(R.string.time_hour), startHour + i));
        }
    }

    /**
     * populate days
     */
    private void populateDays() {
        int i;

        // Now, tomorrow and the day after, as of the moment the list is built; each is compared
        // with a day by its MM-dd text alone, so the year is ignored.
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.DATE, 2);

        // Each entry is labelled today, tomorrow or the day after when its date matches one of
        // those, and with its MM-dd text otherwise; entries from index 3 on always use the MM-dd
        // text.
        for (i = 0; i < dayCount; i++) {
            Calendar c3 = Calendar.getInstance();
            c3.setTimeInMillis(initialTime);
            c3.add(Calendar.DATE, i);
            if (i > 2) {
                days.add(i, new DateVO(TimeUtils.formatDate(c3.getTime(), "MM-dd"), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
            } else if (i == 0) {
                if (TimeUtils.formatDate(c.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(0, new DateVO(ResourceUtils.getString(R.string.time_today), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else if (TimeUtils.formatDate(c1.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(0, new DateVO(ResourceUtils.getString(R.string.time_tomorrow), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else if (TimeUtils.formatDate(c2.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(0, new DateVO(ResourceUtils.getString(R.string.time_the_day_after_tomorrow), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else {
                    days.add(0, new DateVO(TimeUtils.formatDate(c3.getTime(), "MM-dd"), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                }
            } else if (i == 1) {
                if (TimeUtils.formatDate(c1.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(1, new DateVO(ResourceUtils.getString(R.string.time_tomorrow), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else if (TimeUtils.formatDate(c2.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(1, new DateVO(ResourceUtils.getString(R.string.time_the_day_after_tomorrow), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else {
                    days.add(1, new DateVO(TimeUtils.formatDate(c3.getTime(), "MM-dd"), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                }
            } else if (i == 2) {
                if (TimeUtils.formatDate(c2.getTimeInMillis(), "MM-dd").equals(TimeUtils.formatDate(c3.getTime(), "MM-dd"))) {
                    days.add(2, new DateVO(ResourceUtils.getString(R.string.time_the_day_after_tomorrow), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                } else {
                    days.add(2, new DateVO(TimeUtils.formatDate(c3.getTime(), "MM-dd"), TimeUtils.formatDate(c3.getTime(), "MM-dd"), c3.getTimeInMillis()));
                }
            }
        }
    }

    /**
     * bind actions
     */
    private void bindListeners() {
        mTvType.setText(title);
        // Cancel only dismisses; the listener is not called.
        mTvCancel.setOnClickListener(view -> dialog.dismiss());
        mTvConfirm.setOnClickListener(view -> {
            if (listener != null) {
                // The day is initialTime plus dayIndex days (day 0 uses the date of the shifted
                // calendar), with the hour and minute set from the
                // selected entries and seconds zeroed, e.g. dayIndex 1 with 14 and 30 gives
                // tomorrow at 14:30:00.000.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dayIndex == 0 ? WheelTimeDialog.this.calendar.getTimeInMillis() : initialTime);
                calendar.add(Calendar.DATE, dayIndex);
                calendar.set(Calendar.HOUR_OF_DAY, hours.get(hourIndex).getTime());
                calendar.set(Calendar.MINUTE, minutes.get(minuteIndex).getTime());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // The dialog is not dismissed here; it is handed to the listener with the millis
                // and the shown day label.
                listener.onTimeConfirmed(dialog, calendar.getTimeInMillis(), mWheelViewDay.getCurrentItem().toString());
            }
        });
        mWheelViewDay.setOnWheelChangedListener((view, oldIndex, newIndex) -> {
            // The shown hour and minute texts are saved before the lists are rebuilt and then
            // searched for in the new lists. If a text is missing, e.g. 09 after returning to a
            // day 0 that starts at 15, that wheel stays on index 0.
            selectedHour = mWheelViewHour.getCurrentItem().toString();
            selectedMinute = mWheelViewMinute.getCurrentItem().toString();
            dayIndex = newIndex;
            populateHours(newIndex); // populate hours
            refreshHourWheel();
            populateMinutes(newIndex); // populate minutes
            refreshMinuteWheel();
            hourIndex = 0;
            mWheelViewHour.setCurrentIndex(0);
            minuteIndex = 0;
            mWheelViewMinute.setCurrentIndex(0);
            selectMinute(selectedMinute);
            selectHour(selectedHour);
        });
        mWheelViewHour.setOnWheelChangedListener((view, oldIndex, newIndex) -> {
            selectedMinute = mWheelViewMinute.getCurrentItem().toString();
            hourIndex = newIndex;
            // newIndex is the hour index here, so only hour 0 of day 0 gets the shortened minute
            // list.
            populateMinutes(newIndex); // populate minutes
            refreshMinuteWheel();
            minuteIndex = 0;
            mWheelViewMinute.setCurrentIndex(0);
            selectMinute(selectedMinute);
        });
        // Minute changes rebuild nothing; only the index is kept for the confirm handler.
        mWheelViewMinute.setOnWheelChangedListener((view, oldIndex, newIndex) -> minuteIndex = newIndex);
    }

    /**
     * Times not after the current moment leave the wheels as they are. Otherwise the day wheel
     * moves to the entry matching the time's MM-dd, the lists below are rebuilt for it, and hour
     * and minute are matched by text. A minute absent from a ten-minute list, e.g. 35, is not
     * found and minuteIndex keeps its value.
     */
    public WheelTimeDialog selectTime(long time) {
        if (Calendar.getInstance().getTimeInMillis() >= time) {
            return this;
        }

        String date = TimeUtils.formatDate(time, "MM-dd");
        String hour = TimeUtils.formatDate(time, "HH");
        String minute = TimeUtils.formatDate(time, "mm");

        selectDay(date);
        populateHours(dayIndex); // populate hours
        refreshHourWheel();
        populateMinutes(dayIndex); // populate minutes
        refreshMinuteWheel();
        selectMinute(minute);
        selectHour(hour);
        return this;
    }

    /**
     * Compares against each entry's date rather than its label, so a day shown as a relative word
     * still matches; if none match, dayIndex keeps its value.
     */
    private void selectDay(String day) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(day)) {
                dayIndex = i;
                mWheelViewDay.setCurrentIndex(i);
                break;
            }
        }
    }

    private void refreshDayWheel() {
        CharSequence[] item = new CharSequence[days.size()];
        for (int i = 0; i < days.size(); i++) {
            item[i] = days.get(i).getName();
        }
        mWheelViewDay.setEntries(item);
    }

    private void refreshHourWheel() {
        CharSequence[] item = new CharSequence[hours.size()];
        for (int i = 0; i < hours.size(); i++) {
            item[i] = hours.get(i).getName();
        }
        mWheelViewHour.setEntries(item);
    }

    /**
     * Substring match against labels such as 14 plus the hour suffix; the first entry containing
     * the text wins.
     */
    private void selectHour(String hour) {
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i).getName().contains(hour)) {
                hourIndex = i;
                mWheelViewHour.setCurrentIndex(i);
                break;
            }
        }
    }

    private void refreshMinuteWheel() {
        CharSequence[] item = new CharSequence[minutes.size()];
        for (int i = 0; i < minutes.size(); i++) {
            item[i] = minutes.get(i).getName();
        }
        mWheelViewMinute.setEntries(item);
    }

    private void selectMinute(String minute) {
        for (int i = 0; i < minutes.size(); i++) {
            if (minutes.get(i).getName().contains(minute)) {
                minuteIndex = i;
                mWheelViewMinute.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * @param time, number < 10 will fill 0 before the number, eg 9 -> 09
     * @return String
     */
    @NonNull
    private String formatTwoDigits(int time) {
        StringBuffer stringBuffer = new StringBuffer();
        if (time < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(time);
        return stringBuffer.toString();
    }

    public WheelTimeDialog setListener(OnTimeConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * All parameters are stored before anything is built, since the populate methods read them.
     * Views must be bound before bindListeners touches them. Example: tenMinuteStep with start
     * 14:47 and offset 10 gives hours 15 to 23 and minutes 00 to 50.
     */
    public WheelTimeDialog initialize(Context context, long time, String title, int minuteOffset, boolean tenMinuteStep, int dayCount) {
        this.context = context;
        this.initialTime = time;
        this.title = title;
        this.minuteOffset = minuteOffset;
        this.dayCount = dayCount;
        this.tenMinuteStep = tenMinuteStep;

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_time, null);
        ButterKnife.bind(this, dialogLayout);

        dialog = new Dialog(context, R.style.AnimationDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogLayout);

        Window dialogWindow = dialog.getWindow();
        // Removes the decor padding so the MATCH_PARENT width reaches both screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        bindListeners();
        populateDays();
        populateHours(0);
        populateMinutes(0);

        refreshDayWheel();
        mWheelViewDay.setCurrentIndex(0); // set default day index
        refreshHourWheel();
        mWheelViewHour.setCurrentIndex(0); // set default hour index
        refreshMinuteWheel();
        mWheelViewMinute.setCurrentIndex(0); // set default minute index
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * day is the text shown on the day wheel, a relative word or MM-dd; timestamp is in
     * milliseconds with seconds zeroed.
     */
    public interface OnTimeConfirmListener {
        void onTimeConfirmed(Dialog dialog, long timestamp, String day);
    }
}
