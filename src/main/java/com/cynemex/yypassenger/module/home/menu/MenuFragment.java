/*
 * Shows the side menu: an avatar and name header, entries for trips, security, wallet, sharing,
 * settings and help, and an ad banner. onAttach injects the presenter through DaggerMenuComponent,
 * onResume asks it to load data, and it answers through the View2 callbacks. Those callbacks
 * update the widgets and the loggedIn and shareOpen flags. onClick reads the flags, so entries
 * that need a passenger open their screen only after showUserInfo has run and otherwise call
 * logout.
 */
package com.cynemex.yypassenger.module.home.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.SpanUtils;
import com.cynemex.view.BannerView;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.InvitationEntity;
import com.cynemex.yypassenger.module.coupon.CouponActivity;
import com.cynemex.yypassenger.module.custom.CustomActivity;
import com.cynemex.yypassenger.module.person.PersonActivity;
import com.cynemex.yypassenger.module.route.RouteActivity;
import com.cynemex.yypassenger.module.security.SecurityActivity;
import com.cynemex.yypassenger.module.setting.SettingActivity;
import com.cynemex.yypassenger.module.wallet.WalletActivity;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.cynemex.yypassenger.module.web.ShareActivity;
import com.cynemex.yypassenger.util.PhoneUtils;

import java.util.List;

public class MenuFragment extends AuthBaseFragment implements MenuContract.View2{

    @BindView(R.id.iv_menu_head)
    ImageView mIvMenuHead;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    @BindView(R.id.tv_menu_security)
    TextView mTvMenuSecurity;
    @BindView(R.id.tv_menu_wallet)
    TextView mTvMenuWallet;
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    /**
     * Assigned by MenuFragmentMembersInjector during onAttach, which the lifecycle runs before
     * onCreateView and onResume.
     */
    MenuPresenter presenter;
    @BindView(R.id.tv_verson)
    TextView tvVerson;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * Set from the invitation result and appended as isopen to the share URL; false until an
     * invitation arrives.
     */
    private boolean shareOpen;
    /**
     * Becomes true in showUserInfo and false in showLoggedOut; it gates the entries that need a
     * signed-in passenger.
     */
    private boolean loggedIn;
    /**
     * Picks the coupon screen instead of the wallet screen for the wallet entry and relabels it;
     * onCreateView sets it to false.
     */
    private boolean couponMode;

    public MenuFragment() {
        shareOpen = false;
        loggedIn = false;
        couponMode = "Bluecrest".equals("Bluecrest");
    }

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInvitation(InvitationEntity result) {
        // The share label is set to the gift text whatever the flag is.
        shareOpen = result.isResult();
        result.isResult();
        mTvMenuShare.setText(R.string.share_gift);
    }

    @Override
    public void showUserInfo(String face, String nickname, String mobile) {

        // Loads the avatar URL through ImageLoader, cropped to a circle using Glide's shared
        // bitmap pool.
        ImageLoader.getInstance()
                .with(this)
                .load(face)
                .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getContext()).getBitmapPool())})
                .into(mIvMenuHead);
        // A null nickname falls back to the not_name string; name and PhoneUtils.format(mobile)
        // share one TextView, separated by a newline.
        String name = nickname == null ? getString(R.string.not_name) : nickname;
        mTvMenuName.setText(name+"\n"+PhoneUtils.format(mobile));
        if(!loggedIn){
            loggedIn = true;
        }
    }

    @Override
    public void showBanner(List<AdFixedVO> result) {
        // An empty list leaves the banner untouched, so a banner shown earlier stays visible; a
        // null list throws here.
        if (!result.isEmpty()) {
          bvBanner.setVisibility(View.VISIBLE);
            bvBanner.setInfoList(result);
            bvBanner.setBannerClickCallBack(new BannerView.BannerClickCallBack(){
                @Override
                public void click(View v, Object data) {
                    AdFixedVO adinfo  = (AdFixedVO) data;
                    // Ads without a link ignore clicks; otherwise the presenter reports the click
                    // by uuid before H5Activity opens the link.
                    if(!TextUtils.isEmpty(adinfo.getLink())) {
                        presenter.updateAlias(adinfo.getUuid());
                        H5Activity.start(getContext(), WebPage.ACTIVITY_CENTER, adinfo.getLink(), adinfo.getTitle());
                    }
                }
            });
        }
    }

    @Override
    public void showLoggedOut() {
        // Resource id 0 clears the avatar; the name line returns to the same login prompt that
        // onCreateView sets.
        mIvMenuHead.setImageResource(0);
        SpanUtils.create(getString(R.string.not_login))
                .append(getString(R.string.login_immediately))
                .setForegroundColor(getResources().getColor(R.color.primary))
                .into(mTvMenuName);
        if(loggedIn){
            loggedIn = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding fills the BindView fields, so it must come before the text and visibility calls
        // below.
        ButterKnife.bind(this, rootView);
        SpanUtils.create(getString(R.string.not_login))
                .append(getString(R.string.login_immediately))
                .setForegroundColor(getResources().getColor(R.color.primary))
                .into(mTvMenuName);
        // With couponMode false, the wallet label keeps its layout text and the entry opens
        // WalletActivity.
        couponMode = false;
        if(couponMode)mTvMenuWallet.setText(R.string.electronic_coupons);
        tvVerson.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * Header, trip, security, wallet and share require loggedIn and call logout otherwise;
     * settings and help always open.
     */
    @OnClick({R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_security, R.id.tv_menu_wallet, R.id.tv_menu_share, R.id.tv_menu_setting, R.id.tv_menu_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_head:
                if (loggedIn) {
                    PersonActivity.start(getContext());
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_trip:
                if (loggedIn) {
                    RouteActivity.start(getContext());
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_security:
                if (loggedIn) {
                    SecurityActivity.start(getContext());
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_wallet:
                if (loggedIn) {
                    if(couponMode){
                        CouponActivity.start(getContext());
                    }else{
                        WalletActivity.start(getContext());
                    }
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_share:
                if (loggedIn) {
                    // The presenter stores the token just before calling showUserInfo, so it is
                    // set whenever loggedIn is true; shareOpen is appended as true or false.
                    String shareurl = ApiUrls.getBaseUrl() + "/yue/share_passenger?appid=" + AppConfig.appId + "&token=" + presenter.getToken() + "&isopen=" + shareOpen;
                    ShareActivity.startWithUrl(getContext(), shareurl);
                } else {
                    logout();
                }
                break;
            case R.id.tv_menu_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.tv_menu_help:
                CustomActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the presenter's loads, so user info, banner and invitation refresh
        // each time the menu returns.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the presenter's onDestroy runs on every pause and the next resume
        // calls onStart again.
        presenter.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, with this fragment as the view; it injects
        // userRepository and presenter before onResume needs them.
        DaggerMenuComponent.builder()
                .appComponent(Application.getAppComponent())
                .menuModule(new MenuModule(this))
                .build()
                .injectMembers(this);
    }
}
