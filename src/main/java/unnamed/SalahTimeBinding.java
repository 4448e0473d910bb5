/*
 * Holds a fixed set of view references for one data-bound screen and declares the variables and
 * refresh hook that a concrete binding must implement. The constructor receives every view by
 * position and copies it into a public final field, so callers reach widgets directly as
 * binding.saveBtn rather than looking them up by id. Data reaches the screen through the four
 * abstract setters, which take a SalahTime, a Masjid and two strings. onRefresh is the one entry
 * point with no argument. All state lives in the view fields and in the four mutable fields at the
 * end.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.syrivio.salahtime.model.Masjid;
import org.syrivio.salahtime.model.SalahTime;
import org.syrivio.salahtime.utils.searchable_spinner.SearchableSpinner;

/**
 * Being abstract, this class cannot be created directly: a subclass must implement the four
 * setters and onRefresh and pass all 119 views up through the constructor. Fields are declared in
 * case-sensitive alphabetical order, with uppercase sorting before lowercase, and the constructor
 * parameters and assignments follow the same order.
 */
public abstract class SalahTimeBinding extends ViewDataBinding {

    /**
     * CardView fields such as this one, addMasjidCv, appTourCv or settingsCv are container views
     * whose reference is all this class keeps; it attaches no listener or state to them, so any
     * behaviour must be set by the code holding the binding.
     */
    @NonNull
    public final CardView addFridayTopicCv;
    @NonNull
    public final CardView addMasjidCv;
    @NonNull
    public final CardView appTourCv;
    @NonNull
    public final CardView asmaUlHusnaCv;
    /**
     * Each of the six prefixes asr, esha, fajr, juma, magrib and zohr owns the same nine views: an
     * Az layout and text, an AzaanDiff text, a Diff text, a Sal layout and text, and a Silent
     * image, layout and text. Six groups of nine give 54 views, plus fajrExpecteTv, which only the
     * fajr group has.
     */
    @NonNull
    public final LinearLayout asrAzLl;
    @NonNull
    public final MaterialTextView asrAzTv;
    @NonNull
    public final MaterialTextView asrAzaanDiffTv;
    @NonNull
    public final MaterialTextView asrDiffTv;
    @NonNull
    public final LinearLayout asrSalLl;
    @NonNull
    public final MaterialTextView asrSalTv;
    /**
     * Within each prefix group only the Silent part includes an ImageView, so asrSilentIv can show
     * a drawable while its siblings show text.
     */
    @NonNull
    public final ImageView asrSilentIv;
    @NonNull
    public final LinearLayout asrSilentLl;
    @NonNull
    public final MaterialTextView asrSilentTv;
    @NonNull
    public final CardView ayatSearchCv;
    @NonNull
    public final MaterialTextView downloadsTv;
    /**
     * The esha group follows the same nine-view pattern as the asr group.
     */
    @NonNull
    public final LinearLayout eshaAzLl;
    @NonNull
    public final MaterialTextView eshaAzTv;
    @NonNull
    public final MaterialTextView eshaAzaanDiffTv;
    @NonNull
    public final MaterialTextView eshaDiffTv;
    @NonNull
    public final LinearLayout eshaSalLl;
    @NonNull
    public final MaterialTextView eshaSalTv;
    @NonNull
    public final ImageView eshaSilentIv;
    @NonNull
    public final LinearLayout eshaSilentLl;
    @NonNull
    public final MaterialTextView eshaSilentTv;
    /**
     * The fajr group has the nine views shared by every prefix plus fajrExpecteTv, which sorts
     * between fajrDiffTv and fajrSalLl.
     */
    @NonNull
    public final LinearLayout fajrAzLl;
    @NonNull
    public final MaterialTextView fajrAzTv;
    @NonNull
    public final MaterialTextView fajrAzaanDiffTv;
    @NonNull
    public final MaterialTextView fajrDiffTv;
    /**
     * fajrExpecteTv has no counterpart under any other prefix, so logic written once for all six
     * groups cannot reach it and must handle it separately.
     */
    @NonNull
    public final MaterialTextView fajrExpecteTv;
    @NonNull
    public final LinearLayout fajrSalLl;
    @NonNull
    public final MaterialTextView fajrSalTv;
    @NonNull
    public final ImageView fajrSilentIv;
    @NonNull
    public final LinearLayout fajrSilentLl;
    @NonNull
    public final MaterialTextView fajrSilentTv;
    @NonNull
    public final MaterialTextView fastingTimesForMonthTv;
    @NonNull
    public final CardView feedbackCv;
    @NonNull
    public final CardView hadithSearchCv;
    /**
     * iftarTv and saherTv are declared as plain TextView rather than MaterialTextView like most
     * text fields here; a MaterialTextView still fits these fields because it extends TextView.
     */
    @NonNull
    public final TextView iftarTv;
    @NonNull
    public final ImageView intervalIv;
    @NonNull
    public final LinearLayout intervalLl;
    @NonNull
    public final LinearLayout islamicDateLl;
    @NonNull
    public final MaterialTextView islamicDateTv;
    @NonNull
    public final LinearLayout jazakAllahLl;
    @NonNull
    public final MaterialTextView jazakAllahReceiveTv;
    @NonNull
    public final MaterialTextView jazakAllahSentTv;
    /**
     * The juma group repeats the same nine-view pattern.
     */
    @NonNull
    public final LinearLayout jumaAzLl;
    @NonNull
    public final MaterialTextView jumaAzTv;
    @NonNull
    public final MaterialTextView jumaAzaanDiffTv;
    @NonNull
    public final MaterialTextView jumaDiffTv;
    @NonNull
    public final LinearLayout jumaSalLl;
    @NonNull
    public final MaterialTextView jumaSalTv;
    @NonNull
    public final ImageView jumaSilentIv;
    @NonNull
    public final LinearLayout jumaSilentLl;
    @NonNull
    public final MaterialTextView jumaSilentTv;
    @NonNull
    public final CardView logoutCv;
    /**
     * The magrib group repeats the same nine-view pattern.
     */
    @NonNull
    public final LinearLayout magribAzLl;
    @NonNull
    public final MaterialTextView magribAzTv;
    @NonNull
    public final MaterialTextView magribAzaanDiffTv;
    @NonNull
    public final MaterialTextView magribDiffTv;
    @NonNull
    public final LinearLayout magribSalLl;
    @NonNull
    public final MaterialTextView magribSalTv;
    @NonNull
    public final ImageView magribSilentIv;
    @NonNull
    public final LinearLayout magribSilentLl;
    @NonNull
    public final MaterialTextView magribSilentTv;
    @NonNull
    public final MaterialTextView masjidAddressTv;
    @NonNull
    public final MaterialTextView masjidNameTv;
    @NonNull
    public final MaterialTextView masjidSardarTv;
    /**
     * masjidSp is the only field of the project's own SearchableSpinner type; every other field
     * uses a platform, AndroidX or Material widget class.
     */
    @NonNull
    public final SearchableSpinner masjidSp;
    @NonNull
    public final MaterialTextView masjidTv;
    @NonNull
    public final LinearLayout masjidUsersCountLl;
    @NonNull
    public final MaterialTextView masjidUsersCountTv;
    @NonNull
    public final CardView nearByMasjidCv;
    @NonNull
    public final CardView pinMoneyCv;
    @NonNull
    public final CardView prayerStartTimeCv;
    @NonNull
    public final CardView programCv;
    /**
     * qariNameEd is the only EditText among the 119 view fields.
     */
    @NonNull
    public final EditText qariNameEd;
    @NonNull
    public final CardView qiblaFinderCv;
    @NonNull
    public final CardView ramadhanTimesCv;
    @NonNull
    public final LinearLayout ramadhanTimesLl;
    @NonNull
    public final CardView rateAppCv;
    @NonNull
    public final CardView reachUsCv;
    @NonNull
    public final MaterialTextView registerMasjidByYouCountTv;
    @NonNull
    public final MaterialTextView registerMasjidCountTv;
    @NonNull
    public final MaterialTextView registerUserCountTv;
    @NonNull
    public final CardView registrationCv;
    @NonNull
    public final MaterialTextView requestSalahTimeUpdateTv;
    /**
     * requestSalahTimeUpdatell ends in a lowercase ll, so it sorts after requestSalahTimeUpdateTv;
     * references must use the name exactly as written.
     */
    @NonNull
    public final LinearLayout requestSalahTimeUpdatell;
    @NonNull
    public final LinearLayout saherIftarLl;
    @NonNull
    public final TextView saherTv;
    @NonNull
    public final CardView salahTimeCv;
    @NonNull
    public final MaterialTextView salahTimeUpdateCountTv;
    @NonNull
    public final MaterialTextView salahTimeUpdatedByYouCountTv;
    /**
     * Five fields are MaterialButton: saveBtn, saveTaravihBtn, sendJazakAllahTv, uptoDateBtn and
     * wrongEntryTv.
     */
    @NonNull
    public final MaterialButton saveBtn;
    @NonNull
    public final MaterialButton saveTaravihBtn;
    /**
     * scrollView is the single ScrollView field; it is stored like any other view, and this class
     * never scrolls it.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * sendJazakAllahTv is typed MaterialButton despite its Tv suffix, so button methods are
     * available on it; wrongEntryTv is the same.
     */
    @NonNull
    public final MaterialButton sendJazakAllahTv;
    @NonNull
    public final CardView settingsCv;
    @NonNull
    public final CardView tapCountCv;
    /**
     * taravihCv is a MaterialCardView, unlike the other card fields, which are plain CardView, so
     * Material card properties such as stroke colour or checked state are available only on this
     * one.
     */
    @NonNull
    public final MaterialCardView taravihCv;
    @NonNull
    public final MaterialTextView taravihMasjidNameTv;
    @NonNull
    public final MaterialTextView taravihTv;
    @NonNull
    public final MaterialTextView timeIntervalTv;
    @NonNull
    public final LinearLayout timesUptoDateLl;
    @NonNull
    public final CardView upComingfridayTopicsCv;
    @NonNull
    public final MaterialTextView updatedByTv;
    @NonNull
    public final MaterialTextView updatedOnTv;
    @NonNull
    public final MaterialButton uptoDateBtn;
    @NonNull
    public final LinearLayout wrongEntryLl;
    @NonNull
    public final MaterialButton wrongEntryTv;
    @NonNull
    public final CardView yourDetailCv;
    /**
     * The zohr group repeats the same nine-view pattern and is the last group in sort order.
     */
    @NonNull
    public final LinearLayout zohrAzLl;
    @NonNull
    public final MaterialTextView zohrAzTv;
    @NonNull
    public final MaterialTextView zohrAzaanDiffTv;
    @NonNull
    public final MaterialTextView zohrDiffTv;
    @NonNull
    public final LinearLayout zohrSalLl;
    @NonNull
    public final MaterialTextView zohrSalTv;
    @NonNull
    public final ImageView zohrSilentIv;
    @NonNull
    public final LinearLayout zohrSilentLl;
    @NonNull
    public final MaterialTextView zohrSilentTv;

