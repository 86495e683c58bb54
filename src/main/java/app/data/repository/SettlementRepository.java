/*
 * Manages payouts: supported banks depend on a SettlementType, the user's settlement state and a
 * config update return Singles, and banking-info updates and withdraw complete without a value.
 */
package app.data.repository;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.Bank;
import taxi.tap30.driver.core.entity.SettlementInfoState;
import taxi.tap30.driver.core.entity.SettlementSetting;
import taxi.tap30.driver.core.entity.SettlementType;
import taxi.tap30.driver.core.entity.UpdatedBankingInfo;
import io.reactivex.Completable;

public interface SettlementRepository {

    Single<List<Bank>> getSupportedBanks(SettlementType settlementType);

    Single<SettlementInfoState> getUserSettlement();

    Single<SettlementSetting> updateSettlementConfig(SettlementType settlementType);

    Completable updateDriverBankingInfo(UpdatedBankingInfo bankingInfo);

    /**
     * Takes no amount or account; the call carries no parameters at all.
     */
    Completable withdraw();

}
