/*
 * Turns a hadith lookup answer into a HadithReference with HadithDetailsCallback.toReference and
 * hands it to the add-topic fragment's populateHadithFields. Failed calls, unsuccessful responses
 * and answers without hadith entries all end in the same toast.
 */
package unnamed;

import org.syrivio.salahtime.model.HadithReference;
import org.syrivio.salahtime.pojo.HadithDetail;
import org.syrivio.salahtime.ui.add_topic.AddTopicFragment;
import org.syrivio.salahtime.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the add-topic screen's hadith lookup: the found hadith fills the hadith fields.
 */
public final class HadithFetchCallback implements Callback<HadithDetail> {
    public final AddTopicFragment fragment;

    public HadithFetchCallback(AddTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HadithDetail> call, Response<HadithDetail> response) {
        // An unsuccessful status is passed on as null, which toReference also returns as null, so
        // it reaches the toast branch.
        HadithReference reference = HadithDetailsCallback.toReference(response.isSuccessful() ? response.body() : null);
        Utils.dismissProgressDialog(fragment.getActivity());
        if (reference == null) {
            Utils.showTastyToast(fragment.getActivity(), "No data found with given data", 3);
        } else {
            fragment.populateHadithFields(reference);
        }
    }

    @Override
    public void onFailure(Call<HadithDetail> call, Throwable t) {
        // The progress dialog is closed on both paths before any toast shows.
        Utils.dismissProgressDialog(fragment.getActivity());
        Utils.showTastyToast(fragment.getActivity(), "No data found with given data", 3);
        t.printStackTrace();
    }
}
