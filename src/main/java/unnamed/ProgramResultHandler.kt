package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import org.syrivio.salahtime.model.ProgramDetail
import org.syrivio.salahtime.ui.programs.ProgramFragment
import org.syrivio.salahtime.ui.programs.ShareProgramAction
import org.syrivio.salahtime.ui.programs.ExpandPosterAction
import org.syrivio.salahtime.ui.programs.DeleteProgramAction
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

// mode 0: show the loaded programs, 1: program deleted, otherwise: program saved
class ProgramResultHandler<T>(private val fragment: ProgramFragment, private val mode: Int) :
    OnCompleteListener<T> {
    /**
     * Mode 0 casts the result to QuerySnapshot, so a handler built with 0 must only receive a
     * task whose result is one, or a ClassCastException is thrown.
     */
    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                val result = task.result as QuerySnapshot
                val programList: MutableList<ProgramDetail> = ArrayList()
                for (document in result.documents) {
                    // Each document's data goes through Gson to JSON and back to build a
                    // ProgramDetail, and docId is assigned from its id afterwards.
                    val programDetail = Gson().fromJson(
                        Gson().toJson(document.data),
                        ProgramDetail::class.java
                    )
                    programDetail.docId = document.id
                    programList.add(programDetail)
                }
                // The adapter is replaced on every load, so the reload after a delete rebuilds the
                // whole list.
                fragment.adapter = ProgramAdapter(
                    programList,
                    ExpandPosterAction(fragment),
                    DeleteProgramAction(fragment),
                    ShareProgramAction(
                        fragment
                    )
                )
                val mLayoutManager = LinearLayoutManager(fragment.activity)
                mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                fragment.binding.recyclerView.layoutManager = mLayoutManager
                fragment.binding.recyclerView.adapter = fragment.adapter
                Utils.dismissProgressDialog(fragment.requireContext())
            }
            // A failed delete closes the dialog and says so; the list stays as it is.
            1 -> if (task.isSuccessful) {
                Utils.dismissProgressDialog(fragment.requireContext())
                Utils.showProgressDialog(
                    fragment.requireContext(),
                    "Program Deleted Successfully"
                )
                fragment.loadPrograms()
            } else {
                Utils.dismissProgressDialog(fragment.requireContext())
                Utils.showTastyToast(fragment.requireContext(), "Unable to delete program try again later", 3)
            }
            else -> {
                Utils.showTastyToast(
                    fragment.requireContext(),
                    "Program details save successfully",
                    1
                )
                // The !! throws if no masjid id is stored, while a missing NAME becomes the text
                // "null".
                Utils.sendNotification(
                    fragment.requireContext(),
                    "There is an post added by " + AppPreference.getInstance()
                        ?.getString(AppPreference.Key.NAME),
                    "Please click for more detail",
                    "PROGRAM_SCREEN",
                    AppPreference.getInstance()
                        ?.getString(AppPreference.Key.USER_MASJID_ID)!!,
                    callback = ProgramNotificationAction(fragment)
                )
            }
        }
    }

}
