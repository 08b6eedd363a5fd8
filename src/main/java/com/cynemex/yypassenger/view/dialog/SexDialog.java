/*
 * Bottom sheet for picking male or female. create() inflates a full-width layout pinned to the
 * bottom-left corner, marks male as selected and routes both option taps to onClick, which calls
 * the matching listener, moves the selected state to the tapped option and dismisses. Cancel only
 * dismisses. create() must run before selectSex and show, since the dialog and text views are
 * assigned there.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

public class SexDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Display display;
    private OnSexSelectedListener maleListener;
    private OnSexSelectedListener femaleListener;
    private TextView maleText;
    private TextView femaleText;

    public SexDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's width is used in create() so the layout spans the whole screen.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 1 selects male and 2 selects female; any other value keeps the current selection, which
     * after create() is male.
     */
    public SexDialog selectSex(int sex) {
        if (sex == 1) {
            femaleText.setSelected(false);
            maleText.setSelected(true);
        } else if (sex == 2) {
            femaleText.setSelected(true);
            maleText.setSelected(false);
        }
        return this;
    }

    public SexDialog setOnMaleListener(OnSexSelectedListener listener) {
        this.maleListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public SexDialog create() {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        dialogLayout.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(dialogLayout);
        Window dialogWindow = dialog.getWindow();
        // With x and y both 0 and left-bottom gravity, the window sits flush against the
        // bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Outside taps do not close the sheet; only an option or cancel does.
        dialog.setCanceledOnTouchOutside(false);

        maleText = dialogLayout.findViewById(R.id.tv_male);
        maleText.setSelected(true);
        maleText.setOnClickListener(this);

        femaleText = dialogLayout.findViewById(R.id.tv_female);
        femaleText.setOnClickListener(this);

        TextView cancelText = dialogLayout.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(view -> dialog.dismiss());

        return this;
    }

    public SexDialog setOnFemaleListener(OnSexSelectedListener listener) {
        this.femaleListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each listener is called without a null check, so it must be set before its option is
        // tapped. Ids other than the two options return early without dismissing.
        switch (v.getId()) {
            case R.id.tv_male:
                maleListener.onSelected();
                femaleText.setSelected(false);
                maleText.setSelected(true);
                break;
            case R.id.tv_female:
                femaleListener.onSelected();
                femaleText.setSelected(true);
                maleText.setSelected(false);
                break;
            default:
                return;
        }
        dialog.dismiss();
    }

    public interface OnSexSelectedListener {
        void onSelected();
    }
}
