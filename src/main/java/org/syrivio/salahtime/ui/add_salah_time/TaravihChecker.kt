package org.syrivio.salahtime.ui.add_salah_time

// loads taraweeh when the config says it is available
val AddSalahTimeFragment.checkTaraweeh: () -> Unit
    get() = {
        if (config?.taravih_available == true) {
            // Runs only when the flag is exactly true; a null config or flag skips loading.
            loadTaraweeh()
        }
    }
