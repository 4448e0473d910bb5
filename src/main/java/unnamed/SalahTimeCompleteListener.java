/*
 * Routes finished Firestore tasks of the add-salah-time screen to one of eight handlers picked by
 * tag: two counters (0, 1), the follow-up to a record update (2), a field-by-field comparison of
 * the first two salah-time entries (3), loading the taravih entry and deciding edit rights (4),
 * loading the masjid (5), the Fajr interval write (6), and a deletion for any other tag. The tag
 * also decides how the task result is cast, so a listener must be added to a task of the matching
 * kind or the cast throws ClassCastException. Most branches read the fragment's late-initialised
 * bindAddSalahTime and throw if it is still unset.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.model.Taravih;
import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;
import org.syrivio.salahtime.utils.AppPreference;
import org.syrivio.salahtime.utils.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One listener type serves several task callbacks of AddSalahTimeFragment. The tag given at
 * construction picks the branch, and any tag outside 0 to 6 falls to the delete-confirmation
 * branch.
 */
public final class SalahTimeCompleteListener<T> implements OnCompleteListener<T> {
    /**
     * Fixed at construction, so every call on one instance takes the same branch.
     */
    public final int tag;
    /**
     * The fragment whose views and fields each branch reads and writes, held for the listener's
     * lifetime.
     */
    public final AddSalahTimeFragment fragment;

