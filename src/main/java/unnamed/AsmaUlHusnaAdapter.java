package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.AsmaUlHusnaData;
import org.syrivio.salahtime.model.En;

/**
 * The list of the names. A click on a row goes to onItemClick with the name and the row's switch
 * (ViewHolderCallback); switching a row on or off plays or stops its audio through onAudioToggle.
 * One row plays at a time and shows the pause icon.
 */
public final class AsmaUlHusnaAdapter extends RecyclerView.Adapter<AsmaUlHusnaAdapter.ViewHolder> {
    public final ArrayList<AsmaUlHusnaData> names;
    public final Function2<AsmaUlHusnaData, Function1<Boolean, Unit>, Unit> onItemClick;
    public final Function2<AsmaUlHusnaData, Boolean, Unit> onAudioToggle;
    /** While true, row clicks are ignored. */
    public boolean isClickDisabled;
    /** The row whose audio plays, or NO_POSITION. */
    public int playingPosition = RecyclerView.NO_POSITION;

    public AsmaUlHusnaAdapter(ArrayList<AsmaUlHusnaData> names,
                              Function2<AsmaUlHusnaData, Function1<Boolean, Unit>, Unit> onItemClick,
                              Function2<AsmaUlHusnaData, Boolean, Unit> onAudioToggle) {
        this.names = names;
        this.onItemClick = onItemClick;
        this.onAudioToggle = onAudioToggle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AsmaUlHusnaItemBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.asma_ul_husna_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AsmaUlHusnaData name = names.get(position);
        holder.binding.tvNumber.setText(String.valueOf(name.getNumber()));
        holder.binding.tvName.setText(name.getName());
        holder.binding.tvTransliteration.setText(name.getTransliteration());
        En en = name.getEn();
        holder.binding.tvMeaning.setText(en != null ? en.getMeaning() : null);
        holder.binding.playIcon.setImageResource(position == playingPosition
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        holder.itemView.setOnClickListener(new SalahClickListener(this, name, holder, 0));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AsmaUlHusnaItemBindingImpl binding;

        public ViewHolder(AsmaUlHusnaItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Plays this row's audio (stopping another row's first) or stops it.
         */
        public void setPlaying(boolean playing) {
            int position = getAdapterPosition();
            int previous = playingPosition;
            if (previous != RecyclerView.NO_POSITION && previous != position) {
                onAudioToggle.invoke(names.get(previous), false);
            }
            playingPosition = playing ? position : RecyclerView.NO_POSITION;
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
            onAudioToggle.invoke(names.get(position), playing);
        }
    }
}
