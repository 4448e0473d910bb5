/*
 * Lookup by date, full delete and bulk insert of Ramadhan timetable rows.
 */
package unnamed;

import java.util.List;

import org.syrivio.salahtime.model.RamadhanTimeTable;

public interface RamadhanDao {

    RamadhanTimeTable getByDate(String date);

    void deleteAll();

    void insertAll(List<RamadhanTimeTable> rows);

}
