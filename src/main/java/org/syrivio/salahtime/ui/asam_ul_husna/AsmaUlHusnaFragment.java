/*
 * Loads the names from the asma_ul_husna.json asset with Gson and hands the list, with two
 * listeners, to an adapter on a vertical RecyclerView. playAyah steps through the same list in a
 * dialog: it reads the entry at currentIndex, fills the dialog's text views, plays the matching
 * raw audio in mediaPlayer and then advances currentIndex, so successive calls move down the list.
 * onCreateView must run first, because the list field starts out empty.
 */
package org.syrivio.salahtime.ui.asam_ul_husna;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.AsmaUlHusnaData;
import org.syrivio.salahtime.model.En;
import org.syrivio.salahtime.utils.Utils;

import unnamed.AsmaDialogBinding;
import unnamed.AudioCompletionListener;
import unnamed.AsmaBackClickListener;
import unnamed.AudioToggleHandler;
import com.google.gson.reflect.TypeToken;
import unnamed.AsmaListTypeToken;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import unnamed.AsmaUlHusnaViewModel;
import unnamed.FragmentAsmaUlHusnaBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.ClickDispatcher;
import unnamed.AsmaUlHusnaAdapter;

public final class AsmaUlHusnaFragment extends Fragment {
    public AsmaUlHusnaAdapter adapter;
    public FragmentAsmaUlHusnaBinding binding;
    public int currentIndex;
    public boolean isPlaying;
    public MediaPlayer mediaPlayer;
    public ArrayList<AsmaUlHusnaData> asmaUlHusnaList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        new ViewModelProvider(this).get(AsmaUlHusnaViewModel.class);
        this.binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_asma_ul_husna, container, false));
        // Gson needs the full list type here; with a raw ArrayList, the elements would come back
        // as generic maps rather than AsmaUlHusnaData.
        Type type = new AsmaListTypeToken().getType();
        Gson gson = new Gson();
        Object parsed = gson.fromJson(Utils.INSTANCE.loadJsonFromAsset(requireContext(), "asma_ul_husna.json"), TypeToken.get(type));
        // If the asset parses to null, this check throws a NullPointerException naming the
        // expression.
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(Utils.lo\u2026ma_ul_husna.json\"), type)");
        ArrayList<AsmaUlHusnaData> names = (ArrayList) parsed;
        this.asmaUlHusnaList = names;
        AsmaBackClickListener asmaBackClickListener = new AsmaBackClickListener(this);
        AudioToggleHandler audioToggleHandler = new AudioToggleHandler(this);
        // The adapter gets the same list instance stored in asmaUlHusnaList, so playAyah and the
        // adapter index the same entries.
        this.adapter = new AsmaUlHusnaAdapter(names, asmaBackClickListener, audioToggleHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FragmentAsmaUlHusnaBinding layoutBinding = this.binding;
        // Throws a NullPointerException if bind gave no binding, before the recycler view is
        // touched.
        Intrinsics.checkNotNull(layoutBinding);
        layoutBinding.rvAsmaUlHusna.setLayoutManager(linearLayoutManager);
        FragmentAsmaUlHusnaBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        adapterBinding.rvAsmaUlHusna.setAdapter(this.adapter);
        FragmentAsmaUlHusnaBinding actionBinding = this.binding;
        View actionView;
        if (actionBinding != null && (actionView = actionBinding.actionView) != null) {
            actionView.setOnClickListener(new ClickDispatcher(this, 5));
        }
        FragmentAsmaUlHusnaBinding rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bind!!.root");
        return root;
    }

    public final void playAyah(AlertDialog alertDialog, AsmaDialogBinding asmaDialogBinding) {
        // currentIndex starts at 0. Once it equals the list size, get throws
        // IndexOutOfBoundsException, so the index has to be reset, or calls stopped, before that
        // point.
        AsmaUlHusnaData asmaUlHusnaData = this.asmaUlHusnaList.get(this.currentIndex);
        Intrinsics.checkNotNullExpressionValue(asmaUlHusnaData, "asmaUlHusnaList[increment]");
        asmaDialogBinding.tvNumber.setText(String.valueOf(asmaUlHusnaData.getNumber()));
        asmaDialogBinding.tvName.setText(asmaUlHusnaData.getName());
        asmaDialogBinding.tvTransliteration.setText(asmaUlHusnaData.getTransliteration());
        TextView meaningView = asmaDialogBinding.tvMeaning;
        En en = asmaUlHusnaData.getEn();
        // The meaning is set to null when the entry has no English part.
        meaningView.setText(en != null ? en.getMeaning() : null);
        // The audio is looked up by the entry's audio file name in the raw resources;
        // getIdentifier returns 0 when no such resource exists, and MediaPlayer.create can return
        // null, which the null checks below allow for.
        this.mediaPlayer = MediaPlayer.create(requireActivity(), getResources().getIdentifier(asmaUlHusnaData.getAudioFileName(), "raw", requireActivity().getPackageName()));
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // The index moves on right after playback starts, so a call made with currentIndex 3 shows
        // entry 3 and leaves 4 for the next call.
        this.currentIndex++;
        MediaPlayer currentPlayer = this.mediaPlayer;
        if (currentPlayer != null) {
            // The completion listener receives this fragment, the dialog and its binding, which
            // are the same things playAyah needs.
            currentPlayer.setOnCompletionListener(new AudioCompletionListener(this, alertDialog, asmaDialogBinding));
        }
    }
}
