package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.syrivio.salahtime.R;
import org.syrivio.salahtime.model.Student;

/**
 * The students of the attendance screen, one check box per student; ticking it marks the student
 * present in studentList, which submit reads.
 */
public final class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {

    public final ArrayList<Student> studentList;

    public StudentAdapter(ArrayList<Student> studentList) {
        this.studentList = studentList;
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AttendenceItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attendence_item_layout, parent, false);
        return new StudentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        Student student = studentList.get(position);
        // The listener is cleared first so rebinding a recycled row does not change the previous
        // student.
        holder.binding.presentCheck.setOnCheckedChangeListener(null);
        holder.binding.presentCheck.setText(student.name);
        holder.binding.presentCheck.setChecked(student.isPresent);
        holder.binding.presentCheck.setOnCheckedChangeListener((button, checked) -> student.isPresent = checked);
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    /**
     * Marks a screen that shows this adapter's list; the adapter asks nothing of it.
     */
    public interface StudentAdapterListener {
    }

    public static final class StudentViewHolder extends RecyclerView.ViewHolder {
        public final AttendenceItemLayoutBinding binding;

        public StudentViewHolder(AttendenceItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
