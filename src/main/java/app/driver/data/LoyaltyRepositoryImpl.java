/*
 * Reads loyalty levels and status from LoyaltyApi, converting each response with a shared mapper
 * instance, and joins the loyalty club. Results are RxJava Single or Completable streams.
 */
package app.driver.data;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.api.LoyaltyApi;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;
import app.data.repository.LoyaltyRepository;

public final class LoyaltyRepositoryImpl implements LoyaltyRepository {
    public final LoyaltyApi loyaltyApi;

    public LoyaltyRepositoryImpl(LoyaltyApi loyaltyApi) {
        Intrinsics.checkParameterIsNotNull(loyaltyApi, "loyaltyApi");
        this.loyaltyApi = loyaltyApi;
    }

    @Override
    public Single<LoyaltyAllLevels> getLoyaltyLevels() {
        // LoyaltyLevelsMapper converts the response into LoyaltyAllLevels. The null check only
        // guards the Kotlin non-null return type.
        Single map = this.loyaltyApi.getLoyaltyLevels().map(LoyaltyLevelsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "loyaltyApi.getLoyaltyLev…altyAllLevels()\n        }");
        return map;
    }

    @Override
    public Single<LoyaltyStatus> getLoyaltyStatus() {
        // Same pattern as getLoyaltyLevels, using LoyaltyStatusMapper to produce a LoyaltyStatus.
        Single map = this.loyaltyApi.getLoyaltyStatus().map(LoyaltyStatusMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "loyaltyApi.getLoyaltySta…LoyaltyStatus()\n        }");
        return map;
    }

    @Override
    public Completable joinLoyaltyClub() {
        // ignoreElement drops the response body and keeps only success or error, since callers
        // need just completion.
        Completable ignoreElement = this.loyaltyApi.joinLoyaltyClub().ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(ignoreElement, "loyaltyApi.joinLoyaltyClub().ignoreElement()");
        return ignoreElement;
    }
}
