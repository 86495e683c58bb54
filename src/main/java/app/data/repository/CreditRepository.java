/*
 * Reads the user's credit as a Single and pages aggregated credit history by page number and page
 * size.
 */
package app.data.repository;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.AggregatedCreditHistory;
import taxi.tap30.driver.core.entity.Credit;

public interface CreditRepository {

    Single<Credit> getUserCredit();

    Single<List<AggregatedCreditHistory>> paginateCreditHistory(int page, int pageSize);

}
