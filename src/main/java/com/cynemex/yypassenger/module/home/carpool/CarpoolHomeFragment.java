/*
 * Hosts the two steps of the carpool home screen, home and confirm, as holders over one inflated
 * layout, and forwards each view call to one or both of them. The presenter is injected in
 * onAttach through DaggerCarpoolComponent, and the holders are built in onCreateView with that
 * presenter. This order matters: the holders receive the presenter at construction, and any view
 * call made before onCreateView would reach a null holder. The presenter is started on resume only
 * while the fragment is user-visible, and its onDestroy runs on every pause.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarpoolLineVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

@Route(path = "/carpool/home")
public class CarpoolHomeFragment extends AuthBaseFragment implements CarpoolContract.View2 {

  /**
   * Null until onCreateView builds it from the rl_home_lay subtree.
   */
  private CarpoolHomeHolder homeHolder;
  private CarpoolConfirmHolder confirmHolder;

  /**
   * Package-private so that CarpoolHomeFragmentMembersInjector, in the same package, can assign
   * it.
   */
  CarpoolHomePresenter presenter;

  /**
   * The two steps are shown one at a time: each switch hides one holder and shows the other.
   */
  private void showHomeStep() {
    homeHolder.setRootVisible(true);
    confirmHolder.setVisibleState(false);
  }

  private void showConfirmStep() {
    homeHolder.setRootVisible(false);
    confirmHolder.setVisibleState(true);
    // The people dialog opens on every entry to the confirm step, not only the first.
    confirmHolder.showPeopleDialog();
  }

  @Override
  public void showLocation(double lat, Double lng) {
    confirmHolder.showCost(lat, lng);
  }

  @Override
  public void showTime(long booking) {
    // The same booking time goes to both holders, so the home and confirm steps always show the
    // same value.
    homeHolder.setStartTime(booking);
    confirmHolder.setBookingTime(booking);
  }

  @Override
  public void showSiteInfo(CarpoolInfoBySiteEntity carpoolInfoBySiteEntity) {
    confirmHolder.setSiteInfo(carpoolInfoBySiteEntity);
  }

  @Override
  public void switchStep(HomeStage stage) {
    // HomeStage values other than HOME and CONFIRM fall through and change nothing.
    switch (stage) {
      case HOME:
        showHomeStep();
        break;
      case CONFIRM:
        showConfirmStep();
        break;
    }
  }

  @Override
  public void showAddress(AddressVO one) {
    homeHolder.setOriginAddress(one);
  }

  @Override
  public void showLine(CarpoolLineVO line) {
    homeHolder.setOriginLine(line);
  }

  @Override
  public void showPassenger(PassengerVO p) {
    // The passenger is stored on the presenter before it is displayed, so the presenter has it for
    // later calls.
    presenter.setPassenger(p);
    confirmHolder.showPassenger(p);
  }

  @Override
  public void showCarOptions(String remark, List<String> options) {
    confirmHolder.showRemark(remark, options);
  }

  @Override
  public void showCarTypes(List<CarTypeEntity> carTypes) {
    confirmHolder.setCarTypes(carTypes);
  }

  @Override
  public void showPositions(int[] stepPosition) {
    confirmHolder.setPeopleCounts(stepPosition);
  }

  @Override
  public void updateLine(CarpoolLineVO line) {
    homeHolder.setDestLine(line);
  }

  @Override
  public void openOrderDetail(String orderId) {
    OrderDetailActivity.start(getContext(), CarType.CARPOOL, orderId);
  }

  @Override
  public void setProgressVisible(boolean show) {
    // One flag drives both the home time-layer animation and the confirm step's booking-time
    // display.
    homeHolder.animateTimeLayer(show);
    confirmHolder.showBookingTime(show);
  }

  @Override
  public void resetConfirm() {
    confirmHolder.reset();
  }

  @Override
  public void showMessage(String cost) {
    confirmHolder.showCostText(cost);
  }

  @Override
  public void setConfirmEnabled(boolean b) {
    confirmHolder.setLoading(b);
  }

  @Override
  public void selectCarType(int positionByCar) {
    confirmHolder.setMaxPeople(positionByCar);
  }

  @Override
  public void resetHome() {
    homeHolder.setCityClosed(true);
  }

  @Override
  public void clearSelection() {
    confirmHolder.showOverLimitDialog();
  }

  @Override
  public void resetSelection() {
    confirmHolder.clearCarTypes();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // build throws IllegalStateException if either the module or the app component is missing; the
    // presenter assigned here must exist before onCreateView passes it to the holders.
    DaggerCarpoolComponent.builder()
        .applicationComponent(Application.getAppComponent())
        .carpoolModule(new CarpoolModule(this))
        .build()
        .inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_carpool_home, container, false);
    // Both holders share the fragment and the same presenter instance injected in onAttach.
    homeHolder = new CarpoolHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
    confirmHolder = new CarpoolConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // The presenter is torn down on each pause and started again in onResume, so pause and resume
    // act as its lifecycle pair.
    presenter.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // If the fragment is not user-visible at resume, the presenter is not started here, even
    // though onPause tore it down.
    if (getUserVisibleHint()) presenter.onStart();
  }
}
