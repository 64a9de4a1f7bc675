package unnamed

import java.lang.reflect.Constructor

/**
 * kind picks the constructor shape (0 to 3). constructorRef must be a Constructor accepting those
 * arguments.
 */
class ReflectiveExceptionFactory(
  val kind: Int,
  val constructorRef: Any
) : (Throwable) -> Throwable? {

  /**
   * Returns null when construction fails. A kind outside 0 to 3 throws instead.
   */
  override operator fun invoke(p1: Throwable): Throwable? {
    return when (kind) {
      0  -> when {
        // Call a (message, cause) constructor
        else -> with(constructorRef as Constructor<*>) {
          runCatching { newInstance(p1.message, p1) as Throwable }.getOrNull()
        }
      }
      1  -> when {
        // Call a cause constructor
        else -> with(constructorRef as Constructor<*>) {
          runCatching { newInstance(p1) as Throwable }.getOrNull()
        }
      }
      2  -> when {
        // Call a message constructor and initializes the cause via {Throwable.initCause}
        else -> with(constructorRef as Constructor<*>) {
          // initCause throws if the constructor already set a cause. runCatching turns that into
          // null.
          runCatching { (newInstance(p1.message) as Throwable).apply { initCause(p1) } }.getOrNull()
        }
      }
      3  -> when {
        // Call a zero argument constructor and initializes the cause via {Throwable.initCause}
        else -> with(constructorRef as Constructor<*>) {
          runCatching { (newInstance() as Throwable).apply { initCause(p1) } }.getOrNull()
        }
      }
      else -> throw NullPointerException()
    }
  }
}
