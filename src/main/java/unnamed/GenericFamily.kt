package unnamed

/** A platform font family known by its name, such as "sans-serif". */
class GenericFamily(val name: String) : FontFamilySpec()
