/*
 * Backs one screen's layout with data binding, filling text views from a Masjid, a SalahTime and
 * two strings. The public constructor locates 133 view slots under the root, hands them to the
 * superclass, claims the ones it writes to, and schedules a first full pass. Each setter stores
 * its value, sets its dirty bit, notifies observers and asks for a rebind. Later,
 * executeBindings() takes and clears the bits under the lock, reads getters only for the groups
 * that are dirty, and writes text only to the views tied to those groups. All bit state is shared
 * through mDirtyFlags and guarded by synchronizing on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.syrivio.salahtime.BR;
import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.utils.searchable_spinner.SearchableSpinner;

/**
 * Binds a Masjid, a SalahTime and two strings to this layout's text views. Each input owns one bit
 * in mDirtyFlags, so executeBindings() rewrites only the views tied to inputs that changed since the last pass.
 */
public final class FragmentAddSalahTimeBindingImpl extends SalahTimeBinding {

    /**
     * Bits: 0x1 masjid, 0x2 salahTime, 0x8 titleText, 0x10 subtitleText, 0x20 refresh all. The
     * constructor's call to invalidateAll() replaces this starting value with 0x20 before any pass reads it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Held here rather than in the superclass. Filled from slot 16 and given text formatted from
     * subtitleText.
     */
    public final MaterialTextView mJazakAllahTv;

