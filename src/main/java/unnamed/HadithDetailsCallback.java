package unnamed;

import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.pojo.HadithDetail;
import org.syrivio.salahtime.ui.hadith_search.HadithSearchFragment;
import org.syrivio.salahtime.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the hadith search: the hadith is shown (Arabic text, English translation and a
 * reference such as "[bukhari : 1]") and kept for sharing; an unknown one gives the error toast.
 */
public final class HadithDetailsCallback implements Callback<HadithDetail> {
    public final HadithSearchFragment fragment;

    public HadithDetailsCallback(HadithSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The reference a hadith lookup gives: collection, numbers, the Arabic body as text and the
     * English body as translation; null when the answer holds no hadith.
     */
    public static HadithReference toReference(HadithDetail detail) {
        if (detail == null || detail.hadith == null || detail.hadith.isEmpty()) {
            return null;
        }
        HadithReference reference = new HadithReference();
        reference.hadithName = detail.collection;
        reference.hadithNumber = Integer.valueOf(detail.hadithNumber);
        reference.bookNumber = detail.bookNumber;
        for (HadithDetail.Hadith hadith : detail.hadith) {
            if ("ar".equals(hadith.lang)) {
                reference.text = hadith.body;
            } else if ("en".equals(hadith.lang)) {
                reference.translation = hadith.body;
            }
        }
        reference.reference = "[" + reference.hadithName + " : " + reference.hadithNumber + "]";
        return reference;
    }

    @Override
    public void onResponse(Call<HadithDetail> call, Response<HadithDetail> response) {
        HadithReference reference = toReference(response.isSuccessful() ? response.body() : null);
        Utils.dismissProgressDialog(fragment.getActivity());
        if (reference == null) {
            Utils.showTastyToast(fragment.getActivity(), "No data found with given data", 3);
            return;
        }
        fragment.hadithReference = reference;
        fragment.binding.resultText.setText(reference.text + "\n\n" + reference.translation + "\n" + reference.reference);
    }

    @Override
    public void onFailure(Call<HadithDetail> call, Throwable t) {
        Utils.dismissProgressDialog(fragment.getActivity());
        Utils.showTastyToast(fragment.getActivity(), "No data found with given data", 3);
        t.printStackTrace();
    }
}
