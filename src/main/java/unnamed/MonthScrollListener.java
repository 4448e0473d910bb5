/*
 * Keeps a month label in step with a scrolling RecyclerView. On each scroll it picks a position
 * through calendar.z0(), stores monthProvider.s of that position in calendar.v0, and shows that
 * value's o() text on the label. When scrolling settles, the label's text is announced for
 * accessibility.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
   public final com.google.android.material.datepicker.c calendar;
   public final com.google.android.material.datepicker.g monthProvider;
   public final MaterialButton monthLabel;

   public MonthScrollListener(com.google.android.material.datepicker.c calendar,
         com.google.android.material.datepicker.g monthProvider, MaterialButton monthLabel) {
      this.calendar = calendar;
      this.monthProvider = monthProvider;
      this.monthLabel = monthLabel;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // 0 is the idle scroll state.
      if (newState == 0) {
         recyclerView.announceForAccessibility(this.monthLabel.getText());
      }

   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int position;
      // Negative dx reads T0(); zero and positive dx read U0().
      if (dx < 0) {
         position = this.calendar.z0().T0();
      } else {
         position = this.calendar.z0().U0();
      }

      this.calendar.v0 = this.monthProvider.s(position);
      this.monthLabel.setText(this.monthProvider.s(position).o());
   }
}
