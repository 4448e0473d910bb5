package unnamed

/**
 * What a TimingsAdapter row shows. DEFAULT: the day, saher (Fajr) and iftar (Maghrib).
 */
enum class TimingsMode {
    DEFAULT
}
