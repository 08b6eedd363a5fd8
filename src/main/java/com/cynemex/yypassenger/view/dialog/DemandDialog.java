/*
 * Lets the passenger describe ride requirements in a bottom dialog by toggling three fixed tag
 * chips and typing free text. create() must run first: it inflates the layout and, through
 * bindViews, builds one chip per entry of demandTags and hooks up the input and buttons.
 * selectedTags is the shared state, changed by both chip clicks and setDemand. updateConfirmText
 * switches the confirm label whenever tags or text change. Confirm hands the trimmed text and the
 * tag list to the listener without dismissing.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 乘客需求
 */
public class DemandDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private OnDemandConfirmListener listener;

    private TextView confirmView;
    private EditText input;
    private FlowLayout tagLayout;

    /**
     * Holds one TextView per demandTags entry, in the same order, so index i in both lists refers
     * to the same tag.
     */
    private ArrayList<TextView> tagViews = new ArrayList<>();
    private ArrayList<String> selectedTags = new ArrayList<>();
    private String[] demandTags = {"有大件行李", "有宠物", "准妈妈"};

    boolean dirty = false;

    public DemandDialog(Context context) {
        this.context = context;
    }

    private void addTagViews() {
        for (int i = 0; i < demandTags.length; i++) {
            final int index = i;
            View view = LayoutInflater.from(context).inflate(R.layout.item_demand, tagLayout, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_demand_tag);
            tv.setText(demandTags[i]);
            tagViews.add(tv);
            view.setTag(false);
            // Toggles the chip's selected state, mirrors the change in selectedTags, then
            // refreshes the confirm label.
            tv.setOnClickListener(v -> {
                if (v.isSelected()) {
                    v.setSelected(false);
                    for (int j = 0; j < selectedTags.size(); j++) {
                        if (selectedTags.get(j).equals(demandTags[index]))
                            selectedTags.remove(j);
                    }
                } else {
                    v.setSelected(true);
                    selectedTags.add(demandTags[index]);
                }
                updateConfirmText();
            });
            tagLayout.addView(view);
        }
    }

    /**
     * Resets every chip, then reselects those whose label appears in selectedTags. Used after the
     * list is replaced wholesale.
     */
    private void refreshTagStates() {
        for (int i = 0; i < demandTags.length; i++) {
            tagViews.get(i).setSelected(false);
            if (selectedTags.contains(demandTags[i])) {
                tagViews.get(i).setSelected(true);
            }
        }
    }

    /**
     * 确认按钮点击事件
     */
    public DemandDialog setOnConfirmListener(OnDemandConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDemandConfirmListener {
        void onConfirm(Dialog dialog, String demand, ArrayList<String> tags);
    }

    /**
     * Requires create() to have run and demand to be non-null. Replaces the tag selection, fills
     * in the text and moves the cursor to its end; for example, a four-character demand puts the
     * cursor at 4.
     */
    public DemandDialog setDemand(String demand, List<String> tags) {
        selectedTags.clear();
        selectedTags.addAll(tags);
        refreshTagStates();
        input.setText(demand);
        if (demand.length() > 0) {
            input.setSelection(demand.length());
        }
        updateConfirmText();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * 创建需求对话框
     */
    public DemandDialog create() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_message, null);
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        //设置对话框布局位置
        Window window = dialog.getWindow();
        View v = window.getDecorView();
        // 去掉内边距
        v.setPadding(0, 0, 0, 0);
        //设置对话框布局大小
        WindowManager.LayoutParams wlAttributes = window.getAttributes();
        // Full width and bottom gravity, together with the decor padding removed above, make the
        // dialog span the screen edge to edge at the bottom.
        wlAttributes.width = WindowManager.LayoutParams.FILL_PARENT;
        wlAttributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//底部
        window.setAttributes(wlAttributes);
        bindViews();
        return this;
    }

    public void bindViews() {
        TextView dismissView = (TextView) dialog.findViewById(R.id.tv_head_left);
        confirmView = (TextView) dialog.findViewById(R.id.tv_demand);
        input = (EditText) dialog.findViewById(R.id.et_demand);
        tagLayout = (FlowLayout) dialog.findViewById(R.id.fl_demand);

        addTagViews();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmText();
            }
        });

        dismissView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * Whitespace-only text counts as empty, so "  " with no tags still shows the no-requirements
     * label.
     */
    public void updateConfirmText() {
        if (input.getText().toString().trim().length() > 0 || selectedTags.size() > 0) {
            confirmView.setText(R.string.confirm_add);
        } else {
            confirmView.setText(R.string.no_requirements);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses. Confirm does nothing when no listener is set.
        if (view.getId() == R.id.tv_head_left) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_demand && listener != null) {
            String demand = input.getText().toString().trim();
            // The listener receives the dialog's own selectedTags list and decides whether to
            // dismiss.
            listener.onConfirm(dialog, demand,selectedTags);
        }
    }
}
