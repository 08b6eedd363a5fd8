/*
 * Wraps each server ad as an AdFixedVO, shows them in a BannerView and maps a banner tap back to
 * the matching AdEntity for the listener. The close image dismisses through dismissDialog, so an
 * exit animation, if set, still plays.
 */
package com.cynemex.view.admanager;

import android.app.Activity;
import android.view.View;

import com.cynemex.view.BannerView;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.yypassenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's ad popup: the ads in a banner with a close button below.
 */
public class AdDialog extends BaseDialog {

    public interface OnAdClickListener {
        void onAdClick(View v, AdEntity ad);
    }

    private OnAdClickListener listener;

    public AdDialog(Activity activity, List<AdEntity> ads) {
        super(activity, R.layout.view_ad_dialog);
        List<AdFixedVO> infoList = new ArrayList<>();
        for (AdEntity ad : ads) {
            infoList.add(AdFixedVO.createFrom(ad));
        }
        BannerView banner = (BannerView) findViewById(R.id.bv_ad_dialog);
        banner.setInfoList(infoList);
        banner.setBannerClickCallBack((v, data) -> {
            // infoList is filled in the same order as ads, and the banner hands back the very
            // object it holds. indexOf falls back to identity here, because AdFixedVO keeps
            // Object.equals.
            if (listener != null) listener.onAdClick(v, ads.get(infoList.indexOf(data)));
        });
        setClickListener(R.id.iv_ad_dialog_close, BaseDialog::dismissDialog);
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }
}
