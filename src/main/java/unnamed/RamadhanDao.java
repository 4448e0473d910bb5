package unnamed;

import org.syrivio.salahtime.model.RamadhanTimeTable;

public interface RamadhanDao {

    RamadhanTimeTable getByDate(String date);

}
