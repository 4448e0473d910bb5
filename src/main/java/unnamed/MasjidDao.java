/*
 * Room access to cached masjids: clear the table, bulk insert, and read every row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.Masjid;

public interface MasjidDao {

    void deleteAll();

    void insertAll(ArrayList<Masjid> masjids);

    List<Masjid> getAll();

}
