package unnamed;

import org.syrivio.salahtime.model.QuranReference;
import org.syrivio.salahtime.pojo.Quran;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.ui.ayat_search.AyatSearchFragment;
import org.syrivio.salahtime.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of an ayah lookup, for one of two screens. For the add-topic screen it is the English
 * (en.asad) lookup that follows AyahFetchCallback: its text becomes the translation of the partly
 * filled reference, which then fills the form. For the ayat search it is the ayah itself: it is
 * shown with its reference, such as "[Al-Faatiha(1) : 1]", and kept for sharing.
 */
public final class AyahDetailsCallback implements Callback<Quran> {
    public final AddTopicFragment addTopicFragment;
    public final QuranReference quranReference;
    public final AyatSearchFragment ayatSearchFragment;
    public final int surahNumber;
    public final int ayahNumber;

    public AyahDetailsCallback(AddTopicFragment fragment, QuranReference quranReference) {
        this.addTopicFragment = fragment;
        this.quranReference = quranReference;
        this.ayatSearchFragment = null;
        this.surahNumber = 0;
        this.ayahNumber = 0;
    }

    public AyahDetailsCallback(AyatSearchFragment fragment, int surahNumber, int ayahNumber) {
        this.addTopicFragment = null;
        this.quranReference = null;
        this.ayatSearchFragment = fragment;
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    @Override
    public void onResponse(Call<Quran> call, Response<Quran> response) {
        Quran details = response.isSuccessful() ? response.body() : null;
        boolean found = details != null && details.code != null && details.code == 200
                && "ok".equalsIgnoreCase(details.status) && details.data != null;
        Utils.dismissProgressDialog(activity());
        if (!found) {
            Utils.showTastyToast(activity(), "No data found with given data", 3);
        } else if (addTopicFragment != null) {
            quranReference.ayatEngTranslation = details.data.text;
            addTopicFragment.populateQuranFields(quranReference);
        } else {
            QuranReference reference = new QuranReference();
            reference.surahNumber = surahNumber;
            reference.ayatNumber = ayahNumber;
            reference.surahName = details.data.surah.englishName;
            reference.ayatText = details.data.text;
            reference.reference = "[" + reference.surahName + "(" + surahNumber + ") : " + ayahNumber + "]";
            ayatSearchFragment.quranReference = reference;
            ayatSearchFragment.binding.resultText.setText(reference.ayatText + "\n" + reference.reference);
        }
    }

    @Override
    public void onFailure(Call<Quran> call, Throwable t) {
        Utils.dismissProgressDialog(activity());
        Utils.showTastyToast(activity(), "No data found with given data", 3);
        t.printStackTrace();
    }

    private android.app.Activity activity() {
        return addTopicFragment != null ? addTopicFragment.getActivity() : ayatSearchFragment.getActivity();
    }
}
