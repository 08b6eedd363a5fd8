/*
 * Wraps a one-column WheelView. setItems stores the options and the start position, show loads
 * them into the wheel and displays it, and confirming passes the chosen position and its text to
 * the listener.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明:  单项滚轮对话框
 * */
public class SingleWheelDialog {
    private List<String> items;
    private WheelView wheelView;

    private int[] selectedIndex = new int[1];

    public SingleWheelDialog(Context context, String title, final OnItemSelectedListener listener) {
        items = new ArrayList<String>();
        WheelView.Config wheelViewData = (new WheelView.Config.Builder(1,title)).build();
        wheelView = new WheelView(context, wheelViewData,
                new WheelView.OnWheelListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWheelChanged(int wheelIndex, int result, WheelView wheelView) {

                    }

                    @Override
                    public void onConfirm(int[] indexes) {
                        // With an empty list there is nothing to report, so the wheel is only
                        // dismissed.
                        if (items.size()>0){
                            listener.onItemSelected(indexes[0],items.get(indexes[0]));
                        }else {
                            wheelView.dismiss();
                        }
                    }
                });
    }

    /**
     * Must be called before show, which reads the stored list and index; the caller's list
     * replaces the empty one created in the constructor.
     */
    public SingleWheelDialog setItems(List<String> items, int index){
        if (this.items!=null){
            this.items = items;
        }
        this.selectedIndex[0] = index;
        return this;
    }

    public SingleWheelDialog show(){
        wheelView.setWheelItems(0, items, selectedIndex!=null ? selectedIndex[0] : 0);
        wheelView.show();
        return this;
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int index, String item);
    }
}
