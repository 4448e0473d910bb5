/*
 * Data access for stored prayer Timings rows: bulk insert, clearing all rows, and lookups by time
 * or by Hijri month.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.Timings;

public interface TimingDao {

    Long[] insertAll(ArrayList<Timings> timings);

    void deleteAll();

    Timings getTimings(String time);

    List<Timings> findByHijriMonthNumber(int month);

}
