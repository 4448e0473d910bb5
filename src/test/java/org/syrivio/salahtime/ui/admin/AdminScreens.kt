package org.syrivio.salahtime.ui.admin

import org.syrivio.salahtime.TestSupport
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.syrivio.salahtime.MainActivity
import org.syrivio.salahtime.AppStart
import org.syrivio.salahtime.R
import standin.StandIns
import java.util.concurrent.Executors

/** Starts the app as a signed-in active admin and opens a drawer entry, as the admin does. */
object AdminScreens {
    fun open(drawerItem: Int, vararg grantedPermissions: String): MainActivity {
        StandIns.currentUid = "admin1"
        AppStart.signIn("admin1", "admin", "Admin", null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*grantedPermissions)
        val activity = TestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(drawerItem, 0)
        ShadowLooper.idleMainLooper()
        return activity
    }

    inline fun <reified T : Fragment> fragment(activity: MainActivity): T = find(activity.supportFragmentManager, T::class.java)!!

    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }


    /** The holder at a position once the list has laid it out. */
    fun <VH : RecyclerView.ViewHolder> row(recycler: RecyclerView, position: Int): VH {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        @Suppress("UNCHECKED_CAST")
        return recycler.findViewHolderForAdapterPosition(position) as VH
    }

    /** Room refuses the main thread, so tests read it from another one. */
    fun <T> offMain(read: () -> T): T = reader.submit(read).get()

    private val reader = Executors.newSingleThreadExecutor()
}
