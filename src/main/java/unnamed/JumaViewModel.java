package unnamed;

/**
 * View model of the Friday screens: the masjid list comes from MasjidViewModel.loadMasjids.
 */
public class JumaViewModel extends MasjidViewModel {
}
