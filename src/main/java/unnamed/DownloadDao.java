/*
 * Clears, bulk-inserts and reads back the stored nearby masjids; DownloadDaoImpl implements it
 * over Room.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.NearByMasjid;

/**
 * Rows of the NearByMasjid table.
 */
public interface DownloadDao {

    void deleteAll();

    void insertAll(ArrayList<NearByMasjid> masjids);

    List<NearByMasjid> getAll();

}
