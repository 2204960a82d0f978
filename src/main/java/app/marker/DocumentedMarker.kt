/*
 * Declares a documented marker annotation for classes, constructors and functions, stored in class
 * files but invisible to reflection.
 */
package app.marker

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
)
annotation class DocumentedMarker
