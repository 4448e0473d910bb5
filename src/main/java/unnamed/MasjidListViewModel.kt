package unnamed

/**
 * View model of the admins' masjid list. The list is MasjidViewModel's: every masjid of Firestore
 * `masjids`, whatever its status, loaded by LoadMasjidsCoroutine in this model's scope.
 */
class MasjidListViewModel : MasjidViewModel()
