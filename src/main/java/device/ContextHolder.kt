package device

import android.content.Context

/**
 * Holds the application context for the classes that need one.
 */
class ContextHolder(val context: Context)
