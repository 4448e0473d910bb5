package unnamed;

/**
 * View model of the settings screen; the masjids it offers to follow come from
 * MasjidViewModel.loadMasjids.
 */
public final class SettingsViewModel extends MasjidViewModel {
}