    /**
     * Each case ends in return, so no branch falls through into the next.
     */
    @Override
    public final void onComplete(Task<T> task) {
        // tag selects which of the fragment's task callbacks this listener serves
        switch (this.tag) {
            // Tag 0 expects an aggregate count result and writes it to registerMasjidByYouCountTv.
            case 0: {
                AddSalahTimeFragment fragment = this.fragment;
                // A failed count task leaves the previous text in registerMasjidByYouCountTv untouched.
                if (task.isSuccessful()) {
                    SalahTimeBinding salahTimeBinding = fragment.bindAddSalahTime;
                    // bindAddSalahTime is a late-initialised property. Reading it before the
                    // fragment sets it throws rather than handing back null. The helper always
                    // throws, so the following throw only stops Java from assuming execution falls
                    // through.
                    if (salahTimeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                        throw null;
                    }
                    // The count is shown as plain decimal text, so a count of 12 shows as "12".
                    salahTimeBinding.registerMasjidByYouCountTv.setText(String.valueOf(((AggregateQuerySnapshot) task.getResult()).getCount()));
                }
                return;
            }
            // Tag 1 mirrors tag 0 with a different target view; a failure again leaves the old
            // text.
            case 1: {
                AddSalahTimeFragment fragment = this.fragment;
                if (task.isSuccessful()) {
                    SalahTimeBinding salahTimeBinding = fragment.bindAddSalahTime;
                    if (salahTimeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                        throw null;
                    }
                    // getCount returns a long, and String.valueOf prints it without grouping, so
                    // 1500 shows as "1500".
                    salahTimeBinding.salahTimeUpdatedByYouCountTv.setText(String.valueOf(((AggregateQuerySnapshot) task.getResult()).getCount()));
                }
                return;
            }
            // Tag 2 follows a write to a salah-time record; the task result is never read, so the
            // result type does not matter here.
            case 2: {
                AddSalahTimeFragment fragment = this.fragment;
                if (task.isSuccessful()) {
                    // Only the toast depends on success. The steps below run either way, so the
                    // progress UI is always cleared and the times are always reloaded.
                    Utils.showTastyToast(fragment.requireContext(), "Record updated successfully", 1);
                }
                // Reached after a failed write too, so an unset binding throws here even then.
                SalahTimeBinding salahTimeBinding = fragment.bindAddSalahTime;
                if (salahTimeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                    throw null;
                }
                // GONE hides the layout without keeping its space.
                salahTimeBinding.timesUptoDateLl.setVisibility(View.GONE);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the task completes.
                Utils.dismissProgressDialog(fragment.requireContext());
                // Resubscribing reloads the times of the selected masjid, so the updated record
                // appears.
                fragment.subscribeToSalahTimeUpdates(fragment.selectedMasjidId);
                return;
            }
            // Tag 3 expects a QuerySnapshot of SalahTime entries and sets each diff view from the
            // first two entries.
            case 3: {
                AddSalahTimeFragment fragment = this.fragment;
                // A failed read has no entries to compare; only the dialog is dismissed.
                if (!task.isSuccessful()) {
                    // getContext rather than requireContext, so a detached fragment passes null
                    // here instead of throwing.
                    Utils.dismissProgressDialog(fragment.getContext());
                    return;
                }
                Log.d(fragment.logTag, new StringBuilder("loadTopSecondSalahTime: ")
                        .append(((QuerySnapshot) task.getResult()).toObjects(SalahTime.class)).toString());
                // The cast needs toObjects to return an ArrayList. Any other List type throws
                // ClassCastException here.
                ArrayList salahTimes = (ArrayList) ((QuerySnapshot) task.getResult()).toObjects(SalahTime.class);
                // A difference needs two entries, and the first two are compared in query order.
                // With zero or one result, every diff view keeps its current state and only the
                // dialog is dismissed.
                if (salahTimes.size() > 1) {
                    // Index 0 is the first entry in the query's order; its times are always the
                    // first argument to showTimeDifference.
                    SalahTime salahTime = (SalahTime) salahTimes.get(0);
                    SalahTime secondSalahTime = (SalahTime) salahTimes.get(1);
                    // The comparison ignores case, so "5:30 AM" and "5:30 am" count as equal and
                    // the diff is hidden. Two nulls also count as equal, while one null against a
                    // value counts as different.
                    if (StringsKt.equals(salahTime.getFajr(), secondSalahTime.getFajr(), true) != true) {
                        // Example: "5:30 AM" in the first entry and "5:45 AM" in the second
                        // differ, so both strings go to showTimeDifference with fajrDiffTv. Case
                        // is ignored but spaces are not, so "5:30 AM" against "5:30 AM " also
                        // counts as different.
                        String fajr = salahTime.getFajr();
                        String secondFajr = secondSalahTime.getFajr();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.fajrDiffTv;
                        // showTimeDifference always takes the first entry's time, then the
                        // second's, then the target view.
                        fragment.showTimeDifference(fajr, secondFajr, materialTextView);
                    } else {
                        // This class only hides diff views; showing one is left to
                        // showTimeDifference.
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.fajrDiffTv.setVisibility(View.GONE);
                    }
                    // Each field below follows the same rule. A differing value fills its diff
                    // view, and an equal value sets that view to GONE.
                    if (StringsKt.equals(salahTime.getZoharAzaan(), secondSalahTime.getZoharAzaan(), true) != true) {
                        // Example: "1:15 PM" in the first entry against null in the second counts
                        // as different, so showTimeDifference receives a null second time.
                        String zoharAzaan = salahTime.getZoharAzaan();
                        String secondZoharAzaan = secondSalahTime.getZoharAzaan();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.zohrAzaanDiffTv;
                        fragment.showTimeDifference(zoharAzaan, secondZoharAzaan, materialTextView);
                    } else {
                        // Equal values, including two nulls, hide zohrAzaanDiffTv.
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.zohrAzaanDiffTv.setVisibility(View.GONE);
                    }
                    // The Zohar time has its own view, zohrDiffTv, apart from the azaan view
                    // above, so each can be shown or hidden without the other.
                    if (StringsKt.equals(salahTime.getZohar(), secondSalahTime.getZohar(), true) != true) {
                        String zohar = salahTime.getZohar();
                        String secondZohar = secondSalahTime.getZohar();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.zohrDiffTv;
                        fragment.showTimeDifference(zohar, secondZohar, materialTextView);
                    } else {
                        // If the binding is unset here, the throw leaves the Fajr and Zohar azaan
                        // views above already updated and the dialog at the end still open.
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.zohrDiffTv.setVisibility(View.GONE);
                    }
                    // The Asr azaan is compared on its own; a difference in it says nothing about
                    // the Asr time below.
                    if (StringsKt.equals(salahTime.getAsrAzaan(), secondSalahTime.getAsrAzaan(), true) != true) {
                        String asrAzaan = salahTime.getAsrAzaan();
                        String secondAsrAzaan = secondSalahTime.getAsrAzaan();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.asrAzaanDiffTv;
                        fragment.showTimeDifference(asrAzaan, secondAsrAzaan, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.asrAzaanDiffTv.setVisibility(View.GONE);
                    }
                    // Asr time against asrDiffTv, under the same case-insensitive test.
                    if (StringsKt.equals(salahTime.getAsr(), secondSalahTime.getAsr(), true) != true) {
                        String asr = salahTime.getAsr();
                        String secondAsr = secondSalahTime.getAsr();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.asrDiffTv;
                        fragment.showTimeDifference(asr, secondAsr, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.asrDiffTv.setVisibility(View.GONE);
                    }
                    // Magrib, like Fajr, has no azaan pair, so it drives only one view.
                    if (StringsKt.equals(salahTime.getMagrib(), secondSalahTime.getMagrib(), true) != true) {
                        String magrib = salahTime.getMagrib();
                        String secondMagrib = secondSalahTime.getMagrib();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.magribDiffTv;
                        fragment.showTimeDifference(magrib, secondMagrib, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.magribDiffTv.setVisibility(View.GONE);
                    }
                    // The Esha azaan goes to eshaAzaanDiffTv; each of the ten checks runs whatever
                    // the ones before found.
                    if (StringsKt.equals(salahTime.getEshaAzaan(), secondSalahTime.getEshaAzaan(), true) != true) {
                        String eshaAzaan = salahTime.getEshaAzaan();
                        String secondEshaAzaan = secondSalahTime.getEshaAzaan();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.eshaAzaanDiffTv;
                        fragment.showTimeDifference(eshaAzaan, secondEshaAzaan, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.eshaAzaanDiffTv.setVisibility(View.GONE);
                    }
                    // The Esha time goes to eshaDiffTv under the same rule.
                    if (StringsKt.equals(salahTime.getEsha(), secondSalahTime.getEsha(), true) != true) {
                        String esha = salahTime.getEsha();
                        String secondEsha = secondSalahTime.getEsha();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.eshaDiffTv;
                        fragment.showTimeDifference(esha, secondEsha, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.eshaDiffTv.setVisibility(View.GONE);
                    }
                    // Juma fields are compared like the daily ones; if both entries lack a Juma
                    // azaan (two nulls) they count as equal and the view is hidden.
                    if (StringsKt.equals(salahTime.getJumaAzaan(), secondSalahTime.getJumaAzaan(), true) != true) {
                        String jumaAzaan = salahTime.getJumaAzaan();
                        String secondJumaAzaan = secondSalahTime.getJumaAzaan();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.jumaAzaanDiffTv;
                        fragment.showTimeDifference(jumaAzaan, secondJumaAzaan, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.jumaAzaanDiffTv.setVisibility(View.GONE);
                    }
                    // The last of the ten comparisons; after it control goes straight to the
                    // dialog dismissal.
                    if (StringsKt.equals(salahTime.getJuma(), secondSalahTime.getJuma(), true) != true) {
                        String juma = salahTime.getJuma();
                        String secondJuma = secondSalahTime.getJuma();
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        MaterialTextView materialTextView = binding.jumaDiffTv;
                        fragment.showTimeDifference(juma, secondJuma, materialTextView);
                    } else {
                        SalahTimeBinding binding = fragment.bindAddSalahTime;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        binding.jumaDiffTv.setVisibility(View.GONE);
                    }
                }
                // The dialog is dismissed whether or not two entries were found.
                Utils.dismissProgressDialog(fragment.getContext());
                return;
            }
            // Tag 4 expects a QuerySnapshot of taravih documents and sets both the shown values
            // and whether they can be edited.
            case 4: {
                AddSalahTimeFragment fragment = this.fragment;
                // A failed or empty query leaves fragment.taravih and its views as they were.
                if (task.isSuccessful() && ((QuerySnapshot) task.getResult()).size() > 0) {
                    ArrayList taravihList = new ArrayList<>();
                    for (DocumentSnapshot documentSnapshot : ((QuerySnapshot) task.getResult()).getDocuments()) {
                        // Each document's data map passes through Gson into a Taravih. The
                        // document id is set separately afterwards.
                        Taravih taravih = new Gson().fromJson(new Gson().toJson(documentSnapshot.getData()), Taravih.class);
                        // The id comes from the snapshot, not the data map, so it is set after
                        // parsing.
                        taravih.setDocId(documentSnapshot.getId());
                        taravihList.add(taravih);
                    }
                    // Only the first document is used. Any later ones are parsed and then dropped.
                    Taravih firstTaravih = (Taravih) taravihList.get(0);
                    // fragment.taravih is replaced only here, so a failed or empty query keeps any
                    // earlier value.
                    fragment.taravih = firstTaravih;
                    // A null first entry still replaces fragment.taravih but skips every view
                    // update and the edit check.
                    if (firstTaravih != null) {
                        SalahTimeBinding timeBinding = fragment.bindAddSalahTime;
                        if (timeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        timeBinding.taravihTv.setText(firstTaravih.getTaravihTime());
                        SalahTimeBinding qariBinding = fragment.bindAddSalahTime;
                        if (qariBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                            throw null;
                        }
                        TextView textView = qariBinding.qariNameEd;
                        Taravih currentTaravih = fragment.taravih;
                        // fragment.taravih was just set to firstTaravih, which is non-null here,
                        // so this reads the same qari name.
                        textView.setText(currentTaravih != null ? currentTaravih.getQariName() : null);
                        AppPreference.Companion companion = AppPreference.Companion;
                        // A fresh instance is fetched before each preference read; a null at any
                        // step counts as a missing value.
                        AppPreference rolePreference = companion.getInstance();
                        // Users may edit only their own active masjid; other roles always may
                        boolean canEdit;
                        // The comparison is null-safe, so a missing preference instance or a
                        // missing role counts as not "user" and allows editing.
                        if (Intrinsics.areEqual(rolePreference != null ? rolePreference.getString(AppPreference.Key.ROLE) : null, "user")) {
                            // Example: role "user", logged in and active, stored masjid "m1":
                            // selecting "m1" allows editing, selecting "m2" hides the save button
                            // and locks both fields.
                            AppPreference loginPreference = companion.getInstance();
                            if (loginPreference != null && loginPreference.getBoolean(AppPreference.Key.IS_LOGIN)) {
                                AppPreference activePreference = companion.getInstance();
                                if (activePreference != null && activePreference.getBoolean(AppPreference.Key.IS_ACTIVE)) {
                                    AppPreference masjidPreference = companion.getInstance();
                                    // A user needs to be logged in and active, and the stored
                                    // masjid id must equal the selected one. A null stored id
                                    // never matches a non-null selection.
                                    canEdit = Intrinsics.areEqual(masjidPreference != null
                                            ? masjidPreference.getString(AppPreference.Key.USER_MASJID_ID) : null, fragment.selectedMasjidId);
                                } else {
                                    // An inactive user cannot edit, even the user's own masjid.
                                    canEdit = false;
                                }
                            } else {
                                // A user who is not logged in cannot edit.
                                canEdit = false;
                            }
                        } else {
                            // Any role other than exactly "user" can edit, and the match is
                            // case-sensitive, so "User" or "admin" both reach here.
                            canEdit = true;
                        }
                        // The edit button, and the clickable and enabled states
                        // of both text views, always switch together.
                        if (canEdit) {
                            SalahTimeBinding buttonBinding = fragment.bindAddSalahTime;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            // VISIBLE brings back a button that an earlier load without edit
                            // rights set to GONE.
                            buttonBinding.saveTaravihBtn.setVisibility(View.VISIBLE);
                            SalahTimeBinding timeClickBinding = fragment.bindAddSalahTime;
                            if (timeClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            // Clickable and enabled are set together on each view, so after a load
                            // the two flags always agree.
                            timeClickBinding.taravihTv.setClickable(true);
                            SalahTimeBinding timeEnableBinding = fragment.bindAddSalahTime;
                            if (timeEnableBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            timeEnableBinding.taravihTv.setEnabled(true);
                            SalahTimeBinding qariClickBinding = fragment.bindAddSalahTime;
                            if (qariClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            qariClickBinding.qariNameEd.setClickable(true);
                            SalahTimeBinding qariEnableBinding = fragment.bindAddSalahTime;
                            if (qariEnableBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            qariEnableBinding.qariNameEd.setEnabled(true);
                        } else {
                            SalahTimeBinding buttonBinding = fragment.bindAddSalahTime;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            // Without edit rights, the values stay on screen but the save button
                            // is removed and both views take no input.
                            buttonBinding.saveTaravihBtn.setVisibility(View.GONE);
                            SalahTimeBinding timeClickBinding = fragment.bindAddSalahTime;
                            if (timeClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            timeClickBinding.taravihTv.setClickable(false);
                            SalahTimeBinding timeEnableBinding = fragment.bindAddSalahTime;
                            if (timeEnableBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            timeEnableBinding.taravihTv.setEnabled(false);
                            SalahTimeBinding qariClickBinding = fragment.bindAddSalahTime;
                            if (qariClickBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            qariClickBinding.qariNameEd.setClickable(false);
                            SalahTimeBinding qariEnableBinding = fragment.bindAddSalahTime;
                            if (qariEnableBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                                throw null;
                            }
                            qariEnableBinding.qariNameEd.setEnabled(false);
                        }
                    }
                }
                // Runs for every tag 4 outcome, including failure and an empty result;
                // requireContext throws if the fragment is detached.
                Utils.dismissProgressDialog(fragment.requireContext());
                return;
            }
            // Tag 5 expects a DocumentSnapshot of a masjid.
            case 5: {
                AddSalahTimeFragment fragment = this.fragment;
                // The dialog is dismissed before the success check, so it also closes on failure.
                Utils.dismissProgressDialog(fragment.getContext());
                if (task.isSuccessful()) {
                    // toObject gives null for a document that does not exist, which skips the name
                    // change below.
                    Masjid masjid = ((DocumentSnapshot) task.getResult()).toObject(Masjid.class);
                    // A null sardar name becomes "NA", and any other name gets " SAB" appended, so
                    // "X" shows as "X SAB". Each load appends once, to a freshly read object.
                    if (masjid != null) {
                        String sardarName = masjid.getSardarName();
                        if (sardarName == null) {
                            sardarName = "NA";
                        } else {
                            sardarName = sardarName + " SAB";
                        }
                        masjid.setSardarName(sardarName);
                    }
                    // Read after the dialog has closed, so an unset binding throws with the dialog
                    // already gone.
                    SalahTimeBinding salahTimeBinding = fragment.bindAddSalahTime;
                    if (salahTimeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindAddSalahTime");
                        throw null;
                    }
                    // A missing document gives setMasjid a null masjid.
                    salahTimeBinding.setMasjid(masjid);
                }
                return;
            }
            // Tag 6 uses only the task's success, never its result.
            case 6: {
                AddSalahTimeFragment fragment = this.fragment;
                // The toast and the view update follow a successful write only; a failed one is
                // reported by SalahTimeFailureListener. The dialog closes either way.
                if (task.isSuccessful()) {
                    Utils.showTastyToast(fragment.requireContext(), "Masjid Fajr interval set", 1);
                    // Called only after a successful write, after the toast and before the dialog
                    // closes.
                    fragment.updateFajrIntervalView(true);
                }
                Utils.dismissProgressDialog(fragment.requireContext());
                return;
            }
            // Any tag outside 0 to 6, for example 7 or -1, comes here and is handled as a
            // deletion.
            default: {
                AddSalahTimeFragment fragment = this.fragment;
                // A successful deletion reloads the times of the selected masjid. A failure does
                // nothing visible.
                if (task.isSuccessful()) {
                    // getContext is used here, so a detached fragment passes null instead of
                    // throwing.
                    Utils.showTastyToast(fragment.getContext(), "wrong salah time entry deleted successfully", 1);
                    fragment.subscribeToSalahTimeUpdates(fragment.selectedMasjidId);
                }
                return;
            }
        }
    }

    /**
     * The arguments come fragment first, then tag; the tag must match the task kind this listener
     * is added to.
     */
    public SalahTimeCompleteListener(AddSalahTimeFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }
}
