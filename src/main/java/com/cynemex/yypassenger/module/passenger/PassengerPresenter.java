/*
 * Presenter behind the passenger list view. It reads the passenger history and the current
 * passenger from PassengerRepository, maps them to PassengerVO, and pushes them to the view
 * through the two Action1 callback classes. It also sends nickname and invoice updates through the
 * WalletRepository field, closing the view on success and routing failures to the inherited
 * handleError. The presenter itself holds only the three references set in its constructor.
 */
package com.cynemex.yypassenger.module.passenger;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.MemberInfoVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Presenter for passenger list
 */

public class PassengerPresenter extends BasePresenter {

    private final PassengerContract.View2 passengerView;
    private final PassengerRepository passengerRepository;
    /**
     * Typed WalletRepository despite its name; both updatePassenger overloads and
     * getMemberInfoList go through it.
     */
    private final WalletRepository passengerService;

    public PassengerPresenter(PassengerContract.View2 view,
                              PassengerRepository repository,
                              WalletRepository passengerService) {
        this.passengerView = view;
        this.passengerRepository = repository;
        this.passengerService = passengerService;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Records the entity in history and then sets it as the pending passenger. Both calls go to
     * the same repository, and nothing is returned or observed here.
     */
    public void savePassenger(PassengerEntity entity) {
        passengerRepository.addToHistory(entity);
        passengerRepository.setPendingPassenger(entity);
    }

    /**
     * Sends the uuid and nickname through getInvoiceTitle. Success closes the view whatever the
     * result value is, and failure shows network_error via handleError.
     */
    public void updatePassenger(String passengerUuid, String nickName) {
        passengerService.getInvoiceTitle(passengerUuid, nickName)
                .compose(RxSchedulers.debounce())
                .subscribe(result -> passengerView.close(), throwable -> {
                    handleError(throwable, R.string.network_error, passengerView);
                });
    }

    /**
     * Four-field overload with the same success and error handling as the two-argument one, but it
     * calls submitInvoice.
     */
    public void updatePassenger(String inAddr, String taxid, String inTele, String authTel) {
        passengerService.submitInvoice(inAddr, taxid, inTele, authTel)
                .compose(RxSchedulers.debounce())
                .subscribe(result -> passengerView.close(), throwable -> {
                    handleError(throwable, R.string.network_error, passengerView);
                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadPassengers() {
        // The history list is flattened, each entity is mapped with PassengerVO.createFrom, and
        // the results are regathered by toList, which emits once getHistory completes. For
        // example, a history of three entities yields one list of three VOs, and an empty history
        // yields an empty list.
        passengerRepository.getHistory()
                .flatMapIterable(passengerList -> passengerList)
                .map(PassengerVO::createFrom)
                .toList()
                .compose(RxSchedulers.<List<PassengerVO>>debounce())
                .subscribe(PassengerListCallback.create(passengerView), com.socks.logger.Logger::error);
    }

    public void loadPassenger() {
        // Single-entity path: the mapped VO goes to view.addPassenger via PassengerVOCallback. In
        // both loads, errors are only logged and the view gets no error callback.
        passengerRepository.getPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.<PassengerVO>debounce())
                .subscribe(PassengerVOCallback.create(passengerView), com.socks.logger.Logger::error);
    }


    /**
     * Synchronous pass-through to the wallet repository, not an observable.
     */
    public List<MemberInfoVO> getMemberInfoList() {
        return passengerService.getMemberList();
    }
}
