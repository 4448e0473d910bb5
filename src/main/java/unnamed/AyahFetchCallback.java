/*
 * Handles the reply to a first ayah request. A valid reply fills a QuranReference with the ayah
 * number, surah English name, surah number and text. It then starts a second request for the
 * stored surah and ayah numbers in the en.asad edition and hands the reference to
 * AyahDetailsCallback. A network failure or an invalid reply instead dismisses the progress dialog
 * and shows a toast.
 */
package unnamed;

import org.syrivio.salahtime.model.QuranReference;
import org.syrivio.salahtime.pojo.Quran;
import org.syrivio.salahtime.restapis.ApiClient;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AyahFetchCallback implements Callback<Quran> {

    public final int surahNumber;

    public final int ayahNumber;

    public final AddTopicFragment fragment;

    public AyahFetchCallback(AddTopicFragment fragment, int surahNumber, int ayahNumber)
    {
        this.fragment = fragment;
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    @Override
    public final void onFailure(Call<Quran> call, Throwable t) {
        // A network or conversion failure gets the same dismissal and toast as an invalid reply,
        // and its stack trace is printed as well.
        Utils.dismissProgressDialog(this.fragment.getActivity());
        Utils.showTastyToast(this.fragment.getActivity(), "No data found with given data", 3);
        t.printStackTrace();
    }

    @Override
    public final void onResponse(Call<Quran> call, Response<Quran> response) {
        if (response.isSuccessful()) {
            Quran details = response.body();
            // A reply counts as valid only when the body is non-null, its code is 200 and its
            // status equals "ok" ignoring case.
            if (!(details == null || details.code.intValue() != 200 || !details.status.equalsIgnoreCase("ok"))) {
                QuranReference quranReference = new QuranReference();
                Quran.Data data = details.data;
                quranReference.ayatNumber = data.numberInSurah;
                quranReference.surahName = data.surah.englishName;
                quranReference.surahNumber = data.surah.number;
                quranReference.ayatText = data.text;
                // Follow-up request for the same ayah in the en.asad edition
                ApiClient.getQuranicClient().createService().getAyahDetails("/v1/ayah/" + this.surahNumber + ":" + this.ayahNumber + "/en.asad").enqueue(new AyahDetailsCallback(this.fragment, quranReference));
                // Returning skips the dismissal below, so the progress dialog stays open while the
                // follow-up request runs.
                return;
            }
        }
        // Reached on an HTTP error status, a null body, or a body failing the validity check.
        Utils.dismissProgressDialog(this.fragment.getActivity());
        Utils.showTastyToast(this.fragment.getActivity(), "No data found with given data", 3);
    }
}
