package unnamed;

/**
 * The view model the users screen asks for: the app's base view model, whose adminDao caches the
 * users list in Room and whose viewModelScope runs the cache reads and writes.
 */
public class AsmaUlHusnaViewModel extends BaseViewModel {
}
