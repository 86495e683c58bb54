/*
 * Reads the user's credit and credit history from CreditApi and converts each response with a
 * shared stateless mapper. Results are returned as RxJava Singles.
 */
package app.driver.data;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import taxi.tap30.api.CreditApi;
import taxi.tap30.driver.core.entity.AggregatedCreditHistory;
import taxi.tap30.driver.core.entity.Credit;
import app.data.repository.CreditRepository;

public final class CreditRepositoryImpl implements CreditRepository {
    public final CreditApi api;

    public CreditRepositoryImpl(CreditApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }

    @Override
    public Single<Credit> getUserCredit() {
        // UserCreditMapper turns the wrapped response into a Credit. Subscribing to the returned
        // Single is what runs the request.
        Single map = this.api.getUserCredit().map(UserCreditMapper.INSTANCE);
        // Kotlin null check on the mapped Single. RxJava's map never returns null, and the message
        // only names the checked expression.
        Intrinsics.checkExpressionValueIsNotNull(map, "api.getUserCredit().map …it.data.credit)\n        }");
        return map;
    }

    @Override
    public Single<List<AggregatedCreditHistory>> paginateCreditHistory(int page, int limit) {
        // page and limit are forwarded unchanged, with no range check. An empty page gives an
        // empty list.
        Single map = this.api.getUserCreditHistory(page, limit).map(CreditHistoriesMapper.INSTANCE);
        // Same null check as in getUserCredit. Each page of history goes through
        // CreditHistoriesMapper.
        Intrinsics.checkExpressionValueIsNotNull(map, "api.getUserCreditHistory…)\n            }\n        }");
        return map;
    }
}