    /**
     * DEFAULT_VISIBILITY equals View.VISIBLE and is a compile-time constant, so readers get the
     * value inlined and must be recompiled if it changes.
     */
    public static final int DEFAULT_VISIBILITY = View.VISIBLE;

    public SalahTimeBinding(Object _bindingComponent, View _root, CardView addFridayTopicCv, CardView addMasjidCv, CardView appTourCv, CardView asmaUlHusnaCv, LinearLayout asrAzLl, MaterialTextView asrAzTv, MaterialTextView asrAzaanDiffTv, MaterialTextView asrDiffTv, LinearLayout asrSalLl, MaterialTextView asrSalTv, ImageView asrSilentIv, LinearLayout asrSilentLl, MaterialTextView asrSilentTv, CardView ayatSearchCv, MaterialTextView downloadsTv, LinearLayout eshaAzLl, MaterialTextView eshaAzTv, MaterialTextView eshaAzaanDiffTv, MaterialTextView eshaDiffTv, LinearLayout eshaSalLl, MaterialTextView eshaSalTv, ImageView eshaSilentIv, LinearLayout eshaSilentLl, MaterialTextView eshaSilentTv, LinearLayout fajrAzLl, MaterialTextView fajrAzTv, MaterialTextView fajrAzaanDiffTv, MaterialTextView fajrDiffTv, MaterialTextView fajrExpecteTv, LinearLayout fajrSalLl, MaterialTextView fajrSalTv, ImageView fajrSilentIv, LinearLayout fajrSilentLl, MaterialTextView fajrSilentTv, MaterialTextView fastingTimesForMonthTv, CardView feedbackCv, CardView hadithSearchCv, TextView iftarTv, ImageView intervalIv, LinearLayout intervalLl, LinearLayout islamicDateLl, MaterialTextView islamicDateTv, LinearLayout jazakAllahLl, MaterialTextView jazakAllahReceiveTv, MaterialTextView jazakAllahSentTv, LinearLayout jumaAzLl, MaterialTextView jumaAzTv, MaterialTextView jumaAzaanDiffTv, MaterialTextView jumaDiffTv, LinearLayout jumaSalLl, MaterialTextView jumaSalTv, ImageView jumaSilentIv, LinearLayout jumaSilentLl, MaterialTextView jumaSilentTv, CardView logoutCv, LinearLayout magribAzLl, MaterialTextView magribAzTv, MaterialTextView magribAzaanDiffTv, MaterialTextView magribDiffTv, LinearLayout magribSalLl, MaterialTextView magribSalTv, ImageView magribSilentIv, LinearLayout magribSilentLl, MaterialTextView magribSilentTv, MaterialTextView masjidAddressTv, MaterialTextView masjidNameTv, MaterialTextView masjidSardarTv, SearchableSpinner masjidSp, MaterialTextView masjidTv, LinearLayout masjidUsersCountLl, MaterialTextView masjidUsersCountTv, CardView nearByMasjidCv, CardView pinMoneyCv, CardView prayerStartTimeCv, CardView programCv, EditText qariNameEd, CardView qiblaFinderCv, CardView ramadhanTimesCv, LinearLayout ramadhanTimesLl, CardView rateAppCv, CardView reachUsCv, MaterialTextView registerMasjidByYouCountTv, MaterialTextView registerMasjidCountTv, MaterialTextView registerUserCountTv, CardView registrationCv, MaterialTextView requestSalahTimeUpdateTv, LinearLayout requestSalahTimeUpdatell, LinearLayout saherIftarLl, TextView saherTv, CardView salahTimeCv, MaterialTextView salahTimeUpdateCountTv, MaterialTextView salahTimeUpdatedByYouCountTv, MaterialButton saveBtn, MaterialButton saveTaravihBtn, ScrollView scrollView, MaterialButton sendJazakAllahTv, CardView settingsCv, CardView tapCountCv, MaterialCardView taravihCv, MaterialTextView taravihMasjidNameTv, MaterialTextView taravihTv, MaterialTextView timeIntervalTv, LinearLayout timesUptoDateLl, CardView upComingfridayTopicsCv, MaterialTextView updatedByTv, MaterialTextView updatedOnTv, MaterialButton uptoDateBtn, LinearLayout wrongEntryLl, MaterialButton wrongEntryTv, CardView yourDetailCv, LinearLayout zohrAzLl, MaterialTextView zohrAzTv, MaterialTextView zohrAzaanDiffTv, MaterialTextView zohrDiffTv, LinearLayout zohrSalLl, MaterialTextView zohrSalTv, ImageView zohrSilentIv, LinearLayout zohrSilentLl, MaterialTextView zohrSilentTv) {
        // The third ViewDataBinding constructor argument is the number of local observable fields
        // the binding tracks; passing 0 allocates no slots for them, so this class registers no
        // observable variables itself.
        super(_bindingComponent, _root, 0);
        // The 119 assignments below each set a final field once, so no view reference can be
        // reassigned after construction.
        this.addFridayTopicCv = addFridayTopicCv;
        this.addMasjidCv = addMasjidCv;
        this.appTourCv = appTourCv;
        this.asmaUlHusnaCv = asmaUlHusnaCv;
        this.asrAzLl = asrAzLl;
        this.asrAzTv = asrAzTv;
        this.asrAzaanDiffTv = asrAzaanDiffTv;
        this.asrDiffTv = asrDiffTv;
        this.asrSalLl = asrSalLl;
        this.asrSalTv = asrSalTv;
        this.asrSilentIv = asrSilentIv;
        this.asrSilentLl = asrSilentLl;
        this.asrSilentTv = asrSilentTv;
        this.ayatSearchCv = ayatSearchCv;
        this.downloadsTv = downloadsTv;
        this.eshaAzLl = eshaAzLl;
        this.eshaAzTv = eshaAzTv;
        this.eshaAzaanDiffTv = eshaAzaanDiffTv;
        this.eshaDiffTv = eshaDiffTv;
        this.eshaSalLl = eshaSalLl;
        this.eshaSalTv = eshaSalTv;
        this.eshaSilentIv = eshaSilentIv;
        this.eshaSilentLl = eshaSilentLl;
        this.eshaSilentTv = eshaSilentTv;
        this.fajrAzLl = fajrAzLl;
        this.fajrAzTv = fajrAzTv;
        this.fajrAzaanDiffTv = fajrAzaanDiffTv;
        this.fajrDiffTv = fajrDiffTv;
        this.fajrExpecteTv = fajrExpecteTv;
        this.fajrSalLl = fajrSalLl;
        this.fajrSalTv = fajrSalTv;
        this.fajrSilentIv = fajrSilentIv;
        this.fajrSilentLl = fajrSilentLl;
        this.fajrSilentTv = fajrSilentTv;
        this.fastingTimesForMonthTv = fastingTimesForMonthTv;
        this.feedbackCv = feedbackCv;
        this.hadithSearchCv = hadithSearchCv;
        this.iftarTv = iftarTv;
        this.intervalIv = intervalIv;
        this.intervalLl = intervalLl;
        this.islamicDateLl = islamicDateLl;
        this.islamicDateTv = islamicDateTv;
        this.jazakAllahLl = jazakAllahLl;
        this.jazakAllahReceiveTv = jazakAllahReceiveTv;
        this.jazakAllahSentTv = jazakAllahSentTv;
        this.jumaAzLl = jumaAzLl;
        this.jumaAzTv = jumaAzTv;
        this.jumaAzaanDiffTv = jumaAzaanDiffTv;
        this.jumaDiffTv = jumaDiffTv;
        this.jumaSalLl = jumaSalLl;
        this.jumaSalTv = jumaSalTv;
        this.jumaSilentIv = jumaSilentIv;
        this.jumaSilentLl = jumaSilentLl;
        this.jumaSilentTv = jumaSilentTv;
        this.logoutCv = logoutCv;
        this.magribAzLl = magribAzLl;
        this.magribAzTv = magribAzTv;
        this.magribAzaanDiffTv = magribAzaanDiffTv;
        this.magribDiffTv = magribDiffTv;
        this.magribSalLl = magribSalLl;
        this.magribSalTv = magribSalTv;
        this.magribSilentIv = magribSilentIv;
        this.magribSilentLl = magribSilentLl;
        this.magribSilentTv = magribSilentTv;
        this.masjidAddressTv = masjidAddressTv;
        this.masjidNameTv = masjidNameTv;
        this.masjidSardarTv = masjidSardarTv;
        this.masjidSp = masjidSp;
        this.masjidTv = masjidTv;
        this.masjidUsersCountLl = masjidUsersCountLl;
        this.masjidUsersCountTv = masjidUsersCountTv;
        this.nearByMasjidCv = nearByMasjidCv;
        this.pinMoneyCv = pinMoneyCv;
        this.prayerStartTimeCv = prayerStartTimeCv;
        this.programCv = programCv;
        this.qariNameEd = qariNameEd;
        this.qiblaFinderCv = qiblaFinderCv;
        this.ramadhanTimesCv = ramadhanTimesCv;
        this.ramadhanTimesLl = ramadhanTimesLl;
        this.rateAppCv = rateAppCv;
        this.reachUsCv = reachUsCv;
        this.registerMasjidByYouCountTv = registerMasjidByYouCountTv;
        this.registerMasjidCountTv = registerMasjidCountTv;
        this.registerUserCountTv = registerUserCountTv;
        this.registrationCv = registrationCv;
        this.requestSalahTimeUpdateTv = requestSalahTimeUpdateTv;
        this.requestSalahTimeUpdatell = requestSalahTimeUpdatell;
        this.saherIftarLl = saherIftarLl;
        this.saherTv = saherTv;
        this.salahTimeCv = salahTimeCv;
        this.salahTimeUpdateCountTv = salahTimeUpdateCountTv;
        this.salahTimeUpdatedByYouCountTv = salahTimeUpdatedByYouCountTv;
        this.saveBtn = saveBtn;
        this.saveTaravihBtn = saveTaravihBtn;
        this.scrollView = scrollView;
        this.sendJazakAllahTv = sendJazakAllahTv;
        this.settingsCv = settingsCv;
        this.tapCountCv = tapCountCv;
        this.taravihCv = taravihCv;
        this.taravihMasjidNameTv = taravihMasjidNameTv;
        this.taravihTv = taravihTv;
        this.timeIntervalTv = timeIntervalTv;
        this.timesUptoDateLl = timesUptoDateLl;
        this.upComingfridayTopicsCv = upComingfridayTopicsCv;
        this.updatedByTv = updatedByTv;
        this.updatedOnTv = updatedOnTv;
        this.uptoDateBtn = uptoDateBtn;
        this.wrongEntryLl = wrongEntryLl;
        this.wrongEntryTv = wrongEntryTv;
        this.yourDetailCv = yourDetailCv;
        this.zohrAzLl = zohrAzLl;
        this.zohrAzTv = zohrAzTv;
        this.zohrAzaanDiffTv = zohrAzaanDiffTv;
        this.zohrDiffTv = zohrDiffTv;
        this.zohrSalLl = zohrSalLl;
        this.zohrSalTv = zohrSalTv;
        this.zohrSilentIv = zohrSilentIv;
        this.zohrSilentLl = zohrSilentLl;
        this.zohrSilentTv = zohrSilentTv;
    }

    public abstract void setSalahTime(@Nullable SalahTime salahTime);

    public abstract void setMasjid(@Nullable Masjid masjid);

    /**
     * setTitleText and setSubtitleText take plain strings rather than model objects; null is
     * allowed here too.
     */
    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    /**
     * onRefresh takes no argument, so any data it uses must come from state the instance already
     * holds or can reach.
     */
    public abstract void onRefresh();

    /**
     * These four fields are public and not final, unlike the view fields, and start as null;
     * nothing in this class writes them, so they hold values only once a subclass or another
     * caller assigns them.
     */
    public String titleText;
    public String subtitleText;
    public SalahTime salahTime;
    public Masjid masjid;
}
