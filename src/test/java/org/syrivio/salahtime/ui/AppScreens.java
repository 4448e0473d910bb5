package org.syrivio.salahtime.ui;

import org.syrivio.salahtime.AppStart;
import org.syrivio.salahtime.TestSupport;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.syrivio.salahtime.ui.add_salah_time.AddSalahTimeFragment;

import unnamed.SalahTimeBinding;

import standin.StandInServers;
import standin.StandIns;

/** Starts the app from its launcher activity and opens screens through the navigation graph. */
public final class AppScreens {
    public final AppCompatActivity activity;

    public AppScreens() {
        StandIns.loadFirestoreData();
        StandInServers.start();
        activity = TestSupport.startMain();
        idle();
    }

    private NavHostFragment host() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                return (NavHostFragment) fragment;
            }
        }
        throw new AssertionError("no navigation host");
    }


    /** Taps one of the home screen's cards, as a user does, and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T tapHomeCard(Function<SalahTimeBinding, View> card) {
        AddSalahTimeFragment home = (AddSalahTimeFragment) host().getChildFragmentManager().getPrimaryNavigationFragment();
        card.apply(home.getBindAddSalahTime()).performClick();
        idle();
        return (T) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int currentDestination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    /** A signed-in, active account with the given role, as login leaves it. */
    public static void login(String role) {
        StandIns.ACCOUNTS.put("imran@example.com", new String[]{"uid-imran", "secret1"});
        StandIns.currentUid = "uid-imran";
        AppStart.signIn("uid-imran", role, "Imran", "masjidNoor");
    }

    public static void idle() {
        idleUntil(() -> false, 20);
    }

    /** Runs the main looper until done (or about ten seconds): stand-in servers answer on other threads. */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 1000);
    }

    private static void idleUntil(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lays a list out so its rows exist as views. */
    public static void layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }
}
