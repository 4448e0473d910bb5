package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import org.syrivio.salahtime.model.Student;
import org.syrivio.salahtime.ui.attendence.AttendenceFragment;
import org.syrivio.salahtime.utils.Utils;

/**
 * Successful Firestore calls of the attendance screen. Kind 0: the "student" documents arrived and
 * become the list. Kind 1: the attendance was added; it is then shared as images.
 */
public final class FirestoreSuccessListener implements OnSuccessListener<Object> {
    public final AttendenceFragment fragment;
    public final int kind;

    public FirestoreSuccessListener(AttendenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            ArrayList<Student> students = new ArrayList<>(((QuerySnapshot) result).toObjects(Student.class));
            fragment.studentAdapter = new StudentAdapter(students);
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            fragment.binding.recyclerView.setAdapter(fragment.studentAdapter);
        } else {
            Utils.dismissProgressDialog(fragment.requireContext());
            Utils.showTastyToast(fragment.requireContext(), "Attendance submitted successfully", 1);
            // Only this report's pages are shared, not those of an earlier submit.
            fragment.pageBitmaps.clear();
            new PdfShareTask(fragment).execute();
        }
    }
}
