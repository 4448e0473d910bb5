package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.syrivio.salahtime.model.AsmaUlHusnaData;

/**
 * The list type Gson reads asma_ul_husna.json into.
 */
public final class AsmaListTypeToken extends TypeToken<ArrayList<AsmaUlHusnaData>> {
}
