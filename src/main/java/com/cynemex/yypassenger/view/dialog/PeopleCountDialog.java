/*
 * Bottom-anchored dialog for picking how many adults, children and babies travel, using three
 * CountView steppers and a cap on the total passed to the constructor. Calls must run in this
 * order: construct, build() (which creates the dialog and calls initViews to bind the views and
 * listeners), optionally setCounts(), then show(). The three count fields are shared state. Each
 * stepper click that changes a count calls refreshButtons, and calls refreshFullState once the sum
 * reaches the cap, to set which add and subtract buttons are enabled. Confirm passes the counts to
 * the listener, and cancel dismisses the dialog.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.view.CountView;
import com.cynemex.yypassenger.R;

public class PeopleCountDialog implements View.OnClickListener {
    private Dialog dialog;
    private TextView childrenWarn;
    private TextView babyWarn;
    private Context context;
    private CountView adultCount;
    private CountView childrenCount;
    private CountView babyCount;
    private PassengerConfirmListener listener;
    /**
     * Starting counts are one adult and no children or babies; initViews shows adultNum, and
     * setCounts can replace all three.
     */
    private int adultNum = 1;
    private int childrenNum = 0;
    private int babyNum = 0;
    /**
     * The default of 8 is always overwritten by the constructor argument.
     */
    private int totalNum = 8;


    /**
     * Acts only when full. It disables every add button and enables subtract for each category
     * that is above its floor (adult 1, others 0). For example, cap 4 with 2 adults, 2 children
     * and 0 babies leaves adult and children subtract on and baby subtract off.
     */
    private void refreshFullState() {
        if (isFull()) {
            adultCount.setAddEnable(false);
            childrenCount.setAddEnable(false);
            babyCount.setAddEnable(false);

            if (adultNum <= 1) {
                adultCount.setSubEnable(false);
            } else {
                adultCount.setSubEnable(true);
            }
            if (childrenNum <= 0) {
                childrenCount.setSubEnable(false);
            } else {
                childrenCount.setSubEnable(true);
            }
            if (babyNum <= 0) {
                babyCount.setSubEnable(false);
            } else {
                babyCount.setSubEnable(true);
            }
        }
    }

    /**
     * Add is enabled below a per-category ceiling (adults under 6, children and babies under 5)
     * and only while not full. Subtract is switched on first and then off again at the floor.
     * Example: cap 8 with 6 adults leaves adult add off, because 6 is not below 6. A count below
     * its floor, such as adultNum 0, skips both its blocks and leaves that stepper's buttons as
     * they were.
     */
    private void refreshButtons() {
        if (adultNum >= 1) {
            adultCount.setAddEnable(false);
            if (adultNum < 6 && !isFull()) {
                adultCount.setAddEnable(true);
            }
            adultCount.setSubEnable(true);
        }

        if (childrenNum >= 0) {
            childrenCount.setAddEnable(false);
            if (childrenNum < 5 && !isFull()) {
                childrenCount.setAddEnable(true);
            }
            childrenCount.setSubEnable(true);
        }

        if (babyNum >= 0) {
            babyCount.setAddEnable(false);
            if (babyNum < 5 && !isFull()) {
                babyCount.setAddEnable(true);
            }
            babyCount.setSubEnable(true);
        }

        if (adultNum == 1) {
            adultCount.setSubEnable(false);
        }

        if (childrenNum == 0) {
            childrenCount.setSubEnable(false);
        }

        if (babyNum == 0) {
            babyCount.setSubEnable(false);
        }
    }

    /**
     * No views exist yet; build() creates them.
     */
    public PeopleCountDialog(Context context, int total) {
        this.context = context;
        this.totalNum = total;
    }

    public PeopleCountDialog setConfirmListener(PassengerConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reads counts[0], [1] and [2] as adults, children and babies, so the array needs at least
     * three elements. It touches views created by initViews, so build() must have run first.
     * Warning texts are only shown here for non-zero counts and are never hidden, and the sum is
     * not checked against totalNum.
     */
    public PeopleCountDialog setCounts(int[] counts) {
        adultNum = counts[0];
        childrenNum = counts[1];
        babyNum = counts[2];
        if (adultNum>1) {
            adultCount.setSubEnable(true);
        }
        if (childrenNum>0) {
            childrenWarn.setVisibility(View.VISIBLE);
            childrenCount.setSubEnable(true);
        }
        if (babyNum>0) {
            babyWarn.setVisibility(View.VISIBLE);
            babyCount.setSubEnable(true);
        }
        adultCount.setCount(adultNum);
        childrenCount.setCount(childrenNum);
        babyCount.setCount(babyNum);
        refreshButtons();
        return this;
    }

    public void show() {

        dialog.show();
    }

    /**
     * The null check lets dismiss() be called before build().
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Uses the WheelDialog style, full width and bottom-centre gravity, then calls initViews so
     * the views and listeners exist before setCounts or show.
     */
    public PeopleCountDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_passenger, null);
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        win.getDecorView()
                .setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        win.setAttributes(lp);
        initViews();
        return this;
    }


    /**
     * Looks views up through the dialog, so it relies on setContentView having already run in
     * build(). Children and babies start at 0 on screen regardless of the fields.
     */
    public void initViews() {
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right);
        childrenWarn = (TextView) dialog.findViewById(R.id.children_warn);
        babyWarn = (TextView) dialog.findViewById(R.id.baby_warn);


        adultCount = (CountView) dialog.findViewById(R.id.cv_adult);
        childrenCount = (CountView) dialog.findViewById(R.id.cv_children);
        babyCount = (CountView) dialog.findViewById(R.id.cv_baby);

        tvLeft.setText(R.string.cancel);
        tvRight.setText(R.string.confirm);
        title.setText(R.string.carpool_select_title);

        adultCount.setCount(adultNum);
        childrenCount.setCount(0);
        babyCount.setCount(0);
        adultCount.setOnClickListener(new CountView.OnCountClickListener() {
            @Override
            public void onSubClick(View v) {
                adultCount.setAddEnable(true);
                // At the floor the count is left unchanged; the buttons are only recomputed and
                // adult subtract is kept off.
                if (adultNum<=1) {
                    refreshButtons();
                    if (!isFull()) {
                        adultCount.setAddEnable(true);
                    }
                    adultCount.setSubEnable(false);
                    return ;
                } else {
                    adultNum--;
                }
                // After refreshButtons, the floor checks are repeated for all three steppers
                // before the new count is displayed.
                refreshButtons();
                if (adultNum == 1) {
                    adultCount.setSubEnable(false);
                }

                if (childrenNum == 0) {
                    childrenCount.setSubEnable(false);
                }

                if (babyNum == 0) {
                    babyCount.setSubEnable(false);
                }
                adultCount.setCount(adultNum);
            }

            @Override
            public void onAddClick(View v) {
                // If already full, nothing is added; refreshFullState then enables adult subtract
                // again only when adults exceed 1. Otherwise the count goes up, and reaching the
                // cap locks every add. Example: cap 3 with 1, 1, 0: adding an adult gives 2, 1, 0,
                // which is full.
                if (!isFull()) {
                    adultCount.setSubEnable(true);
                }

                if (isFull()) {
                    adultCount.setSubEnable(false);
                    refreshFullState();
                    return;
                } else {
                    adultNum++;
                }
                refreshButtons();
                if (isFull()) {

                    refreshFullState();
                }
                adultCount.setCount(adultNum);

            }
        });

        // Same pattern as the adult stepper but with a floor of 0. The children warning is shown
        // on every successful add and hidden when the count drops back to 0.
        childrenCount.setOnClickListener(new CountView.OnCountClickListener() {
            @Override
            public void onSubClick(View v) {
                if (childrenNum<=0) {
                    refreshButtons();
                    if (!isFull()) {
                        childrenCount.setAddEnable(true);
                    }
                    childrenCount.setSubEnable(false);
                    return ;
                } else {
                    childrenNum--;
                }

                refreshButtons();
                if (adultNum == 1) {
                    adultCount.setSubEnable(false);
                }

                if (childrenNum == 0) {
                    childrenCount.setSubEnable(false);
                }

                if (babyNum == 0) {
                    babyCount.setSubEnable(false);
                }
                childrenCount.setCount(childrenNum);
                if (childrenNum == 0) {
                    childrenWarn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAddClick(View v) {
                if (!isFull()) {
                    childrenCount.setSubEnable(true);
                }

                if (isFull()) {

                    refreshFullState();
                    return;
                } else {
                    childrenNum++;
                }
                refreshButtons();

                if (isFull()) {

                    refreshFullState();
                }
                childrenCount.setCount(childrenNum);
                childrenWarn.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern as the children stepper, driving the baby warning text instead.
        babyCount.setOnClickListener(new CountView.OnCountClickListener() {
            @Override
            public void onSubClick(View v) {
                if (babyNum<=0) {
                    refreshButtons();
                    if (!isFull()) {
                        babyCount.setAddEnable(true);
                    }
                    babyCount.setSubEnable(false);
                    return ;
                } else {
                    babyNum--;
                }

                refreshButtons();
                if (adultNum == 1) {
                    adultCount.setSubEnable(false);
                }

                if (childrenNum == 0) {
                    childrenCount.setSubEnable(false);
                }

                if (babyNum == 0) {
                    babyCount.setSubEnable(false);
                }
                babyCount.setCount(babyNum);
                if (babyNum == 0) {
                    babyWarn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAddClick(View v) {
                if (!isFull()) {
                    babyCount.setSubEnable(true);
                }

                // When full, the baby add returns without calling refreshFullState, so the buttons
                // stay as they were.
                if (isFull()) {

                    return;
                } else {
                    babyNum++;
                }
                refreshButtons();

                if (isFull()) {

                    refreshFullState();
                }
                babyCount.setCount(babyNum);
                babyWarn.setVisibility(View.VISIBLE);
            }
        });

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Full means the sum equals totalNum exactly; cap 8 with 5, 2 and 1 is full.
     */
    public boolean isFull() {
        return adultNum + childrenNum + babyNum == totalNum;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dialog.dismiss();
            return;
        }

        // Confirm builds a fresh array ordered adult, children, baby. It does not dismiss the
        // dialog, so the dialog stays open unless the listener closes it.
        if (v.getId() == R.id.tv_right) {
            if (listener != null) {
                int[] counts = {adultNum, childrenNum, babyNum};
                listener.onConfirm(dialog, counts);
            }
        }
    }


    public interface PassengerConfirmListener {
        void onConfirm(Dialog dialog, int[] counts);
    }
}
