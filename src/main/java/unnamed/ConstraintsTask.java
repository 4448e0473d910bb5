/*
 * Runs one of two actions on a DelayMetCommandHandler, picked by the integer type fixed at
 * construction. Types 0 to 2 pass the handler to its static c. Every other type takes the start
 * path: it moves the handler's x from 0 to 1 once, logs, and calls u.u.h with C and null. If that
 * call returns true, it holds the lock on timer.d while it registers a timeout runnable and posts
 * it on timer.a.s. If it returns false, the handler's e runs.
 */
package unnamed;

import android.os.Handler;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class ConstraintsTask implements Runnable {
    public final int type;
    public final DelayMetCommandHandler work;

    public ConstraintsTask(
            DelayMetCommandHandler constraintsCommand,
            int type) {
        this.type = type;
        this.work = constraintsCommand;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            case 1:
            case 2:
                DelayMetCommandHandler.c(this.work);
                return;
            default:
                DelayMetCommandHandler command = this.work;
                // Only the first start-path run with a given handler sees x as 0 and sets it to 1,
                // so any later run only logs that work already started.
                if (command.x == 0) {
                    command.x = 1;
                    Logger.get().a(DelayMetCommandHandler.D,
                                     Strings.newStringBuilder("onAllConstraintsMet for ").append(command.t).toString());
                    if (command.u.u.h(command.C, null)) {
                        WorkTimer timer = command.u.t;
                        WorkSpecKey workSpecKey = command.t;
                        // While timer.d is locked, stopTimer runs for the key first, and only then
                        // are the new runnable and the handler put into b and c under that same
                        // key.
                        synchronized (timer.d) {
                            Logger.get().a(WorkTimer.e,
                                             "Starting timer for " + workSpecKey);
                            timer.stopTimer(workSpecKey);
                            WorkTimer.WorkTimerRunnable timeoutTask =
                                    new WorkTimer.WorkTimerRunnable(timer, workSpecKey);
                            timer.b.put(workSpecKey, timeoutTask);
                            timer.c.put(workSpecKey, command);
                            // Fires after ten minutes
                            ((Handler) timer.a.s
                            ).postDelayed(timeoutTask, 600000L);
                        }
                    } else {
                        command.e();
                    }
                } else {
                    Logger.get().a(DelayMetCommandHandler.D,
                                     Strings.newStringBuilder("Already started work for ").append(command.t).toString());
                }
                return;
        }
    }
}