    /**
     * mapBindings fills one array slot per view it finds: views listed in VIEWS_WITH_IDS go to the
     * index mapped to their id. The size 133 covers indices 0 to 132, the highest index in that
     * table.
     */
    public FragmentAddSalahTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 133, null, VIEWS_WITH_IDS));
    }
    /**
     * The casts rely on fixed slot indices, and the argument order must match the superclass
     * constructor's parameter order. A wrong index either throws ClassCastException or wires a
     * field to a different view of the same type.
     */
    private FragmentAddSalahTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[103]
            , (CardView) bindings[96]
            , (CardView) bindings[115]
            , (CardView) bindings[106]
            , (LinearLayout) bindings[50]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[51]
            , (MaterialTextView) bindings[53]
            , (LinearLayout) bindings[52]
            , (MaterialTextView) bindings[5]
            , (ImageView) bindings[48]
            , (LinearLayout) bindings[47]
            , (MaterialTextView) bindings[49]
            , (CardView) bindings[98]
            , (MaterialTextView) bindings[128]
            , (LinearLayout) bindings[65]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[66]
            , (MaterialTextView) bindings[68]
            , (LinearLayout) bindings[67]
            , (MaterialTextView) bindings[8]
            , (ImageView) bindings[63]
            , (LinearLayout) bindings[62]
            , (MaterialTextView) bindings[64]
            , (LinearLayout) bindings[34]
            , (MaterialTextView) bindings[35]
            , (MaterialTextView) bindings[36]
            , (MaterialTextView) bindings[39]
            , (MaterialTextView) bindings[38]
            , (LinearLayout) bindings[37]
            , (MaterialTextView) bindings[1]
            , (ImageView) bindings[29]
            , (LinearLayout) bindings[28]
            , (MaterialTextView) bindings[30]
            , (MaterialTextView) bindings[113]
            , (CardView) bindings[108]
            , (CardView) bindings[99]
            , (TextView) bindings[22]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[18]
            , (MaterialTextView) bindings[19]
            , (LinearLayout) bindings[89]
            , (MaterialTextView) bindings[132]
            , (MaterialTextView) bindings[130]
            , (LinearLayout) bindings[72]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[73]
            , (MaterialTextView) bindings[75]
            , (LinearLayout) bindings[74]
            , (MaterialTextView) bindings[10]
            , (ImageView) bindings[70]
            , (LinearLayout) bindings[69]
            , (MaterialTextView) bindings[71]
            , (CardView) bindings[118]
            , (LinearLayout) bindings[57]
            , (MaterialTextView) bindings[58]
            , (MaterialTextView) bindings[59]
            , (MaterialTextView) bindings[61]
            , (LinearLayout) bindings[60]
            , (MaterialTextView) bindings[6]
            , (ImageView) bindings[55]
            , (LinearLayout) bindings[54]
            , (MaterialTextView) bindings[56]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[13]
            , (SearchableSpinner) bindings[26]
            , (MaterialTextView) bindings[25]
            , (LinearLayout) bindings[85]
            , (MaterialTextView) bindings[86]
            , (CardView) bindings[100]
            , (CardView) bindings[107]
            , (CardView) bindings[105]
            , (CardView) bindings[101]
            , (EditText) bindings[81]
            , (CardView) bindings[102]
            , (CardView) bindings[112]
            , (LinearLayout) bindings[23]
            , (CardView) bindings[114]
            , (CardView) bindings[111]
            , (MaterialTextView) bindings[121]
            , (MaterialTextView) bindings[120]
            , (MaterialTextView) bindings[126]
            , (CardView) bindings[117]
            , (MaterialTextView) bindings[88]
            , (LinearLayout) bindings[87]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (CardView) bindings[97]
            , (MaterialTextView) bindings[123]
            , (MaterialTextView) bindings[124]
            , (MaterialButton) bindings[76]
            , (MaterialButton) bindings[82]
            , (ScrollView) bindings[0]
            , (MaterialButton) bindings[90]
            , (CardView) bindings[116]
            , (CardView) bindings[110]
            , (MaterialCardView) bindings[77]
            , (MaterialTextView) bindings[79]
            , (MaterialTextView) bindings[80]
            , (MaterialTextView) bindings[33]
            , (LinearLayout) bindings[91]
            , (CardView) bindings[104]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]
            , (MaterialButton) bindings[92]
            , (LinearLayout) bindings[93]
            , (MaterialButton) bindings[94]
            , (CardView) bindings[109]
            , (LinearLayout) bindings[43]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[44]
            , (MaterialTextView) bindings[46]
            , (LinearLayout) bindings[45]
            , (MaterialTextView) bindings[3]
            , (ImageView) bindings[41]
            , (LinearLayout) bindings[40]
            , (MaterialTextView) bindings[42]
            );
        // These are exactly the views that executeBindings() writes text to, plus the root scroll view. Their
        // tags are cleared here.
        this.asrAzTv.setTag(null);
        this.asrSalTv.setTag(null);
        this.eshaAzTv.setTag(null);
        this.eshaSalTv.setTag(null);
        this.fajrSalTv.setTag(null);
        this.jumaAzTv.setTag(null);
        this.jumaSalTv.setTag(null);
        this.magribSalTv.setTag(null);
        this.masjidAddressTv.setTag(null);
        this.masjidNameTv.setTag(null);
        this.masjidSardarTv.setTag(null);
        // Assigned only after super() returns, because the field belongs to this class. It must
        // come before the setTag call on the next line, or that call would dereference null.
        this.mJazakAllahTv = (MaterialTextView) bindings[16];
        this.mJazakAllahTv.setTag(null);
        this.scrollView.setTag(null);
        this.updatedByTv.setTag(null);
        this.updatedOnTv.setTag(null);
        this.zohrAzTv.setTag(null);
        this.zohrSalTv.setTag(null);
        // The root is tagged with this binding before the first invalidateAll() call.
        root.setTag(R.id.dataBinding, this);
        // Called last, so that the first pass sees every field assigned and the root already
        // tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, drops any earlier bits. 0x20 alone passes every mask in
                // executeBindings(), so the next pass rewrites every bound view once.
                mDirtyFlags = 0x20L;
        }
        // The pass is scheduled here, not run inline. Calling several setters in a row therefore
        // still costs a single executeBindings().
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is still set, that is, until executeBindings() has consumed the pending
        // changes.
        synchronized(this) {
            // Also true for 0x20 alone, so a freshly built binding reports pending work until its
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setMasjid(Masjid masjid) {
        // The field is written before its bit is set. Once executeBindings() sees the bit, the new value is
        // already stored.
        this.masjid = masjid;
        synchronized(this) {
            // Only the masjid bit is added. Bits from other setters that executeBindings() has not yet consumed
            // stay set, so several setters can be batched into one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, and a pass is scheduled afterwards. Only the
        // views selected by the 0x1 mask are rewritten, plus any views from other pending bits.
        notifyPropertyChanged(BR.masjid);
        requestRebind();
    }
    /**
     * Same pattern as setMasjid with bit 0x2, which selects the ten salah and azaan text views.
     */
    @Override
    public final void setSalahTime(SalahTime salahTime) {
        this.salahTime = salahTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.salahTime);
        requestRebind();
    }
    @Override
    public final void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleText);
        requestRebind();
    }
    @Override
    public final void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitleText);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.masjid == variableId) {
            setMasjid((Masjid) variable);
        } else if (BR.salahTime == variableId) {
            setSalahTime((SalahTime) variable);
        } else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        } else if (BR.subtitleText == variableId) {
            setSubtitleText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void executeBindings() {
        // The bits are read and zeroed in one locked step. A setter that runs during the rest of
        // this pass sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String masjidAddress = null;
        String jazakAllahText = null;
        String masjidName = null;
        // Fields are copied to locals once, so every view in this pass uses one value even if a
        // setter replaces the field midway.
        Masjid masjid = this.masjid;
        String sardarName = null;
        SalahTime salahTime = this.salahTime;
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        String asr = null;
        String asrAzaan = null;
        String esha = null;
        String zoharAzaan = null;
        String eshaAzaan = null;
        String juma = null;
        String jumaAzaan = null;
        String magrib = null;
        String zohar = null;
        String fajr = null;

        // 0x21 means the masjid bit or refresh-all. Example: after only setMasjid, dirtyFlags is
        // 0x1, so 0x1 & 0x21 is nonzero, while 0x1 & 0x22 is zero and the salah views are skipped.
        if ((dirtyFlags & 0x21L) != 0) {



                // When masjid is null, the three strings stay null and the three masjid views are
                // cleared rather than keeping old text.
                if (masjid != null) {
                    // read masjid.getName()
                    masjidName = masjid.getName();
                    // read masjid.getSardarName()
                    sardarName = masjid.getSardarName();
                    // read masjid.getAddress()
                    masjidAddress = masjid.getAddress();
                }
        }
        // 0x22 means the salahTime bit or refresh-all. A null salahTime leaves all ten strings
        // null, which clears those views.
        if ((dirtyFlags & 0x22L) != 0) {



                if (salahTime != null) {
                    // read salahTime.getAsr()
                    asr = salahTime.getAsr();
                    // read salahTime.getEsha()
                    esha = salahTime.getEsha();
                    // read salahTime.getZoharAzaan()
                    zoharAzaan = salahTime.getZoharAzaan();
                    // read salahTime.getMagrib()
                    magrib = salahTime.getMagrib();
                    // read salahTime.getEshaAzaan()
                    eshaAzaan = salahTime.getEshaAzaan();
                    // read salahTime.getJuma()
                    juma = salahTime.getJuma();
                    // read salahTime.getZohar()
                    zohar = salahTime.getZohar();
                    // read salahTime.getFajr()
                    fajr = salahTime.getFajr();
                    // read salahTime.getAsrAzaan()
                    asrAzaan = salahTime.getAsrAzaan();
                    // read salahTime.getJumaAzaan()
                    jumaAzaan = salahTime.getJumaAzaan();
                }
        }
        // 0x30 means the subtitle bit or refresh-all. The resource lookup runs only in these
        // passes, because the result is written only under the same mask.
        if ((dirtyFlags & 0x30L) != 0) {






                // subtitleText is passed as the format argument even when it is null. Formatting
                // then proceeds with a null argument instead of failing.
                jazakAllahText = mJazakAllahTv.getResources().getString(R.string.send_jazakallah_qair_to, subtitleText);
        }
        // Each write block uses the same mask as the read block that loads its locals. If the
        // masks differed, a pass could write the initial nulls and blank views whose inputs never
        // changed.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.asrAzTv, asrAzaan);
            TextViewBindingAdapter.setText(this.asrSalTv, asr);
            TextViewBindingAdapter.setText(this.eshaAzTv, eshaAzaan);
            TextViewBindingAdapter.setText(this.eshaSalTv, esha);
            TextViewBindingAdapter.setText(this.fajrSalTv, fajr);
            TextViewBindingAdapter.setText(this.jumaAzTv, jumaAzaan);
            TextViewBindingAdapter.setText(this.jumaSalTv, juma);
            TextViewBindingAdapter.setText(this.magribSalTv, magrib);
            TextViewBindingAdapter.setText(this.zohrAzTv, zoharAzaan);
            TextViewBindingAdapter.setText(this.zohrSalTv, zohar);
        }
        // Reuses the 0x21 mask from the read block, so the masjid views are written only in passes
        // that loaded their strings.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.masjidAddressTv, masjidAddress);
            TextViewBindingAdapter.setText(this.masjidNameTv, masjidName);
            TextViewBindingAdapter.setText(this.masjidSardarTv, sardarName);
        }
        // Both views depend only on subtitleText, so they share one mask and refresh together.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.mJazakAllahTv, jazakAllahText);
            TextViewBindingAdapter.setText(this.updatedByTv, subtitleText);
        }
        // 0x28 means the title bit or refresh-all. For example, setTitleText alone gives 0x8,
        // which passes only this mask and leaves every other view untouched.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.updatedOnTv, titleText);
        }
    }
    /**
     * Maps layout ids to slot indices for views that carry no binding expression and are only
     * looked up by reference. The table is built once when the class loads and is read by the
     * public constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;static {
        final SparseIntArray views = VIEWS_WITH_IDS = new SparseIntArray();
        // Indices here run from 17 to 132 without gaps. Changing one means changing the matching
        // cast index in the private constructor too.
        views.put(R.id.islamicDateCv,17);
        views.put( R.id.islamicDateLl,18);
        views.put( R.id.islamicDateTv,19);
        views.put( R.id.saherIftarLl,20);
        views.put( R.id.saherTv,21);
        views.put( R.id.iftarTv,22);
        views.put( R.id.ramadhanTimesLl,23);
        views.put( R.id.masjidCv,24);
        views.put( R.id.masjidTv,25);
        views.put( R.id.masjidSp,26);
        views.put( R.id.salahTimeLl,27);
        views.put( R.id.fajrSilentLl,28);
        views.put( R.id.fajrSilentIv,29);
        views.put( R.id.fajrSilentTv,30);
        views.put( R.id.intervalIv,31);
        views.put( R.id.intervalLl,32);
        views.put( R.id.timeIntervalTv,33);
        views.put( R.id.fajrAzLl,34);
        views.put( R.id.fajrAzTv,35);
        views.put( R.id.fajrAzaanDiffTv,36);
        views.put( R.id.fajrSalLl,37);
        views.put( R.id.fajrExpecteTv,38);
        views.put( R.id.fajrDiffTv,39);
        views.put( R.id.zohrSilentLl,40);
        views.put( R.id.zohrSilentIv,41);
        views.put( R.id.zohrSilentTv,42);
        views.put( R.id.zohrAzLl,43);
        views.put( R.id.zohrAzaanDiffTv,44);
        views.put( R.id.zohrSalLl,45);
        views.put( R.id.zohrDiffTv,46);
        views.put( R.id.asrSilentLl,47);
        views.put( R.id.asrSilentIv,48);
        views.put( R.id.asrSilentTv,49);
        views.put( R.id.asrAzLl,50);
        views.put( R.id.asrAzaanDiffTv,51);
        views.put( R.id.asrSalLl,52);
        views.put( R.id.asrDiffTv,53);
        views.put( R.id.magribSilentLl,54);
        views.put( R.id.magribSilentIv,55);
        views.put( R.id.magribSilentTv,56);
        views.put( R.id.magribAzLl,57);
        views.put( R.id.magribAzTv,58);
        views.put( R.id.magribAzaanDiffTv,59);
        views.put( R.id.magribSalLl,60);
        views.put( R.id.magribDiffTv,61);
        views.put( R.id.eshaSilentLl,62);
        views.put( R.id.eshaSilentIv,63);
        views.put( R.id.eshaSilentTv,64);
        views.put( R.id.eshaAzLl,65);
        views.put( R.id.eshaAzaanDiffTv,66);
        views.put( R.id.eshaSalLl,67);
        views.put( R.id.eshaDiffTv,68);
        views.put( R.id.jumaSilentLl,69);
        views.put( R.id.jumaSilentIv,70);
        views.put( R.id.jumaSilentTv,71);
        views.put( R.id.jumaAzLl,72);
        views.put( R.id.jumaAzaanDiffTv,73);
        views.put( R.id.jumaSalLl,74);
        views.put( R.id.jumaDiffTv,75);
        views.put( R.id.saveBtn,76);
        views.put( R.id.taravihCv,77);
        views.put( R.id.taravihLl,78);
        views.put( R.id.taravihMasjidNameTv,79);
        views.put( R.id.taravihTv,80);
        views.put( R.id.qariNameEd,81);
        views.put( R.id.saveTaravihBtn,82);
        views.put( R.id.masjidDetailCv,83);
        views.put( R.id.masjidDetailLl,84);
        views.put( R.id.masjidUsersCountLl,85);
        views.put( R.id.masjidUsersCountTv,86);
        views.put( R.id.requestSalahTimeUpdatell,87);
        views.put( R.id.requestSalahTimeUpdateTv,88);
        views.put( R.id.jazakAllahLl,89);
        views.put( R.id.sendJazakAllahTv,90);
        views.put( R.id.timesUptoDateLl,91);
        views.put( R.id.uptoDateBtn,92);
        views.put( R.id.wrongEntryLl,93);
        views.put( R.id.wrongEntryTv,94);
        views.put( R.id.featureUi,95);
        views.put( R.id.addMasjidCv,96);
        views.put( R.id.salahTimeCv,97);
        views.put( R.id.ayatSearchCv,98);
        views.put( R.id.hadithSearchCv,99);
        views.put( R.id.nearByMasjidCv,100);
        views.put( R.id.programCv,101);
        views.put( R.id.qiblaFinderCv,102);
        views.put( R.id.addFridayTopicCv,103);
        views.put( R.id.upComingfridayTopicsCv,104);
        views.put( R.id.prayerStartTimeCv,105);
        views.put( R.id.asmaUlHusnaCv,106);
        views.put( R.id.pinMoneyCv,107);
        views.put( R.id.feedbackCv,108);
        views.put( R.id.yourDetailCv,109);
        views.put( R.id.tapCountCv,110);
        views.put( R.id.reachUsCv,111);
        views.put( R.id.ramadhanTimesCv,112);
        views.put( R.id.fastingTimesForMonthTv,113);
        views.put( R.id.rateAppCv,114);
        views.put( R.id.appTourCv,115);
        views.put( R.id.settingsCv,116);
        views.put( R.id.registrationCv,117);
        views.put( R.id.logoutCv,118);
        views.put( R.id.masjidCountCv,119);
        views.put( R.id.registerMasjidCountTv,120);
        views.put( R.id.registerMasjidByYouCountTv,121);
        views.put( R.id.salahTimeCuntCv,122);
        views.put( R.id.salahTimeUpdateCountTv,123);
        views.put( R.id.salahTimeUpdatedByYouCountTv,124);
        views.put( R.id.userCountCv,125);
        views.put( R.id.registerUserCountTv,126);
        views.put( R.id.appDownloadsCv,127);
        views.put( R.id.downloadsTv,128);
        views.put( R.id.jazakAllahSentCv,129);
        views.put( R.id.jazakAllahSentTv,130);
        views.put( R.id.jazakAllahReceiveCv,131);
        // 132 is the last index here, which is why the public constructor asks mapBindings for 133
        // slots.
        views.put( R.id.jazakAllahReceiveTv,132);
    }
}
