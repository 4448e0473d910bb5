/*
 * Interface for storing SalahTime entries: clear them all, save a batch, and read them back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.syrivio.salahtime.model.SalahTime;

public interface SalahTimeStore {

    void clearSalahTimes();

    Long[] saveSalahTimes(ArrayList<SalahTime> salahTimes);

    List<SalahTime> getSalahTimes();

}
