/*
 * Operations on stored UsersFullDetail records: bulk insert, read all, set one user's active flag
 * by uid, and delete all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.UsersFullDetail;

public interface AdminDao {

    Long[] insertAll(ArrayList<UsersFullDetail> users);

    List<UsersFullDetail> getAll();

    void updateActive(String uid, boolean isActive);

    void deleteAll();

}
