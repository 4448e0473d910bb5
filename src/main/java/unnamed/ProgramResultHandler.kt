package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import org.syrivio.salahtime.model.ProgramDetail
import org.syrivio.salahtime.ui.programs.ProgramFragment
import org.syrivio.salahtime.utils.AppPreference
import org.syrivio.salahtime.utils.Utils

// mode 0: show the loaded programs, 1: program deleted, otherwise: program saved
class ProgramResultHandler(private val fragment: ProgramFragment, private val mode: Int) :
    xa1<Any> {
    /**
     * Mode 0 casts the result to lm1, so a handler built with 0 must only receive a task whose o()
     * is an lm1, or a ClassCastException is thrown.
     */
    override fun a(task: p62<Any>) {
        when (mode) {
            0 -> {
                val result = task.o() as lm1
                val programList: MutableList<ProgramDetail> = ArrayList()
                for (document in result.b()) {
                    // Each document's b() goes through ii0 g and then c to build a ProgramDetail,
                    // and docId is assigned from d() afterwards.
                    val programDetail = ii0().c(
                        ii0().g(document.b()),
                        ProgramDetail::class.java
                    )
                    programDetail.docId = document.d()
                    programList.add(programDetail)
                }
                // The adapter is replaced on every load, so the reload after a delete rebuilds the
                // whole list.
                fragment.adapter = ProgramAdapter(
                    programList,
                    ProgramFragment.EditListener(fragment),
                    ProgramFragment.DeleteListener(fragment),
                    ProgramFragment.ShareListener(
                        fragment
                    )
                )
                fragment.p()
                val mLayoutManager = LinearLayoutManager(1)
                mLayoutManager.j1(1)
                fragment.bindPrograms.recyclerView.layoutManager = mLayoutManager
                fragment.bindPrograms.recyclerView.adapter = fragment.adapter
                Utils.dismissProgressDialog(fragment.o0())
            }
            // Nothing runs unless s() is true.
            1 -> if (task.s()) {
                Utils.dismissProgressDialog(fragment.o0())
                Utils.showProgressDialog(
                    fragment.o0(),
                    "Program Deleted Successfully"
                )
                fragment.loadPrograms()
            }
            else -> {
                Utils.showTastyToast(
                    fragment.o0(),
                    "Program details save successfully",
                    1
                )
                // The !! throws if no masjid id is stored, while a missing NAME becomes the text
                // "null".
                Utils.sendNotification(
                    fragment.o0(),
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
