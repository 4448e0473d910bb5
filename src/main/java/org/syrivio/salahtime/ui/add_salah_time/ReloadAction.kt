/*
 * Exposes the fragment's reloadData as a lambda, built anew on each property read.
 */
package org.syrivio.salahtime.ui.add_salah_time

val AddSalahTimeFragment.reloadAction: () -> Unit
    get() = {
        reloadData()
    }
