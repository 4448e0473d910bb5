/*
 * Data-access contract for PinUser rows; UpdateParentBalanceTask calls updatePinStatus with a
 * computed balance and a row id.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.syrivio.salahtime.database.entities.PinUser;

public interface PinUserDao {

    Long insertUser(PinUser pinUser);

    void updateUser(PinUser pinUser);

    void deleteUser(int id);

    LiveData<List<PinUser>> getPins();

    void updatePinStatus(Long totalAmount, int id);

    LiveData<Long> getTotalParamsLiveData();

}
