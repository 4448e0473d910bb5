package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.syrivio.salahtime.database.entities.PinUser;

public interface PinUserDao {

    Long insertUser(PinUser PinUser);

    void updateUser(PinUser PinUser);

    void deleteUser(int id);

    LiveData<List<PinUser>> observeAllUsers();

    void updatePinStatus(Long id, int isWithPin);

    LiveData<Long> observeUserCount();

}
