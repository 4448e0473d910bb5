/*
 * Entry DAO keyed by person or entry id; PinTransactionTask calls deleteById and PinEntryByIdTask
 * calls deleteByParentId.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.syrivio.salahtime.database.entities.PinUserTransaction;

public interface PinUserTransactionDao {

    Long getTotalDebit(int parentId);

    Long getTotalCredit(int parentId);

    Long insertTransaction(PinUserTransaction userTransactions);

    LiveData<List<PinUserTransaction>> observeByParentId(int parentId);

    void deleteByParentId(int parentId);

    void deleteById(int id);

}
