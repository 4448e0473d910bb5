package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The switch of one Asma ul Husna row: true plays its audio, false stops it.
 */
public final class ViewHolderCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AsmaUlHusnaAdapter.ViewHolder holder;

    public ViewHolderCallback(AsmaUlHusnaAdapter.ViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(Boolean playing) {
        holder.setPlaying(playing);
        return Unit.INSTANCE;
    }
}
