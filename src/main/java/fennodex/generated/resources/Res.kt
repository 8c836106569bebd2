package fennodex.generated.resources

/**
 * What the Compose Multiplatform Gradle plugin would generate for
 * src/main/resources/composeResources/fennodex.generated.resources/ (read from the classpath).
 * The accessors are extension properties on the nested objects, as the plugin writes them.
 */
object Res {
    object drawable

    object string
}
