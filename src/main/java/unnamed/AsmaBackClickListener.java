package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.syrivio.salahtime.model.AsmaUlHusnaData;
import org.syrivio.salahtime.ui.asam_ul_husna.AsmaUlHusnaFragment;

/**
 * A click on a name of the Asma ul Husna list: stops the name when it is the one playing, else
 * plays it.
 */
public final class AsmaBackClickListener extends Lambda<Unit>
        implements Function2<AsmaUlHusnaData, Function1<Boolean, Unit>, Unit> {
    public final AsmaUlHusnaFragment fragment;

    public AsmaBackClickListener(AsmaUlHusnaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AsmaUlHusnaData name, Function1<Boolean, Unit> rowSwitch) {
        boolean playingThis = fragment.isPlaying
                && fragment.adapter.playingPosition == fragment.asmaUlHusnaList.indexOf(name);
        rowSwitch.invoke(!playingThis);
        return Unit.INSTANCE;
    }
}
